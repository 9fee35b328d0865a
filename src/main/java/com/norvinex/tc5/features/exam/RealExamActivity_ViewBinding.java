/*
 * Connects a RealExamActivity to the views in its window and routes their clicks back to it,
 * through ButterKnife's Unbinder contract. The constructor finds each view by resource id and
 * stores it in a field of the activity. Twelve of those views get a debouncing click listener, and
 * every one of these listeners calls the activity's single onViewClicked handler. The binding
 * keeps its own references to the clickable views so that unbind can later detach their listeners
 * and clear the activity's fields. Call unbind once only, after the constructor has finished.
 */
package com.norvinex.tc5.features.exam;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvinex.tc5.R;
import com.norvinex.tc5.widget.CustomToolbar;
import com.norvinex.tc5.widget.ShadowPager;

public class RealExamActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to tell that the bindings are
   * already cleared.
   */
  private RealExamActivity target;

  /**
   * References to the clickable views, kept only so unbind can remove their listeners; the
   * activity's own fields are not used for this because some of these views have none.
   */
  private View examCutTimeView;
  private View llExamTagView;
  private View tvExamJixuView;
  private View examBeforeSubjectView;
  private View examCollectSubjectLlView;
  private View examCollectSubjectOtherLlView;
  private View examAnswerCardLlView;
  private View examAfterSubjectView;
  private View tvExamAnswerCardOtherLlView;
  private View ivSetupLlView;
  private View ivSetup1LlView;
  private View tvJisuanqiView;

  public RealExamActivity_ViewBinding(RealExamActivity target) {
    // Searches the window's decor view, the root of the whole window, so the content must already
    // be set or the required lookups below will fail.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The target is final because every anonymous listener below captures it and calls back into it.
   */
  public RealExamActivity_ViewBinding(final RealExamActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws IllegalStateException when the id is absent from source or the view
    // is not the requested class; the quoted text only names the member in that message.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
    // The view is fetched once as a plain View and then cast, so the same instance fills the field
    // and receives the listener that is stored for unbind.
    view = Utils.findRequiredView(source, R.id.exam_cut_time, "field 'cutTime' and method 'onViewClicked'");
    target.cutTime = Utils.castView(view, R.id.exam_cut_time, "field 'cutTime'", TextView.class);
    examCutTimeView = view;
    // The debouncing listener drops a click that arrives before its re-enable step, posted to the
    // main thread, has run, so rapid double taps reach the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All clickable views share one handler, so onViewClicked must tell them apart by the
        // clicked view's id.
        target.onViewClicked(p0);
      }
    });
    target.exam_cut_time_mock = Utils.findRequiredViewAsType(source, R.id.exam_cut_time_mock, "field 'exam_cut_time_mock'", TextView.class);
    target.collect = Utils.findRequiredViewAsType(source, R.id.exam_collect_subject, "field 'collect'", TextView.class);
    target.collect_other = Utils.findRequiredViewAsType(source, R.id.exam_collect_subject_other, "field 'collect_other'", TextView.class);
    target.tv_exam_tag = Utils.findRequiredViewAsType(source, R.id.tv_exam_tag, "field 'tv_exam_tag'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_exam_tag, "field 'll_exam_tag' and method 'onViewClicked'");
    target.ll_exam_tag = Utils.castView(view, R.id.ll_exam_tag, "field 'll_exam_tag'", LinearLayout.class);
    llExamTagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.paperPager = Utils.findRequiredViewAsType(source, R.id.paper_pager, "field 'paperPager'", ShadowPager.class);
    target.naviLayout = Utils.findRequiredViewAsType(source, R.id.exam_bottom_layout, "field 'naviLayout'", LinearLayout.class);
    target.examSpecial = Utils.findRequiredViewAsType(source, R.id.exam_specific, "field 'examSpecial'", LinearLayout.class);
    target.tv_exam_answer_card_other = Utils.findRequiredViewAsType(source, R.id.tv_exam_answer_card_other, "field 'tv_exam_answer_card_other'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_exam_jixu, "field 'tvExamJixu' and method 'onViewClicked'");
    target.tvExamJixu = Utils.castView(view, R.id.tv_exam_jixu, "field 'tvExamJixu'", TextView.class);
    tvExamJixuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSeeAnswerCard = Utils.findRequiredViewAsType(source, R.id.exam_answer_card_other, "field 'tvSeeAnswerCard'", LinearLayout.class);
    // Bound for its click only: no activity field is set, so this reference is the only one unbind
    // can use.
    view = Utils.findRequiredView(source, R.id.exam_before_subject, "method 'onViewClicked'");
    examBeforeSubjectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.exam_collect_subject_ll, "method 'onViewClicked'");
    examCollectSubjectLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.exam_collect_subject_other_ll, "method 'onViewClicked'");
    examCollectSubjectOtherLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.exam_answer_card_ll, "method 'onViewClicked'");
    examAnswerCardLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.exam_after_subject, "method 'onViewClicked'");
    examAfterSubjectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exam_answer_card_other_ll, "method 'onViewClicked'");
    tvExamAnswerCardOtherLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_setup_ll, "method 'onViewClicked'");
    ivSetupLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_setup1_ll, "method 'onViewClicked'");
    ivSetup1LlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last click binding; the order of these lookups does not matter, but each must succeed or
    // construction stops at the first missing id.
    view = Utils.findRequiredView(source, R.id.tv_jisuanqi, "method 'onViewClicked'");
    tvJisuanqiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads the target into a local so the field can be cleared first, which makes a second call
    // fail fast.
    RealExamActivity target = this.target;
    // A second unbind therefore throws instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so activity code that runs later must not
    // touch them without a check.
    target.title = null;
    target.count = null;
    target.tv_count = null;
    target.toolbar = null;
    target.cutTime = null;
    target.exam_cut_time_mock = null;
    target.collect = null;
    target.collect_other = null;
    target.tv_exam_tag = null;
    target.ll_exam_tag = null;
    target.paperPager = null;
    target.naviLayout = null;
    target.examSpecial = null;
    target.tv_exam_answer_card_other = null;
    target.tvExamJixu = null;
    target.tvSeeAnswerCard = null;

    // Removing each listener breaks the link from the view through the captured target back to the
    // activity; the stored reference is then cleared as well.
    examCutTimeView.setOnClickListener(null);
    examCutTimeView = null;
    llExamTagView.setOnClickListener(null);
    llExamTagView = null;
    tvExamJixuView.setOnClickListener(null);
    tvExamJixuView = null;
    examBeforeSubjectView.setOnClickListener(null);
    examBeforeSubjectView = null;
    examCollectSubjectLlView.setOnClickListener(null);
    examCollectSubjectLlView = null;
    examCollectSubjectOtherLlView.setOnClickListener(null);
    examCollectSubjectOtherLlView = null;
    examAnswerCardLlView.setOnClickListener(null);
    examAnswerCardLlView = null;
    examAfterSubjectView.setOnClickListener(null);
    examAfterSubjectView = null;
    tvExamAnswerCardOtherLlView.setOnClickListener(null);
    tvExamAnswerCardOtherLlView = null;
    ivSetupLlView.setOnClickListener(null);
    ivSetupLlView = null;
    ivSetup1LlView.setOnClickListener(null);
    ivSetup1LlView = null;
    tvJisuanqiView.setOnClickListener(null);
    tvJisuanqiView = null;
  }
}
