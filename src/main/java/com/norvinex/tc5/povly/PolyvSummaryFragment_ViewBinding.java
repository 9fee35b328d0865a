/*
 * Connects PolyvSummaryFragment's annotated fields and click handler to the views of an inflated
 * layout, and later releases them. The constructor looks up each view by id and casts it to its
 * field's type. It also gives tv_goumai and rl_detail debounced listeners that forward to
 * onViewClicked. unbind nulls every field and detaches those two listeners, and it may run only
 * once per binding.
 */
package com.norvinex.tc5.povly;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvinex.tc5.R;
import com.norvinex.tc5.widget.CircleImageView;

public class PolyvSummaryFragment_ViewBinding implements Unbinder {
  /**
   * unbind clears this field, and a null target marks the binding as already released.
   */
  private PolyvSummaryFragment target;

  /**
   * These views are kept only so that unbind can remove the listeners set on them.
   */
  private View viewTvGoumai;

  private View viewRlDetail;

  public PolyvSummaryFragment_ViewBinding(final PolyvSummaryFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted text names the field in that error.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvZhiye = Utils.findRequiredViewAsType(source, R.id.tv_zhiye, "field 'tvZhiye'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvZongji = Utils.findRequiredViewAsType(source, R.id.tv_zongji, "field 'tvZongji'", TextView.class);
    target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tvOldPrice'", TextView.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    // tv_goumai both fills a field and gets a listener, so it is looked up as a plain View first
    // and then cast.
    view = Utils.findRequiredView(source, R.id.tv_goumai, "field 'tvGoumai' and method 'onViewClicked'");
    target.tvGoumai = Utils.castView(view, R.id.tv_goumai, "field 'tvGoumai'", TextView.class);
    viewTvGoumai = view;
    // ButterKnife's debouncing listener filters repeated rapid clicks before it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_renshu = Utils.findRequiredViewAsType(source, R.id.tv_renshu, "field 'tv_renshu'", TextView.class);
    // rl_detail has no field and is looked up only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.rl_detail, "method 'onViewClicked'");
    viewRlDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PolyvSummaryFragment target = this.target;
    // A second call finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvName = null;
    target.tvZhiye = null;
    target.tvContent = null;
    target.tvPrice = null;
    target.tvZongji = null;
    target.tvOldPrice = null;
    target.rlBottom = null;
    target.tvGoumai = null;
    target.tv_renshu = null;

    viewTvGoumai.setOnClickListener(null);
    viewTvGoumai = null;
    viewRlDetail.setOnClickListener(null);
    viewRlDetail = null;
  }
}
