/*
 * Binds WodeKcBijiActivity's annotated view fields to views found by id under a root view and
 * routes clicks on clear_all to onViewClicked; unbind clears those fields and the listener. The
 * single-argument constructor searches the activity window's decor view, so the layout must
 * already be set.
 */
package com.norvinex.tc5.features.personal;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvinex.tc5.R;
import com.norvinex.tc5.widget.CustomToolbar;
import com.norvinex.tc5.widget.XListView;

public class WodeKcBijiActivity_ViewBinding implements Unbinder {
  private WodeKcBijiActivity target;

  /**
   * Keeps the clear_all view so unbind can detach its click listener.
   */
  private View view7f0900d7;

  public WodeKcBijiActivity_ViewBinding(WodeKcBijiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WodeKcBijiActivity_ViewBinding(final WodeKcBijiActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
    target.xListView = Utils.findRequiredViewAsType(source, R.id.biji_listview, "field 'xListView'", XListView.class);
    target.rlNodata = Utils.findRequiredViewAsType(source, R.id.rl_nodata, "field 'rlNodata'", LinearLayout.class);
    // One lookup serves both the clearAll field and the click binding.
    view = Utils.findRequiredView(source, R.id.clear_all, "field 'clearAll' and method 'onViewClicked'");
    target.clearAll = Utils.castView(view, R.id.clear_all, "field 'clearAll'", TextView.class);
    view7f0900d7 = view;
    // Clicks reach onViewClicked through Butter Knife's debouncing listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    WodeKcBijiActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.xListView = null;
    target.rlNodata = null;
    target.clearAll = null;

    // Detaching the listener drops the view's reference back to the activity.
    view7f0900d7.setOnClickListener(null);
    view7f0900d7 = null;
  }
}
