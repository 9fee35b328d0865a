/*
 * Lets a signed-in user change their password on a three-field form: the current password, a new
 * one and its confirmation. Text watchers track whether each field has content and switch the
 * submit button between an active and a gray style. A submit tap is acted on only when all three
 * are non-empty; then check validates the input and compares the MD5 of the typed current password
 * with the hash held on user. doUpdatePwd posts the request, and on success nextOperate saves the
 * new hash locally and closes the screen, while a token error leads clearAll to wipe the stored
 * login and open the login screen.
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
import com.norvinex.tc5.dao.GreenDaoManager;
import com.norvinex.tc5.manager.net.OkHttpManager;
import com.norvinex.tc5.utils.AESUtils;
import com.norvinex.tc5.utils.JumpUtils;
import com.norvinex.tc5.utils.PhoneUtils;
import com.norvinex.tc5.utils.PreferenceUtils;
import com.norvinex.tc5.widget.CustomToolbar;

import java.util.HashMap;
import java.util.Map;

public class XiuGaiPwdActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    CustomToolbar toolbar;
    @BindView(R.id.et_pwd1)
    EditText et_pwd1;
    @BindView(R.id.et_pwd2)
    EditText et_pwd2;
    @BindView(R.id.et_pwd3)
    EditText et_pwd3;
    @BindView(R.id.tv_submit)
    TextView tv_submit;
    @BindView(R.id.cb_pwd1)
    CheckBox cb_pwd1;
    @BindView(R.id.cb_pwd2)
    CheckBox cb_pwd2;
    @BindView(R.id.cb_pwd3)
    CheckBox cb_pwd3;


    /**
     * Set by check only after every format test passes; newPwd is later replaced by its own hash
     * in doUpdatePwd.
     */
    private String oldPwd;
    private String newPwd;
    private String newPwdConfirm;



    @Override
    public int getContentView() {
        return R.layout.activity_xiu_gai_pwd;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    /**
     * Per-field trackers for the three inputs, read only for empty versus non-empty. They start
     * null, which TextUtils.isEmpty treats as empty, so the button stays gray and taps are ignored
     * until all three fields have had text.
     */
    private String strLength;
    private String strLength1;
    private String strLength2;
    /**
     * Bound to the submit view by the binding class. While any tracker is empty the tap is
     * silently ignored; otherwise check must pass before the request is sent, and a failed check
     * shows its own toast.
     */
    @OnClick({R.id.tv_submit})
    public void onViewClicked(View view) {
        switch(view.getId()){
            case R.id.tv_submit:
                if(!TextUtils.isEmpty(strLength)&&!TextUtils.isEmpty(strLength1)&&!TextUtils.isEmpty(strLength2)){
                    if(check()){
                        doUpdatePwd();
                    }
                }
                break;
        }
    }



    /**
     * Called from onCreate after super.onCreate; every statement dereferences a view field, so the
     * views must already be bound by then.
     */
    private void initView(){
        toolbar.setNavigationOnClickListener(view -> finish());
        // Watcher for the current-password field; only onTextChanged does any work.
        et_pwd1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // charSequence is the whole field text after the change, so each edit appends the
                // full text to the tracker; clearing the field resets the tracker to empty.
                if(!TextUtils.isEmpty(charSequence.toString())){
                    strLength += charSequence.toString();
                }else{
                    strLength = "";
                }
                // Active style, white text on the stroke background, only when all three trackers
                // are non-empty; any empty one gives gray text on the gray background. The same
                // block sits in all three watchers, so whichever field changed last decides the
                // look.
                if(!TextUtils.isEmpty(strLength)&&!TextUtils.isEmpty(strLength1)&&!TextUtils.isEmpty(strLength2)){
                    tv_submit.setBackground(getResources().getDrawable(R.drawable.radius_stroke_bg20));
                    tv_submit.setTextColor(Color.parseColor("#ffffff"));
                }else{
                    tv_submit.setBackground(getResources().getDrawable(R.drawable.arc_gray1_bg_10dp));
                    tv_submit.setTextColor(Color.parseColor("#a8a8a8"));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Same tracking as the first watcher, for the new-password field and strLength1.
        et_pwd2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if(!TextUtils.isEmpty(charSequence.toString())){
                    strLength1 += charSequence.toString();
                }else{
                    strLength1 = "";
                }
                if(!TextUtils.isEmpty(strLength)&&!TextUtils.isEmpty(strLength1)&&!TextUtils.isEmpty(strLength2)){
                    tv_submit.setBackground(getResources().getDrawable(R.drawable.radius_stroke_bg20));
                    tv_submit.setTextColor(Color.parseColor("#ffffff"));
                }else{
                    tv_submit.setBackground(getResources().getDrawable(R.drawable.arc_gray1_bg_10dp));
                    tv_submit.setTextColor(Color.parseColor("#a8a8a8"));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Same tracking again, for the confirmation field and strLength2.
        et_pwd3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if(!TextUtils.isEmpty(charSequence.toString())){
                    strLength2 += charSequence.toString();
                }else{
                    strLength2 = "";
                }
                if(!TextUtils.isEmpty(strLength)&&!TextUtils.isEmpty(strLength1)&&!TextUtils.isEmpty(strLength2)){
                    tv_submit.setBackground(getResources().getDrawable(R.drawable.radius_stroke_bg20));
                    tv_submit.setTextColor(Color.parseColor("#ffffff"));
                }else{
                    tv_submit.setBackground(getResources().getDrawable(R.drawable.arc_gray1_bg_10dp));
                    tv_submit.setTextColor(Color.parseColor("#a8a8a8"));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Each checkbox toggles masking of its own matching field; the new input type applies to
        // the text already entered.
        cb_pwd1.setOnCheckedChangeListener((compoundButton, b) -> setPwdShow(b, et_pwd1));
        cb_pwd2.setOnCheckedChangeListener((compoundButton, b) -> setPwdShow(b, et_pwd2));
        cb_pwd3.setOnCheckedChangeListener((compoundButton, b) -> setPwdShow(b, et_pwd3));



    }

    /**
     * Checked sets the visible-password variation; unchecked masks the field again by combining
     * the text class with the password variation.
     */
    private void setPwdShow(boolean b, EditText et) {
        if (b) {
            et.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {
            et.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
    }

    /**
     * 修改密码
     */
    final String url = "user/UpdatePwd.ashx";
    /**
     * Posts to Constant.BASE_URL plus url. The old password sent is the hash already held on user,
     * not the typed text, which check has just matched against it. The progress dialog shown
     * before the call is hidden in both callbacks.
     */
    private void doUpdatePwd() {
        Map<String,String> params = new HashMap<>();
        params.put("username",user.username);
        params.put("oldpass",user.pwd);
        // newPwd is overwritten with its MD5 inside the put, so from here on it holds the hash;
        // nextOperate relies on this when it stores newPwd as the user's pwd.
        params.put("pass", newPwd = AESUtils.md5(newPwd));
        params.put("token", user.token);
        showProgress("请稍后...");
        okManager.doPost(Constant.BASE_URL + url, params, new OkHttpManager.ResultCallback<BaseResp>() {
            @Override
            public void onError(String msg, String statusCode, Exception ex) {
                hideProgress();
                // Only status code "2" together with this exact message clears the login; any
                // other error just hides the progress dialog.
                if("2".equals(statusCode)&&"token错误！".equals(msg)){
                    clearAll();
                }
            }

            @Override
            public void onSuccess(BaseResp response) {
                hideProgress();
                PhoneUtils.toast(mContext,"密码修改成功");
                nextOperate();
            }

            @Override
            public boolean needVarifyResult() {
                return true;
            }
        });
    }

    /**
     * token错误，清除所有信息
     */
    private void clearAll() {
        // -1 is the default returned when preference key sxb_u2 holds no user id; with no stored
        // id nothing is cleared and the screen stays open.
        Long user_id = -1L;
        long user_id1 = (Long) PreferenceUtils.get("sxb_u2",user_id);
        if(user_id1!=-1){//存在，清除所有登录信息并跳转到登录页面
            GreenDaoManager.getInstance(this, "sxb_db_normal").getDaoSession().getStorageUserDao().deleteByKey(user_id1);
            PreferenceUtils.put("sxb_u3",false);
            PreferenceUtils.put("sxb_u1","");
            // Writing the -1 default back means a later clearAll finds no stored id and does
            // nothing.
            PreferenceUtils.put("sxb_u2",user_id);
            application.updateUser(null);
            JumpUtils.jumpToLogin(mContext);
            rxPost("personal_modify_pwd2","");
            finish();
        }
    }

    /**
     * Runs after a successful response. Because newPwd already holds the MD5, the saved pwd stays
     * in the hashed form that check compares against on the next change.
     */
    private void nextOperate() {
        //更新user
        user.setPwd(newPwd);
        // The user row is updated before the same object goes to application and rxPost, and the
        // screen closes last.
        GreenDaoManager.getInstance(this, "sxb_db_normal").getDaoSession().getStorageUserDao().update(user);
        application.updateUser(user);
        rxPost("personal_modify_pwd",newPwd);
        finish();
    }

    /**
     * 检查输入
     */
    private String pwdRegax = "^(?=.*[a-z])(?=.*[A-Z])(?=.*\\d)[a-zA-Z\\d]{8,20}$";
    /**
     * Checks in a fixed order and stops at the first failure with one toast: current password
     * present, new password present and matching pwdRegax, confirmation present and matching
     * pwdRegax, both equal, then the stored hash. pwdRegax allows 8 to 20 ASCII letters or digits
     * with at least one lowercase, one uppercase and one digit: Abcdefg1 passes, abcdefg1 fails
     * for lacking an uppercase letter, Abc_defg1 fails on the underscore.
     */
    private boolean check() {
        CharSequence text = et_pwd1.getText();
        if(TextUtils.isEmpty(text)){
            toast("请输入原密码",R.drawable.toast_error);
            return false;
        }
        CharSequence text2 = et_pwd2.getText();
        if(TextUtils.isEmpty(text2)){
            toast("请输入8-20位含数字、大小写的密码",R.drawable.toast_error);
            return false;
        }else{
            if(text2.toString().length()<8){
                toast("请输入8-20位含数字、大小写的密码",R.drawable.toast_error);
                return false;
            }
            if(!text2.toString().matches(pwdRegax)){
                toast("请输入8-20位含数字、大小写的密码",R.drawable.toast_error);
                return false;
            }
        }
        CharSequence text3 = et_pwd3.getText();
        if(TextUtils.isEmpty(text3)){
            toast("请再次输入新密码",R.drawable.toast_error);
            return false;
        }else{
            if(text3.toString().length()<8){
                toast("请再次输入新密码",R.drawable.toast_error);
                return false;
            }
            if(!text3.toString().matches(pwdRegax)){
                toast("请再次输入新密码",R.drawable.toast_error);
                return false;
            }
        }
        oldPwd = text.toString();
        newPwd = text2.toString();
        newPwdConfirm = text3.toString();
        // Exact, case-sensitive comparison, made before the stored password is consulted.
        if(!newPwd.equals(newPwdConfirm)){
            toast("两次输入的密码不一致",R.drawable.toast_error);
            return false;
        }
        /**
         * 检查原始密码是否一致
         */
        String oldPwdMd5 = AESUtils.md5(oldPwd);
        String pwd = user.getPwd();
        // An empty stored hash is reported as no password ever set, before any comparison;
        // otherwise the MD5 of the typed current password must equal the stored value exactly.
        if(TextUtils.isEmpty(user.getPwd())){
            toast("还未注册过密码",R.drawable.toast_error);
            return false;
        }else{
            if(!oldPwdMd5.equals(pwd)){
                toast("原始密码不正确",R.drawable.toast_error);
                return false;
            }
        }
        return true;
    }

}
