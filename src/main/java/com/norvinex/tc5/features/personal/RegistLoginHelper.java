/*
 * Runs a register-or-login request for a caller and, on success, stores the returned account and
 * marks the device as logged in. The caller must pass a map with a non-empty pass through
 * setReqParam before calling start. start posts that map to the configured url; unless the type is
 * login, it follows with a second post to the login endpoint built from the same values. Both
 * paths end in nextOperate, which saves the user, reports to the Callback and may open
 * PersonalInfoActivity.
 */
package com.norvinex.tc5.features.personal;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.norvinex.tc5.Constant;
import com.norvinex.tc5.base.BaseActivity;
import com.norvinex.tc5.base.BaseApplication;
import com.norvinex.tc5.bean.StorageUser;
import com.norvinex.tc5.bean.resp.User;
import com.norvinex.tc5.bean.resp.UserResp;
import com.norvinex.tc5.dao.GreenDaoManager;
import com.norvinex.tc5.manager.LogManager;
import com.norvinex.tc5.manager.net.OkHttpManager;
import com.norvinex.tc5.utils.AESUtils;
import com.norvinex.tc5.utils.NativeClass;
import com.norvinex.tc5.utils.PreferenceUtils;
import com.norvinex.tc5.widget.CacheUtils;

import java.util.HashMap;
import java.util.Map;

public class RegistLoginHelper {

    private Context context;
    private OkHttpManager manager;
    private String url;
    private Map<String, String> param;
    private String pwd;
    private boolean needJump;

    /**
     * Defaults needJump to true, so the personal info screen opens after a successful login.
     */
    public RegistLoginHelper(Context context, String url) {
        this(context, url, true);
    }

    public RegistLoginHelper(Context context, String url, boolean needJump) {
        this.context = context;
        manager = OkHttpManager.getInstance();
        this.url = url;
        this.needJump = needJump;
    }

    public void setReqParam(Map<String, String> param) {
        this.param = param;
        // The password is kept separately because the follow-up login request sends it again and
        // the stored user keeps it. An empty value is rejected at once.
        pwd = param.get("pass");
        if (TextUtils.isEmpty(pwd)) {
            throw new RuntimeException("没有密码");
        }
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void start(final Callback callback, final String type) {
        // Without setReqParam, the call returns silently and the callback hears nothing, not even
        // onStart.
        if (param == null)
            return;
        callback.onStart();
        manager.doPost(Constant.BASE_URL + url, param, new OkHttpManager.ResultCallback<UserResp>() {

            @Override
            public boolean needVarifyResult() {
                return true;
            }

            @Override
            public void onError(String error, String errorCode, Exception e) {
                callback.onFailed(error, errorCode, e);
            }

            @Override
            public void onSuccess(UserResp resp) {
                // With type login, the first response already carries the user; any other type
                // needs a separate login request to get one.
                if ("login".equals(type)) {
                    User user = resp.data.user;
                    nextOperate(user, callback);
                } else {
                    login(callback);
                }
            }

        });
    }

    private void login(final Callback callback) {
        Map<String, String> param = new HashMap<>();
        // The subject id falls back to 0 when nothing is stored. username, iden and type are
        // copied from the original request, with mobile used as the username.
        String subjectId = (String) PreferenceUtils.get("subject_sid", "");
        if (TextUtils.isEmpty(subjectId))
            subjectId = "0";
        param.put("sid", subjectId);
        param.put("username", this.param.get("mobile"));
        param.put("pass", pwd);
        param.put("iden", this.param.get("iden"));
        param.put("type", this.param.get("type"));
        // The sign covers mobile, password and iden, in that order.
        param.put("token", getParamSign(this.param.get("mobile"), pwd, this.param.get("iden")));
        manager.doPost(Constant.BASE_URL + "user/Login.ashx", param, new OkHttpManager.ResultCallback<UserResp>() {
            @Override
            public void onSuccess(UserResp resp) {
                User user = resp.data.user;
                RegistLoginHelper.this.nextOperate(user, callback);
            }

            @Override
            public void onError(String msg, String errCode, Exception e) {
                callback.onFailed(msg, errCode, e);
            }
        });
    }

    private void nextOperate(User user, Callback callback) {
        // Clears the application's current user before the new one is written; markLoginSuccess
        // sets the new one once the row id is known.
        BaseApplication.getAppContext().updateUser(null);
        CacheUtils.putString(context, "SAVE_LOCALTOKEN", user.token);
        StorageUser storageUser = new StorageUser();
        storageUser.setUserid(user.userid);
        storageUser.setUsername(user.username);
        storageUser.setNicheng(user.nichen);
        storageUser.setPwd(pwd);
        storageUser.setToken(user.token);
        // insert returns the new row id, which is set on the object before markLoginSuccess stores
        // it in preferences.
        long userId = GreenDaoManager.getInstance(context, "sxb_db_normal").getDaoSession().getStorageUserDao().insert(storageUser);
        storageUser.setId(userId);
        markLoginSuccess(storageUser);
        if (callback != null)
            callback.onSuccess(storageUser);
        // Opens the info screen only when needJump is set. The rxPost that follows casts context
        // to BaseActivity, so any other Context type throws ClassCastException after the user has
        // already been saved and reported.
        if(needJump)
            jump2Info(storageUser);
        ((BaseActivity)context).rxPost("login_success", "");

        LogManager.e("更新用户信息成功");
    }

    public interface Callback {

        void onStart();

        void onSuccess(StorageUser user);

        void onFailed(String msg, String errCode, Exception e);
    }

    /**
     * Joins the arguments in order with no separator, appends NativeClass.get(this, 2) and returns
     * the MD5 of the result. For ("a", "b"), the hashed text is "ab" followed by that value. A
     * null element is appended as the text null, and a null array returns null.
     */
    public String getParamSign(String... args) {
        if (args != null) {
            String s = "";
            int len = args.length;
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < len; i++) {
                sb.append(args[i]);
            }
            s = AESUtils.md5(sb.toString() + NativeClass.get(this, 2));
            return s;
        } else {
            return null;
        }
    }


    /**
     * 标记为已经登录
     *
     * @param storageUser
     */
    private void markLoginSuccess(StorageUser storageUser) {
        // Unlike the activity's version, this also stores the server userid and hands the user to
        // the application.
        PreferenceUtils.put("sxb_u3", true);
        PreferenceUtils.put("sxb_u1", storageUser.getToken());
        PreferenceUtils.put("sxb_u2", storageUser.getId());
        PreferenceUtils.put("sxb_urs2", Long.valueOf(storageUser.getUserid()));
        BaseApplication.getAppContext().updateUser(storageUser);
    }

    /**
     * 跳转到个人信息界面
     *
     * @param storageUser 用户
     */
    private void jump2Info(StorageUser storageUser) {
        Intent intent = new Intent(context, PersonalInfoActivity.class);
        intent.putExtra("user", storageUser);
        context.startActivity(intent);
    }

}
