/*
 * Looks up each view that CollectionSubjectDetailActivity needs by id, checks its type and stores
 * it in the activity's field, and wires four of those views to the activity's onViewClicked. The
 * one-argument constructor uses the window's decor view as the search root, and the two-argument
 * form accepts any root that holds these ids. unbind reverses the work: it clears every field set
 * here, detaches the four listeners and drops the kept views, so it can run only once.
 */
package com.norvinex.tc5.features.personal;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.norvinex.tc5.R;
import com.norvinex.tc5.widget.CustomToolbar;
import com.norvinex.tc5.widget.WordImgChaosTextView;

/**
 * Binds CollectionSubjectDetailActivity's views and clicks (ButterKnife 10 generated shape).
 */
public class CollectionSubjectDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, so a null value marks the binding as spent.
   */
  private CollectionSubjectDetailActivity target;
  /**
   * The four clickable views are kept here so unbind can still remove their listeners after it has
   * nulled the activity's fields.
   */
  private View fastPricticeSeeView;
  private View ivCollectView;
  private View seeBesideInfoView;
  private View tvAddBijiView;

  @UiThread
  public CollectionSubjectDetailActivity_ViewBinding(CollectionSubjectDetailActivity target) {
    // Searching from the decor view covers the whole window, including the toolbar and the content
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectionSubjectDetailActivity_ViewBinding(final CollectionSubjectDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the quoted description if the id is absent, so a layout that
    // lacks any of these ids fails here instead of with a later NullPointerException.
    view = Utils.findRequiredView(source, R.id.fast_prictice_see, "field 'fastSeeAnswer' and method 'onViewClicked'");
    // castView checks that the found view is a TextView and names fastSeeAnswer in the error when
    // it is not.
    target.fastSeeAnswer = Utils.castView(view, R.id.fast_prictice_see, "field 'fastSeeAnswer'", TextView.class);
    fastPricticeSeeView = view;
    // DebouncingOnClickListener drops a second click that arrives before the main thread has
    // re-enabled clicks, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler receives the clicked view, which is how the four clickable views can share
        // one method.
        target.onViewClicked(p0);
      }
    });
    // Views with no click method go through findRequiredViewAsType, which finds and casts in one
    // step and fails the same way on a missing id or a wrong type.
    target.resolutionLayout = Utils.findRequiredViewAsType(source, R.id.resolution_layout, "field 'resolutionLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_collect, "field 'ivCollect' and method 'onViewClicked'");
    target.ivCollect = Utils.castView(view, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
    ivCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
    target.subjectPointLayout = Utils.findRequiredViewAsType(source, R.id.subject_point_layout, "field 'subjectPointLayout'", LinearLayout.class);
    // subjectContent, subjectOptions, rightAnswer, besideInfo, tvMyAnswer and tvHuifu are bound as
    // WordImgChaosTextView, so the layout must declare that widget class for these ids.
    target.subjectContent = Utils.findRequiredViewAsType(source, R.id.subject_content, "field 'subjectContent'", WordImgChaosTextView.class);
    target.subjectOptions = Utils.findRequiredViewAsType(source, R.id.subject_options_content, "field 'subjectOptions'", WordImgChaosTextView.class);
    target.judgeMaybe = Utils.findRequiredViewAsType(source, R.id.judge_maybe, "field 'judgeMaybe'", RadioGroup.class);
    target.generatedOptions = Utils.findRequiredViewAsType(source, R.id.generated_options, "field 'generatedOptions'", LinearLayout.class);
    target.rightAnswer = Utils.findRequiredViewAsType(source, R.id.right_answer, "field 'rightAnswer'", WordImgChaosTextView.class);
    view = Utils.findRequiredView(source, R.id.see_beside_info, "field 'seeBesideInfo' and method 'onViewClicked'");
    target.seeBesideInfo = Utils.castView(view, R.id.see_beside_info, "field 'seeBesideInfo'", TextView.class);
    seeBesideInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.besideInfo = Utils.findRequiredViewAsType(source, R.id.beside_info, "field 'besideInfo'", WordImgChaosTextView.class);
    target.seeBesideInfoLayout = Utils.findRequiredViewAsType(source, R.id.see_beside_info_layout, "field 'seeBesideInfoLayout'", RelativeLayout.class);
    // The wrong and right ids are bound as separate RadioButtons, apart from the judgeMaybe
    // RadioGroup bound above.
    target.wrongBox = Utils.findRequiredViewAsType(source, R.id.wrong, "field 'wrongBox'", RadioButton.class);
    target.rightBox = Utils.findRequiredViewAsType(source, R.id.right, "field 'rightBox'", RadioButton.class);
    target.answerLayout = Utils.findRequiredViewAsType(source, R.id.answer_layout, "field 'answerLayout'", LinearLayout.class);
    target.subjectIndex = Utils.findRequiredViewAsType(source, R.id.subject_index, "field 'subjectIndex'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.subjectExamType = Utils.findRequiredViewAsType(source, R.id.subject_exam_type, "field 'subjectExamType'", TextView.class);
    target.tvDaan = Utils.findRequiredViewAsType(source, R.id.tv_daan, "field 'tvDaan'", TextView.class);
    target.tvMyAnswer = Utils.findRequiredViewAsType(source, R.id.tv_my_answer, "field 'tvMyAnswer'", WordImgChaosTextView.class);
    target.llMyAnswer = Utils.findRequiredViewAsType(source, R.id.ll_my_answer, "field 'llMyAnswer'", LinearLayout.class);
    target.tvTongji = Utils.findRequiredViewAsType(source, R.id.tv_tongji, "field 'tvTongji'", TextView.class);
    target.llTongji = Utils.findRequiredViewAsType(source, R.id.ll_tongji, "field 'llTongji'", LinearLayout.class);
    target.tvKaodian = Utils.findRequiredViewAsType(source, R.id.tv_kaodian, "field 'tvKaodian'", TextView.class);
    target.llKaodian = Utils.findRequiredViewAsType(source, R.id.ll_kaodian, "field 'llKaodian'", LinearLayout.class);
    target.tvBiji = Utils.findRequiredViewAsType(source, R.id.tv_biji, "field 'tvBiji'", TextView.class);
    target.llBiji = Utils.findRequiredViewAsType(source, R.id.ll_biji, "field 'llBiji'", LinearLayout.class);
    target.tvHuifu = Utils.findRequiredViewAsType(source, R.id.tv_huifu, "field 'tvHuifu'", WordImgChaosTextView.class);
    target.llHuifu = Utils.findRequiredViewAsType(source, R.id.ll_huifu, "field 'llHuifu'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_add_biji, "field 'tvAddBiji' and method 'onViewClicked'");
    target.tvAddBiji = Utils.castView(view, R.id.tv_add_biji, "field 'tvAddBiji'", TextView.class);
    tvAddBijiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llJiexi = Utils.findRequiredViewAsType(source, R.id.ll_jiexi, "field 'llJiexi'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CollectionSubjectDetailActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later call hit the check above.
    this.target = null;

    // Nulling the fields means the activity no longer holds references to these views.
    target.fastSeeAnswer = null;
    target.resolutionLayout = null;
    target.ivCollect = null;
    target.toolbar = null;
    target.subjectPointLayout = null;
    target.subjectContent = null;
    target.subjectOptions = null;
    target.judgeMaybe = null;
    target.generatedOptions = null;
    target.rightAnswer = null;
    target.seeBesideInfo = null;
    target.besideInfo = null;
    target.seeBesideInfoLayout = null;
    target.wrongBox = null;
    target.rightBox = null;
    target.answerLayout = null;
    target.subjectIndex = null;
    target.title = null;
    target.subjectExamType = null;
    target.tvDaan = null;
    target.tvMyAnswer = null;
    target.llMyAnswer = null;
    target.tvTongji = null;
    target.llTongji = null;
    target.tvKaodian = null;
    target.llKaodian = null;
    target.tvBiji = null;
    target.llBiji = null;
    target.tvHuifu = null;
    target.llHuifu = null;
    target.tvAddBiji = null;
    target.llJiexi = null;

    // Listeners are removed through the kept views, because the activity's fields are already null
    // at this point.
    fastPricticeSeeView.setOnClickListener(null);
    fastPricticeSeeView = null;
    ivCollectView.setOnClickListener(null);
    ivCollectView = null;
    seeBesideInfoView.setOnClickListener(null);
    seeBesideInfoView = null;
    tvAddBijiView.setOnClickListener(null);
    tvAddBijiView = null;
  }
}
