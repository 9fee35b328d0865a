// Stand-in for the Baidu speech SDK's logger (com.baidu.speech.utils.LogUtil): logs with
// android.util.Log; see README.
package com.baidu.speech.utils;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "LogUtil";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
