/*
 * Looks up PersonalFragment's views in the layout under source, stores eleven of them in the
 * fragment's fields, and routes taps on fifteen views to the fragment's one onClick(View), which
 * receives the tapped view and so must tell them apart itself. The constructor binds everything in
 * one pass and needs the layout to already hold every id it asks for. unbind() undoes the work: it
 * clears the fragment fields and detaches every listener, so the fragment and the old view tree
 * stop holding each other.
 */
package com.norvinex.tc5.features.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.norvinex.tc5.R;

/**
 * Binds PersonalFragment's views and clicks (ButterKnife 10 generated shape).
 */
public class PersonalFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind(); a null here is how a second unbind() call is
   * detected.
   */
  private PersonalFragment target;
  /**
   * Each clickable view is kept only so unbind() can reach it again to remove its listener; for
   * rl_to_class this is the same instance the fragment holds as a field.
   */
  private View ivSettingView;
  private View rlInfoView;
  private View rlCollectView;
  private View rlErrorCollectView;
  private View rlAwardView;
  private View rlNotiView;
  private View rlToClassView;
  private View rlKefuView;
  private View rlInviteView;
  private View rlCollectAskView;
  private View rlSearchHistoryView;
  private View rlPricticeHistoryView;
  private View tvSignView;
  private View rlInteredtedView;
  private View rlVipTikuView;

  /**
   * ButterKnife's Utils.findRequiredView throws IllegalStateException, quoting the description
   * string, when an id is absent under source, so a layout missing any of these ids fails here at
   * bind time rather than at first use.
   */
  public PersonalFragment_ViewBinding(final PersonalFragment target, View source) {
    this.target = target;

    // Scratch reference reused for each clickable view: set by the lookup, copied into its own
    // field, then given a listener.
    View view;
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    target.tvAskOvertime = Utils.findRequiredViewAsType(source, R.id.ask_overtime, "field 'tvAskOvertime'", TextView.class);
    target.tvExamOvertime = Utils.findRequiredViewAsType(source, R.id.exam_overtime, "field 'tvExamOvertime'", TextView.class);
    target.tv_ad = Utils.findRequiredViewAsType(source, R.id.tv_ad, "field 'tv_ad'", TextView.class);
    // rl_to_class is both a fragment field and a click source, so it is found once and then cast,
    // keeping one instance for the field, the saved reference and the listener.
    view = Utils.findRequiredView(source, R.id.rl_to_class, "field 'rl_to_class' and method 'onClick'");
    target.rl_to_class = Utils.castView(view, R.id.rl_to_class, "field 'rl_to_class'", RelativeLayout.class);
    rlToClassView = view;
    // DebouncingOnClickListener ignores taps that arrive while an earlier tap is still pending, so
    // quick double taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This uses the final constructor parameter, not the field, so the listener keeps calling
        // the fragment even after unbind() nulls this.target; removing the listeners in unbind()
        // is what ends that.
        target.onClick(p0);
      }
    });
    target.tvMsgCount = Utils.findRequiredViewAsType(source, R.id.msg_count, "field 'tvMsgCount'", TextView.class);
    target.tv_vip_to_open = Utils.findRequiredViewAsType(source, R.id.tv_vip_to_open, "field 'tv_vip_to_open'", TextView.class);
    target.iv_vip_to = Utils.findRequiredViewAsType(source, R.id.iv_vip_to, "field 'iv_vip_to'", ImageView.class);
    target.tv_login_explain = Utils.findRequiredViewAsType(source, R.id.tv_login_explain, "field 'tv_login_explain'", TextView.class);
    target.tv_vip_ = Utils.findRequiredViewAsType(source, R.id.tv_vip_, "field 'tv_vip_'", TextView.class);
    target.view_award = Utils.findRequiredViewAsType(source, R.id.view_award, "field 'view_award'", View.class);
    // From here on the views are only click sources, with no fragment field, so each is found
    // without a cast and saved only for unbind().
    view = Utils.findRequiredView(source, R.id.iv_setting, "method 'onClick'");
    ivSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_info, "method 'onClick'");
    rlInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_collect, "method 'onClick'");
    rlCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_error_collect, "method 'onClick'");
    rlErrorCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_award, "method 'onClick'");
    rlAwardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_noti, "method 'onClick'");
    rlNotiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_kefu, "method 'onClick'");
    rlKefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_invite, "method 'onClick'");
    rlInviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_collect_ask, "method 'onClick'");
    rlCollectAskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_search_history, "method 'onClick'");
    rlSearchHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_prictice_history, "method 'onClick'");
    rlPricticeHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sign, "method 'onClick'");
    tvSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_interedted, "method 'onClick'");
    rlInteredtedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_vip_tiku, "method 'onClick'");
    rlVipTikuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is copied and then nulled before anything else, so a repeated unbind() throws
    // instead of running the clearing twice.
    PersonalFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, so fragment code that runs after unbind()
    // must not touch them.
    target.tvNickName = null;
    target.tvAskOvertime = null;
    target.tvExamOvertime = null;
    target.tv_ad = null;
    target.rl_to_class = null;
    target.tvMsgCount = null;
    target.tv_vip_to_open = null;
    target.iv_vip_to = null;
    target.tv_login_explain = null;
    target.tv_vip_ = null;
    target.view_award = null;

    // Each anonymous listener holds the fragment, so it is detached before the saved view
    // reference is dropped.
    ivSettingView.setOnClickListener(null);
    ivSettingView = null;
    rlInfoView.setOnClickListener(null);
    rlInfoView = null;
    rlCollectView.setOnClickListener(null);
    rlCollectView = null;
    rlErrorCollectView.setOnClickListener(null);
    rlErrorCollectView = null;
    rlAwardView.setOnClickListener(null);
    rlAwardView = null;
    rlNotiView.setOnClickListener(null);
    rlNotiView = null;
    // target.rl_to_class is already null by now, so this saved reference is the only way left to
    // reach that view's listener.
    rlToClassView.setOnClickListener(null);
    rlToClassView = null;
    rlKefuView.setOnClickListener(null);
    rlKefuView = null;
    rlInviteView.setOnClickListener(null);
    rlInviteView = null;
    rlCollectAskView.setOnClickListener(null);
    rlCollectAskView = null;
    rlSearchHistoryView.setOnClickListener(null);
    rlSearchHistoryView = null;
    rlPricticeHistoryView.setOnClickListener(null);
    rlPricticeHistoryView = null;
    tvSignView.setOnClickListener(null);
    tvSignView = null;
    rlInteredtedView.setOnClickListener(null);
    rlInteredtedView = null;
    rlVipTikuView.setOnClickListener(null);
    rlVipTikuView = null;
  }
}
