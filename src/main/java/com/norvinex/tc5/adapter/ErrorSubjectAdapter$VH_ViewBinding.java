/*
 * Connects the five view fields of ErrorSubjectAdapter.VH to views inside a row and later releases
 * them. The constructor looks up each view by id and casts it to the field's type; unbind nulls
 * all fields and may run only once per binding.
 */
package com.norvinex.tc5.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.norvinex.tc5.R;
import com.norvinex.tc5.widget.WordImgChaosTextView;

/**
 * Binds VH's views (ButterKnife 10 generated shape).
 */
public class ErrorSubjectAdapter$VH_ViewBinding implements Unbinder {
  private ErrorSubjectAdapter.VH target;

  public ErrorSubjectAdapter$VH_ViewBinding(ErrorSubjectAdapter.VH target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is absent or the view has
    // another type, so the row layout must hold all five ids.
    target.title = Utils.findRequiredViewAsType(source, R.id.subject_title, "field 'title'", WordImgChaosTextView.class);
    target.option = Utils.findRequiredViewAsType(source, R.id.subject_option, "field 'option'", WordImgChaosTextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.rbDelete = Utils.findRequiredViewAsType(source, R.id.rb_delete_check, "field 'rbDelete'", RadioButton.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.like, "field 'iv'", ImageView.class);
  }

  @Override
  public void unbind() {
    ErrorSubjectAdapter.VH target = this.target;
    // Because target is set to null on the first call, a second unbind throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.option = null;
    target.time = null;
    target.rbDelete = null;
    target.iv = null;
  }
}
