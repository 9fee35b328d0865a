/*
 * Binds ExamSingleTypeFragment's toolbar, type selector, summary labels, exam grid and
 * swipe-refresh view into its fields from a root view that the caller passes in. Fragments have no
 * window, so unlike the activity bindings there is only the two-argument constructor, and it has
 * to receive the fragment's inflated root. unbind() nulls every field once; no listeners are set
 * here.
 */
package com.norvinex.tc5.features.exam;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.norvinex.tc5.R;
import com.norvinex.tc5.widget.CustomToolbar;
import com.norvinex.tc5.widget.NewSwipeRefresh;

/**
 * Binds ExamSingleTypeFragment's views (ButterKnife 10 generated shape).
 */
public class ExamSingleTypeFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind(). A null value marks a binding that is already cleared.
   */
  private ExamSingleTypeFragment target;

  /**
   * source must be the inflated fragment view. Passing a view from another layout makes the first
   * missing id throw.
   */
  public ExamSingleTypeFragment_ViewBinding(ExamSingleTypeFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
    target.currentType = Utils.findRequiredViewAsType(source, R.id.current_type, "field 'currentType'", TextView.class);
    target.arrow = Utils.findRequiredViewAsType(source, R.id.arrow, "field 'arrow'", ImageView.class);
    target.layoutThirdClass = Utils.findRequiredViewAsType(source, R.id.layout_third_class, "field 'layoutThirdClass'", LinearLayout.class);
    // The search id must be an ImageView in this fragment's layout, even though the search
    // activity uses the same id for a TextView.
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.search, "field 'ivSearch'", ImageView.class);
    target.allSubject = Utils.findRequiredViewAsType(source, R.id.all_subject, "field 'allSubject'", TextView.class);
    // The field and id are spelled as they stand. Keep both spellings in step if either is
    // renamed.
    target.compcatedSubject = Utils.findRequiredViewAsType(source, R.id.complated_subject, "field 'compcatedSubject'", TextView.class);
    target.averageScore = Utils.findRequiredViewAsType(source, R.id.average_score, "field 'averageScore'", TextView.class);
    target.ranking = Utils.findRequiredViewAsType(source, R.id.ranking, "field 'ranking'", TextView.class);
    target.extra = Utils.findRequiredViewAsType(source, R.id.extra, "field 'extra'", TextView.class);
    // gvExam is a RecyclerView, not a GridView. Any grid layout has to come from its layout
    // manager.
    target.gvExam = Utils.findRequiredViewAsType(source, R.id.gv_exam_item, "field 'gvExam'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipeRefresh'", NewSwipeRefresh.class);
  }

  @Override
  public void unbind() {
    ExamSingleTypeFragment target = this.target;
    // Fails fast on a second unbind().
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all twelve fields, so code that runs after the view is destroyed must check for null
    // first.
    target.toolbar = null;
    target.currentType = null;
    target.arrow = null;
    target.layoutThirdClass = null;
    target.ivSearch = null;
    target.allSubject = null;
    target.compcatedSubject = null;
    target.averageScore = null;
    target.ranking = null;
    target.extra = null;
    target.gvExam = null;
    target.swipeRefresh = null;
  }
}
