/*
 * Launch screen that decides where the app starts. onCreate starts a background request for the
 * hidden menu entries, drops cached ad ids, refreshes the user state and other app setup, then
 * calls jump. jump opens MainActivity when a subject has been chosen before, or
 * ChoiceZhuanyeActivity otherwise, and finishes. The hidden-menu callback stores its result in
 * CacheUtils under HIDE_MULU whenever it arrives. A separate ad path fetches ad ids with
 * getLianMengBanner, caches them and shows a splash ad through initSplash; the splash's close,
 * dismiss and failure callbacks also lead to jump.
 */
package com.norvinex.tc5.features.main;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.baidu.mobads.AdView;
import com.baidu.mobads.SplashAd;
import com.baidu.mobads.SplashLpCloseListener;
import com.baidu.speech.utils.LogUtil;
import com.norvinex.tc5.Constant;
import com.norvinex.tc5.R;
import com.norvinex.tc5.base.BaseActivity;
import com.norvinex.tc5.base.BaseApplication;
import com.norvinex.tc5.bean.BaiduBanner;
import com.norvinex.tc5.bean.HideMenu;
import com.norvinex.tc5.bean.StorageUser;
import com.norvinex.tc5.bean.resp.BaseResp;
import com.norvinex.tc5.features.route.ChoiceZhuanyeActivity;
import com.norvinex.tc5.manager.net.OkHttpManager;
import com.norvinex.tc5.utils.PreferenceUtils;
import com.norvinex.tc5.utils.StringUtils;
import com.norvinex.tc5.widget.CacheUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 启动页
 */
public class FaceActivity extends BaseActivity {

    @BindView(R.id.adsRl)
    RelativeLayout adsParent;

    /**
     * Counts failed hidden-menu requests for this activity instance; it starts at 0 and is never
     * reset.
     */
    private int tabMuLuTries;

    @Override
    public int getContentView() {
        return R.layout.activity_face;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getTabMuLu();
        // These four keys are the ad ids that getLianMengBanner caches on success.
        CacheUtils.remove(mContext, "APPLYID");
        CacheUtils.remove(mContext, "STARTID");
        CacheUtils.remove(mContext, "INFOID");
        CacheUtils.remove(mContext, "PLUGID");
        BaseApplication.getAppContext().pickupUserState();
        //其他初始化操作
        BaseApplication.getAppContext().otherInit();
        jump();
    }

    private void jump() {
        // The main screen needs a saved parent subject name plus at least one of subject sid, cid
        // or tid. Example: name set, sid empty and cid "3" go to MainActivity; an empty name goes
        // to subject selection whatever the ids hold.
        if (!StringUtils.isEmpty((String) PreferenceUtils.get("subject_parent_name", ""))
                && (!StringUtils.isEmpty((String) PreferenceUtils.get("subject_sid", ""))
                || !StringUtils.isEmpty((String) PreferenceUtils.get("subject_cid", ""))
                || !StringUtils.isEmpty((String) PreferenceUtils.get("subject_tid", "")))) {
            startActivity(new Intent(this, MainActivity.class));
        } else {
            startActivity(new Intent(this, ChoiceZhuanyeActivity.class));
        }
        // finish removes the launch screen, so pressing back on the next screen does not return
        // here.
        finish();
    }

    /**
     * 获取隐藏的菜单列表
     */
    private void getTabMuLu() {
        Map<String, String> params = new HashMap<>();
        // The token comes from getParamSign given "206", the same app code sent as GlobalAppType.
        final String token = getParamSign("206");
        params.put("token", token);
        params.put("GlobalAppType", "206");
        String url = Constant.BASE_URL + "Menu/LoadHideMenuList";
        okManager.doPost(url, params, new OkHttpManager.ResultCallback<BaseResp<HideMenu>>() {
            @Override
            public void onError(String msg, String code, Exception exception) {
                LogUtil.e("msg==>>" + msg + "code==>>" + code + "exception=>>" + exception.getMessage());
                // Retries with no delay, up to three requests in all.
                if (++tabMuLuTries < 3) {
                    getTabMuLu();
                }
            }

            @Override
            public void onSuccess(BaseResp<HideMenu> resp) {
                String hideMenu = "";
                // Joins each entry's button index with a trailing comma; for example, indexes 2
                // and 5 give "2,5,". An empty list stores an empty string.
                for (HideMenu.MenuListBean item : resp.data.getMenuList()
                ) {
                    hideMenu += item.getButtonIndex() + ",";
                }
                CacheUtils.putString(mContext, "HIDE_MULU", hideMenu);
            }
        });
    }

    /**
     * Logged-in users send their id and name; anonymous ones send userid "0" and an empty
     * username. Any request error falls through to jump, so startup continues without ads.
     */
    private void getLianMengBanner() {
        Map<String, String> params = new HashMap<>();
        String iden = getDeviceToken();
        StorageUser user = BaseApplication.getAppContext().getUser_2();
        String userid = "0";
        String username = "";
        if (user != null) {
            userid = String.valueOf(user.getUserid());
        }
        if (user != null) {
            username = String.valueOf(user.getUsername());
        }
        params.put("ClientType", "1");
        params.put("userid", userid);
        params.put("username", username);
        params.put("iden", iden);
        params.put("token", getParamSign("206", iden));
        params.put("GlobalAppType", "206");
        params.put("type", getDeviceModel());
        String url = Constant.BASE_URL + "AppAdvertisement/LoadAppAdvertise";
        okManager.doPost(url, params, new OkHttpManager.ResultCallback<BaseResp<BaiduBanner>>() {
            @Override
            public void onError(String msg, String code, Exception exception) {
                LogUtil.e("msg==>>" + msg + "code==>>" + code + "exception=>>" + exception.getMessage());
                jump();
            }

            @Override
            public void onSuccess(BaseResp<BaiduBanner> resp) {
                BaiduBanner banner = resp.data;
                // All four ids are cached before the splash starts; the app id and the start id
                // then configure it.
                CacheUtils.putString(mContext, "APPLYID", banner.getApplyID());
                CacheUtils.putString(mContext, "STARTID", banner.getStartID());
                CacheUtils.putString(mContext, "INFOID", banner.getBannerID());
                CacheUtils.putString(mContext, "PLUGID", banner.getPlugID());
                initSplash(banner.getApplyID(), banner.getStartID());
            }
        });
    }

    private void initSplash(String APPID, String requestID) {
        // The app id is registered with the ad SDK before the SplashAd below is created.
        AdView.setAppSid(mContext, APPID);
        // Landing-page close, dismissal and failure each call jump; presenting and clicking only
        // log.
        SplashLpCloseListener listener = new SplashLpCloseListener() {
            @Override
            public void onLpClosed() {
                LogUtil.e("lp页面关闭");
                jump();
            }

            @Override
            public void onAdDismissed() {
                Log.e("FaceActivity", "onAdDismissed");
                jump();
            }

            @Override
            public void onAdFailed(String arg0) {
                Log.e("FaceActivity", arg0);
                jump();
            }

            @Override
            public void onAdPresent() {
                Log.i("FaceActivity", "onAdPresent");

            }

            @Override
            public void onAdClick() {
                Log.i("FaceActivity", "onAdClick");

            }
        };
        // The ad is shown inside adsParent and is requested with the start id.
        new SplashAd(this, adsParent, listener, requestID, true);
    }

}
