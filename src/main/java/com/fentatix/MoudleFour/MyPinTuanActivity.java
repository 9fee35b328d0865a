/*
 * Shows the signed-in user's current group-buy order and drives its next step. On each resume
 * getMyPinTuan posts the user and subject to the server and keeps the returned list. It fills the
 * views from the first entry. Status 3 shows the finished view; other statuses compute a deadline
 * one day after creation and either start a countdown or show the failed state. The bottom
 * button's label, set by that code or by the timer's finish, decides in onViewClicked whether to
 * practise, pay, invite or start again, and pintuanFail's dialog offers payment or the VIP page.
 */
package com.fentatix.MoudleFour;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.speech.utils.LogUtil;
import com.bumptech.glide.Glide;
import com.norvinex.tc5.Constant;
import com.norvinex.tc5.R;
import com.norvinex.tc5.base.BaseActivity;
import com.norvinex.tc5.base.BaseApplication;
import com.norvinex.tc5.bean.StorageUser;
import com.norvinex.tc5.bean.resp.BaseResp;
import com.norvinex.tc5.features.dialog.ReminderTishiDialog;
import com.norvinex.tc5.manager.net.OkHttpManager;
import com.norvinex.tc5.utils.DateUtils;
import com.norvinex.tc5.utils.PreferenceUtils;
import com.norvinex.tc5.utils.StringUtils;
import com.norvinex.tc5.widget.CustomToolbar;
import com.fentatix.MoudleFive.KaiTongVipActivity;
import com.fentatix.MoudleOne.LinianMoniActivity;
import com.fentatix.bean.MyPinTuan;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

