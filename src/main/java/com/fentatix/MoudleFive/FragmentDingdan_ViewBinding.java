/*
 * Generated binding that fills FragmentDingdan's list and empty-view fields from the inflated
 * layout and clears them again. findRequiredViewAsType throws if either id is missing or has the
 * wrong type.
 */
package com.fentatix.MoudleFive;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvinex.tc5.R;
import com.norvinex.tc5.widget.XListView;

public class FragmentDingdan_ViewBinding implements Unbinder {
  private FragmentDingdan target;

  public FragmentDingdan_ViewBinding(FragmentDingdan target, View source) {
    this.target = target;

    target.xListView = Utils.findRequiredViewAsType(source, R.id.dingdan_listview, "field 'xListView'", XListView.class);
    target.rlNodata = Utils.findRequiredViewAsType(source, R.id.rl_nodata, "field 'rlNodata'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FragmentDingdan target = this.target;
    // The first unbind nulls target, so a second call throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xListView = null;
    target.rlNodata = null;
  }
}
