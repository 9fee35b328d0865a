/*
 * Assigns SelectPayWayDialog's back button and two payment rows by ID and nulls them in unbind.
 */
package com.norvinex.tc5.widget;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.norvinex.tc5.R;

/**
 * Binds SelectPayWayDialog's views (ButterKnife 10 generated shape).
 */
public class SelectPayWayDialog_ViewBinding implements Unbinder {
  private SelectPayWayDialog target;

  @UiThread
  public SelectPayWayDialog_ViewBinding(SelectPayWayDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectPayWayDialog_ViewBinding(SelectPayWayDialog target, View source) {
    this.target = target;

    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    // These two views must be SettingItem instances in the layout. Any other view type under these
    // IDs fails the type check and throws IllegalStateException when the dialog binds.
    target.rl_wechat = Utils.findRequiredViewAsType(source, R.id.rl_wechat, "field 'rl_wechat'", SettingItem.class);
    target.rl_ali = Utils.findRequiredViewAsType(source, R.id.rl_ali, "field 'rl_ali'", SettingItem.class);
  }

  @Override
  public void unbind() {
    SelectPayWayDialog target = this.target;
    // A cleared target means unbind already ran, so a repeat call throws rather than doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.rl_wechat = null;
    target.rl_ali = null;
  }
}
