/*
 * Connects seven view fields of ExamRoomSubjectAdapter.ViewHolder to views in a room row: title,
 * star rating, analysis link, content, done mark and two labels. unbind nulls them all and may run
 * only once.
 */
package com.norvinex.tc5.adapter;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.norvinex.tc5.R;

/**
 * Binds ViewHolder's views (ButterKnife 10 generated shape).
 */
public class ExamRoomSubjectAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ExamRoomSubjectAdapter.ViewHolder target;

  public ExamRoomSubjectAdapter$ViewHolder_ViewBinding(ExamRoomSubjectAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when its id is missing or the view's type
    // differs, so the row layout must contain all seven ids with these types, including a
    // RatingBar under rb_star.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.rbStar = Utils.findRequiredViewAsType(source, R.id.rb_star, "field 'rbStar'", RatingBar.class);
    target.seeAnalisy = Utils.findRequiredViewAsType(source, R.id.see_analisy, "field 'seeAnalisy'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.doneMark = Utils.findRequiredViewAsType(source, R.id.done_mark, "field 'doneMark'", TextView.class);
    target.tvZuoti = Utils.findRequiredViewAsType(source, R.id.tv_zuoti, "field 'tvZuoti'", TextView.class);
    target.tv_is_vip = Utils.findRequiredViewAsType(source, R.id.tv_is_vip, "field 'tv_is_vip'", TextView.class);
  }

  @Override
  public void unbind() {
    ExamRoomSubjectAdapter.ViewHolder target = this.target;
    // The first unbind sets target to null, so any later call fails here instead of touching
    // released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.rbStar = null;
    target.seeAnalisy = null;
    target.content = null;
    target.doneMark = null;
    target.tvZuoti = null;
    target.tv_is_vip = null;
  }
}
