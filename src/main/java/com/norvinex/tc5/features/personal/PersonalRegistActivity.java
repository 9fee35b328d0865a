/*
 * Runs the phone registration screen, which either creates a new account from a phone number,
 * password and SMS code or, when started with the bind flag, registers one tied to a third-party
 * login passed in the Intent. onCreate sets up the toolbar, reads the Intent, builds the helper
 * and countdown, and links the keyboard action keys so each one moves to the next field and the
 * last one submits. Both the register button and that last key run registAction, and only when the
 * agreement box is ticked. registAction validates phone, code and password in that order,
 * MD5-hashes the password, picks the URL and parameter set, and hands the request to
 * RegistLoginHelper with RegistCallback. A separate button requests the SMS code and starts a
 * countdown that keeps the button unclickable until it ends.
 */
package com.norvinex.tc5.features.personal;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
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
import com.norvinex.tc5.bean.resp.UMQQResp;
import com.norvinex.tc5.bean.resp.UMSINAResp;
import com.norvinex.tc5.bean.resp.UMWXResp;
import com.norvinex.tc5.engine.CutDownner;
import com.norvinex.tc5.features.settings.WebPictureActivity;
import com.norvinex.tc5.manager.net.OkHttpManager;
import com.norvinex.tc5.utils.AESUtils;
import com.norvinex.tc5.utils.KeFuUntils;
import com.norvinex.tc5.utils.PhoneUtils;
import com.norvinex.tc5.widget.CustomToolbar;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PersonalRegistActivity extends BaseActivity {
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.et_sms_varicode)
    EditText etSmsVaricode;
    @BindView(R.id.btn_getvaricode)
    TextView btnGetvaricode;
    @BindView(R.id.btn_regist)
    TextView btnRegist;
    @BindView(R.id.tv_protocal)
    TextView tvProtocal;
    @BindView(R.id.tv_protocal1)
    TextView tvProtocal1;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.toolbar)
    CustomToolbar toolbar;
    @BindView(R.id.layout)
    RelativeLayout layout;
    @BindView(R.id.et_pwd_confirm)
    EditText etPwdConfirm;
    @BindView(R.id.cb_pwd)
    CheckBox cb_pwd;

    /**
     * Created once in init with the phone URL, but registAction calls setUrl in both branches
     * before each submit, so the helper's URL matches the mode of that attempt.
     */
    private RegistLoginHelper registHelper;
    /**
     * Holds the raw password after checkPwd and is overwritten with its MD5 hash in registAction;
     * checkPwd rereads the field on every attempt, so a second submit hashes the typed text again
     * rather than hashing the old hash.
     */
    private String pwd;
    private String varicode;
    private String phone;
    private CutDownner cutDownner;
    /**
     * At most one of these three is filled, and only in bind mode, chosen by thirdType in
     * getIntentData; the other two stay null.
     */
    private UMWXResp wxresp;
    private UMQQResp qresp;
    private UMSINAResp sinaresp;
    /**
     * -1 when the extra is absent; 1, 2 and 4 select UMSINAResp, UMQQResp and UMWXResp, and any
     * other value leaves all three null.
     */
    private int thirdType;
    private boolean isBindOldAccountFrom;
    private OkHttpManager okHttpManager;
    /**
     * getvaricodeUrl is prefixed with Constant.BASE_URL in getVaricode, while the two register
     * paths are given to RegistLoginHelper as they are.
     */
    final String registByPhoneUrl = "user/Register.ashx";
    final String registByThirdUrl = "user/ThirdRegister.ashx";
    final String getvaricodeUrl = "user/SendSMS.ashx";
    /**
     * Needs 8 to 20 letters or digits with at least one lowercase letter, one uppercase letter and
     * one digit: Abcdefg1 passes, abcdefg1 fails for lacking an uppercase letter, and Abcdefg!
     * fails on the symbol.
     */
    private String pwdRegax = "^(?=.*[a-z])(?=.*[A-Z])(?=.*\\d)[a-zA-Z\\d]{8,20}$";
    /**
     * Exactly 11 digits starting with 1, e.g. 12345678901 passes while 2345678901 (10 digits,
     * wrong first digit) fails.
     */
    private String phoneRegax = "^1\\d{10}$";
    private String pwdConfirm;
    @BindView(R.id.cb_register)
    CheckBox cb_register;

    @Override
    public int getContentView() {
        return R.layout.activity_personal_regist;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar();
        getIntentData();
        // init must run before any click can reach registAction or getVaricode, since both depend
        // on registHelper, okHttpManager or cutDownner, which it creates.
        init();
        listenKeyboardAction();

        //密码是否显示
        cb_pwd.setOnCheckedChangeListener((buttonView, isChecked) -> setPwdShow(isChecked, etPwd));
    }

    /**
     * Checked shows the text and unchecked masks it again; only etPwd is attached to the checkbox,
     * so the confirm field always stays masked.
     */
    private void setPwdShow(boolean isShow, EditText editText) {
        if (isShow) {
            editText.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
    }

    //键盘行为监听
    private void listenKeyboardAction() {
        etPhone.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_NULL) {
                    etPwd.requestFocus();
                    return true;
                }
                return false;
            }
        });
        etPwd.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_NULL) {
                    etPwdConfirm.requestFocus();
                    return true;
                }
                return false;
            }
        });
        etPwdConfirm.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_NULL) {
                    etSmsVaricode.requestFocus();
                    return true;
                }
                return false;
            }
        });
        etSmsVaricode.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The last field submits instead of moving focus, under the same agreement check
                // as the register button.
                if (actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_NULL) {
                    if (cb_register.isChecked()) {
                        registAction();
                    } else {
                        toast("请先阅读《用户协议》和《隐私政策》");
                    }
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The null check covers destruction before init has created the countdown; it is released
        // before super.onDestroy.
        if (cutDownner != null) {
            cutDownner.recycle();
        }
        super.onDestroy();
    }

    private void getIntentData() {
        Intent intent = getIntent();
        // The extra named isBindNewAccountFrom is read into isBindOldAccountFrom; when it is false
        // or absent the screen stays in phone-registration mode and thirdType is read but never
        // used.
        isBindOldAccountFrom = intent.getBooleanExtra("isBindNewAccountFrom", false);
        thirdType = getIntent().getIntExtra("thirdType", -1);
        if (isBindOldAccountFrom) {
            title.setText("绑定新账号");
            btnRegist.setText("绑定");

            // The Serializable item is cast to the response class for thirdType, so an item of
            // another class throws ClassCastException here.
            switch (thirdType) {
                case 1:
                    sinaresp = (UMSINAResp) intent.getSerializableExtra("item");
                    break;
                case 2:
                    qresp = (UMQQResp) intent.getSerializableExtra("item");
                    break;
                case 4:
                    wxresp = (UMWXResp) intent.getSerializableExtra("item");
                    break;
            }
        }
    }


    private void init() {
        registHelper = new RegistLoginHelper(this, registByPhoneUrl);
        okHttpManager = OkHttpManager.getInstance();
        cutDownner = new CutDownner(60);
        setProtocalString();
    }

    private void initToolbar() {
        toolbar.setNavigationOnClickListener(v -> finish());
    }


    private void setProtocalString() {
        String registTitle = getResources().getString(R.string.agree_user_deal);
        SpannableString ssb = new SpannableString(registTitle);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.main));
        // Colors from index 5 to the end of the string with R.color.main; the first five
        // characters keep the TextView's default color.
        ssb.setSpan(colorSpan, 5, registTitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvProtocal.setText(ssb);
    }


    /**
     * The ids here must match the views the binding class attaches to this method; a click on a
     * view not listed never arrives.
     */
    @OnClick({R.id.iv_kefu, R.id.iv_back, R.id.tv_protocal, R.id.tv_protocal1, R.id.btn_getvaricode, R.id.btn_regist})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_kefu:
                KeFuUntils.doGet(mContext);
                break;
            case R.id.tv_protocal:
                getWebUrl("RegisterNote", "用户协议");
                break;
            case R.id.tv_protocal1:
                getWebUrl("Privacy", "隐私政策");
                break;
            case R.id.btn_regist:
                if (cb_register.isChecked()) {
                    registAction();
                } else {
                    toast("请先阅读《用户协议》和《隐私政策》");
                }
                break;
            case R.id.btn_getvaricode:
                // Only the phone is checked before requesting a code; checkPhone also stores it in
                // phone, which getVaricode sends.
                if (checkPhone()) {
                    getVaricode();
                }
                break;
        }
    }

    /*根据key 去指定服务器读取对应的文件路径*/
    private void getWebUrl(String key, String titleName) {
        // Posts the document key with the fixed GlobalAppType value, then opens WebPictureActivity
        // with the returned path and titleName; progress is hidden on both outcomes, and a
        // response without data opens nothing.
        showProgress();
        Map<String, String> params = new HashMap<>();
        params.put("filename", key);
        params.put("GlobalAppType", "206");
        okManager.doPost(Constant.BASE_URL + "user/GetH5XieYiPath", params, new OkHttpManager.ResultCallback<BaseResp<XieyiPathBean>>() {
            @Override
            public void onError(String msg, String code, Exception e) {
                PersonalRegistActivity.this.toast(msg, R.drawable.toast_error);
                PersonalRegistActivity.this.hideProgress();
            }

            @Override
            public void onSuccess(BaseResp<XieyiPathBean> resp) {
                PersonalRegistActivity.this.hideProgress();
                if (resp.data == null) {
                    return;
                }
                String url = resp.data.getXieyipath();
                PersonalRegistActivity.this.startActivity(new Intent(mContext, WebPictureActivity.class).putExtra("url", url).putExtra("title", titleName));
            }
        });
    }

    /**
     * Each check shows its own toast and stops the attempt, so no request is sent until phone,
     * code and password all pass, in that order.
     */
    private void registAction() {
        if (!checkPhone()) {
            return;
        }
        if (!checkVaricode()) {
            return;
        }
        if (!checkPwd()) {
            return;
        }
        // Hashing must follow checkPwd, which fills pwd, and precede both doRegist methods, which
        // send and sign the hashed value.
        pwd = AESUtils.md5(pwd);
        if (isBindOldAccountFrom) {
            registHelper.setUrl(registByThirdUrl);
            // Any thirdType other than 1, 2 or 4 falls through with no request and no message.
            switch (thirdType) {
                case 1:
                    doRegistThird(thirdType, sinaresp.getUid(), sinaresp.getAccess_token());
                    break;
                case 2:
                    doRegistThird(thirdType, qresp.getUid(), qresp.getAccess_token());
                    break;
                case 4:
                    doRegistThird(thirdType, wxresp.getOpenid(), wxresp.getAccess_token());
                    break;
            }
        } else {
            registHelper.setUrl(registByPhoneUrl);
            doRegistPhone();
        }
    }

    private void doRegistPhone() {
        // The token is derived from phone, hashed pwd, code and iden in that order; the
        // registration path passes true to getDeviceToken while getVaricode calls it with no
        // argument.
        String iden = getDeviceToken(true);
        String deviceType = getDeviceModel();
        Map<String, String> params = new HashMap<>();
        params.put("mobile", phone);
        params.put("pass", pwd);
        params.put("mcode", varicode);
        params.put("iden", iden);
        params.put("type", deviceType);
        String token = getParamSign(phone, pwd, varicode, iden);
        params.put("token", token);
        registHelper.setReqParam(params);
        registHelper.start(new RegistCallback(), "regist");
    }

    /**
     * Runs on the main thread; every event without the login_success tag is ignored, and that tag
     * closes this screen in either mode.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishIfLoginSuccess(EvenBusBean bean) {
        if (!bean.isTag("login_success")) {
            return;
        }
        this.finish();
    }

    /**
     * The local thirdType shadows the field and holds type as decimal text, e.g. 4 becomes "4";
     * the signature covers the third-party values first, then the same four as phone registration.
     */
    private void doRegistThird(int type, String openid, String access_token) {
        String thirdType = String.valueOf(type);
        String iden = getDeviceToken(true);
        String deviceType = getDeviceModel();
        Map<String, String> params = new HashMap<>();
        params.put("thirdtype", thirdType);
        params.put("openid", openid);
        params.put("access_token", access_token);
        params.put("mobile", phone);
        params.put("pass", pwd);
        params.put("mcode", varicode);
        params.put("iden", iden);
        params.put("type", deviceType);
        String token = getParamSign(thirdType, openid, access_token, phone, pwd, varicode, iden);
        params.put("token", token);
        registHelper.setReqParam(params);
        registHelper.start(new RegistCallback(), "regist");
    }

    /**
     * Sends the phone and device identity with a token signed over just those two; the countdown
     * starts only in onSuccess, so a failed request leaves the button usable.
     */
    private void getVaricode() {
        showProgress();
        String iden = getDeviceToken();
        String token = getParamSign(phone, iden);
        Map<String, String> params = new HashMap<>();
        params.put("mobile", phone);
        params.put("iden", iden);
        params.put("token", token);

        okHttpManager.doPost(Constant.BASE_URL + getvaricodeUrl, params, new OkHttpManager.ResultCallback<BaseResp>() {
            @Override
            public void onError(String msg, String code, Exception e) {
                PersonalRegistActivity.this.hideProgress();
                PersonalRegistActivity.this.toast(msg, R.drawable.toast_error);
            }

            @Override
            public void onSuccess(BaseResp resp) {
                PersonalRegistActivity.this.hideProgress();
                // The server message is shown when present, but the countdown starts even if resp
                // is null.
                if (resp != null) {
                    if (!TextUtils.isEmpty(resp.msg)) {
                        PhoneUtils.toast(mContext, resp.msg);
                    }
                }
                // onStart makes the button unclickable, each onCutdowing tick appends sec to the
                // resend label, and onComplete restores the label and clickability.
                PersonalRegistActivity.this.cutDownner.start(new CutDownner.Callback() {

                    @Override
                    public void onStart(int second) {
                        PersonalRegistActivity.this.btnGetvaricode.setClickable(false);
                    }

                    @Override
                    public void onCutdowing(int sec) {
                        PersonalRegistActivity.this.btnGetvaricode.setText("重新发送" + sec);
                    }

                    @Override
                    public void onComplete() {
                        PersonalRegistActivity.this.btnGetvaricode.setClickable(true);
                        PersonalRegistActivity.this.btnGetvaricode.setText("获取验证码");
                    }
                });
            }

            @Override
            public boolean needVarifyResult() {
                return true;
            }
        });
    }

    //校验手机号
    private boolean checkPhone() {
        // Empty and malformed input get separate toasts; phone is assigned before the pattern
        // test, so after a false return it may hold the rejected text.
        Editable text = etPhone.getText();
        if (TextUtils.isEmpty(text)) {
            toast("请输入手机号码", R.drawable.toast_error);
            return false;
        }
        phone = text.toString();
        boolean isPhone = phone.matches(phoneRegax);

        if (!isPhone) {
            toast("请输入正确的手机号码", R.drawable.toast_error);
            return false;
        }
        return true;
    }

    //校验密码
    private boolean checkPwd() {
        Editable text = etPwd.getText();
        Editable textConfirm = etPwdConfirm.getText();
        pwd = text.toString();
        pwdConfirm = textConfirm.toString();
        // The length test gives the same message as the pattern, which also enforces the 8 to 20
        // range; a mismatch with the confirm field is reported only once the password itself is
        // valid.
        if (pwd.length() < 8) {
            toast("请输入8-20位含数字、大小写的密码", R.drawable.toast_error);
            return false;
        }
        if (!pwd.matches(pwdRegax)) {
            toast("请输入8-20位含数字、大小写的密码", R.drawable.toast_error);
            return false;
        }
        if (!pwd.equals(pwdConfirm)) {
            toast("两次输入的密码不一致", R.drawable.toast_error);
            return false;
        }
        return true;
    }


    /**
     * Only emptiness is checked; the code's format and length are left to the server.
     */
    private boolean checkVaricode() {
        Editable text = etSmsVaricode.getText();
        if (TextUtils.isEmpty(text)) {
            toast("请输入短信验证码", R.drawable.toast_error);
            return false;
        }
        varicode = text.toString();
        return true;
    }

    /**
     * onStart shows progress and both outcomes hide it and show a toast; success does not close
     * the screen here, closing happens through finishIfLoginSuccess.
     */
    class RegistCallback implements RegistLoginHelper.Callback {

        @Override
        public void onStart() {
            PersonalRegistActivity.this.showProgress("请稍后...");
        }

        @Override
        public void onSuccess(StorageUser storageUser) {

            PersonalRegistActivity.this.hideProgress();
            PersonalRegistActivity.this.toast("恭喜你注册成功！", R.drawable.toast_info);

        }

        @Override
        public void onFailed(String code, String msg, Exception e) {
            PersonalRegistActivity.this.hideProgress();
            PersonalRegistActivity.this.toast(code, R.drawable.toast_error);
        }
    }
}
