/*
 * Connects XiuGaiPwdActivity's annotated fields to views found under a root view and sends clicks
 * on the submit view to onViewClicked. The constructor looks up each view by id and type, failing
 * on a missing required view, and keeps the submit view so unbind can detach its listener. unbind
 * nulls every bound field and may run only once.
 */
package com.fentatix.MoudleFive;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvinex.tc5.R;
import com.norvinex.tc5.widget.CustomToolbar;

public class XiuGaiPwdActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null marks the binding as already released.
   */
  private XiuGaiPwdActivity target;

  /**
   * Kept only so unbind can remove the click listener set on it.
   */
  private View tvSubmitView;

  /**
   * Uses the window's decor view as the root, so the activity's content must already be set.
   */
  public XiuGaiPwdActivity_ViewBinding(XiuGaiPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public XiuGaiPwdActivity_ViewBinding(final XiuGaiPwdActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
    target.et_pwd1 = Utils.findRequiredViewAsType(source, R.id.et_pwd1, "field 'et_pwd1'", EditText.class);
    target.et_pwd2 = Utils.findRequiredViewAsType(source, R.id.et_pwd2, "field 'et_pwd2'", EditText.class);
    target.et_pwd3 = Utils.findRequiredViewAsType(source, R.id.et_pwd3, "field 'et_pwd3'", EditText.class);
    // The submit view is looked up once, then cast for the field and also given the click
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onViewClicked'");
    target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    tvSubmitView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.cb_pwd1 = Utils.findRequiredViewAsType(source, R.id.cb_pwd1, "field 'cb_pwd1'", CheckBox.class);
    target.cb_pwd2 = Utils.findRequiredViewAsType(source, R.id.cb_pwd2, "field 'cb_pwd2'", CheckBox.class);
    target.cb_pwd3 = Utils.findRequiredViewAsType(source, R.id.cb_pwd3, "field 'cb_pwd3'", CheckBox.class);
  }

  @Override
  public void unbind() {
    XiuGaiPwdActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.et_pwd1 = null;
    target.et_pwd2 = null;
    target.et_pwd3 = null;
    target.tv_submit = null;
    target.cb_pwd1 = null;
    target.cb_pwd2 = null;
    target.cb_pwd3 = null;

    // Removing the listener stops the view from holding a reference back to target.
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
