/*
 * Binds StartExamActivity's exam screen views to the activity's fields: a toolbar, v_line,
 * tv_time, iv_shoucang, iv_more, tv_tixing, tv_index, tv_total and a ShadowPager. It also wires
 * seven views to the activity's single onViewClicked(View). Each lookup in source must succeed. A
 * missing id or a wrong view type throws partway through, and the target fields already assigned
 * stay set. The binding keeps the target and the seven clickable views. unbind nulls the nine
 * target fields and removes the seven listeners, and it may run only once.
 */
package com.fentatix.MoudleOne;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvinex.tc5.R;
import com.norvinex.tc5.widget.CustomToolbar;
import com.norvinex.tc5.widget.ShadowPager;

public class StartExamActivity_ViewBinding implements Unbinder {
  /**
   * This holds the bound activity until unbind runs. Once it is null, any further unbind call
   * throws.
   */
  private StartExamActivity target;

  /**
   * The seven View fields hold clickable views only so that unbind can remove their listeners.
   * Three of them (tv_time, iv_shoucang, iv_more) are also stored on the target; the other four
   * are not.
   */
  private View tvTimeView;

  private View ivShoucangView;

  private View ivMoreView;

  private View examAnswerCardView;

  private View examBeforeSubjectView;

  private View examAfterSubjectView;

  private View ivBiaojiView;

  /**
   * This constructor searches the window's decor view, so it needs the activity's content view to
   * be set already.
   */
  public StartExamActivity_ViewBinding(StartExamActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StartExamActivity_ViewBinding(final StartExamActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
    // v_line is looked up as a plain View with no type check, so a view of any class with this id
    // is accepted.
    target.v_line = Utils.findRequiredView(source, R.id.v_line, "field 'v_line'");
    View view;
    // tv_time is both a field and a click source. A single lookup serves both: castView checks
    // that the view is a TextView, and the same instance is kept in tvTimeView.
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tv_time' and method 'onViewClicked'");
    target.tv_time = Utils.castView(view, R.id.tv_time, "field 'tv_time'", TextView.class);
    tvTimeView = view;
    // The debouncing listener ignores a click that arrives while an earlier click is still
    // pending, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_shoucang, "field 'iv_shoucang' and method 'onViewClicked'");
    target.iv_shoucang = Utils.castView(view, R.id.iv_shoucang, "field 'iv_shoucang'", ImageView.class);
    ivShoucangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'iv_more' and method 'onViewClicked'");
    target.iv_more = Utils.castView(view, R.id.iv_more, "field 'iv_more'", ImageView.class);
    ivMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_tixing = Utils.findRequiredViewAsType(source, R.id.tv_tixing, "field 'tv_tixing'", TextView.class);
    target.tv_index = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'tv_index'", TextView.class);
    target.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", TextView.class);
    // The view with id paper_pager must be a ShadowPager; if the layout holds another class there,
    // this lookup throws.
    target.paperPager = Utils.findRequiredViewAsType(source, R.id.paper_pager, "field 'paperPager'", ShadowPager.class);
    // The next four views are handled only through onViewClicked, and the activity gets no fields
    // for them.
    view = Utils.findRequiredView(source, R.id.exam_answer_card, "method 'onViewClicked'");
    examAnswerCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.exam_before_subject, "method 'onViewClicked'");
    examBeforeSubjectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.exam_after_subject, "method 'onViewClicked'");
    examAfterSubjectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_biaoji, "method 'onViewClicked'");
    ivBiaojiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    StartExamActivity target = this.target;
    // The null check turns a second unbind into an IllegalStateException. Setting target to null
    // on the next line is what arms this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // A local copy of target is taken first, so unbind can still write to the activity's fields
    // after this.target has been cleared.
    target.toolbar = null;
    target.v_line = null;
    target.tv_time = null;
    target.iv_shoucang = null;
    target.iv_more = null;
    target.tv_tixing = null;
    target.tv_index = null;
    target.tv_total = null;
    target.paperPager = null;

    // Removing each listener breaks the path from the view to the anonymous listener and on to the
    // activity.
    tvTimeView.setOnClickListener(null);
    tvTimeView = null;
    ivShoucangView.setOnClickListener(null);
    ivShoucangView = null;
    ivMoreView.setOnClickListener(null);
    ivMoreView = null;
    examAnswerCardView.setOnClickListener(null);
    examAnswerCardView = null;
    examBeforeSubjectView.setOnClickListener(null);
    examBeforeSubjectView = null;
    examAfterSubjectView.setOnClickListener(null);
    examAfterSubjectView = null;
    ivBiaojiView.setOnClickListener(null);
    ivBiaojiView = null;
  }
}
