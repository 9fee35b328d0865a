/*
 * Runs a login screen where the user logs in with a phone number and password, with links to
 * registration, password recovery and SMS-code login. Two text watchers keep the login button
 * styled as active only while both fields have text. Login hashes the password with MD5, signs
 * phone, hash and device token, and hands the request to RegistLoginHelper. The screen closes when
 * an event tagged login_success arrives.
 */
package com.fentatix.MoudleFive;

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

import com.norvinex.tc5.R;
import com.norvinex.tc5.base.BaseActivity;
import com.norvinex.tc5.bean.EvenBusBean;
import com.norvinex.tc5.bean.StorageUser;
import com.norvinex.tc5.features.personal.RegistLoginHelper;
import com.norvinex.tc5.utils.AESUtils;
import com.norvinex.tc5.utils.PreferenceUtils;
import com.norvinex.tc5.widget.CustomToolbar;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginPwdActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    CustomToolbar toolbar;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_pwd)
    EditText et_pwd;
    @BindView(R.id.tv_login)
    TextView tv_login;
    /**
     * Passed to the helper at creation and set on it again before each login.
     */
    private final String loginUrl = "user/Login.ashx";
    /**
     * Created in onCreate, so toLogin must not run before it.
     */
    private RegistLoginHelper helper;
    // 输入框内容，用于切换登录按钮样式
    private String strLength;
    /**
     * As in the phone field, only whether the value is empty is read.
     */
    private String strLength1;


    @Override
    public int getContentView() {
        return R.layout.activity_login_pwd;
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
        helper = new RegistLoginHelper(this, loginUrl, false);
        initView();
    }

    @OnClick({R.id.tv_zhuce, R.id.tv_wangji_pwd, R.id.tv_mianmi_login, R.id.tv_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_zhuce:
                openActivity(RegistActivity.class);
                break;
            case R.id.tv_wangji_pwd:
                openActivity(ZhaoHuiPwd01Activity.class);
                break;
            case R.id.tv_mianmi_login:
                openActivity(LoginCodeActivity.class);
                break;
            case R.id.tv_login:
                toLogin();
                break;
            default:
                break;
        }

    }

    private void initView() {
        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Non-empty text appends to the flag and clearing the field resets it to "", so
                // only emptiness matters.
                if (!TextUtils.isEmpty(s.toString())) {
                    strLength += s.toString();
                } else {
                    strLength = "";
                }
                // The button looks active only while both the phone and password fields have text.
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
        et_pwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same flag logic for the password field through strLength1.
                if (!TextUtils.isEmpty(s.toString())) {
                    strLength1 += s.toString();
                } else {
                    strLength1 = "";
                }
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
        // A tap on the greyed button sends nothing and shows no message.
        if (TextUtils.isEmpty(strLength) || TextUtils.isEmpty(strLength1))
            return;
        // The hash is computed once and used both as "pass" and inside the signature, so the two
        // always match.
        String pwdMd5 = AESUtils.md5(et_pwd.getText().toString());
        Map<String, String> param = new HashMap<>();
        helper.setUrl(loginUrl);
        // The same device token value goes into "iden" and the signature.
        String modelName = getDeviceToken(true);
        String sid = (String) PreferenceUtils.get("subject_sid", "");
        sid = TextUtils.isEmpty(sid) ? "0" : sid;
        param.put("sid", sid);
        // The phone text is sent as typed; no format check like the SMS screen's is made.
        param.put("username", et_phone.getText().toString());
        param.put("pass", pwdMd5);
        param.put("iden", modelName);
        param.put("type", getDeviceModel());//手机型号
        param.put("token", getParamSign(et_phone.getText().toString(), pwdMd5, modelName));
        helper.setReqParam(param);
        helper.start(new RegistLoginHelper.Callback() {
            @Override
            public void onStart() {
                showProgress("正在登录...");
            }

            // Only hides the progress; the screen itself closes through finishIfLoginSuccess.
            @Override
            public void onSuccess(StorageUser storageUser) {
                hideProgress();

            }

            @Override
            public void onFailed(String failedDesc, String resultCode, Exception e) {
                hideProgress();
                // Errors are shown with the error icon; the typed fields are kept for another try.
                toast(failedDesc, R.drawable.toast_error);
            }
        }, "login");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishIfLoginSuccess(EvenBusBean event) {
        if (event.isTag("login_success")) {
            finish();
        }
    }
}
