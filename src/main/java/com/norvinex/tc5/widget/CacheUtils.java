package com.norvinex.tc5.widget;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Small values kept across starts (login token, ad ids, prompt counters) in their own
 * preferences file.
 */
public class CacheUtils {
    private static final String NAME = "sxb_cache";

    /**
     * The stored text, or "" (never null) when the key is missing.
     */
    public static String getString(Context context, String key) {
        // A stored "" and a missing key read the same.
        return sp(context).getString(key, "");
    }

    public static void putString(Context context, String key, String value) {
        // A null value removes the key.
        sp(context).edit().putString(key, value).apply();
    }

    /**
     * The stored number, or 0 when the key is missing.
     */
    public static int getInt(Context context, String key) {
        // A stored 0 and a missing key read the same.
        return sp(context).getInt(key, 0);
    }

    public static void putInt(Context context, String key, int value) {
        sp(context).edit().putInt(key, value).apply();
    }

    public static void remove(Context context, String key) {
        sp(context).edit().remove(key).apply();
    }

    private static SharedPreferences sp(Context context) {
        // The application context is used, so any context passed, activity or service, reaches the
        // same file.
        return context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }
}
