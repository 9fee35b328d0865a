/*
 * Looks up the target activity's views with ButterKnife, stores them in the activity's fields, and
 * routes clicks on four radio buttons, a back view and a submit view to the activity's single
 * onClick method. The constructor does all the binding at once. unbind reverses it by nulling the
 * same fields and detaching the listeners. The private view fields keep the clicked views so that
 * unbind can still reach them after the activity's fields are cleared.
 */
package com.norvinex.tc5.features.question;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvinex.tc5.R;
import com.norvinex.tc5.widget.CustomToolbar;

public class QuestionError2Activity_ViewBinding implements Unbinder {
  /**
   * This is set to null by unbind, which is how a second unbind call is detected.
   */
  private QuestionError2Activity target;

  private View view2131296750;

  private View view2131297862;

  private View view2131297208;

  private View view2131297209;

  private View view2131297210;

  private View view2131297211;

  /**
   * This uses the window's decor view as the root, so the content view must already be set and
   * must contain every id looked up below.
   */
  public QuestionError2Activity_ViewBinding(QuestionError2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QuestionError2Activity_ViewBinding(final QuestionError2Activity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has a different type, and the quoted text
    // names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", EditText.class);
    target.contact = Utils.findRequiredViewAsType(source, R.id.contact, "field 'contact'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rb_error_1, "field 'rb_error_1' and method 'onClick'");
    target.rb_error_1 = Utils.castView(view, R.id.rb_error_1, "field 'rb_error_1'", RadioButton.class);
    view2131297208 = view;
    // The listener suppresses rapid repeated clicks and passes the view to onClick, which tells
    // the buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_error_2, "field 'rb_error_2' and method 'onClick'");
    target.rb_error_2 = Utils.castView(view, R.id.rb_error_2, "field 'rb_error_2'", RadioButton.class);
    view2131297209 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_error_3, "field 'rb_error_3' and method 'onClick'");
    target.rb_error_3 = Utils.castView(view, R.id.rb_error_3, "field 'rb_error_3'", RadioButton.class);
    view2131297210 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_error_4, "field 'rb_error_4' and method 'onClick'");
    target.rb_error_4 = Utils.castView(view, R.id.rb_error_4, "field 'rb_error_4'", RadioButton.class);
    view2131297211 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back and submit views have no field on the activity, so they are kept only here, for
    // unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131296750 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    view2131297862 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    QuestionError2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.count = null;
    target.content = null;
    target.contact = null;
    target.rb_error_1 = null;
    target.rb_error_2 = null;
    target.rb_error_3 = null;
    target.rb_error_4 = null;

    // Clearing the listeners drops the anonymous classes that capture the activity, so these views
    // stop holding a reference to it.
    view2131297208.setOnClickListener(null);
    view2131297208 = null;
    view2131297209.setOnClickListener(null);
    view2131297209 = null;
    view2131297210.setOnClickListener(null);
    view2131297210 = null;
    view2131297211.setOnClickListener(null);
    view2131297211 = null;
    view2131296750.setOnClickListener(null);
    view2131296750 = null;
    view2131297862.setOnClickListener(null);
    view2131297862 = null;
  }
}
