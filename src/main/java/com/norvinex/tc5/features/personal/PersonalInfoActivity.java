/*
 * Shows the signed-in user's account name and offers a password change and sign-out. The password
 * row stays visible only when the username has the form of a mobile number, which is checked on
 * each resume. Sign-out deletes the stored user record, resets the preference entries, clears the
 * application's user and returns to login. An event-bus handler updates the cached password or
 * closes the screen after a password change elsewhere.
 */
package com.norvinex.tc5.features.personal;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norvinex.tc5.R;
import com.norvinex.tc5.base.BaseActivity;
import com.norvinex.tc5.bean.EvenBusBean;
import com.norvinex.tc5.dao.GreenDaoManager;
import com.norvinex.tc5.utils.JumpUtils;
import com.norvinex.tc5.utils.PreferenceUtils;
import com.norvinex.tc5.widget.CustomToolbar;
import com.fentatix.MoudleFive.XiuGaiPwdActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PersonalInfoActivity extends BaseActivity {


    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R.id.rl_modify_nickname)
    RelativeLayout rlModifyNickname;
    @BindView(R.id.rl_modify_pwd)
    RelativeLayout rlModifyPwd;
    @BindView(R.id.toolbar)
    CustomToolbar toolbar;
    /**
     * Matches "1" followed by exactly ten digits. For example, "12345678901" matches, while the
     * ten-digit "1234567890" does not.
     */
    private String phoneRegax = "^1\\d{10}$";//手机号码正则表达式

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        toolbar.setNavigationOnClickListener(view -> finish());

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (user != null) {
            tvNickName.setText(user.getUsername());
            // A null or empty username also hides the password row, because checkPhone returns
            // false for it.
            if (!checkPhone(user.getUsername())) {
                //隐藏修改密码
                rlModifyPwd.setVisibility(View.GONE);
            }
        }
        // Posts "login_success" on every resume, whether or not a user is signed in.
        rxPost("login_success", "");
    }

    @Override
    public int getContentView() {
        return R.layout.activity_personal_info;
    }

    @OnClick({R.id.rl_modify_nickname, R.id.rl_modify_pwd, R.id.exit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_modify_nickname:
                break;
            case R.id.rl_modify_pwd:
                if (user == null) {
                    return;
                }
                Intent intent = new Intent(this, XiuGaiPwdActivity.class);
                intent.putExtra("user", user);
                startActivity(intent);
                break;
            case R.id.exit:

                clearAll();
                break;
        }
    }

    /**
     * 退出登录，清空所有数据
     */
    private void clearAll() {
        //删除数据库数据，删除缓存
        long uid = (long) PreferenceUtils.get("sxb_u2", -1L);
        // Sign-out goes ahead only when a user id is stored. With the default -1 the tap changes
        // nothing and the screen stays open.
        if (uid != -1) {
            GreenDaoManager.getInstance(this, "sxb_db_normal")
                    .getDaoSession()
                    .getStorageUserDao()
                    .deleteByKey(uid);
            // Resets the three preference entries to their signed-out values before the
            // application's user is cleared and login is opened.
            PreferenceUtils.put("sxb_u3", false);
            PreferenceUtils.put("sxb_u1", "");
            PreferenceUtils.put("sxb_u2", -1L);
            application.updateUser(null);
            JumpUtils.jumpToLogin(mContext);
            finish();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void modifyOk(EvenBusBean busBean) {

        // Runs on the main thread. "personal_modify_pwd" carries the new password as a String for
        // the cached user, while "personal_modify_pwd2" just closes this screen.
        if (busBean.isTag("personal_modify_pwd")) {
            String pwd = (String) busBean.getData();
            user.setPwd(pwd);
        } else if (busBean.isTag("personal_modify_pwd2")) {
            finish();
        }
    }

    private boolean checkPhone(String phone) {
        if (TextUtils.isEmpty(phone)) return false;
        return phone.matches(phoneRegax);
    }
}
