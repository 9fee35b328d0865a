/*
 * Runs Umeng third-party login and link sharing. Login asks the platform for user info and reports
 * start, result, error or cancel through a UMResultCallback. shareLink builds a web card and
 * shares it with the caller's listener.
 */
package com.norvinex.tc5.manager;

import android.app.Activity;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.norvinex.tc5.bean.resp.UMQQResp;
import com.norvinex.tc5.bean.resp.UMSINAResp;
import com.norvinex.tc5.bean.resp.UMWXResp;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.Map;

/**
 * Third-party login and link sharing through Umeng. A login hands back the platform's user info as
 * UMQQResp, UMSINAResp or UMWXResp, matching the platform asked for.
 */
public class UMManager {

    public static UMManager newInstance() {
        return new UMManager();
    }

    public void Login(Activity activity, final SHARE_MEDIA platform, final UMResultCallback callback) {
        UMShareAPI.get(activity).getPlatformInfo(activity, platform, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA media) {
                callback.onStart();
            }

            @Override
            public void onComplete(SHARE_MEDIA media, int action, Map<String, String> data) {
                // Any platform other than QQ and SINA is parsed as UMWXResp.
                Class<?> type = UMWXResp.class;
                if (platform == SHARE_MEDIA.QQ) {
                    type = UMQQResp.class;
                } else if (platform == SHARE_MEDIA.SINA) {
                    type = UMSINAResp.class;
                }
                Gson gson = new Gson();
                // The Gson round trip turns the string map into JSON and then into the chosen
                // class, so map keys reach that class's fields by Gson's name matching. A null map
                // gives a null result.
                callback.onComplete(data == null ? null : gson.fromJson(gson.toJson(data), type));
            }

            @Override
            public void onError(SHARE_MEDIA media, int action, Throwable t) {
                callback.onError(t);
            }

            @Override
            public void onCancel(SHARE_MEDIA media, int action) {
                // Cancellation hands the callback a fixed message rather than a Throwable.
                callback.onCancel("已取消授权");
            }
        });
    }

    public void shareLink(Activity activity, SHARE_MEDIA platform, String url, String title, String des, String logo, UMShareListener listener) {
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        web.setDescription(des);
        // Without a logo the card has no thumbnail. A non-empty logo is loaded as a UMImage from
        // that string.
        if (!TextUtils.isEmpty(logo)) {
            web.setThumb(new UMImage(activity, logo));
        }
        new ShareAction(activity).setPlatform(platform).withMedia(web).setCallback(listener).share();
    }

    public static abstract class UMResultCallback {
        public abstract void onStart();

        public abstract void onComplete(Object obj);

        public abstract void onError(Throwable t);

        public abstract void onCancel(String msg);
    }
}
