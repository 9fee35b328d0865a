/*
 * Connects ExamRealOptionAdapter.ViewHolder's index label and rich-text content view to views in
 * an option row, and nulls them again in unbind, which may run only once.
 */
package com.norvinex.tc5.adapter;

import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.norvinex.tc5.R;
import com.norvinex.tc5.widget.WordImgChaosTextView;

/**
 * Binds ViewHolder's views (ButterKnife 10 generated shape).
 */
public class ExamRealOptionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ExamRealOptionAdapter.ViewHolder target;

  public ExamRealOptionAdapter$ViewHolder_ViewBinding(ExamRealOptionAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws naming the field if the id is missing or the view has the wrong type, so the option
    // layout needs both ids.
    target.tvIndex = Utils.findRequiredViewAsType(source, R.id.index, "field 'tvIndex'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", WordImgChaosTextView.class);
  }

  @Override
  public void unbind() {
    ExamRealOptionAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvIndex = null;
    target.content = null;
  }
}