//我的拼团
public class MyPinTuanActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    CustomToolbar toolbar;
    @BindView(R.id.iv_banner)
    ImageView iv_banner;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_content1)
    TextView tv_content1;
    @BindView(R.id.tv_time_shuoming)
    TextView tv_time_shuoming;
    @BindView(R.id.tv_time_daojishi)
    TextView tv_time_daojishi;
    @BindView(R.id.tv_yuanjia)
    TextView tv_yuanjia;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_descripe)
    TextView tv_descripe;
    @BindView(R.id.tv_btn)
    TextView tv_btn;
    @BindView(R.id.ll_chengnuo)
    LinearLayout ll_chengnuo;
    @BindView(R.id.ll_duiyuan)
    LinearLayout ll_duiyuan;
    @BindView(R.id.tv_chengtuan_num)
    TextView tv_chengtuan_num;
    @BindView(R.id.tv_price2)
    TextView tv_price2;
    @BindView(R.id.ll_time)
    LinearLayout ll_time;
    /**
     * Single countdown owned by the activity; setCountDownTimer cancels the previous one before
     * replacing it.
     */
    private CountDownTimer countDownTimer;

    @Override
    public int getContentView() {
        return R.layout.activity_my_pin_tuan;
    }

    /**
     * Server results from the last load; only the first entry is shown and passed to the order
     * confirmation page. It is cleared at the start of every load, so it stays empty when no user
     * is signed in or the request fails.
     */
    private List<MyPinTuan> listPinTuan = new ArrayList<>();
    /**
     * One-shot guard so the payment prompt appears once per activity instance, even though
     * onResume reloads the data each time.
     */
    private boolean isFirstOne = true;
    /**
     * Same one-shot guard for the failure prompt shown when the deadline has already passed at
     * load time.
     */
    private boolean isFirstTwo = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The toolbar back arrow closes the page.
        toolbar.setNavigationOnClickListener(v -> {
            finish();
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so returning from the payment or invite pages refreshes the
        // status and the button label.
        getMyPinTuan();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops pending ticks and the onFinish dialog once the page is gone, so they no longer
        // write to its views.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @OnClick({R.id.tv_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_btn:
                // The action is chosen by comparing the button's current label, so the labels set
                // in getMyPinTuan and onFinish must match these literals exactly; an unknown label
                // does nothing.
                if ("立即练习".equals(tv_btn.getText().toString().trim())) {
                    // Reads three stored subject preferences, each defaulting to "0", and opens
                    // the mock-exam screen with them as the first, second and third type.
                    String sid = (String) PreferenceUtils.get("subject_cid", "0");
                    String cid = (String) PreferenceUtils.get("subject_sid", "0");
                    String eid = (String) PreferenceUtils.get("subject_tid", "0");
                    Intent intent = new Intent(mContext, LinianMoniActivity.class);
                    intent.putExtra("first_type", sid);
                    intent.putExtra("second_type", cid);
                    intent.putExtra("third_type", eid);
                    intent.putExtra("exam_single_type_name", "模拟考场");
                    intent.putExtra("compatibleType", 1);
                    mContext.startActivity(intent);
                } else if ("立即支付".equals(tv_btn.getText().toString().trim())) {
                    // The list is empty until a load succeeds, so a tap before then opens nothing.
                    if (!listPinTuan.isEmpty()) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("bean", listPinTuan.get(0));
                        openActivity(QueRenDingdanActivity.class, bundle);
                    }
                } else if ("邀请更多的人".equals(tv_btn.getText().toString().trim())) {
                    Bundle bundle = new Bundle();
                    // Both invite and restart reopen the group-buy detail page with the id this
                    // activity was started with, then close this page so it is rebuilt on the next
                    // visit.
                    bundle.putString("id", getIntent().getStringExtra("id"));
                    openActivity(TuanGouDetail02Activity.class, bundle);
                    finish();
                } else if ("重新发起拼团".equals(tv_btn.getText().toString().trim())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", getIntent().getStringExtra("id"));
                    openActivity(TuanGouDetail02Activity.class, bundle);
                    finish();
                }
                break;
        }
    }

    //拼团结果提示：type 1 去支付，其他去开通VIP
    private void pintuanFail(String content, int type) {
        // The confirm button always carries the payment label. Type 1 sends the first loaded entry
        // to order confirmation, and any other type opens KaiTongVipActivity. Callers pass 1 when
        // a partner joined before the deadline and 2 when the group failed.
        ReminderTishiDialog.showReminderDialog4(mContext, "温馨提示", content, "立即支付", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 1) {
                    if (!listPinTuan.isEmpty()) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("bean", listPinTuan.get(0));
                        openActivity(QueRenDingdanActivity.class, bundle);
                    }
                } else {
                    openActivity(KaiTongVipActivity.class);
                }
            }
        });
    }

    //拼团剩余时间倒计时，显示为 时:分:秒
    private void setCountDownTimer(long mills) {
        // Replacing the timer without cancelling would leave two timers writing to the same text
        // view.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // mills is the remaining time in milliseconds; ticks arrive about once a second.
        countDownTimer = new CountDownTimer(mills * 1, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Splits the remaining time into hours, minutes and seconds by flooring. For
                // 3,725,000 ms: hour = 1, minus = 125,000, min = 2, ss = 5, shown as "01:02:05".
                // Hours are not wrapped at 24.
                double hour = Math.floor(((double) millisUntilFinished / 1000 / 60 / 60));
                double minus = (double) millisUntilFinished - hour * 1000 * 60 * 60;
                double min = Math.floor(minus / 1000 / 60);
                double ss = Math.floor((minus - min * 1000 * 60) / 1000);
                tv_time_daojishi.setText(String.format(Locale.CHINA, "%02d:%02d:%02d", (int) hour, (int) min, (int) ss));
            }

            @Override
            public void onFinish() {
                // When time runs out, the page switches to the same failed state used at load time
                // and shows the failure dialog with type 2, whose button opens KaiTongVipActivity;
                // this path does not consult isFirstTwo.
                tv_time_daojishi.setText("00:00:00");
                tv_time_shuoming.setText("拼团活动有效时间结束");
                tv_time_daojishi.setText("");
                tv_descripe.setText("很遗憾，您的组团失败");
                tv_btn.setText("重新发起拼团");
                pintuanFail("很遗憾，您的组团失败，别灰心 ，现在平台同样赠送您价值的优惠券，赶紧去使用吧。", 2);
            }
        };
        countDownTimer.start();
    }

    private void getMyPinTuan() {
        // Cleared before the user check, so a signed-out resume leaves no stale entry for the pay
        // button.
        listPinTuan.clear();
        // user comes from BaseActivity; without it nothing is requested and the views keep their
        // previous content.
        if (null == user) {
            return;
        }
        showProgress();
        Map<String, String> map = new HashMap<String, String>();
        String iden = getDeviceToken();
        StorageUser user2 = BaseApplication.getAppContext().getUser_2();
        // With no stored user, userid falls back to "0" and username to an empty string; an empty
        // stored subject id becomes "0".
        String userid = "0";
        if (null != user2) {
            userid = String.valueOf(user2.getUserid());
        }
        String username = null != user2 ? String.valueOf(user2.getUsername()) : "";
        String sid = (String) PreferenceUtils.get("subject_sid", "");
        sid = !TextUtils.isEmpty(sid) ? sid : "0";

        String GlobalAppType = "206";
        // getParamSign derives the token from the user id and the fixed app type, so both must
        // match the values sent in the map.
        String token = getParamSign(userid, GlobalAppType);
        map.put("username", username);
        map.put("userid", userid);
        map.put("iden", iden);
        map.put("sid", sid);
        map.put("token", token);
        map.put("type", getDeviceModel());
        map.put("GlobalAppType", GlobalAppType);
        okManager.doPost(Constant.BASE_URL + "GroupBuying/LoadMyGroupBuyingList", map, new OkHttpManager.ResultCallback<BaseResp<List<MyPinTuan>>>() {
            @Override
            public void onError(String msg, String code, Exception e) {
                // On failure the progress is hidden and the message toasted; listPinTuan stays
                // empty, so the pay button does nothing.
                hideProgress();
                toast(msg);
            }

            @Override
            public void onSuccess(BaseResp<List<MyPinTuan>> resp) {
                hideProgress();
                // A null or empty result leaves every view as it was.
                if (null != resp && null != resp.data && !resp.data.isEmpty()) {
                    listPinTuan.addAll(resp.data);
                    MyPinTuan bean = listPinTuan.get(0);
                    if (!StringUtils.isEmpty(bean.getPromotionPicUrl())) {
                        Glide.with(mContext).load(bean.getPromotionPicUrl()).into(iv_banner);
                    }
                    tv_content.setText(bean.getPromotionName());
                    tv_content1.setText(bean.getPromotionName());
                    tv_yuanjia.setText(String.valueOf(bean.getGoodsPrice()));
                    tv_price.setText(String.valueOf(bean.getSalePrice()));
                    tv_price2.setText(String.valueOf(bean.getSalePrice()) + "/人");
                    tv_chengtuan_num.setText("两人成团");
                    // Status 3 hides the offer text, countdown and description, stops any running
                    // timer and switches the button to practice. Every other status shows the
                    // countdown area.
                    if (3 == bean.getOrderStatus()) {
                        tv_content.setVisibility(View.GONE);
                        ll_time.setVisibility(View.GONE);
                        tv_descripe.setVisibility(View.GONE);
                        ll_chengnuo.setVisibility(View.GONE);
                        if (countDownTimer != null) {
                            countDownTimer.cancel();
                        }
                        tv_btn.setText("立即练习");
                        ll_duiyuan.setVisibility(View.VISIBLE);
                    } else {
                        tv_content.setVisibility(View.VISIBLE);
                        ll_time.setVisibility(View.VISIBLE);
                        tv_descripe.setVisibility(View.VISIBLE);
                        ll_chengnuo.setVisibility(View.VISIBLE);
                        ll_duiyuan.setVisibility(View.GONE);
                        //截止时间为创建时间加一天
                        if (!StringUtils.isEmpty(bean.getCreateDate())) {
                            String daoqiTime = DateUtils.addDay(bean.getCreateDate(), 1, "yyyy-MM-dd HH:mm:ss");
                            LogUtil.e("daoqiTime==>>" + daoqiTime);
                            String nowDate = DateUtils.now("yyyy-MM-dd HH:mm:ss");
                            LogUtil.e("当前时间==》》" + nowDate);
                            // getMills of the deadline and now is treated as the milliseconds
                            // left; a positive value means the group is still open.
                            long day = DateUtils.getMills(daoqiTime, DateUtils.now("yyyy-MM-dd HH:mm:ss"));
                            if (day > 0) {//距离结束时间
                                tv_time_shuoming.setText("距离拼单结束还有：");
                                // A non-zero team count means a partner has joined, which unlocks
                                // payment.
                                if (bean.getTeamCount() != 0) {//成功
                                    tv_descripe.setText("您的好友与您拼团成功，赶紧前往支付吧");
                                    tv_btn.setText("立即支付");
                                    if (isFirstOne) {
                                        isFirstOne = false;
                                        pintuanFail("您的好友已经与您拼团成功，赶紧来支付吧。", 1);
                                    }
                                } else {//待成功
                                    tv_descripe.setText("您的组团尚未成功，请耐心等待...");
                                    tv_btn.setText("邀请更多的人");
                                }
                                // Recomputed with a fresh current time, so the timer starts from
                                // what is actually left.
                                setCountDownTimer(DateUtils.getMills(daoqiTime, DateUtils.now("yyyy-MM-dd HH:mm:ss")));
                            } else {
                                // If the deadline had already passed when the data loaded, this is
                                // the same failed state as onFinish, with the dialog shown at most
                                // once via isFirstTwo.
                                tv_time_shuoming.setText("拼团活动有效时间结束");
                                tv_time_daojishi.setText("");
                                tv_descripe.setText("很遗憾，您的组团失败");
                                tv_btn.setText("重新发起拼团");
                                if (isFirstTwo) {
                                    isFirstTwo = false;
                                    pintuanFail("很遗憾，您的组团失败，别灰心 ，现在平台同样赠送您价值的优惠券，赶紧去使用吧。", 2);
                                }
                            }
                        }
                    }
                }
            }
        });
    }
}
