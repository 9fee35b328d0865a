/*
 * Connects a RealExamFragment to the views under a root view that the caller supplies, and routes
 * clicks on seven of them to the fragment's single onClick handler. The constructor fills the
 * fragment's view fields by id; five of the clickable views also fill a field, and two are bound
 * for their click only. The binding keeps its own references to the clickable views. unbind clears
 * the fragment's fields, detaches those listeners and refuses to run twice.
 */
package com.norvinex.tc5.features.exam;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvinex.tc5.R;
import com.norvinex.tc5.widget.WordImgChaosTextView;

public class RealExamFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already gone.
   */
  private RealExamFragment target;

  /**
   * Clickable views held only so unbind can detach their listeners, including the two that have no
   * fragment field.
   */
  private View seeBesidesInfoView;
  private View fastPricticeSeeView;
  private View ivZuodaView;
  private View tvZuodaCancelView;
  private View tvZuodaSaveView;
  private View tvExamErrorView;
  private View tvAddBijiView;

  /**
   * There is no single-argument form here, so the caller passes the root view; every id below must
   * exist under it or construction throws.
   */
  public RealExamFragment_ViewBinding(final RealExamFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException if the id is missing or the view has
    // another class, naming the member from the quoted text.
    target.subjectIndex = Utils.findRequiredViewAsType(source, R.id.subject_index, "field 'subjectIndex'", TextView.class);
    target.subjectExamType = Utils.findRequiredViewAsType(source, R.id.subject_exam_type, "field 'subjectExamType'", TextView.class);
    target.subjectContent = Utils.findRequiredViewAsType(source, R.id.subject_content, "field 'subjectContent'", WordImgChaosTextView.class);
    target.subjectOptions = Utils.findRequiredViewAsType(source, R.id.subject_options, "field 'subjectOptions'", WordImgChaosTextView.class);
    target.generatedOptionsLayout = Utils.findRequiredViewAsType(source, R.id.generated_options, "field 'generatedOptionsLayout'", LinearLayout.class);
    target.seeBesidesInfoLayout = Utils.findRequiredViewAsType(source, R.id.see_beside_info_layout, "field 'seeBesidesInfoLayout'", RelativeLayout.class);
    // Looked up once as a View and then cast, so the field and the click listener refer to the
    // same view.
    view = Utils.findRequiredView(source, R.id.see_beside_info, "field 'seeBesidesInfo' and method 'onClick'");
    target.seeBesidesInfo = Utils.castView(view, R.id.see_beside_info, "field 'seeBesidesInfo'", TextView.class);
    seeBesidesInfoView = view;
    // The debouncing wrapper lets a rapid repeat tap through only after its posted re-enable step
    // has run on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every click in this class ends in onClick, which must branch on the view's id.
        target.onClick(p0);
      }
    });
    target.besidesInfo = Utils.findRequiredViewAsType(source, R.id.beside_info, "field 'besidesInfo'", WordImgChaosTextView.class);
    // The group and its two buttons are each found from source on their own, not through the
    // group.
    target.judgeLayout = Utils.findRequiredViewAsType(source, R.id.judge_maybe, "field 'judgeLayout'", RadioGroup.class);
    target.rightBox = Utils.findRequiredViewAsType(source, R.id.right, "field 'rightBox'", RadioButton.class);
    target.wrongBox = Utils.findRequiredViewAsType(source, R.id.wrong, "field 'wrongBox'", RadioButton.class);
    target.ll_choose = Utils.findRequiredViewAsType(source, R.id.ll_choose, "field 'll_choose'", LinearLayout.class);
    target.tv_xuanxiang = Utils.findRequiredViewAsType(source, R.id.tv_xuanxiang, "field 'tv_xuanxiang'", TextView.class);
    target.tv_daan = Utils.findRequiredViewAsType(source, R.id.tv_daan, "field 'tv_daan'", TextView.class);
    target.answerLayout = Utils.findRequiredViewAsType(source, R.id.answer_layout, "field 'answerLayout'", LinearLayout.class);
    target.tvRightAnswer = Utils.findRequiredViewAsType(source, R.id.right_answer, "field 'tvRightAnswer'", WordImgChaosTextView.class);
    // Bound both as a field and for clicks, like the other views whose quoted text names a field
    // and a method.
    view = Utils.findRequiredView(source, R.id.fast_prictice_see, "field 'fastPricticeSeeAnswer' and method 'onClick'");
    target.fastPricticeSeeAnswer = Utils.castView(view, R.id.fast_prictice_see, "field 'fastPricticeSeeAnswer'", TextView.class);
    fastPricticeSeeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.resolutionLayout = Utils.findRequiredViewAsType(source, R.id.resolution_layout, "field 'resolutionLayout'", LinearLayout.class);
    target.tvMyAnswer = Utils.findRequiredViewAsType(source, R.id.tv_my_answer, "field 'tvMyAnswer'", WordImgChaosTextView.class);
    target.llMyAnswer = Utils.findRequiredViewAsType(source, R.id.ll_my_answer, "field 'llMyAnswer'", LinearLayout.class);
    target.tvTongji = Utils.findRequiredViewAsType(source, R.id.tv_tongji, "field 'tvTongji'", TextView.class);
    target.llTongji = Utils.findRequiredViewAsType(source, R.id.ll_tongji, "field 'llTongji'", LinearLayout.class);
    target.llJiexiContent = Utils.findRequiredViewAsType(source, R.id.ll_jiexi_content, "field 'llJiexiContent'", LinearLayout.class);
    target.llJiexi = Utils.findRequiredViewAsType(source, R.id.ll_jiexi, "field 'llJiexi'", LinearLayout.class);
    target.tvKaodian = Utils.findRequiredViewAsType(source, R.id.tv_kaodian, "field 'tvKaodian'", TextView.class);
    target.llKaodian = Utils.findRequiredViewAsType(source, R.id.ll_kaodian, "field 'llKaodian'", LinearLayout.class);
    target.tvHuifu = Utils.findRequiredViewAsType(source, R.id.tv_huifu, "field 'tvHuifu'", WordImgChaosTextView.class);
    target.llHuifu = Utils.findRequiredViewAsType(source, R.id.ll_huifu, "field 'llHuifu'", LinearLayout.class);
    // The edit text is bound as a field only and gets no click listener.
    target.etZuoda = Utils.findRequiredViewAsType(source, R.id.et_zuoda, "field 'etZuoda'", EditText.class);
    target.llTypeQuestionMark = Utils.findRequiredViewAsType(source, R.id.ll_type_question_mark, "field 'llTypeQuestionMark'", LinearLayout.class);
    // Three views bound both as fields and for clicks follow; their stored references let unbind
    // detach them without going through the fragment.
    view = Utils.findRequiredView(source, R.id.iv_zuoda, "field 'ivZuoda' and method 'onClick'");
    target.ivZuoda = Utils.castView(view, R.id.iv_zuoda, "field 'ivZuoda'", ImageView.class);
    ivZuodaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zuoda_cancel, "field 'tvZuodaCancel' and method 'onClick'");
    target.tvZuodaCancel = Utils.castView(view, R.id.tv_zuoda_cancel, "field 'tvZuodaCancel'", TextView.class);
    tvZuodaCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zuoda_save, "field 'tvZuodaSave' and method 'onClick'");
    target.tvZuodaSave = Utils.castView(view, R.id.tv_zuoda_save, "field 'tvZuodaSave'", TextView.class);
    tvZuodaSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound for its click only: the fragment gets no field for this view.
    view = Utils.findRequiredView(source, R.id.tv_exam_error, "method 'onClick'");
    tvExamErrorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The last click binding, also without a field.
    view = Utils.findRequiredView(source, R.id.tv_add_biji, "method 'onClick'");
    tvAddBijiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying the target before clearing it lets the remaining steps finish while any later call
    // sees null.
    RealExamFragment target = this.target;
    // A repeated unbind throws here before it touches any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this every bound field of the fragment is null, so later fragment code must check
    // before it touches them.
    target.subjectIndex = null;
    target.subjectExamType = null;
    target.subjectContent = null;
    target.subjectOptions = null;
    target.generatedOptionsLayout = null;
    target.seeBesidesInfoLayout = null;
    target.seeBesidesInfo = null;
    target.besidesInfo = null;
    target.judgeLayout = null;
    target.rightBox = null;
    target.wrongBox = null;
    target.ll_choose = null;
    target.tv_xuanxiang = null;
    target.tv_daan = null;
    target.answerLayout = null;
    target.tvRightAnswer = null;
    target.fastPricticeSeeAnswer = null;
    target.resolutionLayout = null;
    target.tvMyAnswer = null;
    target.llMyAnswer = null;
    target.tvTongji = null;
    target.llTongji = null;
    target.llJiexiContent = null;
    target.llJiexi = null;
    target.tvKaodian = null;
    target.llKaodian = null;
    target.tvHuifu = null;
    target.llHuifu = null;
    target.etZuoda = null;
    target.llTypeQuestionMark = null;
    target.ivZuoda = null;
    target.tvZuodaCancel = null;
    target.tvZuodaSave = null;

    // Each listener holds the captured fragment; clearing it breaks that reference chain, and the
    // stored view reference is dropped too.
    seeBesidesInfoView.setOnClickListener(null);
    seeBesidesInfoView = null;
    fastPricticeSeeView.setOnClickListener(null);
    fastPricticeSeeView = null;
    ivZuodaView.setOnClickListener(null);
    ivZuodaView = null;
    tvZuodaCancelView.setOnClickListener(null);
    tvZuodaCancelView = null;
    tvZuodaSaveView.setOnClickListener(null);
    tvZuodaSaveView = null;
    tvExamErrorView.setOnClickListener(null);
    tvExamErrorView = null;
    tvAddBijiView.setOnClickListener(null);
    tvAddBijiView = null;
  }
}
