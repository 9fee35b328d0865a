/*
 * Wires QueRenDingdanActivity's @BindView fields and its @OnClick method. The constructor looks up
 * each view by id in source (by default the window's decor view), casts it into the target field,
 * and gives the three clickable ids a DebouncingOnClickListener that forwards to onViewClicked.
 * Views with listeners are also kept in fields so unbind can detach them. unbind works once; a
 * second call throws IllegalStateException.
 */
package com.fentatix.MoudleFour;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvinex.tc5.R;
import com.norvinex.tc5.widget.CustomToolbar;

/**
 * Binds QueRenDingdanActivity's views and its clicks (ButterKnife 10 generated shape).
 */
public class QueRenDingdanActivity_ViewBinding implements Unbinder {
  private QueRenDingdanActivity target;

  /**
   * Kept only so unbind can remove the listener.
   */
  private View tvWeixinView;

  private View tvZhifubaoView;

  private View tvBtnView;

  public QueRenDingdanActivity_ViewBinding(QueRenDingdanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QueRenDingdanActivity_ViewBinding(final QueRenDingdanActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type. The string
    // names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_yuanjia = Utils.findRequiredViewAsType(source, R.id.tv_yuanjia, "field 'tv_yuanjia'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    // tv_weixin is both a field and a click target, so it is found once, cast into the field, then
    // given its listener.
    view = Utils.findRequiredView(source, R.id.tv_weixin, "field 'tv_weixin' and method 'onViewClicked'");
    target.tv_weixin = Utils.castView(view, R.id.tv_weixin, "field 'tv_weixin'", TextView.class);
    tvWeixinView = view;
    // The clicked view is passed on, and onViewClicked switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zhifubao, "field 'tv_zhifubao' and method 'onViewClicked'");
    target.tv_zhifubao = Utils.castView(view, R.id.tv_zhifubao, "field 'tv_zhifubao'", TextView.class);
    tvZhifubaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_btn has no field, only the click binding.
    view = Utils.findRequiredView(source, R.id.tv_btn, "method 'onViewClicked'");
    tvBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    QueRenDingdanActivity target = this.target;
    // Clearing target first marks the binding as cleared before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tv_content = null;
    target.tv_yuanjia = null;
    target.tv_price = null;
    target.tv_weixin = null;
    target.tv_zhifubao = null;

    // Detaches the listeners, which hold the activity through target, before dropping the views.
    tvWeixinView.setOnClickListener(null);
    tvWeixinView = null;
    tvZhifubaoView.setOnClickListener(null);
    tvZhifubaoView = null;
    tvBtnView.setOnClickListener(null);
    tvBtnView = null;
  }
}
