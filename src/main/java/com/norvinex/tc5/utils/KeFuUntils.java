/*
 * Fetches customer-service contact info from the server behind a modal progress dialog, then opens
 * it either as a chat link in an external app or as a page in WebPictureActivity. doGet shows the
 * dialog and posts an empty parameter map. Both of its callbacks hide the dialog before doing
 * anything else. The dialog lives in one static field that showProgress and hideProgress share.
 */
package com.norvinex.tc5.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.norvinex.tc5.Constant;
import com.norvinex.tc5.R;
import com.norvinex.tc5.bean.resp.BaseResp;
import com.norvinex.tc5.features.settings.WebPictureActivity;
import com.norvinex.tc5.manager.net.OkHttpManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class KeFuUntils {
    /**
     * Only the most recently created dialog is kept here, so hideProgress can dismiss just that
     * one.
     */
    private static Dialog proDialog = null;

    /**
     * 显示进度条
     */
    public static void showProgress(Context context) {
        proDialog = null;
        proDialog = new Dialog(context, R.style.DialogNoDimenPure);
        View view = View.inflate(context, R.layout.progress_bar, null);
        view.setVisibility(View.VISIBLE);
        // Outside touches do not close the dialog, so it stays up until hideProgress runs or the
        // user cancels it some other way.
        proDialog.setCanceledOnTouchOutside(false);

        proDialog.setContentView(view);

        proDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });


        if (proDialog.isShowing()) {
            proDialog.dismiss();
        }
        proDialog.show();
    }

    /**
     * 隐藏进度条
     */
    public static void hideProgress() {

        if (proDialog != null && proDialog.isShowing()) {
            proDialog.dismiss();
        }

    }

    public static void doGet(final Context context) {
        showProgress(context);
        Map map = new HashMap();
        OkHttpManager.getInstance().doPost(Constant.BASE_URL + "user/Com_KeFuInfo.ashx", map, new OkHttpManager.ResultCallback<BaseResp<Info>>() {

            @Override
            public void onError(String error_no, String error_msg, Exception e) {
                hideProgress();
            }

            @Override
            public void onSuccess(BaseResp<Info> response) {
                hideProgress();
                // Only the first KeFuInfo entry is used. The list must hold at least one entry,
                // because get(0) is read without a size check.
                int type = response.data.KeFuInfo.get(0).type;
                String LinkUrl = response.data.KeFuInfo.get(0).LinkUrl;
                if (TextUtils.isEmpty(LinkUrl)) {
                    toast(context, "请求错误，请重试");
                    return;
                }

                // Type 0 opens the chat scheme (startQQ case 1) with LinkUrl as the uin. Type 1
                // opens LinkUrl in WebPictureActivity under a title extra. Any other type does
                // nothing beyond hiding the dialog.
                switch (type) {
                    case 0: {
                        startQQ(context,1,LinkUrl);
                    }
                    break;
                    case 1:
                        context.startActivity(new Intent(context, WebPictureActivity.class).putExtra("title", "在线客服").putExtra("url", LinkUrl));
                        break;
                }
            }

        });
    }

    private static void startQQ(Context context,int type,String LinkUrl) {
        String url = null;
        // Returns with a toast before any Intent is built, so no ACTION_VIEW with that app's
        // scheme is fired while the app is missing.
        if (!AppUtils.isQQInstalled(context)) {
            toast(context, "你尚未安装手机QQ");
            return;
        }
        // Case 1 builds a chat link, case 2 a personal card link and case 3 a group card link.
        // Each one puts LinkUrl into the uin parameter.
        switch (type) {
            case 1:
                url = "mqqwpa://im/chat?chat_type=wpa&uin=" + LinkUrl;
                break;
            case 2:
                url = "mqqapi://card/show_pslcard?src_type=internal&version=1&uin=" + LinkUrl + "&card_type=person&source=qrcode";
                break;
            case 3:
                url = "mqqapi://card/show_pslcard?src_type=internal&version=1&uin=" + LinkUrl + "&card_type=group&source=qrcode";
                break;
        }

        context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
    }

    private static void toast(Context context, String msg) {
        // Empty messages are skipped instead of being shown as blank toasts.
        if (!StringUtils.isEmpty(msg)) {
            PhoneUtils.toast(context, msg);
        }
    }

    /**
     * Shape of response.data: a list named KeFuInfo whose entries carry a type and a LinkUrl.
     */
    private class Info {
        private ArrayList<KeFuInfo> KeFuInfo;
    }

    private class KeFuInfo {
        public int type;
        public String LinkUrl;
    }
}
