/*
 * Binds the views of the three-option error report screen with ButterKnife: toolbar, counter, both
 * text fields, two explanation labels and three radio buttons. Clicks on the radio buttons, the
 * back view and the submit view all go to the activity's onClick. The constructor binds
 * everything, and unbind clears the same fields and detaches each listener, once only.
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

public class QuestionErrorActivity_ViewBinding implements Unbinder {
  /**
   * Nulling this in unbind is what makes a second unbind call fail.
   */
  private QuestionErrorActivity target;

  private View view2131297862;

  private View view2131296750;

  private View view2131297208;

  private View view2131297209;

  private View view2131297210;

  public QuestionErrorActivity_ViewBinding(QuestionErrorActivity target) {
    // The lookup root is the window's decor view, so call this only after the layout is set.
    this(target, target.getWindow().getDecorView());
  }

  public QuestionErrorActivity_ViewBinding(final QuestionErrorActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type throws, and the quoted description identifies the field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", EditText.class);
    target.contact = Utils.findRequiredViewAsType(source, R.id.contact, "field 'contact'", EditText.class);
    target.tv_shuoming1 = Utils.findRequiredViewAsType(source, R.id.tv_shuoming1, "field 'tv_shuoming1'", TextView.class);
    target.tv_shuoming2 = Utils.findRequiredViewAsType(source, R.id.tv_shuoming2, "field 'tv_shuoming2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rb_error_1, "field 'rb_error_1' and method 'onClick'");
    target.rb_error_1 = Utils.castView(view, R.id.rb_error_1, "field 'rb_error_1'", RadioButton.class);
    view2131297208 = view;
    // Every listener calls the same onClick, which branches on the clicked view's id, and rapid
    // repeat clicks are suppressed.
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
    // The back and submit views are not assigned to activity fields, so this binding keeps the
    // only reference used to detach them.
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
    QuestionErrorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.count = null;
    target.content = null;
    target.contact = null;
    target.tv_shuoming1 = null;
    target.tv_shuoming2 = null;
    target.rb_error_1 = null;
    target.rb_error_2 = null;
    target.rb_error_3 = null;

    // The listeners are removed because each anonymous listener captures the activity.
    view2131297208.setOnClickListener(null);
    view2131297208 = null;
    view2131297209.setOnClickListener(null);
    view2131297209 = null;
    view2131297210.setOnClickListener(null);
    view2131297210 = null;
    view2131296750.setOnClickListener(null);
    view2131296750 = null;
    view2131297862.setOnClickListener(null);
    view2131297862 = null;
  }
}
