/*
 * Sets a new password as the second reset step, using the phone extra and the serialized data
 * object from the previous screen. The next click first checks the password against pwdRegax. It
 * then posts the MD5 of the password as both newpassword and password, with userid and key from
 * that object, and finishes with a toast on success. A checkbox toggles masking and a watcher
 * switches the button's style.
 */
package com.fentatix.MoudleFive;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norvinex.tc5.Constant;
import com.norvinex.tc5.R;
import com.norvinex.tc5.base.BaseActivity;
import com.norvinex.tc5.bean.resp.BaseResp;
import com.norvinex.tc5.bean.resp.FindPwdVariResp;
import com.norvinex.tc5.manager.net.OkHttpManager;
import com.norvinex.tc5.utils.AESUtils;
import com.norvinex.tc5.widget.CustomToolbar;

import java.util.HashMap;
import java.util.Map;

public class ZhaoHuiPwd02Activity extends BaseActivity {

    @BindView(R.id.toolbar)
    CustomToolbar toolbar;
    @BindView(R.id.et_pwd)
    EditText et_pwd;
    @BindView(R.id.cb_pwd)
    CheckBox cb_pwd;
    @BindView(R.id.tv_next)
    TextView tv_next;

    /**
     * The pattern needs at least one lowercase letter, one uppercase letter and one digit, and
     * only letters and digits, 8 to 20 long. For example, "Abcdefg1" passes, "abcdefg1" fails for
     * lacking an uppercase letter, and "Abc1" fails on length.
     */
    private String pwdRegax = "^(?=.*[a-z])(?=.*[A-Z])(?=.*\\d)[a-zA-Z\\d]{8,20}$";
    private final String urlFindPwd = "user/Com_UpdatePwdNewSet.ashx";
    /**
     * Read from the "bean" extra in onCreate. prepareFindPwdParam reads its userid and key, so the
     * previous screen must supply it.
     */
    private FindPwdVariResp findPwdVariResp;
    private String strLength;

    @Override
    public int getContentView() {
        return R.layout.activity_zhao_hui_pwd02;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbar.setNavigationOnClickListener(v -> finish());
        initView();
        findPwdVariResp = (FindPwdVariResp) getIntent().getSerializableExtra("bean");
    }

    @OnClick(R.id.tv_next)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_next) {
            if (checkPwd()) {
                toNext();
            }
        }
    }

    private void initView() {
        // Each toggle switches the field's input type at once, showing or masking the text already
        // typed.
        cb_pwd.setOnCheckedChangeListener((buttonView, isChecked) -> setPwdShow(isChecked, et_pwd));
        et_pwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Uses the same flag scheme as the first screen, but it only changes the button's
                // look. onViewClicked does not read strLength, so a click on the gray button still
                // runs checkPwd.
                if (!TextUtils.isEmpty(s.toString())) {
                    strLength = strLength + s.toString();
                } else {
                    strLength = "";
                }
                if (!TextUtils.isEmpty(strLength)) {
                    //输入了，让样式改变
                    tv_next.setBackground(getResources().getDrawable(R.drawable.radius_stroke_bg20));
                    tv_next.setTextColor(Color.parseColor("#ffffff"));
                } else {
                    //没有输入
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
     * Progress stays shown until either callback runs. On success the activity finishes and the
     * user is asked to log in with the new password.
     */
    private void toNext() {
        showProgress();
        okManager.doPost(Constant.BASE_URL + urlFindPwd, prepareFindPwdParam(), new OkHttpManager.ResultCallback<BaseResp<String>>() {
            @Override
            public void onError(String errmsg, String code, Exception e) {
                hideProgress();
                toast(errmsg);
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

    private Map<String, String> prepareFindPwdParam() {
        Map<String, String> param = new HashMap<>();
        // The phone comes from the intent extra, not from a field, and is signed with the device
        // token in the same way as on the first screen.
        String mobile = getIntent().getStringExtra("phone");
        String iden = getDeviceToken();
        param.put("mobile", mobile);
        param.put("userid", findPwdVariResp.userid);
        param.put("key", findPwdVariResp.key);
        String pwd = et_pwd.getText().toString();
        // The same hash fills both password keys, so the plain password never goes into the map.
        String md5Pwd = AESUtils.md5(pwd);
        param.put("newpassword", md5Pwd);
        param.put("password", md5Pwd);
        param.put("iden", iden);
        param.put("type", getDeviceModel());
        param.put("token", getParamSign(mobile, iden));
        return param;
    }

    /**
     * An empty password, one shorter than 8 characters, and one failing pwdRegax all show the same
     * error toast and return false. Only a password passing all three checks returns true.
     */
    private boolean checkPwd() {
        String pwd = et_pwd.getText().toString();
        if (TextUtils.isEmpty(pwd)) {
            toast("请输入8-20位含数字、大小写的密码", R.drawable.toast_error);
            return false;
        } else if (pwd.length() < 8) {
            toast("请输入8-20位含数字、大小写的密码", R.drawable.toast_error);
            return false;
        } else if (!pwd.matches(pwdRegax)) {
            toast("请输入8-20位含数字、大小写的密码", R.drawable.toast_error);
            return false;
        }
        return true;
    }

    /**
     * When checked, the field uses the visible-password variation so the text shows. When
     * unchecked, it goes back to a masked text password.
     */
    private void setPwdShow(boolean isShowPwd, EditText pwdEditText) {
        if (isShowPwd) {
            pwdEditText.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {
            pwdEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
    }
}
