/*
 * Binds the exam score result screen's views into ExamScoreResultActivity's fields. These include
 * the score and count labels, four question-type grids with their headers and sections, ranking
 * and class/point tabs, and eight clickable views. Every click goes to the activity's single
 * onClick(View), so behaviour is chosen there by view id. The private View fields remember the
 * eight clickable views so unbind() can detach their listeners after the activity's fields are
 * cleared. The constructor must run after the layout is inflated; unbind() may run only once.
 */
package com.norvinex.tc5.features.exam;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.norvinex.tc5.R;
import com.norvinex.tc5.widget.CustomToolbar;

/**
 * Binds ExamScoreResultActivity's views and clicks (ButterKnife 10 generated shape).
 */
public class ExamScoreResultActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(). A null value means the binding is already cleared.
   */
  private ExamScoreResultActivity target;
  /**
   * These eight fields hold one view per click source. They exist only so unbind() can call
   * setOnClickListener(null) on each of them, including the three views that have no field on the
   * activity.
   */
  private View tvAllRankingView;
  private View seeAnswerView;
  private View llWrongView;
  private View llRecordView;
  private View subjectDoNextView;
  private View llClassExamView;
  private View llPointExamView;
  private View llClassView;

  @UiThread
  public ExamScoreResultActivity_ViewBinding(ExamScoreResultActivity target) {
    // Searches the whole window from the decor view, so the toolbar and content are found in a
    // single pass.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExamScoreResultActivity_ViewBinding(final ExamScoreResultActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
    target.score = Utils.findRequiredViewAsType(source, R.id.score, "field 'score'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.subjectCount = Utils.findRequiredViewAsType(source, R.id.subject_count, "field 'subjectCount'", TextView.class);
    // subject_do_next is bound here as a field only. Its click listener is attached further down
    // by a separate lookup, so the same id is resolved twice.
    target.subjectDoNext = Utils.findRequiredViewAsType(source, R.id.subject_do_next, "field 'subjectDoNext'", TextView.class);
    // Each question type (single, multi, judge, mind) has a grid, a count label and a containing
    // section. All twelve must exist in the layout even when a type has no questions.
    target.gvSingle = Utils.findRequiredViewAsType(source, R.id.gv_single, "field 'gvSingle'", GridView.class);
    target.tvSingleCount = Utils.findRequiredViewAsType(source, R.id.tv_single_count, "field 'tvSingleCount'", TextView.class);
    target.layoutSingle = Utils.findRequiredViewAsType(source, R.id.layout_single_choice, "field 'layoutSingle'", LinearLayout.class);
    target.gvMulti = Utils.findRequiredViewAsType(source, R.id.gv_multi, "field 'gvMulti'", GridView.class);
    target.tvMultiCount = Utils.findRequiredViewAsType(source, R.id.tv_multi_count, "field 'tvMultiCount'", TextView.class);
    target.layoutMulti = Utils.findRequiredViewAsType(source, R.id.layout_multi, "field 'layoutMulti'", LinearLayout.class);
    target.gvJudge = Utils.findRequiredViewAsType(source, R.id.gv_judge, "field 'gvJudge'", GridView.class);
    target.tvJudgeCount = Utils.findRequiredViewAsType(source, R.id.tv_judge_count, "field 'tvJudgeCount'", TextView.class);
    target.layoutJudge = Utils.findRequiredViewAsType(source, R.id.layout_judge, "field 'layoutJudge'", LinearLayout.class);
    target.gvMind = Utils.findRequiredViewAsType(source, R.id.gv_mind, "field 'gvMind'", GridView.class);
    target.tvMindCount = Utils.findRequiredViewAsType(source, R.id.tv_mind_count, "field 'tvMindCount'", TextView.class);
    target.layoutMind = Utils.findRequiredViewAsType(source, R.id.layout_mind, "field 'layoutMind'", LinearLayout.class);
    // The description names both the field and onClick, so a missing see_answer id reports both in
    // its error.
    view = Utils.findRequiredView(source, R.id.see_answer, "field 'seeAnswer' and method 'onClick'");
    target.seeAnswer = Utils.castView(view, R.id.see_answer, "field 'seeAnswer'", Button.class);
    seeAnswerView = view;
    // Debounced: a second click that comes before the first has been handled is dropped, so
    // onClick does not run twice for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_done = Utils.findRequiredViewAsType(source, R.id.tv_done, "field 'tv_done'", TextView.class);
    target.tv_not_finish = Utils.findRequiredViewAsType(source, R.id.tv_not_finish, "field 'tv_not_finish'", TextView.class);
    target.tv_alldui = Utils.findRequiredViewAsType(source, R.id.tv_alldui, "field 'tv_alldui'", TextView.class);
    target.tv_allcuo = Utils.findRequiredViewAsType(source, R.id.tv_allcuo, "field 'tv_allcuo'", TextView.class);
    target.tv_allsort = Utils.findRequiredViewAsType(source, R.id.tv_allsort, "field 'tv_allsort'", TextView.class);
    target.tv_my_ranking = Utils.findRequiredViewAsType(source, R.id.tv_my_ranking, "field 'tv_my_ranking'", TextView.class);
    target.tv_score_time = Utils.findRequiredViewAsType(source, R.id.tv_score_time, "field 'tv_score_time'", TextView.class);
    target.typeSubjectLayout = Utils.findRequiredViewAsType(source, R.id.type_subject_layout, "field 'typeSubjectLayout'", LinearLayout.class);
    // tv_all_ranking is both a field on the activity and a click source, so it uses the find, cast
    // and remember sequence rather than findRequiredViewAsType.
    view = Utils.findRequiredView(source, R.id.tv_all_ranking, "field 'tv_all_ranking' and method 'onClick'");
    target.tv_all_ranking = Utils.castView(view, R.id.tv_all_ranking, "field 'tv_all_ranking'", TextView.class);
    tvAllRankingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // The two class/point indicator views are bound as plain View, so any widget type passes the
    // cast check.
    target.view_class_exam = Utils.findRequiredViewAsType(source, R.id.view_class_exam, "field 'view_class_exam'", View.class);
    target.view_point_exam = Utils.findRequiredViewAsType(source, R.id.view_point_exam, "field 'view_point_exam'", View.class);
    target.tv_class_exam = Utils.findRequiredViewAsType(source, R.id.tv_class_exam, "field 'tv_class_exam'", TextView.class);
    target.tv_point_exam = Utils.findRequiredViewAsType(source, R.id.tv_point_exam, "field 'tv_point_exam'", TextView.class);
    // ll_class, the clickable container, is separate from ll_class_exam further down, and both
    // route to onClick. The handler needs a distinct case for each id.
    view = Utils.findRequiredView(source, R.id.ll_class, "field 'll_class' and method 'onClick'");
    target.ll_class = Utils.castView(view, R.id.ll_class, "field 'll_class'", LinearLayout.class);
    llClassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_class_item = Utils.findRequiredViewAsType(source, R.id.ll_class_item, "field 'll_class_item'", LinearLayout.class);
    target.ll_point_item = Utils.findRequiredViewAsType(source, R.id.ll_point_item, "field 'll_point_item'", LinearLayout.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    // Click-only view: the activity has no field for it. The lookup still throws if the id is
    // missing, and the view is kept only so unbind() can detach the listener.
    view = Utils.findRequiredView(source, R.id.ll_wrong, "method 'onClick'");
    llWrongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_record, "method 'onClick'");
    llRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Second lookup of subject_do_next, this time for its click. Without it, the field bound
    // earlier would not respond to taps.
    view = Utils.findRequiredView(source, R.id.subject_do_next, "method 'onClick'");
    subjectDoNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_class_exam, "method 'onClick'");
    llClassExamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_point_exam is click-only, while its label tv_point_exam and indicator view_point_exam are
    // bound as fields above.
    view = Utils.findRequiredView(source, R.id.ll_point_exam, "method 'onClick'");
    llPointExamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ExamScoreResultActivity target = this.target;
    // Throws on a second call, so teardown code must call unbind() exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every activity field, so a handler that runs after teardown sees null views and must
    // not touch them.
    target.toolbar = null;
    target.score = null;
    target.title = null;
    target.subjectCount = null;
    target.subjectDoNext = null;
    target.gvSingle = null;
    target.tvSingleCount = null;
    target.layoutSingle = null;
    target.gvMulti = null;
    target.tvMultiCount = null;
    target.layoutMulti = null;
    target.gvJudge = null;
    target.tvJudgeCount = null;
    target.layoutJudge = null;
    target.gvMind = null;
    target.tvMindCount = null;
    target.layoutMind = null;
    target.seeAnswer = null;
    target.tv_done = null;
    target.tv_not_finish = null;
    target.tv_alldui = null;
    target.tv_allcuo = null;
    target.tv_allsort = null;
    target.tv_my_ranking = null;
    target.tv_score_time = null;
    target.typeSubjectLayout = null;
    target.tv_all_ranking = null;
    target.tv_title = null;
    target.view_class_exam = null;
    target.view_point_exam = null;
    target.tv_class_exam = null;
    target.tv_point_exam = null;
    target.ll_class = null;
    target.ll_class_item = null;
    target.ll_point_item = null;
    target.tv_count = null;

    // Detaches all eight listeners through the saved views. This also releases each anonymous
    // listener's captured activity.
    tvAllRankingView.setOnClickListener(null);
    tvAllRankingView = null;
    seeAnswerView.setOnClickListener(null);
    seeAnswerView = null;
    llWrongView.setOnClickListener(null);
    llWrongView = null;
    llRecordView.setOnClickListener(null);
    llRecordView = null;
    subjectDoNextView.setOnClickListener(null);
    subjectDoNextView = null;
    llClassExamView.setOnClickListener(null);
    llClassExamView = null;
    llPointExamView.setOnClickListener(null);
    llPointExamView = null;
    llClassView.setOnClickListener(null);
    llClassView = null;
  }
}
