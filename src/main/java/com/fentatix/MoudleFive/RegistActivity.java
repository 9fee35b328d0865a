/*
 * Drives a phone-number sign-up screen. The user enters a phone number, requests an SMS code, sets
 * a password, ticks an agreement image and submits. Each text field's watcher updates a marker
 * string and repaints the submit button as active or grey depending on whether all three markers
 * are non-empty. Sending a code posts the phone number with a signed device token and, on success,
 * starts a countdown that locks the send button. Registering validates every field, hashes the
 * password and hands signed parameters to RegistLoginHelper with RegistCallback. An SMS receiver
 * registered in initView is unregistered in onDestroy, and an event tagged login_success closes
 * the screen.
 */
package com.fentatix.MoudleFive;

import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norvinex.tc5.Constant;
import com.norvinex.tc5.R;
import com.norvinex.tc5.base.BaseActivity;
import com.norvinex.tc5.bean.EvenBusBean;
import com.norvinex.tc5.bean.StorageUser;
import com.norvinex.tc5.bean.XieyiPathBean;
import com.norvinex.tc5.bean.resp.BaseResp;
import com.norvinex.tc5.engine.CutDownner;
import com.norvinex.tc5.features.personal.RegistLoginHelper;
import com.norvinex.tc5.features.settings.WebPictureActivity;
import com.norvinex.tc5.manager.net.OkHttpManager;
import com.norvinex.tc5.receiver.SmsReceiver;
import com.norvinex.tc5.utils.AESUtils;
import com.norvinex.tc5.utils.PhoneUtils;
import com.norvinex.tc5.widget.CustomToolbar;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RegistActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    CustomToolbar toolbar;
    /**
     * Accepts exactly 11 digits starting with 1: a "1" followed by ten digits matches, while ten
     * digits in total, or any letter, fails.
     */
    private String phoneRegax = "^1\\d{10}$";
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.tv_send_code)
    TextView tv_send_code;
    @BindView(R.id.et_pwd)
    EditText et_pwd;
    @BindView(R.id.cb_pwd)
    CheckBox cb_pwd;
    @BindView(R.id.tv_regist)
    TextView tv_regist;
    /**
     * Letters and digits only, 8 to 20 long, with at least one lowercase letter, one uppercase
     * letter and one digit: "Abcdefg1" passes, "abcdefg1" fails for lack of an uppercase letter,
     * and "Abc_efg1" fails on the underscore.
     */
    private String pwdRegax = "^(?=.*[a-z])(?=.*[A-Z])(?=.*\\d)[a-zA-Z\\d]{8,20}$";//8-20位含数字、大小写字母
    @BindView(R.id.tv_protocal)
    TextView tvProtocal;
    @BindView(R.id.iv_register)
    ImageView iv_register;
    /**
     * Agreement state toggled by tapping iv_register; toRegist refuses to submit while it is
     * false, independently of any CheckBox.
     */
    private boolean isClickCb = false;
    /**
     * Filled as side effects of checkPhone, checkVaricode and checkPwd; toRegist later replaces
     * pwd with its MD5 hash, so pwd holds the typed text only between validation and hashing.
     */
    private String phone, varicode, pwd;
    private RegistLoginHelper registHelper;
    final String registByPhoneUrl = "user/Register.ashx";
    private CutDownner cutDownner;
    private SmsReceiver smsReceiver;
    /**
     * These three markers are only ever tested for emptiness: each watcher appends any non-empty
     * text to its marker and resets it to "" when its field is cleared, so a marker is non-empty
     * exactly when its field last held text.
     */
    private String strLength;//手机号string
    private String strLength1;//验证码string
    private String strLength2;//密码string

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // toolbar must already be non-null here, so view binding has to happen before this line;
        // the back arrow just closes the screen.
        toolbar.setNavigationOnClickListener(v -> finish());

        initView();
    }

    /**
     * One handler serves every clickable view; the binding class routes each listener here and the
     * view id selects the action.
     */
    @OnClick({R.id.tv_regist, R.id.tv_send_code, R.id.tv_login, R.id.tv_mianmi_login, R.id.tv_protocal, R.id.tv_protocal1, R.id.iv_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_regist:
                toRegist();
                break;
            case R.id.tv_send_code:
                // The code request goes out only after checkPhone passes, which also stores the
                // number in phone for getVaricode to read.
                if (checkPhone()) {
                    getVaricode();
                }
                break;
            case R.id.tv_login:
                finish();
                break;
            case R.id.tv_mianmi_login:
                openActivity(LoginCodeActivity.class);
                break;
            case R.id.iv_register:
                // Flips the agreement flag and swaps the tick image together, so the two always
                // agree.
                if (isClickCb) {
                    iv_register.setImageResource(R.mipmap.ctcz_notselect);
                    isClickCb = false;
                } else {
                    iv_register.setImageResource(R.mipmap.ctcz_select);
                    isClickCb = true;
                }
                break;
            case R.id.tv_protocal:
                getWebUrl("RegisterNote", "用户协议");
                break;
            case R.id.tv_protocal1:
                getWebUrl("Privacy", "隐私政策");
                break;
        }
    }

    /**
     * Tints the agreement text with the main colour from index 5 to the end, leaving the first
     * five characters plain; for a 20-character string, characters 5 through 19 are coloured. The
     * string must be at least 5 characters long or setSpan throws.
     */
    private void setProtocalString() {
        String agree_user_deal = getResources().getString(R.string.agree_user_deal);

        SpannableString spannableString = new SpannableString(agree_user_deal);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.main)), 5, agree_user_deal.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvProtocal.setText(spannableString);
    }

    /**
     * Returns false with an error toast for an empty field or a number not matching phoneRegax; it
     * stores the raw text in phone even when the pattern check then fails.
     */
    private boolean checkPhone() {
        Editable mobile = et_phone.getText();
        if (TextUtils.isEmpty(mobile)) {
            toast("请输入手机号码", R.drawable.toast_error);
            return false;
        }
        phone = mobile.toString();
        if (!phone.matches(phoneRegax)) {
            toast("请输入正确的手机号码", R.drawable.toast_error);
            return false;
        }
        return true;
    }

    /**
     * Reads the password into pwd, then rejects anything shorter than 8 before the full pattern
     * check; both rejections show the same message.
     */
    private boolean checkPwd() {
        pwd = et_pwd.getText().toString();
        if (pwd.length() < 8) {
            toast("请输入8-20位含数字、大小写的密码", R.drawable.toast_error);
            return false;
        }
        if (!pwd.matches(pwdRegax)) {
            toast("请输入8-20位含数字、大小写的密码", R.drawable.toast_error);
            return false;
        }
        return true;
    }

    /**
     * Only checks that the code is non-empty; no length or digit check is made here.
     */
    private boolean checkVaricode() {
        Editable mcode = et_code.getText();
        if (TextUtils.isEmpty(mcode)) {
            toast("请输入短信验证码", R.drawable.toast_error);
            return false;
        }
        varicode = mcode.toString();
        return true;
    }

    @Override
    public int getContentView() {
        return R.layout.activity_regist;
    }

    private void initView() {
        setProtocalString();
        registHelper = new RegistLoginHelper(RegistActivity.this, registByPhoneUrl);
        // 60 is the countdown start handed to CutDownner, whose ticks drive the resend label in
        // getVaricode.
        cutDownner = new CutDownner(60);
        smsReceiver = new SmsReceiver();
        // Listens for incoming SMS broadcasts at the highest priority; onDestroy unregisters this
        // receiver.
        IntentFilter intentFilter = new IntentFilter("android.provider.Telephony.SMS_RECEIVED");
        intentFilter.setPriority(Integer.MAX_VALUE);
        registerReceiver(smsReceiver, new IntentFilter(intentFilter));

        cb_pwd.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // 如果选中，显示密码
            setPwdShow(isChecked, et_pwd);
        });
        // The three watchers share one rule: the submit button looks active only while all three
        // marker strings are non-empty, so any edit in any field re-evaluates all three.
        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s.toString())) {
                    strLength = strLength + s.toString();
                } else {
                    strLength = "";
                }
                if (!TextUtils.isEmpty(strLength) && !TextUtils.isEmpty(strLength1) && !TextUtils.isEmpty(strLength2)) {
                    tv_regist.setBackground(getResources().getDrawable(R.drawable.radius_stroke_bg20));
                    tv_regist.setTextColor(Color.parseColor("#ffffff"));
                } else {
                    tv_regist.setBackground(getResources().getDrawable(R.drawable.arc_gray1_bg_10dp));
                    tv_regist.setTextColor(Color.parseColor("#a8a8a8"));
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
                if (!TextUtils.isEmpty(s.toString())) {
                    strLength1 = strLength1 + s.toString();
                } else {
                    strLength1 = "";
                }
                if (!TextUtils.isEmpty(strLength) && !TextUtils.isEmpty(strLength1) && !TextUtils.isEmpty(strLength2)) {
                    tv_regist.setBackground(getResources().getDrawable(R.drawable.radius_stroke_bg20));
                    tv_regist.setTextColor(Color.parseColor("#ffffff"));
                } else {
                    tv_regist.setBackground(getResources().getDrawable(R.drawable.arc_gray1_bg_10dp));
                    tv_regist.setTextColor(Color.parseColor("#a8a8a8"));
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
                if (!TextUtils.isEmpty(s.toString())) {
                    strLength2 = strLength2 + s.toString();
                } else {
                    strLength2 = "";
                }
                if (!TextUtils.isEmpty(strLength) && !TextUtils.isEmpty(strLength1) && !TextUtils.isEmpty(strLength2)) {
                    tv_regist.setBackground(getResources().getDrawable(R.drawable.radius_stroke_bg20));
                    tv_regist.setTextColor(Color.parseColor("#ffffff"));
                } else {
                    tv_regist.setBackground(getResources().getDrawable(R.drawable.arc_gray1_bg_10dp));
                    tv_regist.setTextColor(Color.parseColor("#a8a8a8"));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Switches the password field between visible and masked input types when the show-password
     * CheckBox changes.
     */
    private void setPwdShow(boolean isShow, EditText et) {
        if (isShow) {
            et.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {
            et.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
    }

    /**
     * Asks the server for the document address named by filename, then opens it in
     * WebPictureActivity with the given title; a response with no data just hides the progress and
     * stays on this screen.
     */
    private void getWebUrl(final String filename, String title) {
        showProgress();
        String url = Constant.BASE_URL + "user/GetH5XieYiPath";
        Map<String, String> params = new HashMap<>();
        params.put("filename", filename);
        params.put("GlobalAppType", "206");
        okManager.doPost(url, params, new OkHttpManager.ResultCallback<BaseResp<XieyiPathBean>>() {

            @Override
            public void onError(String msg, String code, Exception e) {
                toast(msg, R.drawable.toast_error);
                hideProgress();
            }

            @Override
            public void onSuccess(BaseResp<XieyiPathBean> baseResp) {
                hideProgress();
                if (baseResp.data == null) {
                    return;
                }
                String urlStr = baseResp.data.getXieyipath();
                // title is captured by the callback, so it must stay effectively final.
                startActivity(new Intent(mContext, WebPictureActivity.class).putExtra("url", urlStr).putExtra("title",title));
            }
        });
    }

    final String getvaricodeUrl = "user/SendSMS.ashx";

    /**
     * Requires phone to have been set by checkPhone first; the token parameter is a signature over
     * the phone number and the device token.
     */
    private void getVaricode() {
        showProgress();
        String deviceToken = getDeviceToken();
        String sign = getParamSign(phone, deviceToken);
        String url = Constant.BASE_URL + getvaricodeUrl;
        Map<String, String> params = new HashMap<>();
        params.put("mobile", phone);
        params.put("iden", deviceToken);
        params.put("token", sign);
        okManager.doPost(url, params, new OkHttpManager.ResultCallback<BaseResp>() {

            @Override
            public void onError(String msg, String code, Exception e) {
                hideProgress();
                toast(msg, R.drawable.toast_error);
            }

            @Override
            public void onSuccess(BaseResp baseResp) {
                hideProgress();
                // The server message is shown when present, but the countdown starts on every
                // success regardless.
                if (baseResp != null && !TextUtils.isEmpty(baseResp.msg)) {
                    PhoneUtils.toast(mContext, baseResp.msg);
                }
                // The send button is unclickable from onStart until onComplete, and each tick
                // rewrites its label with the remaining count.
                cutDownner.start(new CutDownner.Callback() {
                    @Override
                    public void onStart(int cutdownTime) {
                        tv_send_code.setClickable(false);
                    }

                    @Override
                    public void onCutdowing(int surplusTime) {
                        tv_send_code.setText("重新发送" + surplusTime);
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


    /**
     * The three marker checks return silently, matching the grey button state, before any toast;
     * only after them are the agreement and field formats checked.
     */
    private void toRegist() {
        if (TextUtils.isEmpty(strLength)) {
            return;
        }
        if (TextUtils.isEmpty(strLength1)) {
            return;
        }
        if (TextUtils.isEmpty(strLength2)) {
            return;
        }
        if (!isClickCb) {
            toast("请先阅读《用户协议》和《隐私政策》");
            return;
        }
        if (!checkPhone() || !checkVaricode() || !checkPwd()) {
            return;
        }
        // The MD5 hash replaces pwd, so both the pass parameter and the signature below use the
        // hash, not the typed password.
        pwd = AESUtils.md5(pwd);
        // The helper's URL is set again on each attempt, before the parameters are set and the
        // request is started under the regist tag.
        registHelper.setUrl(registByPhoneUrl);
        String deviceToken = getDeviceToken(true);
        Map<String, String> params = new HashMap<>();
        params.put("mobile", phone);
        params.put("pass", pwd);
        params.put("mcode", varicode);
        params.put("iden", deviceToken);
        params.put("type", getDeviceModel());
        // The signature covers phone, hashed password, code and device token in that order;
        // changing any of them after this line would leave the token out of step with the
        // parameters.
        String sign = getParamSign(phone, pwd, varicode, deviceToken);
        params.put("token", sign);
        registHelper.setReqParam(params);
        registHelper.start(new RegistCallback(), "regist");
    }

    /**
     * Feedback for the registration request: progress while it runs, then a toast; success does
     * not close the screen by itself.
     */
    class RegistCallback implements RegistLoginHelper.Callback {

        @Override
        public void onStart() {
            showProgress("请稍后...");
        }

        @Override
        public void onSuccess(StorageUser user) {
            hideProgress();
            toast("恭喜你注册成功！", R.drawable.toast_info);
        }


        @Override
        public void onFailed(String ps_msg, String ps_code, Exception e) {
            hideProgress();
            toast(ps_msg, R.drawable.toast_error);
        }
    }

    /**
     * Unregisters the SMS receiver added in initView and releases the countdown; the null checks
     * cover a destroy before initView created them.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (smsReceiver != null) {
            unregisterReceiver(smsReceiver);
        }
        if (cutDownner != null) {
            cutDownner.recycle();
        }
    }

    /**
     * Runs on the main thread for every EvenBusBean delivered; only beans tagged login_success
     * close this screen, and all others are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishIfLoginSuccess(EvenBusBean bean) {
        if (!bean.isTag("login_success")) {
            return;
        }
        finish();
    }

}
