/*
 * Binds FragmentCollectKecheng's list and empty-state views from the fragment's root view and
 * releases them in unbind. There is no click wiring and no single-argument constructor, so the
 * caller must supply the root.
 */
package com.norvinex.tc5.features.personal;

import android.view.View;
import android.widget.LinearLayout;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.norvinex.tc5.R;
import com.norvinex.tc5.widget.XListView;

/**
 * Binds FragmentCollectKecheng's views (ButterKnife 10 generated shape).
 */
public class FragmentCollectKecheng_ViewBinding implements Unbinder {
  private FragmentCollectKecheng target;

  public FragmentCollectKecheng_ViewBinding(FragmentCollectKecheng target, View source) {
    this.target = target;

    // The list comes from kc_listview, and a missing id or a view of another type throws here.
    target.xListView = Utils.findRequiredViewAsType(source, R.id.kc_listview, "field 'xListView'", XListView.class);
    target.rlNodata = Utils.findRequiredViewAsType(source, R.id.rl_nodata, "field 'rlNodata'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FragmentCollectKecheng target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xListView = null;
    target.rlNodata = null;
  }
}
