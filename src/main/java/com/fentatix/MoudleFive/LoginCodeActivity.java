/*
 * Runs a login screen where the user logs in with a phone number and an SMS code. Tapping "send
 * code" validates the phone, posts it to the SMS endpoint and, on success, starts a countdown that
 * locks the button until it ends. Tapping login validates both fields and posts the code, device
 * identity and a request signature. A successful reply is stored as a local user record, marked in
 * preferences and application state, and a login_success tag is announced. An SMS receiver lives
 * from initView until onDestroy.
 */
package com.fentatix.MoudleFive;

import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norvinex.tc5.Constant;
import com.norvinex.tc5.R;
import com.norvinex.tc5.base.BaseActivity;
import com.norvinex.tc5.base.BaseApplication;
import com.norvinex.tc5.bean.EvenBusBean;
import com.norvinex.tc5.bean.StorageUser;
import com.norvinex.tc5.bean.resp.BaseResp;
import com.norvinex.tc5.bean.resp.User;
import com.norvinex.tc5.bean.resp.UserResp;
import com.norvinex.tc5.dao.GreenDaoManager;
import com.norvinex.tc5.engine.CutDownner;
import com.norvinex.tc5.manager.LogManager;
import com.norvinex.tc5.manager.net.OkHttpManager;
import com.norvinex.tc5.receiver.SmsReceiver;
import com.norvinex.tc5.utils.NativeClass;
import com.norvinex.tc5.utils.PreferenceUtils;
import com.norvinex.tc5.widget.CacheUtils;
import com.norvinex.tc5.widget.CustomToolbar;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginCodeActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    CustomToolbar toolbar;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.tv_send_code)
    TextView tv_send_code;
    @BindView(R.id.tv_login)
    TextView tv_login;
    /**
     * Relative path that requestVaricode appends to Constant.BASE_URL.
     */
    private final String urlcode = "user/Com_SendSMS.ashx";
    /**
     * Filled only as a side effect of checkPhone, so prepareCodeParam and toLogin rely on
     * checkPhone having run first.
     */
    private String phoneNum;
    /**
     * Filled only as a side effect of checkCode, which toLogin calls before building its request.
     */
    private String varicode;
    /**
     * Eleven digits starting with 1: "13812345678" matches, while "23812345678" or a ten-digit
     * number fails.
     */
    private String phoneRegax = "^1\\d{10}$";//验证手机号是否正确
    private SmsReceiver smsReceiver;
    private CutDownner cutDownner;
    // 输入框内容，用于切换登录按钮样式
    private String strLength;
    /**
     * Only whether each value is empty is ever read; the text itself is never used.
     */
    private String strLength1;

    @Override
    public int getContentView() {
        return R.layout.activity_login_code;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initView();
    }

    @OnClick({R.id.tv_send_code, R.id.tv_login,})
    public void onViewClicked(View view) {
        // The code button requests an SMS only when the phone passes checkPhone; login does its
        // own checks inside toLogin.
        switch (view.getId()) {
            case R.id.tv_login:
                toLogin();
                break;
            case R.id.tv_send_code:
                if (checkPhone()) {
                    requestVaricode();
                }

                break;
            default:
                break;
        }
    }

    private void initView() {
        // Created here, before any tap, so requestVaricode can start it and onDestroy can release
        // it.
        cutDownner = new CutDownner(60);
        smsReceiver = new SmsReceiver();
        IntentFilter intentFilter = new IntentFilter("android.provider.Telephony.SMS_RECEIVED");
        //通过设置最大优先级属性来修改接收器的接收顺序
        intentFilter.setPriority(Integer.MAX_VALUE);
        // The copied filter, which keeps the maximum priority, is the one registered; onDestroy
        // unregisters the same receiver.
        IntentFilter intentFilterT = new IntentFilter(intentFilter);
        registerReceiver(smsReceiver, intentFilterT);//动态注册短信接受者
        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Non-empty text appends to the flag and an empty field resets it to "", so the
                // flag is empty exactly when the phone field was last cleared.
                if (!TextUtils.isEmpty(s.toString())) {
                    strLength += s.toString();
                } else {
                    strLength = "";
                }
                // The login button looks active only while both fields have text; clearing either
                // one greys it again.
                if (!TextUtils.isEmpty(strLength) && !TextUtils.isEmpty(strLength1)) {
                    tv_login.setBackground(getResources().getDrawable(R.drawable.radius_stroke_bg20));
                    tv_login.setTextColor(Color.parseColor("#ffffff"));
                } else {
                    tv_login.setBackground(getResources().getDrawable(R.drawable.arc_gray1_bg_10dp));
                    tv_login.setTextColor(Color.parseColor("#a8a8a8"));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        et_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same flag logic as the phone field, applied to the code field through
                // strLength1.
                if (!TextUtils.isEmpty(s.toString())) {
                    strLength1 += s.toString();
                } else {
                    strLength1 = "";
                }
                // Same two-field rule as the phone watcher, so typing in either field refreshes
                // the button style.
                if (!TextUtils.isEmpty(strLength) && !TextUtils.isEmpty(strLength1)) {
                    tv_login.setBackground(getResources().getDrawable(R.drawable.radius_stroke_bg20));
                    tv_login.setTextColor(Color.parseColor("#ffffff"));
                } else {
                    tv_login.setBackground(getResources().getDrawable(R.drawable.arc_gray1_bg_10dp));
                    tv_login.setTextColor(Color.parseColor("#a8a8a8"));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    private void toLogin() {
        // Taps on the greyed button do nothing: no toast and no request.
        if (TextUtils.isEmpty(strLength) || TextUtils.isEmpty(strLength1))
            return;
        // The && short-circuits, so with a bad phone only the phone toast appears and varicode is
        // not refreshed.
        if (checkPhone() && checkCode()) {
            String sid = (String) PreferenceUtils.get("subject_sid", "");
            // With no saved subject the server receives "0".
            sid = TextUtils.isEmpty(sid) ? "0" : sid;
            Map<String, String> hashMap = new HashMap<>();
            // Computed once so the "iden" value and the one inside the token signature are
            // identical.
            String modelName = getDeviceToken();
            hashMap.put("mcode", varicode);//验证码
            hashMap.put("username", phoneNum);//用户名
            hashMap.put("userid", "0");//当前用户编号
            hashMap.put("iden", modelName);//机器码
            hashMap.put("type", getDeviceModel());//手机型号
            hashMap.put("GlobalAppType", "206");
            hashMap.put("sid", sid);//0或者科目编号
            // The signature covers phone, code and device token in that order.
            hashMap.put("token", getParamSign(phoneNum, varicode, modelName));
            showProgress();
            okManager.doPost(Constant.BASE_URL + "user/MCodeLogin", hashMap, new OkHttpManager.ResultCallback<UserResp>() {
                @Override
                public void onError(String message, String resultCode, Exception e) {
                    hideProgress();
                    toast(message);
                }

                @Override
                public void onSuccess(UserResp response) {
                    hideProgress();
                    // Reads data.user directly from the reply, with no check for a missing user.
                    User user = response.data.user;
                    nextOperate(user);
                }

                @Override
                public boolean needVarifyResult() {
                    return true;
                }
            });
        }
    }

    /**
     * Builds the SMS request; phoneNum must already hold the validated number, and the same device
     * token is used for "iden" and the signature.
     */
    private Map<String, String> prepareCodeParam() {
        Map<String, String> param = new HashMap<String, String>();
        String modelName = getDeviceToken();
        param.put("mobile", phoneNum);
        param.put("iden", modelName);
        param.put("type", getDeviceModel());
        param.put("token", getParamSign(phoneNum, modelName));
        return param;

    }


    /**
     * 发送验证码
     */
    private void requestVaricode() {
        showProgress();
        okManager.doPost(Constant.BASE_URL + urlcode, prepareCodeParam(), new OkHttpManager.ResultCallback<BaseResp<String>>() {
            @Override
            public void onError(String message, String resultCode, Exception e) {
                hideProgress();
                toast(message);
            }

            @Override
            public void onSuccess(BaseResp<String> response) {
                hideProgress();
                // The server's own message is shown before the countdown starts.
                toast(response.msg);
                // Starts only after the server accepts the request, so a failed send leaves the
                // button clickable.
                cutDownner.start(new CutDownner.Callback() {
                    @Override
                    public void onStart(int total) {
                        // The button stays unclickable until onComplete restores it and resets its
                        // label and colour.
                        tv_send_code.setClickable(false);
                    }

                    @Override
                    public void onCutdowing(int seconds) {
                        tv_send_code.setText("重新发送" + seconds);
                        tv_send_code.setTextColor(Color.parseColor("#999999"));
                    }

                    @Override
                    public void onComplete() {
                        tv_send_code.setClickable(true);
                        tv_send_code.setText("获取验证码");
                        tv_send_code.setTextColor(getResources().getColor(R.color.main));
                    }

                });
            }

            @Override
            public boolean needVarifyResult() {
                return true;
            }
        });


    }

    private boolean checkPhone() {
        // Reads the field afresh on each call, so phoneNum always reflects the latest text even if
        // the watcher flag differs.
        CharSequence text = et_phone.getText();
        if (!TextUtils.isEmpty(text)) {
            phoneNum = text.toString();
            if (phoneNum.matches(phoneRegax)) {
                return true;
            }
            // Non-empty but malformed input gets a plain toast; empty input gets the error-icon
            // toast below.
            toast("请输入正确的手机号码");
            return false;
        }
        toast("请输入手机号码", R.drawable.toast_error);
        return false;
    }

    private boolean checkCode() {
        // Any non-empty text is accepted; no length or digit check is made here.
        CharSequence text = et_code.getText();
        if (!TextUtils.isEmpty(text)) {
            varicode = text.toString();
            return true;
        }
        toast("请输入验证码", R.drawable.toast_error);
        return false;
    }

    private void nextOperate(User user) {
        // Clears the application's current user before the new one is stored and set in
        // markLoginSuccess.
        BaseApplication.getAppContext().updateUser(null);
        CacheUtils.putString(mContext, "SAVE_LOCALTOKEN", user.token);
        StorageUser storageUser = new StorageUser();
        storageUser.setUserid(user.userid);
        boolean forever = user.isyongjiu > 0;
        boolean yesMember = user.ismember > 0;
        // Example: userid 42 with isyongjiu 0 and ismember 1 gives "yes42"; isyongjiu 1 gives
        // "forever42" whatever ismember is; both 0 give "no".
        String xxx = forever ? "forever" + user.userid : (yesMember ? "yes" + user.userid : "no");
        storageUser.setPs(NativeClass.aesEncrypt(mContext, xxx));
        // isExamMember must equal exactly 1 to produce "have" plus the user id.
        storageUser.setPs2(NativeClass.aesEncrypt(mContext, user.isExamMember == 1 ? "have" + user.userid : "haven't"));
        storageUser.setPsO(NativeClass.aesEncrypt(mContext, String.valueOf(user.ask_Time)));
        storageUser.setPs2O(NativeClass.aesEncrypt(mContext, String.valueOf(user.exam_time)));
        storageUser.setUsername(user.username);
        storageUser.setNicheng(user.nichen);
        // Code login has no password, so an empty one is stored.
        storageUser.setPwd("");
        storageUser.setToken(user.token);
        // The insert returns the new row id, which becomes the record's local id and is later
        // saved as sxb_u2.
        long insert = GreenDaoManager.getInstance(mContext, "sxb_db_normal").getDaoSession().getStorageUserDao().insert(storageUser);
        storageUser.setId(insert);
        markLoginSuccess(storageUser);
        // Sent after the record and preferences are written, and it is the tag that
        // finishIfLoginSuccess checks for.
        rxPost("login_success", "");
        LogManager.e("更新用户信息成功");
    }

    /**
     * Writes the logged-in flag, token, local row id and server user id to preferences, then sets
     * the user in the application.
     */
    private void markLoginSuccess(StorageUser user) {
        PreferenceUtils.put("sxb_u3", true);
        PreferenceUtils.put("sxb_u1", user.getToken());
        PreferenceUtils.put("sxb_u2", user.getId());//本地的u_id
        PreferenceUtils.put("sxb_urs2", Long.valueOf(user.getUserid()));//网络的u_id
        BaseApplication.getAppContext().updateUser(user);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null checks cover a destroy that happens before initView has set these fields.
        if (smsReceiver != null) {
            unregisterReceiver(smsReceiver);
        }
        if (cutDownner != null) {
            cutDownner.recycle();
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishIfLoginSuccess(EvenBusBean event) {
        if (event.isTag("login_success")) {
            finish();
        }
    }
}
