/*
 * Attaches RegistLoginActivity's layout views to its annotated fields. Taps on the tv_qq, tv_wx,
 * tv_wb, login and regist views all go to its single onClick method, which switches on the view
 * id. unbind clears the fields and listeners and may be called only once.
 */
package com.norvinex.tc5.features.personal;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvinex.tc5.R;
import com.norvinex.tc5.widget.CustomToolbar;

public class RegistLoginActivity_ViewBinding implements Unbinder {
  private RegistLoginActivity target;

  /**
   * These five references exist only so unbind can detach the click listeners, each of which holds
   * the activity.
   */
  private View tvQqView;
  private View tvWxView;
  private View tvWbView;
  private View loginView;
  private View registView;

  @UiThread
  public RegistLoginActivity_ViewBinding(RegistLoginActivity target) {
    // Uses the window's decor view as the search root, so this form works only after the
    // activity's content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegistLoginActivity_ViewBinding(final RegistLoginActivity target, View source) {
    this.target = target;

    target.box = Utils.findRequiredViewAsType(source, R.id.box, "field 'box'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
    View view;
    // The lookup throws if tv_qq is missing or is not a TextView, and its message names the field
    // and the method.
    view = Utils.findRequiredView(source, R.id.tv_qq, "field 'tvQq' and method 'onClick'");
    target.tvQq = Utils.castView(view, R.id.tv_qq, "field 'tvQq'", TextView.class);
    tvQqView = view;
    // A debouncing listener ignores a tap that comes too soon after the previous one, which keeps
    // a double tap from starting two logins.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wx, "field 'tvWx' and method 'onClick'");
    target.tvWx = Utils.castView(view, R.id.tv_wx, "field 'tvWx'", TextView.class);
    tvWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wb, "field 'tvWb' and method 'onClick'");
    target.tvWb = Utils.castView(view, R.id.tv_wb, "field 'tvWb'", TextView.class);
    tvWbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.activityRegistLogin = Utils.findRequiredViewAsType(source, R.id.activity_regist_login, "field 'activityRegistLogin'", RelativeLayout.class);
    // login and regist have no field in the activity, so only the listener is wired, and the view
    // is held just for unbind.
    view = Utils.findRequiredView(source, R.id.login, "method 'onClick'");
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.regist, "method 'onClick'");
    registView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegistLoginActivity target = this.target;
    // A second unbind call fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.box = null;
    target.title = null;
    target.toolbar = null;
    target.tvQq = null;
    target.tvWx = null;
    target.tvWb = null;
    target.activityRegistLogin = null;

    tvQqView.setOnClickListener(null);
    tvQqView = null;
    tvWxView.setOnClickListener(null);
    tvWxView = null;
    tvWbView.setOnClickListener(null);
    tvWbView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    registView.setOnClickListener(null);
    registView = null;
  }
}
