package com.norvinex.tc5.features.main;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.speech.utils.LogUtil;
import com.norvinex.tc5.Constant;
import com.norvinex.tc5.R;
import com.norvinex.tc5.base.BaseApplication;
import com.norvinex.tc5.base.BaseFragment;
import com.norvinex.tc5.bean.EvenBusBean;
import com.norvinex.tc5.bean.StorageUser;
import com.norvinex.tc5.bean.kecheng.SignIn;
import com.norvinex.tc5.bean.recharge.ShowBean;
import com.norvinex.tc5.bean.resp.AdResp;
import com.norvinex.tc5.bean.resp.BaseResp;
import com.norvinex.tc5.bean.resp.ShareResp;
import com.norvinex.tc5.bean.resp.User;
import com.norvinex.tc5.bean.resp.UserResp;
import com.norvinex.tc5.dao.GreenDaoManager;
import com.norvinex.tc5.engine.VipChecker2;
import com.norvinex.tc5.features.AdHelper;
import com.norvinex.tc5.features.WebActivity;
import com.norvinex.tc5.features.kecheng.LiXianKechengActivity;
import com.norvinex.tc5.features.kecheng.MyStudyKechengActivity;
import com.norvinex.tc5.features.notify.NotifyEntryActivity;
import com.norvinex.tc5.features.personal.AwardListActivity;
import com.norvinex.tc5.features.personal.InterestedActivity;
import com.norvinex.tc5.features.personal.MyCollectionActivity;
import com.norvinex.tc5.features.personal.PersonalInfoActivity;
import com.norvinex.tc5.features.personal.PricticeHistoryActivity;
import com.norvinex.tc5.features.personal.SearchHistoryActivity;
import com.norvinex.tc5.features.personal.WodeKcBijiActivity;
import com.norvinex.tc5.features.personal.WodeShoucangActivity;
import com.norvinex.tc5.features.settings.SettingActivity;
import com.norvinex.tc5.manager.LogManager;
import com.norvinex.tc5.manager.net.OkHttpManager;
import com.norvinex.tc5.utils.KeFuUntils;
import com.norvinex.tc5.utils.NativeClass;
import com.norvinex.tc5.utils.PreferenceUtils;
import com.norvinex.tc5.utils.StringUtils;
import com.norvinex.tc5.widget.CacheUtils;
import com.norvinex.tc5.widget.SettingItem;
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

/**
 * 我的
 */
public class PersonalFragmentNew extends BaseFragment {

    /**
     * The ask-answer VIP flag lives in the high four bits of myVipType; the low four bits (mask
     * 15) are cleared separately when exam VIP lapses, so the two kinds can be set and cleared
     * independently.
     */
    public static final int ASK_VIP_MASK = 0b11110000;//找答案VIP类型掩码

