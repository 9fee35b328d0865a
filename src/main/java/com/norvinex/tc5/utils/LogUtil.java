package com.norvinex.tc5.utils;

import android.util.Log;

/**
 * Error log tagged "LogUtil", used from Java as LogUtil.INSTANCE.
 */
public class LogUtil {
    public static final LogUtil INSTANCE = new LogUtil();

    private LogUtil() {
    }

    public void e(Object msg) {
        // String.valueOf turns null into "null"; Log rejects a null message.
        Log.e("LogUtil", String.valueOf(msg));
    }
}
