/*
 * Binds the views of PruchesSuccessActivity's layout to its fields and sends taps on the two
 * buttons to its onViewClicked method; unbind undoes this. The one-argument constructor searches
 * the activity's window decor view, the two-argument one any root it is given, and unbind may run
 * only once per binding.
 */
package com.norvinex.tc5.features.personal;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvinex.tc5.R;
import com.norvinex.tc5.widget.CustomToolbar;

public class PruchesSuccessActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which treats the null as the sign that the bindings are already
   * cleared.
   */
  private PruchesSuccessActivity target;

  /**
   * Kept only so unbind can remove the click listeners. The listeners capture target, so leaving
   * them set would keep the activity reachable from its views.
   */
  private View btnBackAnswerView;
  private View btnModifyPwdView;

  @UiThread
  public PruchesSuccessActivity_ViewBinding(PruchesSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PruchesSuccessActivity_ViewBinding(final PruchesSuccessActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, so a layout change
    // shows up here rather than as a null field later.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
    target.account = Utils.findRequiredViewAsType(source, R.id.account, "field 'account'", TextView.class);
    target.pwd = Utils.findRequiredViewAsType(source, R.id.pwd, "field 'pwd'", TextView.class);
    target.congu = Utils.findRequiredViewAsType(source, R.id.congratu, "field 'congu'", TextView.class);
    target.up = Utils.findRequiredViewAsType(source, R.id.up, "field 'up'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_back_answer, "field 'btnBackAnswer' and method 'onViewClicked'");
    target.btnBackAnswer = Utils.castView(view, R.id.btn_back_answer, "field 'btnBackAnswer'", Button.class);
    btnBackAnswerView = view;
    // Both buttons call the same onViewClicked, with the tapped view as argument. The debouncing
    // listener drops a tap that follows another too closely.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_modify_pwd, "field 'btnModifyPwd' and method 'onViewClicked'");
    target.btnModifyPwd = Utils.castView(view, R.id.btn_modify_pwd, "field 'btnModifyPwd'", Button.class);
    btnModifyPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PruchesSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.toolbar = null;
    target.account = null;
    target.pwd = null;
    target.congu = null;
    target.up = null;
    target.btnBackAnswer = null;
    target.btnModifyPwd = null;

    btnBackAnswerView.setOnClickListener(null);
    btnBackAnswerView = null;
    btnModifyPwdView.setOnClickListener(null);
    btnModifyPwdView = null;
  }
}
