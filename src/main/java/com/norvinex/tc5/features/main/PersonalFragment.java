/*
 * Drives the personal-center screen. onResume shows either the logged-in user's masked name and
 * membership state or a guest prompt, and requests an ad slot that controls the promoted row.
 * Membership state arrives through VipChecker2 callbacks, which update two flags, a bitmask and
 * the expiry labels; each callback checks the other's flag, so what is shown depends on the order
 * in which they arrive. Clicks on rows that need an account send guests to the login screen first.
 * Main-thread EventBus events refresh the whole screen or toggle the message badge, and the share
 * dialog is kept between shares until onStop.
 */
package com.norvinex.tc5.features.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norvinex.tc5.Constant;
import com.norvinex.tc5.R;
import com.norvinex.tc5.base.BaseFragment;
import com.norvinex.tc5.bean.EvenBusBean;
import com.norvinex.tc5.bean.StorageUser;
import com.norvinex.tc5.bean.recharge.ShowBean;
import com.norvinex.tc5.bean.resp.AdResp;
import com.norvinex.tc5.bean.resp.BaseResp;
import com.norvinex.tc5.bean.resp.ShareResp;
import com.norvinex.tc5.engine.VipChecker2;
import com.norvinex.tc5.features.AdHelper;
import com.norvinex.tc5.features.WebActivity;
import com.norvinex.tc5.features.notify.NotifyEntryActivity;
import com.norvinex.tc5.features.personal.AskCollectActivity;
import com.norvinex.tc5.features.personal.AwardListActivity;
import com.norvinex.tc5.features.personal.InterestedActivity;
import com.norvinex.tc5.features.personal.MyCollectionActivity;
import com.norvinex.tc5.features.personal.PersonalInfoActivity;
import com.norvinex.tc5.features.personal.PricticeHistoryActivity;
import com.norvinex.tc5.features.personal.SearchHistoryActivity;
import com.norvinex.tc5.features.settings.SettingActivity;
import com.norvinex.tc5.manager.LogManager;
import com.norvinex.tc5.manager.net.OkHttpManager;
import com.norvinex.tc5.utils.KeFuUntils;
import com.norvinex.tc5.utils.PreferenceUtils;
import com.norvinex.tc5.utils.StringUtils;
import com.norvinex.tc5.widget.ShareDialog;
import com.fentatix.MoudleFive.KaiTongVipActivity;
import com.fentatix.MoudleFive.LoginWeixinActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PersonalFragment extends BaseFragment {
  private VipChecker2 checker;

  /**
   * Ask membership owns the high four bits and exam membership the low four, so both can be set at
   * once: starting from 0, ask gives 0xF0, adding exam gives 0xFF, and an expired ask (AND with
   * EXAM_VIP_MASK) leaves 0x0F.
   */
  public static final int ASK_VIP_MASK = 0xF0;//提问 11110000
  public static final int EXAM_VIP_MASK = 0x0F;//题库 00001111

  @BindView(R.id.tv_nick_name)
  TextView tvNickName;
  @BindView(R.id.ask_overtime)
  TextView tvAskOvertime;
  @BindView(R.id.exam_overtime)
  TextView tvExamOvertime;
  @BindView(R.id.tv_ad)
  TextView tv_ad;
  @BindView(R.id.rl_to_class)
  RelativeLayout rl_to_class;
  @BindView(R.id.msg_count) TextView tvMsgCount;
  @BindView(R.id.tv_vip_to_open)
  TextView tv_vip_to_open;
  @BindView(R.id.iv_vip_to)
  ImageView iv_vip_to;
  @BindView(R.id.tv_login_explain)
  TextView tv_login_explain;
  @BindView(R.id.tv_vip_)
  TextView tv_vip_;
  @BindView(R.id.view_award)
  View view_award;
  /**
   * Expiry times are taken as milliseconds since the epoch, because they are passed straight to
   * Date, and sdf formats them as year.month.day. An ask value of -1 gets a fixed label instead of
   * a date.
   */
  long examOverTime;
  long askOverTime;
  private int myVipType;
  private SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
  /**
   * These hold the checker's last answers and persist across resumes; each callback reads the
   * other flag to decide which rows stay visible.
   */
  private boolean isAskVip = false;
  private boolean isExamVip = false;
  /**
   * The promoted row is made visible only when this list is non-empty, and clicking that row uses
   * its first element.
   */
  private List<AdResp> adRespList;
  private AdHelper mAdHelper;
  @Override public int getContentView() {
    return R.layout.frag_personal;
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
  }

  @Override public void onResume() {
    super.onResume();

    // The checker is created once and reused on later resumes, including those triggered by
    // rxUpdateUser.
    if (checker == null) {
      checker = new VipChecker2();
    }

    if (user != null) {//帐号信息显示
      updateInfo(user);
    } else {
      showNotVip();
      showBean = null;
      if (tvNickName != null) {
        tvNickName.setText("请登录");
        tv_login_explain.setText("点击登录上学吧");
      }
    }
    // A new helper and a new request for slot "2" are made on every resume, so the promoted row
    // follows the most recent response.
    mAdHelper = new AdHelper(mActivity);
    mAdHelper.requestAd("2", new AdHelper.CallBack() {
      @Override
      public void adList(List<AdResp> adRespList) {
        PersonalFragment.this.adRespList = adRespList;
        if(adRespList.size()>0){
          rl_to_class.setVisibility(View.VISIBLE);
          view_award.setVisibility(View.VISIBLE);
          tv_ad.setText(adRespList.get(0).getName());

        }else {
          rl_to_class.setVisibility(View.GONE);
          view_award.setVisibility(View.GONE);
        }
      }
    });

  }


  /**
   * The member layout hides the open-membership prompt and shows both expiry rows with the
   * separator; the checker callbacks then hide whichever row does not apply.
   */
  private void showVip() {
    tv_vip_to_open.setVisibility(View.GONE);
    iv_vip_to.setVisibility(View.VISIBLE);
    tvAskOvertime.setVisibility(View.VISIBLE);
    tvExamOvertime.setVisibility(View.VISIBLE);
    tv_vip_.setVisibility(View.VISIBLE);
    tv_vip_.setText(" / ");
    tv_login_explain.setText("你好，尊敬的上学吧会员");
  }

  /**
   * This reverses showVip, except that tv_vip_ keeps its current visibility and only gets new
   * text.
   */
  private void showNotVip() {
    tv_vip_to_open.setVisibility(View.VISIBLE);
    iv_vip_to.setVisibility(View.GONE);
    tvAskOvertime.setVisibility(View.GONE);
    tvExamOvertime.setVisibility(View.GONE);
    tv_vip_.setText("优先享特权 快速通关考试");
    tv_login_explain.setText("开通上学吧会员畅享多项特权");
  }


  /**
   * Only the personal_resume tag is handled. It reloads the user from the application and reruns
   * the whole onResume refresh, including a new ad request.
   */
  @Subscribe(threadMode = ThreadMode.MAIN) public void rxUpdateUser(EvenBusBean evenBusBean) {
    if (!evenBusBean.isTag("personal_resume")) {
      return;
    }

    user = application.getUser_2();
    onResume();
  }

  ShareDialog dialog;

  /**
   * The dialog is dismissed when the fragment pauses, and onStop then drops it, so the next share
   * builds a new dialog.
   */
  @Override public void onPause() {
    super.onPause();
    if (dialog != null && dialog.isShowing()) {
      dialog.dismiss();
    }
  }

  @Override public void onStop() {
    super.onStop();
    dialog = null;
  }

  /**
   * The name is set first; the membership views change only through the checker callbacks, and
   * without an attached activity only the name is updated.
   */
  private void updateInfo(StorageUser user) {
    if (tvNickName != null) {
      tvNickName.setText(StringUtils.desenPhoneNumber(user.username));
    }
    if (getActivity() == null) {
      return;
    }

    checker.check(getActivity(), user, new VipChecker2.Callback() {
      @Override
      public void isAskVip(boolean isAsk, long overTime) {
        isAskVip = isAsk;
        if (isAsk) {
          myVipType |= ASK_VIP_MASK;
          askOverTime = overTime;
          showVip();
          if (tvAskOvertime != null) {
            if (askOverTime==-1){
              tvAskOvertime.setText("永久会员");
            }else {
              tvAskOvertime.setText("找答案：" + sdf.format(new Date(askOverTime)) + "到期");
            }
          }
        } else if (isExamVip) {
          tvAskOvertime.setVisibility(View.GONE);
          tv_vip_.setVisibility(View.GONE);
        } else {
          showNotVip();
        }
      }
      @Override
      public void isExamVip(boolean isExam, long overTime) {
        isExamVip = isExam;
        if (isExam) {
          myVipType |= EXAM_VIP_MASK;
          examOverTime = overTime;
          showVip();
          // With no ask membership, the ask row is hidden unless isAskVipOverdure has already
          // written its overdue label, which then stays visible beside the exam expiry.
          if (!isAskVip && !"已过期".contentEquals(tvAskOvertime.getText())) {
            tvAskOvertime.setVisibility(View.GONE);
            tv_vip_.setVisibility(View.GONE);
          }
          if (tvExamOvertime != null) {
            tvExamOvertime.setText(
                "题库：" + sdf.format(new Date(examOverTime)) + "到期");
          }
        } else if (isAskVip) {
          tv_vip_.setVisibility(View.GONE);
          tvExamOvertime.setVisibility(View.GONE);
        } else {
          showNotVip();
        }
      }
      // Keeps only the exam bits, so 0xFF becomes 0x0F, and labels the ask row as expired without
      // changing its visibility.
      @Override public void isAskVipOverdure() {
        // 已过期
        myVipType &= EXAM_VIP_MASK;
        tvAskOvertime.setText("已过期");
      }
      // Mirrors the ask case by keeping only the ask bits, so 0xFF becomes 0xF0.
      @Override public void isExamVipOverdure() {
        // 已过期
        myVipType &= ASK_VIP_MASK;
        tvExamOvertime.setText("已到期");
      }
      @Override public void notVip() {
        myVipType = 0;
        showNotVip();
      }

      @Override public void complete() {

      }
    });
  }

  ShowBean showBean;

  /**
   * Posts the account or guest parameters to the upgrade endpoint and keeps the returned data in
   * showBean, which onResume clears for guests.
   */
  private void checkShow() {
    if (okHttpManager == null) {
      okHttpManager = OkHttpManager.getInstance();
    }

    final String url = Constant.BASE_URL + "exam/VipExam_buyvip_IsShengJi.ashx";
    okHttpManager.doPost(url, param(), new OkHttpManager.ResultCallback<BaseResp<ShowBean>>() {
      @Override public void onError(String msg, String responseCode, Exception e) {
        if (showBean == null) {
          return;
        }

      }

      @Override public void onSuccess(BaseResp<ShowBean> showBeanBaseResp) {
        showBean = showBeanBaseResp.data;
      }

      @Override public boolean needVarifyResult() {
        return true;
      }
    });
  }

  /**
   * Logged-in users send their id and stored token; guests send userid "0" and a token that
   * getParamSign derives from the device token.
   */
  private Map<String, String> param() {
    Map<String, String> map = new HashMap<>();
    String userid = "0";
    String iden = getDeviceToken();
    String type = getDeviceModel();
    String token = "";

    if (user != null) {
      userid = String.valueOf(user.getUserid());
      token = user.getToken();
    } else {
      token = getParamSign(iden);
    }

    map.put("userid", userid);
    map.put("iden", iden);
    map.put("type", type);
    map.put("token", token);

    return map;
  }

  @OnClick({
      R.id.iv_setting, R.id.rl_info, R.id.rl_collect, R.id.rl_error_collect, R.id.rl_award,
      R.id.rl_noti, R.id.rl_to_class, R.id.rl_kefu, R.id.rl_invite, R.id.rl_collect_ask,
      R.id.rl_search_history, R.id.rl_prictice_history, R.id.tv_sign, R.id.rl_interedted,
      R.id.rl_vip_tiku,
  }) public void onClick(View view) {
    // Guests who tap a row that needs an account get the login screen instead. Settings,
    // notifications, the promoted row, customer service, invite and search history stay open to
    // them.
    if (user == null && (view.getId() == R.id.rl_info
        || view.getId() == R.id.rl_award
        || view.getId() == R.id.rl_collect_ask
        || view.getId() == R.id.rl_prictice_history
        || view.getId() == R.id.rl_error_collect
        || view.getId() == R.id.rl_collect
        || view.getId() == R.id.rl_interedted
        || view.getId() == R.id.tv_sign
        || view.getId() == R.id.rl_vip_tiku
    )) {
      startActivity(new Intent(mContext, LoginWeixinActivity.class));
      return;
    }
    switch (view.getId()) {
      case R.id.rl_noti:
        startActivity(new Intent(mContext, NotifyEntryActivity.class));
        break;
      case R.id.iv_setting:
        startActivity(new Intent(mContext, SettingActivity.class));
        break;
      case R.id.rl_award:
        startActivity(new Intent(mContext, AwardListActivity.class));
        break;
      case R.id.rl_info:
        Intent intent = new Intent(mContext, PersonalInfoActivity.class);
        intent.putExtra("user", user);
        startActivity(intent);
        break;

      case R.id.rl_collect: {
        Intent intent1 = new Intent(mContext, MyCollectionActivity.class);
        // The same screen serves both collection rows, which are told apart by the type extra: 0
        // here and 1 for rl_error_collect.
        intent1.putExtra("type",0);
        startActivity(intent1);
        break;
      }

      case R.id.rl_to_class: {
        // This uses the list stored by the ad callback in onResume; the row is visible only when
        // that list had at least one entry.
        mAdHelper.clickAd(adRespList.get(0));
        break;
      }

      case R.id.rl_collect_ask:
        startActivity(new Intent(mContext, AskCollectActivity.class));
        break;

      case R.id.rl_error_collect: {
        Intent intent1 = new Intent(mContext, MyCollectionActivity.class);
        intent1.putExtra("type",1);
        startActivity(intent1);
        break;
      }

      case R.id.rl_invite:
        requestShare();
        break;
      case R.id.rl_kefu:
        KeFuUntils.doGet(mContext);
        break;
      case R.id.rl_search_history:
        Intent intent_h = new Intent(mContext, SearchHistoryActivity.class);
        // Search history is open to guests, so the user extra is added only when someone is logged
        // in.
        if (user != null) {
          intent_h.putExtra("user", user);
        }
        startActivity(intent_h);
        break;

      case R.id.rl_prictice_history:
        Intent intent2 = new Intent(mContext, PricticeHistoryActivity.class);
        startActivity(intent2);
        break;
      case R.id.tv_sign:
        sign();
        break;
      case R.id.rl_interedted:
        startActivity(new Intent(mContext, InterestedActivity.class));
        break;
      case R.id.rl_vip_tiku:
        Intent intent6 = new Intent(mContext, KaiTongVipActivity.class);
        intent6.putExtra("isQuestion",false);
        intent6.putExtra("rechargeType",2);
        startActivity(intent6);
        break;
    }
  }

  /**
   * 邀请好友
   */
  private void requestShare() {
    // Guests send an empty username and userid. The token is always derived from the device token,
    // even for logged-in users, unlike in param().
    Map<String, String> params = new HashMap<>();
    params.put("username", user == null ? "" : user.username);
    params.put("userid", user == null ? "" : String.valueOf(user.getUserid()));
    params.put("iden", getDeviceToken());
    params.put("type", getDeviceModel());
    String token = getParamSign(getDeviceToken());
    params.put("token", token);
    String url = Constant.BASE_URL + "SignIn/LoadAppShareInfo";

    // The progress indicator is hidden on both outcomes before the toast or the dialog appears.
    showProgress();
    okHttpManager.doPost(url, params, new OkHttpManager.ResultCallback<BaseResp<ShareResp>>() {
      @Override public void onError(String msg, String responseCode, Exception e) {
        hideProgress();
        toast(e.getMessage());
      }

      @Override public void onSuccess(BaseResp<ShareResp> shareBaseResp) {
        hideProgress();
        showShareDialog(shareBaseResp.data);
      }
    });
  }

  /**
   * 弹出签到
   */
  private void sign() {

    // Builds the sign-in page URL by appending each key=value pair followed by '&'; HashMap gives
    // no fixed key order, so the parameter order can vary.
    StringBuilder builder = new StringBuilder();
    builder.append(Constant.BASE_URL_H5).append("FaXian/html/signIn.html?");
    Map<String, String> map = new HashMap<>();
    // A missing preference yields an empty sid, and the null check keeps the text "null" out of
    // the query.
    String sid = (String) PreferenceUtils.get("subject_sid", "");
    map.put("sid", sid == null ? "" : sid);
    // user is used without a check; onClick reaches this method only for logged-in users, because
    // tv_sign is in its login gate.
    map.put("username", user.username);
    map.put("userid", String.valueOf(user.getUserid()));
    map.put("iden", getDeviceToken());
    map.put("type", getDeviceModel());
    map.put("GlobalAppType", "206");
    map.put("token", user.getToken());

    Set<String> keys = map.keySet();
    for (String key : keys) {
      builder.append(key).append("=").append(map.get(key)).append("&");
    }

    // The map is never empty, so the builder always ends in '&'. Dropping the last character
    // leaves a query such as ...?sid=&userid=7 with no trailing separator.
    StringBuilder url = new StringBuilder(builder.substring(0, builder.length() - 1));
    // the query holds the user token, so only the page address is logged
    LogManager.i("sign url: " + url.substring(0, url.indexOf("?")));
    startActivity(new Intent(mContext, WebActivity.class).putExtra("url", url.toString()));
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void rxMsgX(EvenBusBean eventBusBean) {
    if (!eventBusBean.isTag("msg2PersonalFrag")) {
      return;
    }

    // The payload is cast to String: "show" and "hide" toggle the message badge, and any other
    // value leaves it unchanged.
    String data = (String) eventBusBean.getData();
    if ("show".equals(data)) {
      tvMsgCount.setVisibility(View.VISIBLE);
    } else if ("hide".equals(data)) {
      tvMsgCount.setVisibility(View.GONE);
    }
  }

  /**
   * A dialog kept from an earlier share is reused with its original ShareResp, so new share data
   * takes effect only after onStop clears it. A dialog that is already open is dismissed and then
   * shown again.
   */
  private void showShareDialog(ShareResp shareResp) {
    if (dialog == null) {
      dialog = new ShareDialog(mContext, shareResp, user);
    }

    if (dialog.isShowing()) {
      dialog.dismiss();
    }

    dialog.show();
  }
}
