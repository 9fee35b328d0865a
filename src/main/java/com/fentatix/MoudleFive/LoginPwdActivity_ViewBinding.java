/*
 * Connects LoginPwdActivity's fields and its single click handler to the layout. The constructor
 * finds and casts the toolbar, two input fields and the login button. It also attaches debouncing
 * listeners to four views, all calling onViewClicked, which tells them apart by id. The
 * registration, password-recovery and code-login views are looked up only to receive clicks and
 * are not stored on the activity. unbind clears all fields and detaches the four listeners, and it
 * may run only once.
 */
package com.fentatix.MoudleFive;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvinex.tc5.R;
import com.norvinex.tc5.widget.CustomToolbar;

public class LoginPwdActivity_ViewBinding implements Unbinder {
  private LoginPwdActivity target;

  private View view7f0905cd;

  private View view7f090671;

  private View view7f090699;

  private View view7f0905d6;

  public LoginPwdActivity_ViewBinding(LoginPwdActivity target) {
    // Uses the window's decor view, so the content view must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  public LoginPwdActivity_ViewBinding(final LoginPwdActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_pwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'et_pwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tv_login' and method 'onViewClicked'");
    target.tv_login = Utils.castView(view, R.id.tv_login, "field 'tv_login'", TextView.class);
    // Each clickable view is kept in its own field so unbind can remove its listener.
    view7f0905cd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Found only for its click; the activity has no field for this view.
    view = Utils.findRequiredView(source, R.id.tv_wangji_pwd, "method 'onViewClicked'");
    view7f090671 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zhuce, "method 'onViewClicked'");
    view7f090699 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mianmi_login, "method 'onViewClicked'");
    view7f0905d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    LoginPwdActivity target = this.target;
    // target is cleared on the first unbind, so calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.et_phone = null;
    target.et_pwd = null;
    target.tv_login = null;

    // Detaching each listener stops later taps from reaching the activity after its fields are
    // cleared.
    view7f0905cd.setOnClickListener(null);
    view7f0905cd = null;
    view7f090671.setOnClickListener(null);
    view7f090671 = null;
    view7f090699.setOnClickListener(null);
    view7f090699 = null;
    view7f0905d6.setOnClickListener(null);
    view7f0905d6 = null;
  }
}
