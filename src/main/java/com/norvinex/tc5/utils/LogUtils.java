/*
 * Thin wrappers over android.util.Log; String.valueOf makes a null message print as "null".
 */
package com.norvinex.tc5.utils;

import android.util.Log;

/**
 * Tagged debug and error logs.
 */
public class LogUtils {

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
