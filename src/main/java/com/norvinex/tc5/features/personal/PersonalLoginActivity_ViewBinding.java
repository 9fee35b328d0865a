/*
 * Binds PersonalLoginActivity's phone and password fields, toolbar, title, checkboxes and other
 * views from a root view, and sends clicks on the login button, the forgot-password text, the
 * protocol text, the back icon and the iv_kefu icon to onViewClicked. Each clickable view is also
 * kept in a private field so unbind can remove its listener. unbind clears fields and listeners
 * once; calling it again throws.
 */
package com.norvinex.tc5.features.personal;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvinex.tc5.R;
import com.norvinex.tc5.widget.CustomToolbar;

public class PersonalLoginActivity_ViewBinding implements Unbinder {
  private PersonalLoginActivity target;

  private View viewBtnLogin;

  private View viewTvForgetPwd;

  private View viewIvBack;

  private View viewTvProtocal;

  private View viewIvKefu;

  public PersonalLoginActivity_ViewBinding(PersonalLoginActivity target) {
    // Without an explicit root, the decor view of the activity's window is searched, so binding
    // needs the content view already set.
    this(target, target.getWindow().getDecorView());
  }

  public PersonalLoginActivity_ViewBinding(final PersonalLoginActivity target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    // The description names both the field and the method, so a layout lacking btn_login fails
    // with a message pointing at both.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    viewBtnLogin = view;
    // The debouncing listener ignores a further click until the previous one's re-enable runs on
    // the main thread, which keeps a double tap from starting two login requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "field 'tvForgetPwd' and method 'onViewClicked'");
    target.tvForgetPwd = Utils.castView(view, R.id.tv_forget_pwd, "field 'tvForgetPwd'", TextView.class);
    viewTvForgetPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", RelativeLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
    target.cb_pwd = Utils.findRequiredViewAsType(source, R.id.cb_pwd, "field 'cb_pwd'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_protocal, "field 'tvProtocal' and method 'onViewClicked'");
    target.tvProtocal = Utils.castView(view, R.id.tv_protocal, "field 'tvProtocal'", TextView.class);
    viewTvProtocal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.cb_login = Utils.findRequiredViewAsType(source, R.id.cb_login, "field 'cb_login'", CheckBox.class);
    // iv_back and iv_kefu have no activity fields; only their listeners are bound, and the
    // references live in viewIvBack and viewIvKefu for unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_kefu, "method 'onViewClicked'");
    viewIvKefu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PersonalLoginActivity target = this.target;
    // Nulling target first means a second unbind throws here before any view is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etPwd = null;
    target.btnLogin = null;
    target.tvForgetPwd = null;
    target.layout = null;
    target.title = null;
    target.toolbar = null;
    target.cb_pwd = null;
    target.tvProtocal = null;
    target.cb_login = null;

    // The anonymous listeners capture the activity, so removing them stops these views from
    // keeping it reachable after unbinding.
    viewBtnLogin.setOnClickListener(null);
    viewBtnLogin = null;
    viewTvForgetPwd.setOnClickListener(null);
    viewTvForgetPwd = null;
    viewTvProtocal.setOnClickListener(null);
    viewTvProtocal = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvKefu.setOnClickListener(null);
    viewIvKefu = null;
  }
}
