// Stand-in for Tencent X5 / TBS (com.tencent.smtt.sdk.QbSdk): no X5 core is downloaded or
// loaded; WebView always runs on the system android.webkit.WebView. See README.
package com.tencent.smtt.sdk;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class QbSdk {
    private static final Map<String, Object> settings = new HashMap<>();
    private static boolean sensitiveApiDisabled;

    public interface PreInitCallback {
        void onCoreInitFinished();

        void onViewInitFinished(boolean isX5Core);
    }

    public static void initTbsSettings(Map<String, Object> map) {
        settings.putAll(map);
    }

    /** Reports at once that the views use the system WebView (no X5 core). */
    public static void initX5Environment(Context context, PreInitCallback callback) {
        if (callback != null) {
            callback.onCoreInitFinished();
            callback.onViewInitFinished(false);
        }
    }

    public static void disableSensitiveApi() {
        sensitiveApiDisabled = true;
    }
}
