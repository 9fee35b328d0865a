/*
 * Runs a two-stage password reset on one screen. First the user enters a phone number and an SMS
 * code; then the same two input fields are reused for the new password and its confirmation.
 * Button taps go through onViewClicked, which uses isModifyModeEntered to pick the stage. Each
 * stage validates input, builds a form map and posts it with OkHttpManager. A successful code
 * request starts a 60-second resend countdown, a successful verification stores the server's
 * userid and key and calls changeCloth to switch stages, and a successful save closes the screen.
 */
package com.norvinex.tc5.features.personal;

import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norvinex.tc5.Constant;
import com.norvinex.tc5.R;
import com.norvinex.tc5.base.BaseActivity;
import com.norvinex.tc5.bean.resp.BaseResp;
import com.norvinex.tc5.bean.resp.FindPwdVariResp;
import com.norvinex.tc5.engine.CutDownner;
import com.norvinex.tc5.manager.net.OkHttpManager;
import com.norvinex.tc5.receiver.SmsReceiver;
import com.norvinex.tc5.utils.AESUtils;
import com.norvinex.tc5.utils.KeFuUntils;
import com.norvinex.tc5.widget.CustomToolbar;

import java.util.HashMap;
import java.util.Map;

/**
 * des:找回密码界面
 */
