/*
 * Shows the details of the course named by the "shipinid" argument and handles favouriting it,
 * downloading it and starting a purchase. getData posts to LoadCourseDetail and fills the bound
 * views, setting isCollect, isHasBuy and the three class ids that the click handler later reads.
 * The star button picks SaveCollect or DeleteCollect according to isCollect. The download button
 * opens PolyvDownloadActivity for a bought course, and otherwise shows a dialog that goes through
 * checkAppType to QuerenDingdanActivity. Every user action opens LoginWeixinActivity while there
 * is no user, and an EventBus purchase event reloads the details.
 */
package com.norvinex.tc5.features.kecheng;

import android.content.DialogInterface;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norvinex.tc5.Constant;
import com.norvinex.tc5.R;
import com.norvinex.tc5.base.BaseApplication;
import com.norvinex.tc5.base.BaseFragment;
import com.norvinex.tc5.bean.EvenBusBean;
import com.norvinex.tc5.bean.StorageUser;
import com.norvinex.tc5.bean.UrlBean;
import com.norvinex.tc5.bean.kecheng.KechengDetail;
import com.norvinex.tc5.bean.resp.BaseResp;
import com.norvinex.tc5.features.personal.WodeKcBijiActivity;
import com.norvinex.tc5.manager.net.OkHttpManager;
import com.norvinex.tc5.utils.PreferenceUtils;
import com.norvinex.tc5.widget.BaseDialog;
import com.fentatix.MoudleFive.LoginWeixinActivity;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FragmentDetail extends BaseFragment {
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_keshi)
    TextView tvKeshi;
    @BindView(R.id.tv_jiangshi)
    TextView tvJiangshi;
    @BindView(R.id.tv_renshu)
    TextView tvRenshu;
    @BindView(R.id.tv_free)
    TextView tvFree;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_danwei)
    TextView tvDanwei;
    @BindView(R.id.tv_old_price)
    TextView tvOldPrice;
    @BindView(R.id.iv_shoucang)
    ImageView ivShoucang;
    @BindView(R.id.tv_look_biji)
    TextView tvLookBiji;
    /**
     * Mirrors the star icon. It is set by getData and by the two collect calls, and it picks which
     * endpoint the next star click uses.
     */
    private boolean isCollect = false;
    /**
     * False until the details load, so a download tap before that shows the purchase dialog.
     */
    private boolean isHasBuy = false;
    /**
     * These ids stay 0 until the details load, and they are what the purchase check sends.
     */
    private int ciid = 0;
    private int siid = 0;
    private int tiid = 0;

    public FragmentDetail() {
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_detail;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The details are loaded once here. The only other trigger is the purchase event.
        getData();
    }

    private void getData() {
        showProgress();
        Map<String, String> params = new HashMap<>();
        String deviceToken = getDeviceToken();
        StorageUser me = BaseApplication.getAppContext().getUser_2();
        // With no stored user, the request sends user id "0" and an empty username.
        String us = "0";
        if (me != null) {
            us = String.valueOf(me.getUserid());
        }
        String un = "";
        if (me != null) {
            // String.valueOf turns a null username into the text "null", not an empty string.
            un = String.valueOf(me.getUsername());
        }
        // Reads the sid saved when a third-level class is chosen. A missing or empty value is sent
        // as "0".
        String ss = (String) PreferenceUtils.get("subject_sid", "");
        if (TextUtils.isEmpty(ss)) ss = "0";
        // The sign covers the shipinid, the user id and the device token in that order. Example:
        // shipinid 57 with no user signs "57", "0" and the token. A missing shipinid argument is
        // sent as 0.
        String verify = getParamSign("" + getArguments().getInt("shipinid", 0), us, deviceToken);
        params.put("shipinid", getArguments().getInt("shipinid", 0) + "");
        params.put("playid", "0");
        params.put("userid", us);
        params.put("iden", deviceToken);
        params.put("sid", ss);
        params.put("token", verify);
        params.put("username", un);
        params.put("type", getDeviceModel());
        params.put("GlobalAppType", "206");

        okHttpManager.doPost(Constant.BASE_URL + "Course/LoadCourseDetail", params,
                new OkHttpManager.ResultCallback<BaseResp<KechengDetail>>() {
                    @Override
                    public void onError(String error_code, String error_info, Exception e) {
                        hideProgress();
                        toast(error_code, R.drawable.toast_error);
                    }

                    @Override
                    public void onSuccess(BaseResp<KechengDetail> response) {
                        hideProgress();
                        KechengDetail kd = response.data;
                        // Assumes response.data and its basic info are present.
                        isHasBuy = kd.getCoursebasicinfo().isHasBuy();
                        tvName.setText(kd.getCoursebasicinfo().getTitle());
                        tvKeshi.setText(kd.getCoursebasicinfo().getHours() + "分钟");
                        tvJiangshi.setText("讲师：" + kd.getCoursebasicinfo().getLec_name());
                        tvRenshu.setText(kd.getCoursebasicinfo().getBuy_times() + "人在学");
                        tvPrice.setText(kd.getCoursebasicinfo().getBuyprice() + "");
                        tvOldPrice.setText("￥"+kd.getCoursebasicinfo().getFee());
                        // A buy price of 0 shows only the free label and hides both the price and
                        // its unit.
                        if (kd.getCoursebasicinfo().getBuyprice() == 0) { //免费的
                            tvFree.setVisibility(View.VISIBLE);
                            tvPrice.setVisibility(View.GONE);
                            tvDanwei.setVisibility(View.GONE);
                        } else {
                            tvFree.setVisibility(View.GONE);
                            tvPrice.setVisibility(View.VISIBLE);
                            tvDanwei.setVisibility(View.VISIBLE);
                        }
                        if (kd.getCoursebasicinfo().isHasCollected()) {
                            ivShoucang.setImageResource(R.drawable.ic_star_checked);
                            isCollect = true;
                        } else {
                            ivShoucang.setImageResource(R.drawable.ic_star_empty);
                            isCollect = false;
                        }
                        // Any nonzero value shows the notes link.
                        if (kd.getHasstudyed()!=0) {
                            tvLookBiji.setVisibility(View.VISIBLE); //已学
                        } else {
                            tvLookBiji.setVisibility(View.GONE);
                        }
                        // Strikes through the original fee so it reads as the old price next to
                        // the buy price.
                        tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                        // Kept only for checkAppType, which needs them if the user buys from the
                        // download dialog.
                        ciid = kd.getCoursebasicinfo().getCid();
                        siid = kd.getCoursebasicinfo().getSid();
                        tiid = kd.getCoursebasicinfo().getTid();
                    }
                });
    }

    /**
     * Sends the same fields as getData, except that the id key is "shipin_id" and there is no
     * playid. The star and isCollect change only on success, so a failed call leaves both as they
     * were.
     */
    private void saveCollect() {
        showProgress();
        Map<String, String> params = new HashMap<>();
        String deviceToken = getDeviceToken();
        StorageUser me = BaseApplication.getAppContext().getUser_2();
        String us = "0";
        if (me != null) {
            us = String.valueOf(me.getUserid());
        }
        String un = "";
        if (me != null) {
            un = String.valueOf(me.getUsername());
        }
        String ss = (String) PreferenceUtils.get("subject_sid", "");
        if (TextUtils.isEmpty(ss)) ss = "0";
        String verify = getParamSign("" + getArguments().getInt("shipinid", 0), us, deviceToken);
        params.put("shipin_id", getArguments().getInt("shipinid", 0) + "");
        params.put("userid", us);
        params.put("iden", deviceToken);
        params.put("sid", ss);
        params.put("token", verify);
        params.put("username", un);
        params.put("type", getDeviceModel());
        params.put("GlobalAppType", "206");

        okHttpManager.doPost(Constant.BASE_URL + "Course/SaveCollect", params,
                new OkHttpManager.ResultCallback<BaseResp<Object>>() {
                    @Override
                    public void onError(String error_code, String error_info, Exception e) {
                        hideProgress();
                        toast(error_code, R.drawable.toast_error);
                    }

                    @Override
                    public void onSuccess(BaseResp<Object> response) {
                        hideProgress();
                        toast("收藏成功！");
                        ivShoucang.setImageResource(R.drawable.ic_star_checked);
                        isCollect = true;
                    }
                });
    }

    /**
     * Mirrors saveCollect against DeleteCollect. On success it resets the star and isCollect to
     * the not-collected state.
     */
    private void deleteCollect() {
        showProgress();
        Map<String, String> params = new HashMap<>();
        String deviceToken = getDeviceToken();
        StorageUser me = BaseApplication.getAppContext().getUser_2();
        String us = "0";
        if (me != null) {
            us = String.valueOf(me.getUserid());
        }
        String un = "";
        if (me != null) {
            un = String.valueOf(me.getUsername());
        }
        String ss = (String) PreferenceUtils.get("subject_sid", "");
        if (TextUtils.isEmpty(ss)) ss = "0";
        String verify = getParamSign("" + getArguments().getInt("shipinid", 0), us, deviceToken);
        params.put("shipin_id", getArguments().getInt("shipinid", 0) + "");
        params.put("userid", us);
        params.put("iden", deviceToken);
        params.put("sid", ss);
        params.put("token", verify);
        params.put("username", un);
        params.put("type", getDeviceModel());
        params.put("GlobalAppType", "206");

        okHttpManager.doPost(Constant.BASE_URL + "Course/DeleteCollect", params,
                new OkHttpManager.ResultCallback<BaseResp<Object>>() {
                    @Override
                    public void onError(String error_code, String error_info, Exception e) {
                        hideProgress();
                        toast(error_code, R.drawable.toast_error);
                    }

                    @Override
                    public void onSuccess(BaseResp<Object> response) {
                        hideProgress();
                        toast("已取消收藏！");
                        ivShoucang.setImageResource(R.drawable.ic_star_empty);
                        isCollect = false;
                    }
                });
    }

    @OnClick({R.id.iv_shoucang, R.id.tv_look_biji, R.id.tv_xiazai})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_shoucang:
                // The button tally is sent before the login check, so it is counted even when the
                // user is sent to log in.
                tongjiButton("4045");
                // The user field comes from the base fragment, and null means there is no
                // signed-in user. Each branch checks it before doing its own work.
                if (user==null){
                    openActivity(LoginWeixinActivity.class);
                }else{
                    if (isCollect) {
                        deleteCollect();
                    } else {
                        saveCollect();
                    }
                }
                break;
            case R.id.tv_look_biji: //查看笔记
                if (user==null){
                    openActivity(LoginWeixinActivity.class);
                }else{
                    openActivity(WodeKcBijiActivity.class);
                }
                break;
            case R.id.tv_xiazai:
                tongjiButton("4044");
                if (user==null){
                    openActivity(LoginWeixinActivity.class);
                }else {
                    // Bought courses go straight to the download screen with the same shipinid.
                    if (isHasBuy){
                        Bundle bundle = new Bundle();
                        bundle.putInt("shipinid",getArguments().getInt("shipinid", 0));
                        openActivity(PolyvDownloadActivity.class,bundle);
                    }else{
                        new BaseDialog.Builder(mContext, R.style.ShareDialogStyle)
                                .setTitle("温馨提示")
                                .setMessage("你还未购买该课程，购买成功后可进行下载，是否现在去购买？")
                                .setPositiveButton("立即购买", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        // Uses the ids from the last loaded details, which are all
                                        // 0 if the load has not finished.
                                        checkAppType(ciid,siid,tiid);
                                    }
                                })
                                .setNegativeButton("取消", null).show();
                    }
                }
                break;
        }
    }


    /**
     * Posts only the three class ids and the app type, with no user fields or sign. Both values of
     * isHaslore open QuerenDingdanActivity with the current shipinid.
     */
    private void checkAppType(int ciid, int siid,int tiid) {
        showProgress();
        Map<String, String> params = new HashMap<>();
        params.put("cid", ciid + "");
        params.put("sid", siid + "");
        params.put("tid", tiid + "");
        params.put("GlobalAppType","206");
        okHttpManager.doPost(Constant.BASE_URL + "Course/CheckHasLore", params,
                new OkHttpManager.ResultCallback<BaseResp<UrlBean>>() {
                    @Override
                    public void onError(String error_code, String error_info, Exception e) {
                        toast(error_code, R.drawable.toast_error);
                        hideProgress();
                    }

                    @Override
                    public void onSuccess(BaseResp<UrlBean> response) {
                        hideProgress();
                        if (response.data.isHaslore()){
                            Bundle bundle = new Bundle();
                            bundle.putInt("shipinid",getArguments().getInt("shipinid",0));
                            openActivity(QuerenDingdanActivity.class,bundle);
                        }else{
                            Bundle bundle = new Bundle();
                            bundle.putInt("shipinid",getArguments().getInt("shipinid",0));
                            openActivity(QuerenDingdanActivity.class,bundle);
                        }
                    }
                });
    }

    /**
     * Runs on the main thread so getData can touch views. A "personal_purches_ok" event reloads
     * the details, which refreshes isHasBuy and the price views after a purchase.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void rxPurchesOk (EvenBusBean evenBusBean) {
        if (evenBusBean.isTag("personal_purches_ok")) {
           // The event data must be an Integer. A null or other type throws when it is cast and
           // unboxed.
           int type = (int)evenBusBean.getData();
           getData();
        }
    }
}
