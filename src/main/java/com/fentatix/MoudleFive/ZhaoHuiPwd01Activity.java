/*
 * Runs the first step of a password reset: it requests an SMS code for a phone number, then posts
 * the phone number and the typed code for checking. When that check returns a non-null data
 * object, it opens ZhaoHuiPwd02Activity with the phone, the code and that object, and finishes.
 * The two text watchers share the flags strLength and strLength1 to switch the next button between
 * an active and a gray style. initView creates a 60-step CutDownner and an SMS receiver, and
 * onDestroy releases both. Clicks reach onViewClicked through the generated view binding.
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
import com.norvinex.tc5.bean.resp.BaseResp;
import com.norvinex.tc5.bean.resp.FindPwdVariResp;
import com.norvinex.tc5.engine.CutDownner;
import com.norvinex.tc5.manager.net.OkHttpManager;
import com.norvinex.tc5.receiver.SmsReceiver;
import com.norvinex.tc5.widget.CustomToolbar;

import java.util.HashMap;
import java.util.Map;

public class ZhaoHuiPwd01Activity extends BaseActivity {

    @BindView(R.id.toolbar)
    CustomToolbar toolbar;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.tv_send_code)
    TextView tv_send_code;
    @BindView(R.id.tv_next)
    TextView tv_next;

    /**
     * Created and registered in initView and unregistered in onDestroy, so the receiver lives only
     * as long as the activity.
     */
    private SmsReceiver smsReceiver;
    private final String urlcode = "user/Com_SendSMS.ashx";
    private final String urlVarify = "user/Com_RetPassword.ashx";
    /**
     * The pattern needs a leading 1 followed by exactly ten digits, so eleven digits in all;
     * "10000000000" passes, while ten digits, twelve digits or a leading 2 fail.
     */
    private String phoneRegax = "^1\\d{10}$";
    /**
     * checkPhone sets phoneNum and checkCode sets varicode. The parameter builders and the
     * hand-off bundle read them, so the matching check must run first.
     */
    private String phoneNum, varicode;
    /**
     * These act as has-input flags, one per field. A field's flag becomes "" when that field is
     * emptied, and both must be non-empty for the next button to look active and for toNext to go
     * on.
     */
    private String strLength, strLength1;
    private CutDownner cutDownner;

    @Override
    public int getContentView() {
        return R.layout.activity_zhao_hui_pwd01;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbar.setNavigationOnClickListener(v -> finish());
        initView();
    }

    /**
     * One handler serves both buttons, chosen by view id. Sending only happens when checkPhone
     * passes, because that call also stores the phoneNum that prepareCodeParam reads.
     */
    @OnClick({R.id.tv_send_code, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_send_code:
                if (checkPhone()) {
                    requestVaricode();
                }
                break;
            case R.id.tv_next:
                toNext();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the receiver and countdown that initView created, so neither outlives this
        // activity.
        if (smsReceiver != null) {
            unregisterReceiver(smsReceiver);
        }
        if (cutDownner != null) {
            cutDownner.recycle();
        }
    }

    private void initView() {
        // The countdown starts after each successful code request and passes the remaining value
        // to onCutdowing for the send button's label.
        cutDownner = new CutDownner(60);
        smsReceiver = new SmsReceiver();
        // Listens for incoming-SMS broadcasts at the highest priority. The filter handed to
        // registerReceiver is a copy made by the IntentFilter copy constructor, which keeps the
        // priority.
        IntentFilter intentFilter = new IntentFilter("android.provider.Telephony.SMS_RECEIVED");
        intentFilter.setPriority(Integer.MAX_VALUE);
        registerReceiver(smsReceiver, new IntentFilter(intentFilter));
        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Emptying the phone field resets its flag to "". The style check below then turns
                // the button gray whatever the code field holds.
                if (!TextUtils.isEmpty(s.toString())) {
                    strLength = strLength + s.toString();
                } else {
                    strLength = "";
                }
                // Both watchers test the same two flags, so the button's style always reflects
                // both fields, no matter which one just changed.
                if (!TextUtils.isEmpty(strLength) && !TextUtils.isEmpty(strLength1)) {
                    tv_next.setBackground(getResources().getDrawable(R.drawable.radius_stroke_bg20));
                    tv_next.setTextColor(Color.parseColor("#ffffff"));
                } else {
                    tv_next.setBackground(getResources().getDrawable(R.drawable.arc_gray1_bg_10dp));
                    tv_next.setTextColor(Color.parseColor("#a8a8a8"));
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
                if (!TextUtils.isEmpty(strLength) && !TextUtils.isEmpty(strLength1)) {
                    tv_next.setBackground(getResources().getDrawable(R.drawable.radius_stroke_bg20));
                    tv_next.setTextColor(Color.parseColor("#ffffff"));
                } else {
                    tv_next.setBackground(getResources().getDrawable(R.drawable.arc_gray1_bg_10dp));
                    tv_next.setTextColor(Color.parseColor("#a8a8a8"));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    /**
     * An empty field gives an error toast and false, a number that fails phoneRegax gives a plain
     * toast and false, and a match returns true. phoneNum is overwritten before the pattern test,
     * even when the number then fails.
     */
    private boolean checkPhone() {
        Editable text = et_phone.getText();
        if (!TextUtils.isEmpty(text)) {
            phoneNum = text.toString();
            if (phoneNum.matches(phoneRegax)) {
                return true;
            } else {
                toast("请输入正确的手机号码");
                return false;
            }
        } else {
            toast("请输入手机号码", R.drawable.toast_error);
            return false;
        }
    }

    /**
     * Only checks that the code is non-empty and does not check its format; the text is stored in
     * varicode for prepareVariParam and the hand-off bundle.
     */
    private boolean checkCode() {
        Editable text = et_code.getText();
        if (!TextUtils.isEmpty(text)) {
            varicode = text.toString();
            return true;
        } else {
            toast("请输入验证码", R.drawable.toast_error);
            return false;
        }
    }

    /**
     * Shows progress and posts the code request. Both outcomes hide progress and show a toast, but
     * only a success starts the countdown.
     */
    private void requestVaricode() {
        showProgress();
        okManager.doPost(Constant.BASE_URL + urlcode, prepareCodeParam(), new OkHttpManager.ResultCallback<BaseResp<String>>() {
            @Override
            public void onError(String errmsg, String code, Exception e) {
                hideProgress();
                toast(errmsg);
            }

            @Override
            public void onSuccess(BaseResp<String> response) {
                hideProgress();
                toast(response.msg);
                // onStart disables clicks so no second request can be sent while counting. Each
                // tick shows the resend label with the remaining count in gray, and onComplete
                // restores clicks, the original label and the main color.
                cutDownner.start(new CutDownner.Callback() {
                    @Override
                    public void onStart(int time) {
                        tv_send_code.setClickable(false);
                    }

                    @Override
                    public void onCutdowing(int time) {
                        tv_send_code.setText("重新发送" + time);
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
     * The token is signed from the same mobile and iden values sent in the map. prepareVariParam
     * builds it the same way.
     */
    private Map<String, String> prepareCodeParam() {
        Map<String, String> param = new HashMap<>();
        String mobile = phoneNum;
        String iden = getDeviceToken();
        param.put("mobile", mobile);
        param.put("iden", iden);
        param.put("type", getDeviceModel());
        param.put("token", getParamSign(mobile, iden));
        return param;
    }

    private void toNext() {
        // Returns with no toast when either flag is empty, so a gray next button does nothing.
        if (TextUtils.isEmpty(strLength) || TextUtils.isEmpty(strLength1)) {
            return;
        }
        // checkPhone re-reads the phone field, so the number verified is the one on screen now,
        // even if it changed after the code was sent. checkCode runs only when the phone passes.
        if (checkPhone() && checkCode()) {
            varifyCorrectness();
        }
    }

    private void varifyCorrectness() {
        showProgress();
        okManager.doPost(Constant.BASE_URL + urlVarify, prepareVariParam(), new OkHttpManager.ResultCallback<BaseResp<FindPwdVariResp>>() {
            @Override
            public void onError(String errmsg, String code, Exception e) {
                hideProgress();
                toast(errmsg);
            }

            @Override
            public void onSuccess(BaseResp<FindPwdVariResp> response) {
                hideProgress();
                FindPwdVariResp findPwdVariResp = response.data;
                // A success with no data shows a toast and keeps the user on this screen.
                if (findPwdVariResp == null) {
                    toast("数据返回错误，请重试！");
                    return;
                }
                // The keys "phone" and "bean" are the ones ZhaoHuiPwd02Activity reads. Finishing
                // means going back from the next screen does not return here.
                Bundle bundle = new Bundle();
                bundle.putString("phone", phoneNum);
                bundle.putString("code", varicode);
                bundle.putSerializable("bean", findPwdVariResp);
                openActivity(ZhaoHuiPwd02Activity.class, bundle);
                finish();
            }

            @Override
            public boolean needVarifyResult() {
                return true;
            }
        });
    }

    /**
     * Holds the same fields as prepareCodeParam, plus the typed code under "mcode".
     */
    private Map<String, String> prepareVariParam() {
        Map<String, String> param = new HashMap<>();
        String mobile = phoneNum;
        String iden = getDeviceToken();
        param.put("mobile", mobile);
        param.put("mcode", varicode);
        param.put("iden", iden);
        param.put("type", getDeviceModel());
        param.put("token", getParamSign(mobile, iden));
        return param;
    }
}
