/*
 * Connects ExamPaperDetailActivity's annotated fields to views found under a source view, which by
 * default is the window's decor view, and wires the start button to onViewClicked. Each lookup
 * fails with an error naming the field if the id is missing or the view has the wrong type. unbind
 * clears every field and the click listener; a second call throws.
 */
package com.norvinex.tc5.features.exam;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvinex.tc5.R;
import com.norvinex.tc5.widget.CustomToolbar;

public class ExamPaperDetailActivity_ViewBinding implements Unbinder {
  private ExamPaperDetailActivity target;

  /**
   * Kept so that unbind can remove the click listener from the same view it was set on.
   */
  private View btnDoPaperView;

  public ExamPaperDetailActivity_ViewBinding(ExamPaperDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExamPaperDetailActivity_ViewBinding(final ExamPaperDetailActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
    target.paperTitle = Utils.findRequiredViewAsType(source, R.id.paper_title, "field 'paperTitle'", TextView.class);
    target.paperAllScore = Utils.findRequiredViewAsType(source, R.id.paper_all_score, "field 'paperAllScore'", TextView.class);
    target.paperDoTime = Utils.findRequiredViewAsType(source, R.id.paper_do_time, "field 'paperDoTime'", TextView.class);
    target.paperPriceTimes = Utils.findRequiredViewAsType(source, R.id.paper_price_times, "field 'paperPriceTimes'", TextView.class);
    target.paperType = Utils.findRequiredViewAsType(source, R.id.paper_type, "field 'paperType'", TextView.class);
    target.paperHasAnswer = Utils.findRequiredViewAsType(source, R.id.paper_has_answer, "field 'paperHasAnswer'", TextView.class);
    target.tv_have_answer = Utils.findRequiredViewAsType(source, R.id.tv_have_answer, "field 'tv_have_answer'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.btn_do_paper, "field 'btnDoPaper' and method 'onViewClicked'");
    target.btnDoPaper = Utils.castView(view, R.id.btn_do_paper, "field 'btnDoPaper'", Button.class);
    btnDoPaperView = view;
    // A debouncing listener drops quick repeated taps, so one burst of taps calls onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.paperInfo = Utils.findRequiredViewAsType(source, R.id.paper_info, "field 'paperInfo'", TextView.class);
  }

  @Override
  public void unbind() {
    ExamPaperDetailActivity target = this.target;
    // target is nulled on the first unbind, so a second unbind throws here instead of touching
    // views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.toolbar = null;
    target.paperTitle = null;
    target.paperAllScore = null;
    target.paperDoTime = null;
    target.paperPriceTimes = null;
    target.paperType = null;
    target.paperHasAnswer = null;
    target.tv_have_answer = null;
    target.btnDoPaper = null;
    target.paperInfo = null;

    btnDoPaperView.setOnClickListener(null);
    btnDoPaperView = null;
  }
}
