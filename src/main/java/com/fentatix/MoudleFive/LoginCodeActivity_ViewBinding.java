/*
 * Connects LoginCodeActivity's annotated fields and click handler to its layout views. The
 * constructor looks up each required view, casts it to the field's type and stores the two
 * clickable views. Both clicks go to onViewClicked through debouncing listeners. unbind clears the
 * fields and listeners and may run only once.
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

public class LoginCodeActivity_ViewBinding implements Unbinder {
  private LoginCodeActivity target;

  private View view7f09061a;
  private View view7f0905cd;

  public LoginCodeActivity_ViewBinding(LoginCodeActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public LoginCodeActivity_ViewBinding(final LoginCodeActivity target, View source) {
    this.target = target;

    View view;
    // A missing view or one of another type makes this lookup fail at once rather than leave a
    // null field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tv_send_code' and method 'onViewClicked'");
    target.tv_send_code = Utils.castView(view, R.id.tv_send_code, "field 'tv_send_code'", TextView.class);
    // Kept so unbind can detach this listener later.
    view7f09061a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tv_login' and method 'onViewClicked'");
    target.tv_login = Utils.castView(view, R.id.tv_login, "field 'tv_login'", TextView.class);
    view7f0905cd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    LoginCodeActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.et_phone = null;
    target.et_code = null;
    target.tv_send_code = null;
    target.tv_login = null;

    // Listeners are detached before the references are dropped so the views no longer call into
    // the activity.
    view7f09061a.setOnClickListener(null);
    view7f09061a = null;
    view7f0905cd.setOnClickListener(null);
    view7f0905cd = null;
  }
}
