/*
 * Drives a login screen that either signs a user in with phone and password or, when opened for
 * binding, attaches an existing account to a third-party login passed in the intent. onCreate
 * reads the intent extras before it builds the RegistLoginHelper, so the helper gets the needJump
 * value. The login button, the password field's Go action and the Enter key all lead to
 * loginAction, which validates both fields, hashes the password and sends either the login or the
 * bind request through the shared helper. A successful request does not close the screen by
 * itself; finishIfLoginSuccess finishes it when a login_success event arrives.
 */
package com.norvinex.tc5.features.personal;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norvinex.tc5.R;
import com.norvinex.tc5.base.BaseActivity;
import com.norvinex.tc5.bean.EvenBusBean;
import com.norvinex.tc5.bean.StorageUser;
import com.norvinex.tc5.bean.resp.UMQQResp;
import com.norvinex.tc5.bean.resp.UMSINAResp;
import com.norvinex.tc5.bean.resp.UMWXResp;
import com.norvinex.tc5.utils.AESUtils;
import com.norvinex.tc5.utils.PreferenceUtils;
import com.norvinex.tc5.widget.CustomToolbar;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PersonalLoginActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    CustomToolbar toolbar;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.tv_forget_pwd)
    TextView tvForgetPwd;
    @BindView(R.id.layout)
    RelativeLayout layout;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.cb_pwd)
    CheckBox cb_pwd;
    @BindView(R.id.tv_protocal)//协议内容
    TextView tvProtocal;
    private RegistLoginHelper helper;
    /**
     * Relative request paths; the helper starts on loginUrl, and each request method sets the path
     * it needs before starting.
     */
    final String loginUrl = "user/Login.ashx";//登录
    private final String bindExistUrl = "user/ThirdLogin.ashx";
    /**
     * Set once from the intent; true switches the screen's wording and makes loginAction send the
     * bind request instead of a plain login.
     */
    private boolean isBindOldAccountFrom;
    private UMSINAResp sinaresp;
    private UMQQResp qresp;
    private UMWXResp wxresp;
    /**
     * phone and pwd hold the last validated input; pwd is overwritten with its MD5 value before a
     * request is built.
     */
    private String phone;
    private String pwd;
    /**
     * Third-party type from the intent, -1 when the extra is absent; 1, 2 and 4 select which of
     * the three response fields gets filled.
     */
    private int thirdType;
    @BindView(R.id.cb_login)
    CheckBox cb_login;//是否同意协议
    boolean needJump;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initToolbar();
        getIntentData();

        // needJump is only known after getIntentData has run, so building the helper earlier would
        // always pass false.
        helper = new RegistLoginHelper(this, loginUrl, needJump);

        // Each change of the checkbox switches the password field between visible text and masked
        // password input.
        cb_pwd.setOnCheckedChangeListener((buttonView, isChecked) -> setPwdShow(isChecked, etPwd));

        setProtocalString();

    }

    private void setProtocalString() {
        String text = getResources().getString(R.string.agree_user_deal);
        SpannableString spannable = new SpannableString(text);
        // Only the characters from index 5 to the end get the text_black1 color; the first five
        // keep the TextView's own color.
        spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_black1)), 5, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvProtocal.setText(spannable);


    }

    private void setPwdShow(boolean check, EditText et) {
        if (check) {
            et.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {
            et.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
    }

    private void getIntentData() {
        Intent intent = getIntent();
        isBindOldAccountFrom = getIntent().getBooleanExtra("isBindOldAccountFrom", false);
        needJump = getIntent().getBooleanExtra("needJump", false);
        // In bind mode the title and button text change to the bind-account wording and the
        // third-party response is read from the "item" extra, cast according to thirdType.
        if (isBindOldAccountFrom) {
            title.setText("绑定账号");
            btnLogin.setText("绑定当前账号");
            // With no thirdType extra the value is -1, no case below matches, and all three
            // response fields stay null.
            thirdType = intent.getIntExtra("thirdType", -1);

            // 1: Sina, 2: QQ, 4: WeChat
            switch (thirdType) {
                case 1:
                    sinaresp = (UMSINAResp) getIntent().getSerializableExtra("item");
                    break;
                case 2:
                    qresp = (UMQQResp) getIntent().getSerializableExtra("item");
                    break;
                case 4:
                    wxresp = (UMWXResp) getIntent().getSerializableExtra("item");
                    break;
            }

        }


        listenKeyboardAction();
    }

    private void listenKeyboardAction() {
        etPhone.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // IME_NULL covers the Enter key, so Next or Enter in the phone field moves focus
                // to the password field and consumes the event; other actions return false and
                // keep the default handling.
                if (actionId == EditorInfo.IME_ACTION_NEXT ||
                        actionId == EditorInfo.IME_NULL) {
                    etPwd.requestFocus();
                    return true;
                }
                return false;
            }
        });

        etPwd.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Go or Enter in the password field submits directly, going through the same
                // validation as the login button.
                if (actionId == EditorInfo.IME_ACTION_GO ||
                        actionId == EditorInfo.IME_NULL) {
                    loginAction();
                    return true;
                }
                return false;
            }
        });
    }

    private void initToolbar() {
        toolbar.setNavigationOnClickListener(view -> finish());
    }

    /**
     * Clicks on these five ids arrive here through the debounced listeners that the view binding
     * attaches.
     */
    @OnClick({R.id.btn_login, R.id.tv_forget_pwd, R.id.iv_back, R.id.iv_kefu, R.id.tv_protocal})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.btn_login:
                loginAction();
                break;
            case R.id.tv_forget_pwd:
                //忘记密码
                intent = new Intent(mContext, FindPwdActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_kefu:
                //注册
                intent = new Intent(this, PersonalRegistActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_protocal:
                break;
        }
    }

    private void loginAction() {
        //登录
        if (!checkPhone() || !checkPwd()) return;
        // Short-circuiting stops at an empty phone before the password is checked, so only one
        // error toast shows; each call re-reads pwd from the field before hashing, so repeated
        // taps never hash an already hashed value.
        pwd = AESUtils.md5(pwd);
        if (isBindOldAccountFrom)
            doBindExist();
        else
            doLogin();

    }

    /**
     * For QQ (2) and WeChat (4) the openid comes from getOpenid, for Sina (1) from getUid; for
     * example thirdType 4 sends thirdtype "4" with the WeChat openid and access token.
     */
    private void doBindExist() {
        // The helper was created with loginUrl, so the bind path must switch it to the bind
        // endpoint before starting.
        helper.setUrl(bindExistUrl);
        String iden = getDeviceToken(true);
        String specialId = String.valueOf(thirdType);
        String special_token;
        String openid = null;
        switch (thirdType) {
            case 2:
                openid = qresp.getOpenid();
                special_token = qresp.getAccess_token();
                break;
            case 1:
                openid = sinaresp.getUid();
                special_token = sinaresp.getAccess_token();
                break;
            case 4:
                openid = wxresp.getOpenid();
                special_token = wxresp.getAccess_token();
                break;
            // For any other type, openid and access_token go into the map as null.
            default:
                special_token = null;
        }

        Map<String, String> map = new HashMap<>();
        map.put("thirdtype", specialId);
        map.put("openid", openid);
        map.put("access_token", special_token);
        map.put("username", phone);
        map.put("pass", pwd);
        map.put("iden", iden);
        map.put("type", getDeviceModel());
        // The signature covers type, openid, access token, account, hashed password and device
        // token in that order; the device model is sent unsigned.
        map.put("token", getParamSign(specialId, openid, special_token, phone, pwd, iden));
        helper.setReqParam(map);

        helper.start(new RegistLoginHelper.Callback() {
            @Override
            public void onStart() {
                showProgress("正在登录...");
            }

            @Override
            public void onSuccess(StorageUser storageUser) {
                hideProgress();

            }

            @Override
            public void onFailed(String msg, String code, Exception ex) {
                hideProgress();
                toast(msg, R.drawable.toast_error);
            }
        }, "login");
    }

    /**
     * Runs on the main thread for every posted EvenBusBean and finishes only for the login_success
     * tag.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishIfLoginSuccess(EvenBusBean bean) {
        if (bean.isTag("login_success")) {
            finish();
        }
    }

    private void doLogin() {
        Map<String, String> reqParam = new HashMap<>();
        helper.setUrl(loginUrl);
        String iden = getDeviceToken(true);
        String sid = (String) PreferenceUtils.get("subject_sid", "");
        // A missing or empty saved subject_sid is sent as "0", so the request always carries a sid
        // value.
        reqParam.put("sid", TextUtils.isEmpty(sid) ? "0" : sid);
        reqParam.put("username", phone);
        reqParam.put("pass", pwd);
        reqParam.put("iden", iden);
        reqParam.put("type", getDeviceModel());
        // Unlike the bind request, the login signature covers only account, hashed password and
        // device token.
        reqParam.put("token", getParamSign(phone, pwd, iden));
        helper.setReqParam(reqParam);

        helper.start(new RegistLoginHelper.Callback() {
            @Override
            public void onStart() {
                showProgress("正在登录...");
            }

            @Override
            public void onSuccess(StorageUser storageUser) {
                hideProgress();
            }

            @Override
            public void onFailed(String msg, String code, Exception ex) {
                hideProgress();
                toast(msg, R.drawable.toast_error);
            }
        }, "login");
    }

    private boolean checkPhone() {
        //检查账号
        CharSequence phoneStr = etPhone.getText();
        // TextUtils.isEmpty treats null and zero length as empty; whitespace-only input passes and
        // is sent as typed.
        if (TextUtils.isEmpty(phoneStr)) {
            toast("请输入账号", R.drawable.toast_error);
            return false;
        }
        phone = phoneStr.toString();
        return true;
    }

    private boolean checkPwd() {
        //检查密码
        CharSequence pwdStr = etPwd.getText();
        if (TextUtils.isEmpty(pwdStr)) {
            toast("请输入密码", R.drawable.toast_error);
            return false;
        }
        // pwd takes the raw text here; loginAction replaces it with its MD5 value right after.
        pwd = pwdStr.toString();
        return true;
    }

    private String pwdRegax = "^\\w{6,}$";

    @Override
    public int getContentView() {
        return R.layout.activity_personal_loagin;
    }
}
