/*
 * Offers sign-in through a separate login screen, registration, or a third-party account chosen
 * from the tv_qq, tv_wb or tv_wx views. A third-party attempt goes through umManager.Login. Its
 * LoginCallback stores the SDK response and its type code in the activity, then checkIfBind posts
 * the account's id and access token to the OAuth endpoint. A reply with code 106 sends the user to
 * BindInfoActivity with that stored response. A successful reply is parsed into a User, and
 * nextOperate saves it locally, marks the login and then opens PersonalInfoActivity or finishes.
 * The activity also finishes on a login_success event.
 */
package com.norvinex.tc5.features.personal;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.norvinex.tc5.Constant;
import com.norvinex.tc5.R;
import com.norvinex.tc5.base.BaseActivity;
import com.norvinex.tc5.bean.EvenBusBean;
import com.norvinex.tc5.bean.StorageUser;
import com.norvinex.tc5.bean.resp.UMQQResp;
import com.norvinex.tc5.bean.resp.UMSINAResp;
import com.norvinex.tc5.bean.resp.UMWXResp;
import com.norvinex.tc5.bean.resp.User;
import com.norvinex.tc5.dao.GreenDaoManager;
import com.norvinex.tc5.manager.LogManager;
import com.norvinex.tc5.manager.UMManager;
import com.norvinex.tc5.manager.net.OkHttpManager;
import com.norvinex.tc5.utils.AppUtils;
import com.norvinex.tc5.utils.NativeClass;
import com.norvinex.tc5.utils.PreferenceUtils;
import com.norvinex.tc5.widget.CustomToolbar;
import com.fentatix.MoudleFive.LoginWeixinActivity;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class RegistLoginActivity extends BaseActivity {

    private UMManager umManager;
    private OkHttpManager okHttpManager;
    @BindView(R.id.box)
    LinearLayout box;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.toolbar)
    CustomToolbar toolbar;
    @BindView(R.id.tv_qq)
    TextView tvQq;
    @BindView(R.id.tv_wx)
    TextView tvWx;
    @BindView(R.id.tv_wb)
    TextView tvWb;
    @BindView(R.id.activity_regist_login)
    RelativeLayout activityRegistLogin;

    /**
     * Path appended to Constant.BASE_URL for the third-party login check.
     */
    private final String oauthUrl = "user/OAuthLogin.ashx";
    /**
     * obj and logtype hold the last third-party response and its type code, so the request's error
     * handler can pass them to jump2Bind.
     */
    private Serializable obj;
    private int logtype;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        umManager = UMManager.newInstance();
        okHttpManager = OkHttpManager.getInstance();
        initToolbar();
    }

    private void initToolbar(){
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public int getContentView() {
        return R.layout.activity_regist_login;
    }

    /**
     * Passed to the login screen and read by nextOperate. True finishes this screen after a
     * third-party login; false opens the personal info screen.
     */
    boolean needJump = false;

    @OnClick({R.id.login, R.id.regist, R.id.tv_qq, R.id.tv_wx, R.id.tv_wb})
    public void onClick(View view) {
        switch (view.getId()) {
            // The login screen gets needJump as an extra; registration opens with no extras.
            case R.id.login:
                Intent intent = new Intent(RegistLoginActivity.this, LoginWeixinActivity.class);
                intent.putExtra("needJump", needJump);
                startActivity(intent);

                break;
            case R.id.regist:
                startActivity(new Intent(mContext, PersonalRegistActivity.class));
                break;
            case R.id.tv_qq:
                // Each third-party option first checks that the matching app is installed and
                // shows a toast if it is not. The number given to LoginCallback (2 for QQ, 1 for
                // SINA, 4 for WEIXIN) becomes the thirdtype sent to the server.
                if (AppUtils.isQQInstalled(mContext)) {
                    umManager.Login(this, SHARE_MEDIA.QQ, new LoginCallback(2));
                } else {
                    Toast.makeText(mContext, "你尚未安装手机QQ或者当前QQ版本不支持", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_wb:
                if (AppUtils.isWBInstalled(mContext)) {
                    umManager.Login(this, SHARE_MEDIA.SINA, new LoginCallback(1));
                } else {
                    Toast.makeText(mContext, "你尚未安装新浪微博或者当前微博版本不支持", Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.tv_wx:
                if (AppUtils.isWXInstalled(mContext)) {
                    umManager.Login(this, SHARE_MEDIA.WEIXIN, new LoginCallback(4));
                } else {
                    Toast.makeText(mContext, "你尚未安装微信或者当前微信版本不支持", Toast.LENGTH_SHORT).show();
                }

                break;
        }
    }

    /**
     * A new instance is created per tap with the type code, so onComplete knows which response
     * class to cast the SDK result to.
     */
    private class LoginCallback extends UMManager.UMResultCallback {

        int logType;

        public LoginCallback(int logType) {
            this.logType = logType;
        }


        @Override
        public void onStart() {
        }

        @Override
        public void onComplete(Object obj) {
            // A null result, or a type code other than 1, 2 or 4, does nothing: no progress is
            // shown and no request is sent.
            if (obj != null) {

                switch (logType) {
                    case 1:
                        logtype = 1;
                        // The activity fields are set before checkIfBind because its error handler
                        // reads them rather than this callback's state.
                        UMSINAResp umsinaResp = (UMSINAResp) obj;
                        RegistLoginActivity.this.obj = umsinaResp;
                        checkIfBind(1, umsinaResp.getUid(), umsinaResp.getAccess_token());

                        break;
                    case 2:
                        logtype = 2;
                        UMQQResp umqqResp = (UMQQResp) obj;
                        RegistLoginActivity.this.obj = umqqResp;
                        checkIfBind(2, umqqResp.getUid(), umqqResp.getAccess_token());

                        break;
                    case 4:
                        logtype = 4;
                        UMWXResp umwxResp = (UMWXResp) obj;
                        RegistLoginActivity.this.obj = umwxResp;
                        // The WEIXIN response supplies its openid where the other two supply a
                        // uid.
                        checkIfBind(4, umwxResp.getOpenid(), umwxResp.getAccess_token());

                        break;
                }
            }
        }

        @Override
        public void onError(Throwable t) {

        }

        @Override
        public void onCancel(String msg) {

        }
    }

    /**
     * 如果未绑定则跳转到绑定界面，
     * 如果已经绑定则执行登录操作。
     *
     * @param thirdType 三方登录的类型
     * @param openid    三方返回的openid或uid
     * @param accessToken
     */
    private void checkIfBind(int thirdType, String openid, String accessToken) {
        // Null or empty ids and tokens become empty strings, so neither the request map nor the
        // sign input holds null.
        if (TextUtils.isEmpty(openid)) {
            openid = "";
        }
        if (TextUtils.isEmpty(accessToken)) {
            accessToken = "";
        }
        showProgress();
        String deviceToken = getDeviceToken();
        Map<String, String> maps = new HashMap<>();
        maps.put("thirdtype", String.valueOf(thirdType));
        maps.put("openid", openid);
        maps.put("access_token", accessToken);
        maps.put("iden", deviceToken);
        maps.put("logtype", getDeviceModel());
        // token is a sign computed from the thirdtype, openid, access_token and iden values.
        // logtype here carries the device model, not the third-party type.
        maps.put("token", getParamSign(String.valueOf(thirdType), openid, accessToken, deviceToken));

        final String url = Constant.BASE_URL + oauthUrl;
        okHttpManager.doPost(url, maps, new OkHttpManager.ResultCallback<String>() {
            @Override
            public boolean isSuccess(JSONObject resp) {
                // Returns true only when CodeID is "0". Any other code, or a reply missing CodeID
                // or msg, goes to onError, so onSuccess only has to test the boolean.
                String CodeID = null;
                try {
                    CodeID = resp.getString("CodeID");
                    String msg = resp.getString("msg");
                    if ("0".equals(CodeID)) {
                        return true;
                    }
                    onError(msg, CodeID, new Exception());
                } catch (JSONException e) {
                    e.printStackTrace();
                    onError("Json Error", "976", new Exception());
                }
                return false;
            }

            @Override
            public void onError(String msg, String code, Exception e) {
                hideProgress();
                // Code 106 sends the user to the binding screen with the saved response and type.
                // Every other failure shows msg as an error toast.
                if ("106".equals(code))
                    jump2Bind(logtype, obj);
                else
                    toast(msg, R.drawable.toast_error);
            }

            @Override
            public void onSuccess(String resp) {
                // The progress indicator is hidden first. If isSuccess rejects the reply, onError
                // runs as well and hides it again.
                hideProgress();
                try {
                    JSONObject jsonObject = new JSONObject(resp);
                    if (isSuccess(jsonObject)) {
                        String pwd = "";
                        // Any missing field under data.user throws JSONException. It is reported
                        // as code 976, so a partial user is never saved.
                        JSONObject jsonObject1 = jsonObject.getJSONObject("data").getJSONObject("user");
                        User user = new User();
                        user.userid = jsonObject1.getLong("userid");
                        user.username = jsonObject1.getString("username");
                        user.ismember = jsonObject1.getInt("ismember");
                        user.isExamMember = jsonObject1.getInt("isExamMember");
                        user.ask_Time = jsonObject1.getLong("ask_Time");
                        user.exam_time = jsonObject1.getLong("exam_time");
                        user.token = jsonObject1.getString("token");
                        pwd = jsonObject1.getString("userpwd");
                        nextOperate(user, pwd);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    onError("Json Error", "976", new Exception("error"));
                }
            }
        });
    }

    /**
     * 更新用户数据库信息
     *
     * @param user
     */
    private synchronized void nextOperate(User user, String pwd) {
        StorageUser storageUser = new StorageUser();
        storageUser.setUserid(user.userid);
        // Membership flags become marker strings before encryption. A positive isyongjiu gives
        // forever plus the userid; otherwise a positive ismember gives yes plus the userid;
        // otherwise the result is no. For userid 42 with isyongjiu 0 and ismember 1, ps is yes42.
        boolean hasOver = user.isyongjiu > 0;
        boolean hasNormalVIP = user.ismember > 0;
        final String ps;
        if (hasOver) {
            ps = "forever" + user.userid;
        } else if (hasNormalVIP) {
            ps = "yes" + user.userid;
        } else {
            ps = "no";
        }

        String ps2;
        // Only isExamMember equal to 1 counts: for userid 42, ps2 is have42, and any other value
        // gives haven't.
        if (user.isExamMember == 1) {
            ps2 = "have" + user.userid;
        } else {
            ps2 = "haven't";
        }
        String encPs = NativeClass.aesEncrypt(this, ps);
        String encPs2 = NativeClass.aesEncrypt(this, ps2);
        LogManager.e("登录后是否是找答案会员：" + encPs);
        LogManager.e("登录后是否是题库会员：" + encPs2);
        storageUser.setPs(encPs);
        // ask_Time and exam_time are stored encrypted as decimal strings next to the encrypted
        // markers.
        storageUser.setPsO(NativeClass.aesEncrypt(this, String.valueOf(user.ask_Time)));
        storageUser.setPs2(encPs2);
        storageUser.setPs2O(NativeClass.aesEncrypt(this, String.valueOf(user.exam_time)));
        storageUser.setUsername(user.username);
        storageUser.setNicheng(user.nichen);
        storageUser.setPwd(pwd);
        storageUser.setToken(user.token);
        // insert returns the new row id, which is set on the object before markLoginSuccess reads
        // it.
        long userId = GreenDaoManager.getInstance(this, "sxb_db_normal").getDaoSession().getStorageUserDao().insert(storageUser);

        application.updateUser(storageUser);
        storageUser.setId(userId);
        markLoginSuccess(storageUser);
        // With needJump true this screen just closes; otherwise the saved user is passed to the
        // personal info screen.
        if(needJump){
            finish();
        }else {
            jump2Info(storageUser);
        }
    }

    /**
     * 标记为已经登录
     *
     * @param storageUser
     */
    private void markLoginSuccess(StorageUser storageUser) {
        // Three preference entries record the logged-in flag, the token and the local row id.
        // RegistLoginHelper writes the same keys.
        PreferenceUtils.put("sxb_u3", true);
        PreferenceUtils.put("sxb_u1", storageUser.getToken());
        PreferenceUtils.put("sxb_u2", storageUser.getId());
    }

    /**
     * 跳转到个人信息界面
     *
     * @param storageUser 用户
     */
    private void jump2Info(StorageUser storageUser) {
        Intent intent = new Intent(RegistLoginActivity.this, PersonalInfoActivity.class);
        intent.putExtra("user", storageUser);
        startActivity(intent);
    }

    /**
     * 如果当前未绑定则跳转到绑定界面
     *
     * @param logType
     * @param obj
     */
    private void jump2Bind(int logType, Serializable obj) {
        // thirdType and the raw SDK response go to BindInfoActivity as extras; the Serializable
        // field type lets the response travel in the intent.
        Intent intent = new Intent(RegistLoginActivity.this, BindInfoActivity.class);
        intent.putExtra("thirdType", logType);
        intent.putExtra("item", obj);
        startActivity(intent);
    }

    private Map<String, Fragment> frags = new HashMap<>();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        UMShareAPI.get(this).release();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishIfLoginSuccess(EvenBusBean bean) {
        // Ignores every other tag. login_success is the tag RegistLoginHelper passes to rxPost
        // after saving a user.
        if (!bean.isTag("login_success"))
            return;
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from the apps opened by umManager.Login come back here and are handed to
        // UMShareAPI so the SDK can finish the authorization.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
