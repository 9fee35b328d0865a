/*
 * Handles a lost session with a non-cancelable dialog that either exits the app or opens the
 * WeChat login screen. Both buttons first clear the stored login state. clearAll deletes the saved
 * user row by the id in "sxb_u2", drops the cached local token, resets the login preferences and
 * clears the application's current user.
 */
package com.norvinex.tc5.engine;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.norvinex.tc5.R;
import com.norvinex.tc5.base.BaseApplication;
import com.norvinex.tc5.dao.GreenDaoManager;
import com.norvinex.tc5.manager.AppManager;
import com.norvinex.tc5.receiver.MultiDeviceLoginReceiver;
import com.norvinex.tc5.utils.PreferenceUtils;
import com.norvinex.tc5.widget.BaseDialog;
import com.norvinex.tc5.widget.CacheUtils;
import com.fentatix.MoudleFive.LoginWeixinActivity;

public class ReloginHelper {
    private Context mContext;

    private BaseApplication application;

    public ReloginHelper(Context mContext) {
        this.mContext = mContext;
        application = BaseApplication.getAppContext();
    }

    public void multiDeviceLoginOccurred(boolean loginOtherDevice) {
        new BaseDialog.Builder(mContext, R.style.ShareDialogStyle)
                .setTitle("异常登录")
                .setMessage("你的账号在其他设备上登录或者当前的登录状态已经失效，需要重新登录！")
                .setCancelable(false)
                .setNegativeButton("退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        clearAll();
                        AppManager.getInstance().termilate();
                    }
                })
                .setPositiveButton("重新登录", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        clearAll();
                        Intent intent1 = new Intent(mContext, LoginWeixinActivity.class);
                        mContext.startActivity(intent1);
                    }
                })
                .setOnDismissListener(dialog -> MultiDeviceLoginReceiver.isOnShowing = false)
                .show();
    }

    public void clearAll() {
        long id = (long) PreferenceUtils.get("sxb_u2", -1L);
        // -1 marks no saved user; in that case nothing is cleared, including the cached token. For
        // example, with id 42 that row is deleted and "sxb_u2" goes back to -1, so a second call
        // does nothing.
        if (id != -1) {
            GreenDaoManager.getInstance(mContext, "sxb_db_normal").getDaoSession().getStorageUserDao().deleteByKey(id);
            CacheUtils.remove(mContext, "SAVE_LOCALTOKEN");
            PreferenceUtils.put("sxb_u3", false);
            PreferenceUtils.put("sxb_u1", "");
            PreferenceUtils.put("sxb_u2", -1L);
            application.updateUser(null);
        }
    }
}