    @BindView(R.id.iv_setting)
    ImageView ivSetting;

    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R.id.tv_vip_text)
    TextView tvVipText;
    @BindView(R.id.tv_vip_to_open)
    TextView tvVipToOpen;
    @BindView(R.id.iv_vip_to)
    ImageView ivVipTo;

    @BindView(R.id.tv_vip_)
    TextView tvVip;
    @BindView(R.id.ask_overtime)
    TextView askOvertime;
    @BindView(R.id.exam_overtime)
    TextView examOvertime;
    @BindView(R.id.tv_login_explain)
    TextView tvLoginExplain;
    @BindView(R.id.tv_ad)
    TextView tvAd;
    @BindView(R.id.tv_sign)
    TextView tvSign;
    @BindView(R.id.scroll)
    ScrollView scroll;
    @BindView(R.id.iv_mkds)
    View ivMkds;

    @BindView(R.id.rl_invite)
    SettingItem rlInvite;
    @BindView(R.id.rl_kecheng)
    SettingItem rlKecheng;
    @BindView(R.id.rl_noti)
    ImageView rlNoti;

    private AdHelper mAdHelper;
    private VipChecker2 checker;
    private boolean isAskVip = false, isExamVip = false;
    private long askOverTime, examOverTime;
    private int myVipType;
    private List<AdResp> adRespList;

    ShowBean showBean;

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.rl_xiazai)
    SettingItem rlXiazai;
    @BindView(R.id.rl_error_collect)
    SettingItem rlErrorCollect;
    @BindView(R.id.rl_collect)
    SettingItem rlCollect;
    @BindView(R.id.rl_biji)
    SettingItem rlBiji;
    @BindView(R.id.rl_search_history)
    SettingItem rlSearchHistory;
    @BindView(R.id.rl_prictice_history)
    SettingItem rlPricticeHistory;
    @BindView(R.id.rl_award)
    SettingItem rlAward;
    @BindView(R.id.rl_interedted)
    SettingItem rlInteredted;
    @BindView(R.id.rl_dingdan)
    SettingItem rlDingdan;
    @BindView(R.id.rl_kefu)
    SettingItem rlKefu;
    @BindView(R.id.rl_class)
    RelativeLayout rlClass;
    @BindView(R.id.view_class)
    View viewClass;
    @BindView(R.id.rl_info)
    LinearLayout rlInfo;
    @BindView(R.id.rl_vip_tiku)
    LinearLayout rlVipTiku;
    @BindView(R.id.view_search_history)
    View viewSearchHistory;

    @OnClick({R.id.iv_info, R.id.tv_login_explain, R.id.tv_nick_name, R.id.iv_setting, R.id.rl_award, R.id.rl_biji,
            R.id.rl_class, R.id.rl_collect, R.id.rl_dingdan, R.id.rl_error_collect, R.id.rl_interedted, R.id.rl_invite, R.id.rl_kecheng,
            R.id.rl_kefu, R.id.rl_noti, R.id.rl_prictice_history, R.id.rl_search_history,
            R.id.rl_vip_tiku, R.id.tv_vip_to_open, R.id.rl_xiazai, R.id.tv_sign})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_info://个人资料
            case R.id.tv_login_explain://个人资料
            case R.id.tv_nick_name://个人资料
                // Most entries send guests to the WeChat login screen instead of the requested
                // page.
                if (null == user) {
                    openActivity(LoginWeixinActivity.class);
                } else {
                    Intent intent = new Intent(mContext, PersonalInfoActivity.class);
                    intent.putExtra("user", user);
                    startActivity(intent);
                }
                break;
            case R.id.rl_award://我的奖励
                tongjiButton("4047");
                if (null == user) {
                    openActivity(LoginWeixinActivity.class);
                } else {
                    openActivity(AwardListActivity.class);
                }
                break;
            case R.id.rl_biji://我的笔记
                tongjiButton("4050");
                if (null == user) {
                    openActivity(LoginWeixinActivity.class);
                } else {
                    openActivity(WodeKcBijiActivity.class);
                }
                break;
            case R.id.rl_class://广告
                // Relies on adRespList having at least one entry, which holds because rlClass is
                // visible only after a non-empty list arrives.
                mAdHelper.clickAd(adRespList.get(0));
                break;
            case R.id.rl_collect://我的收藏
                tongjiButton("4048");
                if (null == user) {
                    openActivity(LoginWeixinActivity.class);
                } else {
                    openActivity(WodeShoucangActivity.class);
                }
                break;
            case R.id.rl_error_collect://我的错题
                tongjiButton("4052");
                if (null == user) {
                    openActivity(LoginWeixinActivity.class);
                } else {
                    Intent intent = new Intent(mContext, MyCollectionActivity.class);
                    // Type 1 makes the collection screen show wrong answers rather than other
                    // collections.
                    intent.putExtra("type", 1);

                    startActivity(intent);
                }
                break;
            case R.id.rl_interedted://我的订阅
                if (null == user) {
                    openActivity(LoginWeixinActivity.class);
                } else {
                    openActivity(InterestedActivity.class);
                }
                break;
            case R.id.rl_invite://我的邀请
                tongjiButton("4053");
                requestShare();
                break;
            case R.id.rl_kecheng://我的课程
                tongjiButton("4056");
                if (null == user) {
                    openActivity(LoginWeixinActivity.class);
                } else {
                    openActivity(MyStudyKechengActivity.class);
                }
                break;
            case R.id.rl_kefu://客服
                tongjiButton("4060");
                KeFuUntils.doGet(mContext);
                break;
            case R.id.rl_noti://消息通知
                tongjiButton("4061");
                openActivity(NotifyEntryActivity.class, 200);
                break;
            case R.id.rl_prictice_history://练习历史
                tongjiButton("4051");
                if (null == user) {
                    openActivity(LoginWeixinActivity.class);
                } else {
                    openActivity(PricticeHistoryActivity.class);
                }
                break;
            case R.id.rl_search_history://搜索历史
                tongjiButton("4049");
                // Search history opens for guests too; the user extra is added only when logged
                // in.
                Intent intent = new Intent(mContext, SearchHistoryActivity.class);
                if (null != user) {
                    intent.putExtra("user", user);
                }
                startActivity(intent);
                break;
            case R.id.rl_vip_tiku://开通vip
            case R.id.tv_vip_to_open://开通vip
                tongjiButton("4059");
                if (null == user) {
                    openActivity(LoginWeixinActivity.class);
                } else {
                    Intent intent1 = new Intent(mContext, KaiTongVipActivity.class);
                    // The VIP purchase screen is opened for the question-bank side with recharge
                    // type 2.
                    intent1.putExtra("isQuestion", false);
                    intent1.putExtra("rechargeType", 2);
                    startActivity(intent1);
                }
                break;
            case R.id.iv_setting://设置
                openActivity(SettingActivity.class);
                break;
            case R.id.rl_xiazai:
                tongjiButton("4058");
                if (null == user) {
                    openActivity(LoginWeixinActivity.class);
                } else {
                    openActivity(LiXianKechengActivity.class);
                }
                break;
            case R.id.tv_sign://签到
                tongjiButton("4046");
                if (null == user) {
                    openActivity(LoginWeixinActivity.class);
                } else {
                    sign();
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (null == checker) {
            checker = new VipChecker2();
        }
        // A logged-in user triggers a fresh server fetch; otherwise the screen falls back to the
        // login prompt and the not-VIP layout.
        if (null != user) {
            resetUser();
        } else {
            showNotVip();
            // The null check guards against onResume running before the views are bound.
            if (null != tvNickName) {
                tvNickName.setText("请登录");
                tvLoginExplain.setText(getResources().getString(R.string.login_des));
            }
        }
        isSignIn();

        getBanner();
        // HIDE_MULU is a comma-separated list of entry codes to hide; code "1" hides the
        // search-history row and its divider.
        if (!StringUtils.isEmpty(CacheUtils.getString(mContext, "HIDE_MULU"))) {
            List<String> notInList = StringUtils.getList(CacheUtils.getString(mContext, "HIDE_MULU"), ",");
            for (String s : notInList) {
                switch (s) {
                    case "1":
                        if (null != rlSearchHistory) {
                            rlSearchHistory.setVisibility(View.GONE);
                            viewSearchHistory.setVisibility(View.GONE);
                        }
                        break;
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The share dialog is dismissed on pause so it is not left attached to a window that is
        // going away.
        if (null != dialog && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Dropping the reference forces showShareDialog to build a new dialog with fresh share
        // data next time.
        dialog = null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 200 is the one used to open the notification screen, so returning from it
        // refreshes the unread indicator.
        if (requestCode == 200)
            isSignIn();
    }

    private void getBanner() {
        // AdHelper is recreated on every resume; the check avoids a request whose callback would
        // touch unbound views.
        if (null == rlClass) return;
        mAdHelper = new AdHelper(mActivity);
        mAdHelper.requestAd("2", new AdHelper.CallBack() {
            @Override
            public void adList(List<AdResp> list) {
                adRespList = list;
                // Only the first advertisement is shown, and the click handler reads the same
                // first entry, so the ad row stays hidden while the list is empty.
                if (adRespList.size() > 0) {
                    rlClass.setVisibility(View.VISIBLE);
                    viewClass.setVisibility(View.VISIBLE);
                    tvAd.setText(adRespList.get(0).getName());
                } else {
                    rlClass.setVisibility(View.GONE);
                    viewClass.setVisibility(View.GONE);
                }
            }
        });
    }

    private void isSignIn() {
        // Skips the request when the view is not bound yet, since both callbacks write to ivMkds.
        if (null == ivMkds) return;
        Map<String, String> map = new HashMap<>();
        String iden = getDeviceToken();
        StorageUser user = BaseApplication.getAppContext().getUser_2();
        // Anonymous users are sent as user id "0" with an empty name so the unread-message request
        // still runs before login.
        String userId = user == null ? "0" : user.getUserid() + "";
        String username = user == null ? "" : String.valueOf(user.getUsername());
        String cid = (String) PreferenceUtils.get("subject_cid", "");
        String sid = (String) PreferenceUtils.get("subject_sid", "");
        String tid = (String) PreferenceUtils.get("subject_tid", "");

        // The server receives "0" when no subject has been chosen yet, rather than an empty sid.
        if (TextUtils.isEmpty(sid)) {
            sid = "0";
        }
        String token = getParamSign(iden);
        map.put("userid", userId);
        map.put("iden", iden);
        map.put("sid", sid);
        map.put("token", token);
        map.put("username", username);
        map.put("type", getDeviceModel());
        map.put("GlobalAppType", "206");
        okHttpManager.doPost(Constant.BASE_URL + "BaDaYuan/BDY_User_GetNotReadMsg.ashx", map, new OkHttpManager.ResultCallback<BaseResp<SignIn>>() {
            @Override
            public void onError(String entity, String message, Exception e) {
                ivMkds.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onSuccess(BaseResp<SignIn> response) {
                // The dot on ivMkds is shown only for a positive push count; errors hide it
                // instead of leaving an earlier state.
                if (response.data.getPushCount() > 0) {
                    ivMkds.setVisibility(View.VISIBLE);
                } else {
                    ivMkds.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    private void updateInfo(StorageUser user) {
        if (null != tvNickName)
            tvNickName.setText(StringUtils.desenPhoneNumber(user.username));
        if (getActivity()==null)
            return;
        // The VIP check needs an attached activity; the nickname above is still updated when the
        // fragment is detached.
        checker.check(getActivity(), user, new VipChecker2.Callback() {
            @Override
            public void isAskVip(boolean ask, long overTime) {
                LogUtil.e("答案vip时间==》》" + overTime);
                LogUtil.e("当前时间==》》" + System.currentTimeMillis());
                isAskVip = ask;
                if (isAskVip) {
                    myVipType |= ASK_VIP_MASK;
                    askOverTime = overTime;
                    showVip();
                    if (askOvertime != null) {
                        // An expiry of -1 marks a membership with no end date, so it is checked
                        // before comparing against the current time.
                        if (askOverTime == -1) {
                            askOvertime.setText("永久会员");
                        } else {
                            // The expiry is compared as epoch milliseconds; an expiry already in
                            // the past still reports the user as ask VIP, so the text says expired
                            // instead of showing a date.
                            if (System.currentTimeMillis() > askOverTime) {
                                askOvertime.setText("找答案：已过期");
                            } else {
                                askOvertime.setText("找答案：" + new SimpleDateFormat("yyyy.MM.dd").format(new Date(askOverTime)) + "到期");
                            }
                        }
                    }
                } else {
                    // Unlike the VIP branch, these views are used without a null check, so this
                    // path expects the bound views to exist.
                    askOvertime.setText("");
                    tvVip.setVisibility(View.GONE);
                    // When the user still holds exam VIP, the not-VIP prompt would be wrong, so
                    // only the ask-answer row is hidden.
                    if (isExamVip) {
                        askOvertime.setVisibility(View.GONE);
                        tvVip.setVisibility(View.GONE);
                    } else {
                        showNotVip();
                    }
                }
            }

            @Override
            public void isExamVip(boolean exam, long exam_time) {
                LogUtil.e("题库vip时间==》》" + exam_time);
            }

            @Override
            public void isAskVipOverdure() {
                // Keeps only the low four bits, dropping the ask-answer bits set by ASK_VIP_MASK;
                // for example 0b11110011 becomes 0b00000011.
                myVipType &= 15;
                askOvertime.setText("找答案：已过期");
            }

            @Override
            public void isExamVipOverdure() {
                // Keeps only the high four bits, so any low-bit state is cleared while the
                // ask-answer bits survive.
                myVipType &= ASK_VIP_MASK;
            }

            @Override
            public void notVip() {
                // Clears both halves at once, matching the not-VIP display below.
                myVipType = 0;
                showNotVip();
            }

            @Override
            public void complete() {
            }
        });
    }

    private void showVip() {
        tvVipToOpen.setVisibility(View.GONE);
        ivVipTo.setVisibility(View.VISIBLE);
        askOvertime.setVisibility(View.VISIBLE);
        examOvertime.setVisibility(View.GONE);
        tvVip.setVisibility(View.VISIBLE);
        // The separator only appears when both the ask and exam expiry texts are non-blank; since
        // examOvertime is hidden and never filled here, this normally yields an empty string.
        if (askOvertime.getText().toString().trim().length() > 0 && examOvertime.getText().toString().trim().length() > 0) {
            tvVip.setText(" / ");
        } else {
            tvVip.setText("");
        }
        tvLoginExplain.setText("你好，尊敬的上学吧会员");
    }

    private void showNotVip() {
        tvVipToOpen.setVisibility(View.VISIBLE);
        ivVipTo.setVisibility(View.GONE);
        askOvertime.setVisibility(View.GONE);
        examOvertime.setVisibility(View.GONE);
        tvVip.setVisibility(View.VISIBLE);
        tvVip.setText("优先享特权 快速通关考试");
        tvLoginExplain.setText("开通上学吧会员畅享多项特权");
    }

    /**
     * 签到
     */
    private void sign() {
        StringBuilder url = new StringBuilder(Constant.BASE_URL_H5 + "FaXian/html/signIn.html?");
        Map<String, String> map = new HashMap<>();
        String sid = (String) PreferenceUtils.get("subject_sid", "");
        // An absent subject id is sent as an empty string, unlike the "0" used by the other
        // requests.
        map.put("sid", sid != null ? sid : "");
        map.put("username", user.username);
        map.put("userid", String.valueOf(user.userid));
        map.put("iden", getDeviceToken());
        map.put("type", getDeviceModel());
        map.put("GlobalAppType", "206");
        map.put("token", user.token);
        Set<String> keySet = map.keySet();
        // Values are appended without URL encoding, and HashMap gives no fixed parameter order.
        for (String key : keySet) {
            url.append(key).append("=").append(map.get(key)).append("&");
        }
        // Removes the trailing "&" added after the last pair; map is never empty here, so there is
        // always one to remove.
        url = new StringBuilder(url.substring(0, url.length() - 1));
        LogManager.i("sign url: " + url.toString());
        startActivity(new Intent(mContext, WebActivity.class).putExtra("url", url.toString()));
    }

    private ShareDialog dialog;

    private void requestShare() {
        Map<String, String> map = new HashMap<>();
        map.put("username", null == user ? "" : user.username);
        map.put("userid", null == user ? "" : String.valueOf(user.userid));
        map.put("iden", getDeviceToken());
        map.put("type", getDeviceModel());
        map.put("token", getParamSign(getDeviceToken()));
        showProgress();
        okHttpManager.doPost(Constant.BASE_URL + "SignIn/LoadAppShareInfo", map, new OkHttpManager.ResultCallback<BaseResp<ShareResp>>() {


            @Override
            public void onError(String entity, String message, Exception e) {
                hideProgress();
                toast(e.getMessage());
            }

            @Override
            public void onSuccess(BaseResp<ShareResp> response) {
                hideProgress();
                showShareDialog(response.data);
            }
        }
        );
    }

    private void showShareDialog(ShareResp resp) {
        // The dialog is created once per visible period, so later share responses reuse the first
        // ShareResp until onStop clears it.
        if (null == dialog) {
            dialog = new ShareDialog(mContext, resp, user);
        }
        // Dismissing before showing resets a dialog that is already open rather than stacking a
        // second show call.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog.show();
    }

    private void resetUser() {
        if (null == user) return;
        String sid = (String) PreferenceUtils.get("subject_sid", "");
        if (TextUtils.isEmpty(sid)) {
            sid = "0";
        }
        Map<String, String> map = new HashMap<>();
        map.put("GlobalAppType", "206");
        map.put("iden", getDeviceToken());
        map.put("type", getDeviceModel());
        map.put("sid", sid);
        map.put("userid", String.valueOf(user.getUserid()));
        // This token is derived from the user id and device token, unlike the device-token-only
        // signature used by the other requests in this class.
        map.put("token", getParamSign(String.valueOf(user.userid), getDeviceToken()));
        // A failed request leaves the cached user and the current VIP display untouched.
        okHttpManager.doPost(Constant.BASE_URL + "user/Com_App_GetUserInfo.ashx", map, new OkHttpManager.ResultCallback<UserResp>() {

            @Override
            public void onError(String entity, String message, Exception e) {
            }

            @Override
            public void onSuccess(UserResp response) {
                // Responses without a user object are ignored so the stored flags are never
                // overwritten with defaults.
                if (null != response.data && null != response.data.user) {
                    User user1 = response.data.user;
                    // Membership flags are stored encrypted and, when set, carry the user id in
                    // the plaintext, so a stored value copied from another account does not match
                    // this user.
                    user.setPs2(NativeClass.aesEncrypt(mContext, user1.isExamMember == 1 ? "have" + user.userid : "no"));
                    user.setPs(NativeClass.aesEncrypt(mContext, user1.ismember == 1 ? "yes" + user.userid : "no"));
                    user.setPs2O(NativeClass.aesEncrypt(mContext, String.valueOf(user1.exam_time)));
                    user.setPsO(NativeClass.aesEncrypt(mContext, String.valueOf(user1.ask_Time)));
                    // The local database copy is written before the in-memory user so both agree
                    // before the display is refreshed by updateInfo.
                    GreenDaoManager.getInstance(mContext, "sxb_db_normal").getDaoSession().getStorageUserDao().update(user);
                    BaseApplication.getAppContext().updateUser(user);
                    updateInfo(user);
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishIfLoginSuccess(EvenBusBean bean) {
        // Only login-success events refresh the user; other events on this bus are ignored.
        if (!bean.isTag("login_success")) return;
        resetUser();
    }


    @Override
    public int getContentView() {
        return R.layout.fragment_person_new;
    }
}
