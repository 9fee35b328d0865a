/*
 * Static wrappers over android.util.Log. String.valueOf turns a null message into the text "null",
 * so Log is never handed a null message.
 */
package com.norvinex.tc5.manager;

import android.util.Log;

/**
 * The app's log, tagged "tc5" unless a tag is given.
 */
public class LogManager {
    private static final String TAG = "tc5";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
