/*
 * Binds KaiTongVipActivity's annotated fields to their layout views and routes clicks on eight
 * views to its onViewClicked. It keeps each clicked view so that unbind can detach it. The
 * constructor does all lookups up front, and unbind reverses them once by nulling the activity's
 * fields and removing the listeners.
 */
package com.fentatix.MoudleFive;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvinex.tc5.R;
import com.norvinex.tc5.widget.CustomToolbar;
import com.norvinex.tc5.widget.NoScrollGridView;

public class KaiTongVipActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private KaiTongVipActivity target;

  /**
   * Each clicked view is held here only so unbind can clear its listener; click-only views such as
   * recharge_now have no field on the activity.
   */
  private View zhifubaoView;

  private View weixinView;

  private View rechargeNowView;

  private View huiyuanXuzhiView;

  private View serviceView;

  private View youhuiDikouView;

  private View fuwuXieyiView;

  private View tvHuiyuanXuzhiView;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set for
   * the lookups to succeed.
   */
  public KaiTongVipActivity_ViewBinding(KaiTongVipActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public KaiTongVipActivity_ViewBinding(final KaiTongVipActivity target, View source) {
    this.target = target;

    // Each findRequired call throws when the id is absent from source; the quoted text names the
    // field or method in that error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
    View view;
    // tv_zhifubao is both a field and a click target, so the view is found once, cast for the
    // field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_zhifubao, "field 'tv_zhifubao' and method 'onViewClicked'");
    target.tv_zhifubao = Utils.castView(view, R.id.tv_zhifubao, "field 'tv_zhifubao'", TextView.class);
    zhifubaoView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, then passes the view
    // to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_weixin, "field 'tv_weixin' and method 'onViewClicked'");
    target.tv_weixin = Utils.castView(view, R.id.tv_weixin, "field 'tv_weixin'", TextView.class);
    weixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four views are only read or written by the activity and get no listener.
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_price_day = Utils.findRequiredViewAsType(source, R.id.tv_price_day, "field 'tv_price_day'", TextView.class);
    target.tvDaijinquan = Utils.findRequiredViewAsType(source, R.id.tv_daijinquan, "field 'tvDaijinquan'", TextView.class);
    target.tGridview = Utils.findRequiredViewAsType(source, R.id.tiku_gridview, "field 'tGridview'", NoScrollGridView.class);
    view = Utils.findRequiredView(source, R.id.recharge_now, "method 'onViewClicked'");
    rechargeNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_huiyuan_xuzhi, "method 'onViewClicked'");
    huiyuanXuzhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_service, "method 'onViewClicked'");
    serviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_youhui_dikou, "method 'onViewClicked'");
    youhuiDikouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fuwuxieyi, "method 'onViewClicked'");
    fuwuXieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_huiyuanxuzhi, "method 'onViewClicked'");
    tvHuiyuanXuzhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    KaiTongVipActivity target = this.target;
    // Clearing target first makes any later unbind throw instead of touching fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tv_zhifubao = null;
    target.tv_weixin = null;
    target.tv_price = null;
    target.tv_price_day = null;
    target.tvDaijinquan = null;
    target.tGridview = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity.
    zhifubaoView.setOnClickListener(null);
    zhifubaoView = null;
    weixinView.setOnClickListener(null);
    weixinView = null;
    rechargeNowView.setOnClickListener(null);
    rechargeNowView = null;
    huiyuanXuzhiView.setOnClickListener(null);
    huiyuanXuzhiView = null;
    serviceView.setOnClickListener(null);
    serviceView = null;
    youhuiDikouView.setOnClickListener(null);
    youhuiDikouView = null;
    fuwuXieyiView.setOnClickListener(null);
    fuwuXieyiView = null;
    tvHuiyuanXuzhiView.setOnClickListener(null);
    tvHuiyuanXuzhiView = null;
  }
}
