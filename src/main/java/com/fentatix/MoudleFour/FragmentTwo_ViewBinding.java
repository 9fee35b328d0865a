/*
 * ButterKnife binder that assigns FragmentTwo's xListView from the inflated view and clears it
 * again on unbind.
 */
package com.fentatix.MoudleFour;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvinex.tc5.R;
import com.norvinex.tc5.widget.XListView;

public class FragmentTwo_ViewBinding implements Unbinder {
  private FragmentTwo target;

  public FragmentTwo_ViewBinding(FragmentTwo target, View source) {
    this.target = target;

    // Looks up the id and casts it to XListView. The quoted field name is used in the error when
    // the view is absent.
    target.xListView = Utils.findRequiredViewAsType(source, R.id.fragment_kecheng_xlistview, "field 'xListView'", XListView.class);
  }

  @Override
  public void unbind() {
    FragmentTwo target = this.target;
    // Target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xListView = null;
  }
}
