/*
 * Binds FindPwdActivity's views and clicks. The constructor looks up each view by id under a
 * source view and assigns the activity's fields. It also attaches listeners so the code button,
 * next button, back icon and support icon all call onViewClicked. unbind reverses this by nulling
 * the fields and detaching the four listeners.
 */
package com.norvinex.tc5.features.personal;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvinex.tc5.R;
import com.norvinex.tc5.widget.CustomToolbar;

public class FindPwdActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null marks the bindings as already released.
   */
  private FindPwdActivity target;

  /**
   * Click views are kept so unbind can remove their listeners; iv_back and iv_kefu have no
   * activity field.
   */
  private View viewGetvaricode;

  private View viewNext;

  private View viewBack;

  private View viewKefu;

  public FindPwdActivity_ViewBinding(FindPwdActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public FindPwdActivity_ViewBinding(final FindPwdActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired lookups throw when an id is missing or the view has another type, so layout
    // changes must keep these ids and types.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etVaricode = Utils.findRequiredViewAsType(source, R.id.et_varicode, "field 'etVaricode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_getvaricode, "field 'btnGetvaricode' and method 'onViewClicked'");
    target.btnGetvaricode = Utils.castView(view, R.id.btn_getvaricode, "field 'btnGetvaricode'", TextView.class);
    viewGetvaricode = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a burst of clicks does not start
    // several requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", TextView.class);
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ll_code = Utils.findRequiredViewAsType(source, R.id.ll_code, "field 'll_code'", LinearLayout.class);
    target.line_code = Utils.findRequiredView(source, R.id.line_code, "field 'line_code'");
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.cb_pwd = Utils.findRequiredViewAsType(source, R.id.cb_pwd, "field 'cb_pwd'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_kefu, "method 'onViewClicked'");
    viewKefu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    FindPwdActivity target = this.target;
    // A second unbind fails here instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.etPhone = null;
    target.etVaricode = null;
    target.btnGetvaricode = null;
    target.btnNext = null;
    target.ll_code = null;
    target.line_code = null;
    target.tv_phone = null;
    target.toolbar_title = null;
    target.title = null;
    target.cb_pwd = null;

    // Listeners are removed before the references are dropped, so these views no longer call back
    // into the activity.
    viewGetvaricode.setOnClickListener(null);
    viewGetvaricode = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewKefu.setOnClickListener(null);
    viewKefu = null;
  }
}
