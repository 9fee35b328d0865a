/*
 * Connects LiXianKechengActivity's annotated view fields to views found by id, and routes taps on
 * the subject label to onViewClicked. unbind clears those fields and the listener, and may be
 * called only once.
 */
package com.norvinex.tc5.features.kecheng;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvinex.tc5.R;
import com.norvinex.tc5.widget.CustomToolbar;

public class LiXianKechengActivity_ViewBinding implements Unbinder {
  private LiXianKechengActivity target;

  private View tvKemuView;

  /**
   * When no root is given, the window's decor view is used, so the activity's layout must already
   * be set.
   */
  public LiXianKechengActivity_ViewBinding(LiXianKechengActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LiXianKechengActivity_ViewBinding(final LiXianKechengActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_kemu, "field 'tvKemu' and method 'onViewClicked'");
    target.tvKemu = Utils.castView(view, R.id.tv_kemu, "field 'tvKemu'", TextView.class);
    tvKemuView = view;
    // The debouncing listener drops rapid repeat taps, so a fast double tap does not open and then
    // close the popup.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.zixun_listview, "field 'listview'", ListView.class);
    target.rlNodata = Utils.findRequiredViewAsType(source, R.id.rl_nodata, "field 'rlNodata'", LinearLayout.class);
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
  }

  @Override
  public void unbind() {
    LiXianKechengActivity target = this.target;
    // After the first unbind the target is null, so a second call throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvKemu = null;
    target.toolbar = null;
    target.listview = null;
    target.rlNodata = null;
    target.view1 = null;

    tvKemuView.setOnClickListener(null);
    tvKemuView = null;
  }
}
