/*
 * Connects PersonalFragmentNew to its layout: it finds each view, stores thirty-two of them in the
 * fragment's fields and gives twenty-one a click listener that calls the fragment's onViewClicked
 * with the clicked view. The View fields below keep those clicked views so unbind can detach their
 * listeners after nulling the fragment's fields. Because every click lands in one method that gets
 * only the view, that method has to tell the sources apart itself.
 */
package com.norvinex.tc5.features.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.norvinex.tc5.R;
import com.norvinex.tc5.widget.SettingItem;

/**
 * Binds PersonalFragmentNew's views and clicks (ButterKnife 10 generated shape).
 */
public class PersonalFragmentNew_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here means the binding is already spent.
   */
  private PersonalFragmentNew target;
  /**
   * ivInfoView has no fragment field; it is held only so unbind can remove its listener.
   */
  private View ivInfoView;
  private View tvLoginExplainView;
  private View tvNickNameView;
  private View ivSettingView;
  private View rlAwardView;
  private View rlBijiView;
  private View rlClassView;
  private View rlCollectView;
  private View rlDingdanView;
  private View rlErrorCollectView;
  private View rlInteredtedView;
  private View rlInviteView;
  private View rlKechengView;
  private View rlKefuView;
  private View rlNotiView;
  private View rlPricticeHistoryView;
  private View rlSearchHistoryView;
  private View rlVipTikuView;
  private View tvVipToOpenView;
  private View rlXiazaiView;
  private View tvSignView;

  /**
   * If any lookup throws, the binding is never returned, so unbind never sees a half-filled set of
   * View fields.
   */
  public PersonalFragmentNew_ViewBinding(final PersonalFragmentNew target, View source) {
    this.target = target;

    // One local is reused for every view that also takes a click, found once by id and then cast
    // to the field's class.
    View view;
    // findRequiredView throws if the id is absent from source, naming the field and method from
    // this text; castView throws on a class mismatch.
    view = Utils.findRequiredView(source, R.id.iv_setting, "field 'ivSetting' and method 'onViewClicked'");
    target.ivSetting = Utils.castView(view, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
    // Kept here rather than read back from target.ivSetting, because unbind nulls that field
    // before it detaches listeners.
    ivSettingView = view;
    // Each listener captures the final target, which is why the parameter is final and why unbind
    // must drop the listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_nick_name, "field 'tvNickName' and method 'onViewClicked'");
    target.tvNickName = Utils.castView(view, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    tvNickNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that show data but take no click go straight through findRequiredViewAsType and get no
    // View field here.
    target.tvVipText = Utils.findRequiredViewAsType(source, R.id.tv_vip_text, "field 'tvVipText'", TextView.class);
    // tvVipToOpen is clickable while tvVipText above and ivVipTo below are display-only.
    view = Utils.findRequiredView(source, R.id.tv_vip_to_open, "field 'tvVipToOpen' and method 'onViewClicked'");
    target.tvVipToOpen = Utils.castView(view, R.id.tv_vip_to_open, "field 'tvVipToOpen'", TextView.class);
    tvVipToOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivVipTo = Utils.findRequiredViewAsType(source, R.id.iv_vip_to, "field 'ivVipTo'", ImageView.class);
    // The id is tv_vip_ with a trailing underscore; the layout must use that exact name.
    target.tvVip = Utils.findRequiredViewAsType(source, R.id.tv_vip_, "field 'tvVip'", TextView.class);
    target.askOvertime = Utils.findRequiredViewAsType(source, R.id.ask_overtime, "field 'askOvertime'", TextView.class);
    target.examOvertime = Utils.findRequiredViewAsType(source, R.id.exam_overtime, "field 'examOvertime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_login_explain, "field 'tvLoginExplain' and method 'onViewClicked'");
    target.tvLoginExplain = Utils.castView(view, R.id.tv_login_explain, "field 'tvLoginExplain'", TextView.class);
    tvLoginExplainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAd = Utils.findRequiredViewAsType(source, R.id.tv_ad, "field 'tvAd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sign, "field 'tvSign' and method 'onViewClicked'");
    target.tvSign = Utils.castView(view, R.id.tv_sign, "field 'tvSign'", TextView.class);
    tvSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", ScrollView.class);
    // ivMkds is typed as a plain View, so any view class with this id passes.
    target.ivMkds = Utils.findRequiredViewAsType(source, R.id.iv_mkds, "field 'ivMkds'", View.class);
    view = Utils.findRequiredView(source, R.id.rl_invite, "field 'rlInvite' and method 'onViewClicked'");
    // Most menu rows are SettingItem; the cast throws if the layout gives another class.
    target.rlInvite = Utils.castView(view, R.id.rl_invite, "field 'rlInvite'", SettingItem.class);
    rlInviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_kecheng, "field 'rlKecheng' and method 'onViewClicked'");
    target.rlKecheng = Utils.castView(view, R.id.rl_kecheng, "field 'rlKecheng'", SettingItem.class);
    rlKechengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_noti, "field 'rlNoti' and method 'onViewClicked'");
    // rlNoti is cast to ImageView, not SettingItem like the rows around it.
    target.rlNoti = Utils.castView(view, R.id.rl_noti, "field 'rlNoti'", ImageView.class);
    rlNotiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // title sits among the clickable rows but only gets a field.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_xiazai, "field 'rlXiazai' and method 'onViewClicked'");
    target.rlXiazai = Utils.castView(view, R.id.rl_xiazai, "field 'rlXiazai'", SettingItem.class);
    rlXiazaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_error_collect, "field 'rlErrorCollect' and method 'onViewClicked'");
    target.rlErrorCollect = Utils.castView(view, R.id.rl_error_collect, "field 'rlErrorCollect'", SettingItem.class);
    rlErrorCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_collect, "field 'rlCollect' and method 'onViewClicked'");
    target.rlCollect = Utils.castView(view, R.id.rl_collect, "field 'rlCollect'", SettingItem.class);
    rlCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_biji, "field 'rlBiji' and method 'onViewClicked'");
    target.rlBiji = Utils.castView(view, R.id.rl_biji, "field 'rlBiji'", SettingItem.class);
    rlBijiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_search_history, "field 'rlSearchHistory' and method 'onViewClicked'");
    target.rlSearchHistory = Utils.castView(view, R.id.rl_search_history, "field 'rlSearchHistory'", SettingItem.class);
    rlSearchHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_prictice_history, "field 'rlPricticeHistory' and method 'onViewClicked'");
    target.rlPricticeHistory = Utils.castView(view, R.id.rl_prictice_history, "field 'rlPricticeHistory'", SettingItem.class);
    rlPricticeHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_award, "field 'rlAward' and method 'onViewClicked'");
    target.rlAward = Utils.castView(view, R.id.rl_award, "field 'rlAward'", SettingItem.class);
    rlAwardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_interedted, "field 'rlInteredted' and method 'onViewClicked'");
    target.rlInteredted = Utils.castView(view, R.id.rl_interedted, "field 'rlInteredted'", SettingItem.class);
    rlInteredtedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_dingdan, "field 'rlDingdan' and method 'onViewClicked'");
    target.rlDingdan = Utils.castView(view, R.id.rl_dingdan, "field 'rlDingdan'", SettingItem.class);
    rlDingdanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_kefu, "field 'rlKefu' and method 'onViewClicked'");
    target.rlKefu = Utils.castView(view, R.id.rl_kefu, "field 'rlKefu'", SettingItem.class);
    rlKefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_class, "field 'rlClass' and method 'onViewClicked'");
    // rlClass is a RelativeLayout and rlVipTiku further down a LinearLayout; their fields must
    // keep these types for the casts to compile.
    target.rlClass = Utils.castView(view, R.id.rl_class, "field 'rlClass'", RelativeLayout.class);
    rlClassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewClass = Utils.findRequiredViewAsType(source, R.id.view_class, "field 'viewClass'", View.class);
    // rlInfo is a LinearLayout field with no click; rlVipTiku below is clickable.
    target.rlInfo = Utils.findRequiredViewAsType(source, R.id.rl_info, "field 'rlInfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_vip_tiku, "field 'rlVipTiku' and method 'onViewClicked'");
    target.rlVipTiku = Utils.castView(view, R.id.rl_vip_tiku, "field 'rlVipTiku'", LinearLayout.class);
    rlVipTikuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewSearchHistory = Utils.findRequiredViewAsType(source, R.id.view_search_history, "field 'viewSearchHistory'", View.class);
    // iv_info is bound for its click only; the fragment has no field for it, so ivInfoView is the
    // sole reference.
    view = Utils.findRequiredView(source, R.id.iv_info, "method 'onViewClicked'");
    ivInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy lets this.target be cleared first, so a second unbind throws instead of
    // nulling fields twice.
    PersonalFragmentNew target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All thirty-two fragment fields are nulled so the fragment holds no views after this.
    target.ivSetting = null;
    target.tvNickName = null;
    target.tvVipText = null;
    target.tvVipToOpen = null;
    target.ivVipTo = null;
    target.tvVip = null;
    target.askOvertime = null;
    target.examOvertime = null;
    target.tvLoginExplain = null;
    target.tvAd = null;
    target.tvSign = null;
    target.scroll = null;
    target.ivMkds = null;
    target.rlInvite = null;
    target.rlKecheng = null;
    target.rlNoti = null;
    target.title = null;
    target.rlXiazai = null;
    target.rlErrorCollect = null;
    target.rlCollect = null;
    target.rlBiji = null;
    target.rlSearchHistory = null;
    target.rlPricticeHistory = null;
    target.rlAward = null;
    target.rlInteredted = null;
    target.rlDingdan = null;
    target.rlKefu = null;
    target.rlClass = null;
    target.viewClass = null;
    target.rlInfo = null;
    target.rlVipTiku = null;
    target.viewSearchHistory = null;

    // The twenty-one click views are detached in an order unrelated to binding; each view is
    // independent, so order does not matter.
    ivInfoView.setOnClickListener(null);
    ivInfoView = null;
    tvLoginExplainView.setOnClickListener(null);
    tvLoginExplainView = null;
    tvNickNameView.setOnClickListener(null);
    tvNickNameView = null;
    ivSettingView.setOnClickListener(null);
    ivSettingView = null;
    rlAwardView.setOnClickListener(null);
    rlAwardView = null;
    rlBijiView.setOnClickListener(null);
    rlBijiView = null;
    rlClassView.setOnClickListener(null);
    rlClassView = null;
    rlCollectView.setOnClickListener(null);
    rlCollectView = null;
    rlDingdanView.setOnClickListener(null);
    rlDingdanView = null;
    rlErrorCollectView.setOnClickListener(null);
    rlErrorCollectView = null;
    rlInteredtedView.setOnClickListener(null);
    rlInteredtedView = null;
    rlInviteView.setOnClickListener(null);
    rlInviteView = null;
    rlKechengView.setOnClickListener(null);
    rlKechengView = null;
    rlKefuView.setOnClickListener(null);
    rlKefuView = null;
    rlNotiView.setOnClickListener(null);
    rlNotiView = null;
    rlPricticeHistoryView.setOnClickListener(null);
    rlPricticeHistoryView = null;
    rlSearchHistoryView.setOnClickListener(null);
    rlSearchHistoryView = null;
    rlVipTikuView.setOnClickListener(null);
    rlVipTikuView = null;
    tvVipToOpenView.setOnClickListener(null);
    tvVipToOpenView = null;
    rlXiazaiView.setOnClickListener(null);
    rlXiazaiView = null;
    tvSignView.setOnClickListener(null);
    tvSignView = null;
  }
}
