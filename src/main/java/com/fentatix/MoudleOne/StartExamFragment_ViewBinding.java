/*
 * Binds a StartExamFragment's question page to the fragment's fields: content, answer and jiexi
 * text views, an options grid, a RadioGroup with two RadioButtons, an answer EditText and nearby
 * views. It also sends clicks from three views to the fragment's onViewClicked(View). There is
 * only a two-argument constructor, so the caller passes the fragment's inflated root view as
 * source. unbind nulls the fourteen target fields, removes the three listeners, and throws if it
 * is called again.
 */
package com.fentatix.MoudleOne;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvinex.tc5.R;
import com.norvinex.tc5.widget.NoScrollGridView;
import com.norvinex.tc5.widget.WordImgChaosTextView;

public class StartExamFragment_ViewBinding implements Unbinder {
  /**
   * This holds the bound fragment until unbind runs. Once it is null, any further unbind call
   * throws.
   */
  private StartExamFragment target;

  private View tvLookJiexiView;

  private View tvZuodaCancelView;

  private View tvZuodaSaveView;

  /**
   * Every id below is searched inside source, so source must already be inflated and must contain
   * all of them. A missing id or a wrong view type throws partway through binding.
   */
  public StartExamFragment_ViewBinding(final StartExamFragment target, View source) {
    this.target = target;

    target.v_line = Utils.findRequiredView(source, R.id.v_line, "field 'v_line'");
    target.v_line2 = Utils.findRequiredView(source, R.id.v_line2, "field 'v_line2'");
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", WordImgChaosTextView.class);
    target.gridview_options = Utils.findRequiredViewAsType(source, R.id.gridview_options, "field 'gridview_options'", NoScrollGridView.class);
    // The field judgeLayout is bound from the id judge_maybe. The field name and the layout id
    // differ, so renaming one leaves the other unchanged.
    target.judgeLayout = Utils.findRequiredViewAsType(source, R.id.judge_maybe, "field 'judgeLayout'", RadioGroup.class);
    // This id comes from the sivin.com.banner R class rather than the app's R. The lookup still
    // searches source, so the layout must contain a view whose id has that value and whose class
    // is RadioButton.
    target.rightBox = Utils.findRequiredViewAsType(source, sivin.com.banner.R.id.right, "field 'rightBox'", RadioButton.class);
    target.wrongBox = Utils.findRequiredViewAsType(source, R.id.wrong, "field 'wrongBox'", RadioButton.class);
    View view;
    // tv_look_jiexi is both stored on the fragment and used as a click source. A single lookup
    // serves both roles, and castView checks that the view is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_look_jiexi, "field 'tv_look_jiexi' and method 'onViewClicked'");
    target.tv_look_jiexi = Utils.castView(view, R.id.tv_look_jiexi, "field 'tv_look_jiexi'", TextView.class);
    tvLookJiexiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_anwer = Utils.findRequiredViewAsType(source, R.id.tv_anwer, "field 'tv_anwer'", WordImgChaosTextView.class);
    target.tv_jiexi = Utils.findRequiredViewAsType(source, R.id.tv_jiexi, "field 'tv_jiexi'", WordImgChaosTextView.class);
    target.tv_xuanxiang = Utils.findRequiredViewAsType(source, R.id.tv_xuanxiang, "field 'tv_xuanxiang'", TextView.class);
    target.etZuoda = Utils.findRequiredViewAsType(source, R.id.et_zuoda, "field 'etZuoda'", EditText.class);
    target.llTypeQuestionMark = Utils.findRequiredViewAsType(source, R.id.ll_type_question_mark, "field 'llTypeQuestionMark'", LinearLayout.class);
    target.ivZuoda = Utils.findRequiredViewAsType(source, R.id.iv_zuoda, "field 'ivZuoda'", ImageView.class);
    // The cancel and save views are only listened to and are never stored on the fragment. Their
    // clicks reach onViewClicked like the others.
    view = Utils.findRequiredView(source, R.id.tv_zuoda_cancel, "method 'onViewClicked'");
    tvZuodaCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zuoda_save, "method 'onViewClicked'");
    tvZuodaSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    StartExamFragment target = this.target;
    // A second unbind throws here because target is set to null on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.v_line = null;
    target.v_line2 = null;
    target.tv_content = null;
    target.gridview_options = null;
    target.judgeLayout = null;
    target.rightBox = null;
    target.wrongBox = null;
    target.tv_look_jiexi = null;
    target.tv_anwer = null;
    target.tv_jiexi = null;
    target.tv_xuanxiang = null;
    target.etZuoda = null;
    target.llTypeQuestionMark = null;
    target.ivZuoda = null;

    // Removing the listeners drops their reference to the fragment, so views that outlive the
    // binding do not keep it reachable.
    tvLookJiexiView.setOnClickListener(null);
    tvLookJiexiView = null;
    tvZuodaCancelView.setOnClickListener(null);
    tvZuodaCancelView = null;
    tvZuodaSaveView.setOnClickListener(null);
    tvZuodaSaveView = null;
  }
}
