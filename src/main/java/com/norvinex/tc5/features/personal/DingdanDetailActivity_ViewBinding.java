/*
 * Connects DingdanDetailActivity's @BindView fields and its onViewClicked handler to views in the
 * layout. The one-argument constructor searches the activity's decor view. The two-argument
 * constructor looks up every id through Butter Knife's Utils, which throws when a view is missing
 * or has the wrong type, and writes each view into the activity's field. The order button and the
 * service icon are also kept here so that unbind can detach their listeners before it nulls every
 * activity field. Calling unbind a second time throws IllegalStateException.
 */
package com.norvinex.tc5.features.personal;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvinex.tc5.R;
import com.norvinex.tc5.widget.CustomToolbar;

public class DingdanDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target marks the binding as already released.
   */
  private DingdanDetailActivity target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View view7f090102;

  private View view7f090236;

  public DingdanDetailActivity_ViewBinding(DingdanDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DingdanDetailActivity_ViewBinding(final DingdanDetailActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
    target.ddDetailTubiao = Utils.findRequiredViewAsType(source, R.id.dd_detail_tubiao, "field 'ddDetailTubiao'", ImageView.class);
    target.tvStatus1 = Utils.findRequiredViewAsType(source, R.id.tv_status1, "field 'tvStatus1'", TextView.class);
    target.tvStatus2 = Utils.findRequiredViewAsType(source, R.id.tv_status2, "field 'tvStatus2'", TextView.class);
    target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tvTitle1'", TextView.class);
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tvTitle2'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvKeshi = Utils.findRequiredViewAsType(source, R.id.tv_keshi, "field 'tvKeshi'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvPriceOld = Utils.findRequiredViewAsType(source, R.id.tv_price_old, "field 'tvPriceOld'", TextView.class);
    target.tvMingcheng = Utils.findRequiredViewAsType(source, R.id.tv_mingcheng, "field 'tvMingcheng'", TextView.class);
    target.tvZhuangtai = Utils.findRequiredViewAsType(source, R.id.tv_zhuangtai, "field 'tvZhuangtai'", TextView.class);
    target.tvYouhuidikou = Utils.findRequiredViewAsType(source, R.id.tv_youhuidikou, "field 'tvYouhuidikou'", TextView.class);
    target.tvShifujine = Utils.findRequiredViewAsType(source, R.id.tv_shifujine, "field 'tvShifujine'", TextView.class);
    target.tvJiaoyitime = Utils.findRequiredViewAsType(source, R.id.tv_jiaoyitime, "field 'tvJiaoyitime'", TextView.class);
    target.tvYouxiaoqi = Utils.findRequiredViewAsType(source, R.id.tv_youxiaoqi, "field 'tvYouxiaoqi'", TextView.class);
    target.tvBianhao = Utils.findRequiredViewAsType(source, R.id.tv_bianhao, "field 'tvBianhao'", TextView.class);
    // dd_detail_sure is both a field and a click source, so it is looked up once, cast for the
    // field and then given a listener.
    view = Utils.findRequiredView(source, R.id.dd_detail_sure, "field 'ddDetailSure' and method 'onViewClicked'");
    target.ddDetailSure = Utils.castView(view, R.id.dd_detail_sure, "field 'ddDetailSure'", TextView.class);
    view7f090102 = view;
    // The debouncing listener drops repeated clicks that come in quick succession, so a fast
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvYouhuidikouBq = Utils.findRequiredViewAsType(source, R.id.tv_youhuidikou_bq, "field 'tvYouhuidikouBq'", TextView.class);
    // iv_service has no field in the activity; only its click is bound.
    view = Utils.findRequiredView(source, R.id.iv_service, "method 'onViewClicked'");
    view7f090236 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    DingdanDetailActivity target = this.target;
    // Unbinding twice is treated as an error rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.ddDetailTubiao = null;
    target.tvStatus1 = null;
    target.tvStatus2 = null;
    target.tvTitle1 = null;
    target.tvTitle2 = null;
    target.tvName = null;
    target.tvKeshi = null;
    target.tvPrice = null;
    target.tvPriceOld = null;
    target.tvMingcheng = null;
    target.tvZhuangtai = null;
    target.tvYouhuidikou = null;
    target.tvShifujine = null;
    target.tvJiaoyitime = null;
    target.tvYouxiaoqi = null;
    target.tvBianhao = null;
    target.ddDetailSure = null;
    target.tvYouhuidikouBq = null;

    // Removing the listeners stops the anonymous classes, which hold the activity, from being kept
    // alive by the views.
    view7f090102.setOnClickListener(null);
    view7f090102 = null;
    view7f090236.setOnClickListener(null);
    view7f090236 = null;
  }
}
