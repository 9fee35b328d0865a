/*
 * Signs the user in through the WEIXIN platform with UMShareAPI, then posts the returned profile
 * to the server's OpenIdLogin endpoint. Tapping the WEIXIN icon runs loginWeixin, which first
 * deletes any existing authorisation. Only when that deletion completes does authListener request
 * platform info, and authListener2 passes the uid, name, province and iconurl to loginOpenId. On a
 * successful reply, nextOperate caches the token, inserts a StorageUser row, records login state
 * in preferences and the application, posts "login_success" and closes the screen.
 * onActivityResult forwards results to UMShareAPI so the platform callbacks can reach these
 * listeners.
 */
package com.fentatix.MoudleFive;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.speech.utils.LogUtil;
import com.norvinex.tc5.Constant;
import com.norvinex.tc5.R;
import com.norvinex.tc5.base.BaseActivity;
import com.norvinex.tc5.base.BaseApplication;
import com.norvinex.tc5.bean.EvenBusBean;
import com.norvinex.tc5.bean.StorageUser;
import com.norvinex.tc5.bean.resp.User;
import com.norvinex.tc5.bean.resp.UserResp;
import com.norvinex.tc5.dao.GreenDaoManager;
import com.norvinex.tc5.manager.LogManager;
import com.norvinex.tc5.manager.net.OkHttpManager;
import com.norvinex.tc5.utils.PreferenceUtils;
import com.norvinex.tc5.widget.CacheUtils;
import com.norvinex.tc5.widget.CustomToolbar;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginWeixinActivity extends BaseActivity {


    @BindView(R.id.toolbar)
    CustomToolbar toolbar;

    @Override
    public int getContentView() {
        return R.layout.activity_login_weixin;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbar.setNavigationOnClickListener(v -> finish());
    }

    @OnClick({R.id.iv_weixin, R.id.tv_login_pwd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_weixin:
                loginWeixin();
                break;
            case R.id.tv_login_pwd:
                // Switching to password login replaces this screen instead of stacking on top of
                // it, so going back does not return here.
                openActivity(LoginPwdActivity.class);
                finish();
                break;
            default:
                break;
        }
    }

    private void loginWeixin() {
        UMShareConfig config = new UMShareConfig();

        // Authorisation is required whenever user info is requested. Together with the deleteOauth
        // call below, this makes each tap go through a fresh WEIXIN authorisation instead of
        // reusing a cached one.
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(this).setShareConfig(config);
        // Deletion is asynchronous and the profile fetch is chained from authListener.onComplete.
        // If deletion fails or is cancelled, nothing further happens.
        UMShareAPI.get(this).deleteOauth(this, SHARE_MEDIA.WEIXIN, authListener);
    }

    /**
     * First stage, which reacts to the removal of the old authorisation. Errors and cancellation
     * are only logged, and no progress indicator has been shown yet at this point.
     */
    UMAuthListener authListener = new UMAuthListener() {
        //授权开始的回调
        @Override
        public void onStart(SHARE_MEDIA platform) {
            LogUtil.e("删除授权开始:");

        }

        //授权成功的回调

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            LogUtil.e("删除授权成功:" + data);
            UMShareAPI.get(LoginWeixinActivity.this).getPlatformInfo(LoginWeixinActivity.this, SHARE_MEDIA.WEIXIN, authListener2);
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            LogUtil.e("删除授权失败:" + t.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            LogUtil.e("删除授权取消:");

        }
    };

    UMAuthListener authListener2 = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            LogUtil.e("授权开始:");

        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            LogUtil.e("授权成功:");
            // Keys are read from the platform info result. A missing key yields null, which is
            // then sent as that request parameter.
            loginOpenId(data.get("uid"), data.get("name"), data.get("province"), data.get("iconurl"));
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            LogUtil.e("授权失败:" + t.getMessage());

        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            LogUtil.e("授权取消:");
        }
    };

    private void loginOpenId(String openid, String nickname, String provice, String headimgurl) {
        showProgress();
        Map<String, String> map = new HashMap<>();
        String deviceToken = getDeviceToken();
        StorageUser user = BaseApplication.getAppContext().getUser_2();
        // With no stored user, the request sends userid "0" and an empty username, so a first-time
        // login still builds a complete parameter map.
        String userid = user != null ? String.valueOf(user.getUserid()) : "0";
        String username = user != null ? String.valueOf(user.getUsername()) : "";
        String subject = (String) PreferenceUtils.get("subject_sid", "");
        // An unset or empty subject_sid preference is sent as sid "0".
        String subId = TextUtils.isEmpty(subject) ? "0" : subject;
        // The token parameter is computed by getParamSign from the openid alone.
        String token = getParamSign(openid);
        map.put("openid", openid);
        map.put("nickName", nickname);
        map.put("provice", provice);
        map.put("headimgurl", headimgurl);
        map.put("username", username);
        map.put("userid", userid);
        map.put("iden", deviceToken);
        map.put("type", getDeviceModel());
        map.put("sid", subId);
        map.put("token", token);
        map.put("GlobalAppType", "206");
        // Both callbacks hide the progress shown at the start, so the indicator is dismissed
        // whichever way the request ends.
        okManager.doPost(Constant.BASE_URL + "GroupBuying/OpenIdLogin", map, new OkHttpManager.ResultCallback<UserResp>() {
            @Override
            public void onError(String eMessage, String response, Exception e) {
                hideProgress();
                toast(eMessage);
            }

            @Override
            public void onSuccess(UserResp response) {
                hideProgress();
                User user = response.data.user;
                nextOperate(user);
            }
        });
    }

    private void nextOperate(User user) {


        // The application's current user is cleared before the new row is written and set again in
        // markLoginSuccess.
        BaseApplication.getAppContext().updateUser(null);
        CacheUtils.putString(mContext, "SAVE_LOCALTOKEN", user.token);

        //写入数据库
        StorageUser storageUser = new StorageUser();
        storageUser.setUserid(user.userid);
        storageUser.setUsername(user.username);
        storageUser.setNicheng(user.username);
        storageUser.setPwd("");
        storageUser.setToken(user.token);
        // insert returns the new row id, which is copied back onto the object so markLoginSuccess
        // can store it under sxb_u2.
        long insert = GreenDaoManager.getInstance(mContext, "sxb_db_normal").getDaoSession().getStorageUserDao().insert(storageUser);
        storageUser.setId(insert);
        markLoginSuccess(storageUser);

        // Posts the login_success tag for other screens to act on before this one finishes.
        rxPost("login_success", "");

        LogManager.e("更新用户信息成功");
        finish();

    }

    private void markLoginSuccess(StorageUser storageUser) {
        // Preferences receive the login flag, token, local row id and server user id. The
        // application user is updated last, from the same object.
        PreferenceUtils.put("sxb_u3", Boolean.valueOf(true));
        PreferenceUtils.put("sxb_u1", storageUser.getToken());
        PreferenceUtils.put("sxb_u2", storageUser.getId());
        PreferenceUtils.put("sxb_urs2", Long.valueOf(storageUser.getUserid()));

        BaseApplication.getAppContext().updateUser(storageUser);
    }

    /**
     * Closes this screen when an event tagged login_success arrives, handled on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishIfLoginSuccess(EvenBusBean event) {
        if (event.isTag("login_success")) {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without this forwarding, the UMShareAPI listeners above would not receive the
        // authorisation result.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

}
