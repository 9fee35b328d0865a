/*
 * Wires the activity's views through ButterKnife. The constructor finds the toolbar and the two
 * clickable views in the source view and routes their clicks to onViewClicked through debouncing
 * listeners. It keeps references to these views so that unbind can detach the listeners and
 * release the target.
 */
package com.fentatix.MoudleFive;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvinex.tc5.R;
import com.norvinex.tc5.widget.CustomToolbar;

public class LoginWeixinActivity_ViewBinding implements Unbinder {
  private LoginWeixinActivity target;

  private View view7f0905cf;

  private View view7f090250;

  /**
   * Uses the window's decor view as the root, so the whole activity layout is searched.
   */
  public LoginWeixinActivity_ViewBinding(LoginWeixinActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginWeixinActivity_ViewBinding(final LoginWeixinActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
    view = Utils.findRequiredView(source, R.id.tv_login_pwd, "method 'onViewClicked'");
    view7f0905cf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_weixin, "method 'onViewClicked'");
    view7f090250 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginWeixinActivity target = this.target;
    // A second unbind call fails immediately, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;

    view7f0905cf.setOnClickListener(null);
    view7f0905cf = null;
    view7f090250.setOnClickListener(null);
    view7f090250 = null;
  }
}
