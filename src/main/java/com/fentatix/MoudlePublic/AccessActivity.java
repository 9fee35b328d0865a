/*
 * Launch screen that uses the stored IS_FIRST_START flag to choose between the agreement flow and
 * going straight on. On first start it posts a request for protocol data and builds a two-button
 * dialog from the result. Only the dialog's second listener stores the flag, calls pickupUserState
 * and runs jump. The first listener shows a reminder whose button reopens the same dialog, so the
 * flow repeats until the second button is pressed. jump waits two seconds, then opens
 * MainNewActivity if subject_tid is set or XuanZhekaoshiActivity if it is not, and finishes this
 * screen.
 */
package com.fentatix.MoudlePublic;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.norvinex.tc5.Constant;
import com.norvinex.tc5.R;
import com.norvinex.tc5.base.BaseActivity;
import com.norvinex.tc5.base.BaseApplication;
import com.norvinex.tc5.bean.XieyiPathBean;
import com.norvinex.tc5.bean.resp.BaseResp;
import com.norvinex.tc5.features.dialog.ReminderTishiDialog;
import com.norvinex.tc5.manager.net.OkHttpManager;
import com.norvinex.tc5.utils.AppUtils;
import com.norvinex.tc5.utils.PreferenceUtils;
import com.tencent.smtt.sdk.QbSdk;

import java.util.HashMap;
import java.util.Map;

/**
 * 开始启动页
 */
public class AccessActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // These two values are overwritten with fixed strings on every launch.
        // SearchAddressActivity's prepareParam therefore reads them rather than falling back to
        // its "0" defaults.
        PreferenceUtils.put("subject_cid", "21");
        PreferenceUtils.put("subject_sid", "282");

        // A missing flag reads as false, so a fresh install takes the agreement path.
        // QbSdk.disableSensitiveApi is called only on this path.
        if (!(Boolean) PreferenceUtils.get("IS_FIRST_START", false)) {
            QbSdk.disableSensitiveApi();
            getXieyi();
        } else {
            // Returning users skip the dialog entirely but get the same user-state setup that the
            // accept button performs.
            BaseApplication.getAppContext().pickupUserState();
            jump();
        }
    }

    private void jump() {
        // The Handler is created on the calling thread's looper. Both callers, onCreate and a
        // click listener, run on the main thread, so the Runnable later opens activities from
        // there.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                String subject_tid = (String) PreferenceUtils.get("subject_tid", "");
                // An empty or unset subject_tid sends the user to the selection screen first. Any
                // non-empty value goes straight to the main tabs.
                if (!TextUtils.isEmpty(subject_tid)) {
                    openActivity(MainNewActivity.class);
                } else {
                    openActivity(XuanZhekaoshiActivity.class);
                }
                // Finishing here removes the launch screen from the back stack.
                finish();
            }
        }, 2000);
    }

    /**
     * Fetches the agreement text for the first-start dialog. On error a reminder is shown whose
     * button requests the agreement again.
     */
    private void getXieyi() {
        showProgress();
        Map<String, String> param = new HashMap<>();
        param.put("AppName", AppUtils.getAppName(mContext));
        param.put("GlobalAppType", "206");
        okManager.doPost(Constant.BASE_URL + "user/GetProtocolTip", param, new OkHttpManager.ResultCallback<BaseResp<XieyiPathBean>>() {
            @Override
            public void onSuccess(BaseResp<XieyiPathBean> response) {
                hideProgress();
                // The data is handed on without a null check. showDialogReminder passes it
                // straight to the dialog.
                XieyiPathBean curr = response.data;
                showDialogReminder(curr);
            }

            @Override
            public void onError(String message, String code, Exception e) {
                hideProgress();
                ReminderTishiDialog.showReminderDialog3(mContext, "温馨提示", "网络请求失败，请检查网络后重试。"
                        , "重试"
                        , new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Each retry runs the full request again, including a new progress
                                // indicator.
                                getXieyi();
                            }
                        });
            }
        });
    }

    private void showDialogReminder(XieyiPathBean curr) {
        ReminderTishiDialog.showReminderDialog1(mContext, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReminderTishiDialog.showReminderDialog3(mContext, "温馨提示", "请同意并接受《用户协议》及《隐私政策》全部条款后再开始使用我们的服务。"
                        , "下一步"
                        , new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Passes the same data back in, so the agreement dialog is rebuilt
                                // without another network request.
                                showDialogReminder(curr);
                            }
                        });
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is saved before jump so that the next launch takes the else branch in
                // onCreate.
                PreferenceUtils.put("IS_FIRST_START", true);
                BaseApplication.getAppContext().pickupUserState();
                jump();
            }
        }, curr);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_access;
    }
}
