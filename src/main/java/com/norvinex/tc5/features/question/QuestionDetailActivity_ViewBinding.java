/*
 * Binds QuestionDetailActivity's views. It looks up each view under a root view, stores it in the
 * matching activity field, and sends clicks to the activity's single onClick through debouncing
 * listeners. Some views get both a field and a click listener. Others get only a field, and some
 * only a listener. unbind reverses both and may run only once per binding.
 */
package com.norvinex.tc5.features.question;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvinex.tc5.R;
import com.norvinex.tc5.widget.VoiceLineView;
import com.norvinex.tc5.widget.WordImgChaosTextView;

public class QuestionDetailActivity_ViewBinding implements Unbinder {
  private QuestionDetailActivity target;

  private View tvTimeView;

  private View btnSeeBstaskView;

  private View tvNoAnswerView;

  private View subjectView;

  private View answerLayoutView;

  private View ivAskMoreView;

  private View ivCameraView;

  private View btnSearchKeyView;

  private View tvExamErrorView;

  private View clDetailView;

  private View ivBackView;

  /**
   * With no root given, the activity window's decor view is searched, so every id must exist in
   * the activity's content view.
   */
  public QuestionDetailActivity_ViewBinding(QuestionDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QuestionDetailActivity_ViewBinding(final QuestionDetailActivity target, View source) {
    this.target = target;

    View view;
    // If the view is missing, the quoted text goes into the thrown exception and names both the
    // field and the method that needed it. castView throws in the same way if the view has the
    // wrong type.
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onClick'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    tvTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Gets a field but no listener, so taps on this view never reach onClick through this binding.
    target.ivCollect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_see_bstask, "field 'btnSeeBstask' and method 'onClick'");
    target.btnSeeBstask = Utils.castView(view, R.id.btn_see_bstask, "field 'btnSeeBstask'", Button.class);
    btnSeeBstaskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_no_answer, "field 'tvNoAnswer' and method 'onClick'");
    target.tvNoAnswer = Utils.castView(view, R.id.tv_no_answer, "field 'tvNoAnswer'", TextView.class);
    tvNoAnswerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.subject, "field 'subject' and method 'onClick'");
    target.subject = Utils.castView(view, R.id.subject, "field 'subject'", WordImgChaosTextView.class);
    subjectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The id is used as it stands in the layout resource. It must match there, or the lookup
    // throws.
    view = Utils.findRequiredView(source, R.id.aswer_layout, "field 'answerLayout' and method 'onClick'");
    target.answerLayout = Utils.castView(view, R.id.aswer_layout, "field 'answerLayout'", LinearLayout.class);
    answerLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These seven views get fields only and no click handling.
    target.waveForm = Utils.findRequiredViewAsType(source, R.id.sdk_anim, "field 'waveForm'", VoiceLineView.class);
    target.tv_voice = Utils.findRequiredViewAsType(source, R.id.tv_voice, "field 'tv_voice'", TextView.class);
    target.ll_search = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'll_search'", LinearLayout.class);
    target.et_search_keyword = Utils.findRequiredViewAsType(source, R.id.et_search_keyword, "field 'et_search_keyword'", EditText.class);
    target.tv_collect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'tv_collect'", TextView.class);
    target.rlAskmore = Utils.findRequiredViewAsType(source, R.id.rl_askmore, "field 'rlAskmore'", RelativeLayout.class);
    target.ll_sousuo = Utils.findRequiredViewAsType(source, R.id.ll_sousuo, "field 'll_sousuo'", LinearLayout.class);
    // The views from here on get click handlers only. They are kept in fields just so unbind can
    // remove their listeners.
    view = Utils.findRequiredView(source, R.id.iv_ask_more, "method 'onClick'");
    ivAskMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This id constant is shared with other layouts. The lookup only searches this activity's
    // root, so it finds this screen's view.
    view = Utils.findRequiredView(source, R.id.iv_camera, "method 'onClick'");
    ivCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_search_key, "method 'onClick'");
    btnSearchKeyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exam_error, "method 'onClick'");
    tvExamErrorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_detail, "method 'onClick'");
    clDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    QuestionDetailActivity target = this.target;
    // target is set to null right after this check, so a second unbind throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops later code in the activity from touching views of a torn-down
    // layout.
    target.tvTime = null;
    target.ivCollect = null;
    target.btnSeeBstask = null;
    target.tvNoAnswer = null;
    target.subject = null;
    target.answerLayout = null;
    target.waveForm = null;
    target.tv_voice = null;
    target.ll_search = null;
    target.et_search_keyword = null;
    target.tv_collect = null;
    target.rlAskmore = null;
    target.ll_sousuo = null;

    // Each listener captures the activity, so removing them drops the views' references to it.
    tvTimeView.setOnClickListener(null);
    tvTimeView = null;
    btnSeeBstaskView.setOnClickListener(null);
    btnSeeBstaskView = null;
    tvNoAnswerView.setOnClickListener(null);
    tvNoAnswerView = null;
    subjectView.setOnClickListener(null);
    subjectView = null;
    answerLayoutView.setOnClickListener(null);
    answerLayoutView = null;
    ivAskMoreView.setOnClickListener(null);
    ivAskMoreView = null;
    ivCameraView.setOnClickListener(null);
    ivCameraView = null;
    btnSearchKeyView.setOnClickListener(null);
    btnSearchKeyView = null;
    tvExamErrorView.setOnClickListener(null);
    tvExamErrorView = null;
    clDetailView.setOnClickListener(null);
    clDetailView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