public class FindPwdActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    CustomToolbar toolbar;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_varicode)
    EditText etVaricode;
    @BindView(R.id.btn_getvaricode)
    TextView btnGetvaricode;
    @BindView(R.id.btn_next)
    TextView btnNext;
    @BindView(R.id.ll_code)
    LinearLayout ll_code;
    @BindView(R.id.line_code)
    View line_code;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.cb_pwd)
    CheckBox cb_pwd;
    /**
     * Phone number saved by checkPhone. It stays fixed in stage two, because that stage never
     * calls checkPhone even though etPhone then holds the password.
     */
    private String phoneNum;
    private String varicode;
    private SmsReceiver smsReceiver;
    private CutDownner cutDownner;
    private OkHttpManager okManager;
    /**
     * False until changeCloth runs after a successful verification; it decides what btn_next does.
     */
    private boolean isModifyModeEntered;
    private String pwd;
    private String pwdConfirm;
    /**
     * Relative paths appended to Constant.BASE_URL for verification, SMS sending and saving the
     * new password.
     */
    private final String urlVarify = "user/Com_RetPassword.ashx";
    private final String urlcode = "user/Com_SendSMS.ashx";
    private final String urlFindPwd = "user/Com_UpdatePwdNewSet.ashx";

    @Override
    public int getContentView() {
        return R.layout.activity_find_pwd;
    }

    /**
     * Set only from a non-null verification response. prepareFindPwdParam reads its userid and
     * key, and stage two is reachable only after this is set.
     */
    private FindPwdVariResp findPwdVariResp;
    /**
     * Eleven digits starting with 1: "13812345678" passes, while "1381234567" (ten digits) fails.
     */
    private String phoneRegax = "^1\\d{10}$";
    /**
     * 8 to 20 letters or digits with at least one lowercase letter, one uppercase letter and one
     * digit. "Abcdefg1" passes, "abcdefg1" fails for lack of an uppercase letter, and "Abc_efg1"
     * fails on the underscore.
     */
    private String pwdRegax = "^(?=.*[a-z])(?=.*[A-Z])(?=.*\\d)[a-zA-Z\\d]{8,20}$";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar();
        init();
        // The checkbox toggles visibility of etPhone, which holds the new password once
        // changeCloth has run.
        cb_pwd.setOnCheckedChangeListener((buttonView, isChecked) -> setPwdShow(isChecked, etPhone));
    }

    /**
     * Switches between plain and masked text by replacing the field's whole input type.
     */
    private void setPwdShow(boolean isChecked, EditText et) {
        if (isChecked) {
            et.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {
            et.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
    }

    private void init() {
        okManager = OkHttpManager.getInstance();
        cutDownner = new CutDownner(60);//倒计时60秒
        registSmsCode();
    }

    /**
     * Listens for incoming SMS broadcasts at the highest filter priority while this screen exists;
     * onDestroy unregisters the receiver.
     */
    private void registSmsCode() {
        smsReceiver = new SmsReceiver();
        IntentFilter filter = new IntentFilter("android.provider.Telephony.SMS_RECEIVED");
        filter.setPriority(Integer.MAX_VALUE);
        IntentFilter smsFilter = new IntentFilter(filter);
        this.registerReceiver(smsReceiver, smsFilter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes registSmsCode and recycles the countdown that a code request may have started.
        if (smsReceiver != null)
            unregisterReceiver(smsReceiver);
        if (cutDownner != null)
            cutDownner.recycle();
    }

    private void initToolbar() {
        toolbar.setNavigationOnClickListener(v -> finish());
    }

    @OnClick({R.id.iv_back, R.id.iv_kefu, R.id.btn_getvaricode, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_kefu:
                KeFuUntils.doGet(mContext);
                break;
            case R.id.btn_getvaricode:
                // checkPhone also stores the number that prepareCodeParam sends.
                if (checkPhone())
                    requestVaricode();
                break;
            case R.id.btn_next:
                // Stage two validates the new password pair and saves it. Stage one needs both
                // phone and code to pass, and checkPhone runs first, so an invalid phone skips
                // checkCode.
                if (isModifyModeEntered) {
                    if (checkPwd())
                        findPwd();
                } else {
                    if (checkPhone() && checkCode())
                        varifyCorrectness();
                }
                break;
        }
    }

    /**
     * Sends the phone number and SMS code. A non-null data payload moves the screen to stage two;
     * a null one leaves it unchanged with no message.
     */
    private void varifyCorrectness() {
        showProgress();
        okManager.doPost(Constant.BASE_URL + urlVarify, prepareVariParam(), new OkHttpManager.ResultCallback<BaseResp<FindPwdVariResp>>() {
            @Override
            public void onError(String errorMsg, String errorCode, Exception e) {
                hideProgress();
                toast(errorMsg);
            }

            @Override
            public void onSuccess(BaseResp<FindPwdVariResp> response) {
                hideProgress();
                findPwdVariResp = response.data;
                if (findPwdVariResp != null)
                    changeCloth();
            }

            @Override
            public boolean needVarifyResult() {
                return true;
            }
        });
    }

    /**
     * Asks the server to send an SMS code; on success it shows the server message and locks the
     * button for the countdown.
     */
    private void requestVaricode() {
        showProgress();
        okManager.doPost(Constant.BASE_URL + urlcode, prepareCodeParam(), new OkHttpManager.ResultCallback<BaseResp<String>>() {
            @Override
            public void onError(String errorMsg, String errorCode, Exception e) {
                hideProgress();
                toast(errorMsg);
            }

            @Override
            public void onSuccess(BaseResp<String> response) {
                hideProgress();
                toast(response.msg);
                cutDownner.start(new CutDownner.Callback() {
                    @Override
                    public void onStart(int total) {
                        // The button is made unclickable rather than hidden, so repeat requests
                        // are blocked until onComplete.
                        btnGetvaricode.setClickable(false);
                    }

                    @Override
                    public void onCutdowing(int leftSecond) {
                        btnGetvaricode.setText("重新发送" + leftSecond);
                    }

                    @Override
                    public void onComplete() {
                        btnGetvaricode.setClickable(true);
                        btnGetvaricode.setText("获取验证码");
                    }
                });
            }

            @Override
            public boolean needVarifyResult() {
                return true;
            }
        });

    }

    /**
     * Posts the new password. Success shows a confirmation toast and closes the screen; on failure
     * stage two stays so the user can retry.
     */
    private void findPwd() {
        showProgress();
        okManager.doPost(Constant.BASE_URL + urlFindPwd, prepareFindPwdParam(), new OkHttpManager.ResultCallback<BaseResp<String>>() {
            @Override
            public void onError(String errorMsg, String errorCode, Exception e) {
                hideProgress();
                toast(errorMsg);
            }

            @Override
            public void onSuccess(BaseResp<String> response) {
                hideProgress();
                toast("设置密码成功，请使用新密码登录!");
                finish();
            }

            @Override
            public boolean needVarifyResult() {
                return true;
            }
        });
    }

    /**
     * Needs findPwdVariResp from verification and pwd from checkPwd. The password is sent only as
     * its MD5 hash, placed under both newpassword and password.
     */
    private Map<String, String> prepareFindPwdParam() {
        Map<String, String> params = new HashMap<>();
        String phoneNum = this.phoneNum;
        String deviceToken = getDeviceToken();
        params.put("mobile", phoneNum);
        params.put("userid", findPwdVariResp.userid);
        params.put("key", findPwdVariResp.key);
        String md5Pwd = AESUtils.md5(pwd);
        params.put("newpassword", md5Pwd);
        params.put("password", md5Pwd);
        params.put("iden", deviceToken);
        params.put("type", getDeviceModel());
        // getParamSign builds the signature from the same phone number and device token sent in
        // mobile and iden; all three request builders do it the same way.
        params.put("token", getParamSign(phoneNum, deviceToken));
        return params;
    }

    /**
     * Same identity fields as the SMS request, plus mcode, the code saved by checkCode.
     */
    private Map<String, String> prepareVariParam() {
        Map<String, String> params = new HashMap<>();
        String phoneNum = this.phoneNum;
        String deviceToken = getDeviceToken();
        params.put("mobile", phoneNum);
        params.put("mcode", varicode);
        params.put("iden", deviceToken);
        params.put("type", getDeviceModel());
        params.put("token", getParamSign(phoneNum, deviceToken));
        return params;
    }

    private Map<String, String> prepareCodeParam() {
        Map<String, String> params = new HashMap<>();
        String phoneNum = this.phoneNum;
        String deviceToken = getDeviceToken();
        params.put("mobile", phoneNum);
        params.put("iden", deviceToken);
        params.put("type", getDeviceModel());
        params.put("token", getParamSign(phoneNum, deviceToken));
        return params;
    }

    /**
     * Returns true only for a non-empty entry that matches phoneRegax. phoneNum is assigned before
     * the pattern check, so a rejected entry still replaces the stored number.
     */
    private boolean checkPhone() {
        Editable phoneText = etPhone.getText();
        if (!TextUtils.isEmpty(phoneText)) {
            this.phoneNum = phoneText.toString();
            if (this.phoneNum.matches(phoneRegax)) {
                return true;
            } else
                toast("请输入正确的联系方式");
        } else
            toast("请输入手机号码", R.drawable.toast_error);
        return false;
    }

    /**
     * Any non-empty code is accepted; no format check is made here.
     */
    private boolean checkCode() {
        Editable codeText = etVaricode.getText();
        if (!TextUtils.isEmpty(codeText)) {
            this.varicode = codeText.toString();
            return true;
        }
        toast("请输入验证码", R.drawable.toast_error);
        return false;
    }

    /**
     * In stage two etPhone holds the new password and etVaricode its confirmation. The checks run
     * in order (empty, shorter than 8, pattern, then equality), and each failure shows a toast and
     * returns false.
     */
    private boolean checkPwd() {
        Editable pwdText = etPhone.getText();
        Editable pwdConfirmText = etVaricode.getText();
        if (TextUtils.isEmpty(pwdText)) {
            toast("请输入8-20位含数字、大小写的密码", R.drawable.toast_error);
            return false;
        } else {
            this.pwd = pwdText.toString();
            if (pwd.length() < 8) {
                toast("请输入8-20位含数字、大小写的密码", R.drawable.toast_error);
                return false;
            }
            if (!this.pwd.matches(pwdRegax)) {
                toast("请输入8-20位含数字、大小写的密码", R.drawable.toast_error);
                return false;
            }
        }
        this.pwdConfirm = pwdConfirmText.toString();
        if (!this.pwd.equals(this.pwdConfirm)) {
            toast("两次输入的密码不一致", R.drawable.toast_error);
            return false;
        }
        return true;
    }

    /**
     * Turns the stage-one layout into the password form: it clears and masks both fields, hides
     * the code button, code row and phone label, shows the visibility checkbox and retitles the
     * screen.
     */
    private void changeCloth() {
        etPhone.setText("");
        etVaricode.setText("");
        btnGetvaricode.setVisibility(View.GONE);
        etPhone.setHint("请输入8-20位含数字、大小写的密码");
        etPhone.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        etVaricode.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        etVaricode.setHint("请再次输入新密码");
        // Caps the confirmation at 20 characters, the pattern's upper bound.
        etVaricode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        btnNext.setText("保存新密码");
        ll_code.setVisibility(View.GONE);
        line_code.setVisibility(View.GONE);
        tv_phone.setVisibility(View.GONE);
        cb_pwd.setVisibility(View.VISIBLE);
        toolbar_title.setText("设置新密码");
        // Headline with the phone number colored by the R.string.main value and the surrounding
        // text in a fixed dark color, rendered through Html.fromHtml.
        String str = "<font color=\"#302f32\">请为你的账号 </font><font color=" + getString(R.string.main) + ">" + phoneNum + "</font><font color=\"#302f32\"> 设置一个新密码</font>";
        title.setText(Html.fromHtml(str));
        // Set after the layout switch, so the next btn_next tap goes to checkPwd.
        isModifyModeEntered = true;
        etPhone.requestFocus();
    }
}
