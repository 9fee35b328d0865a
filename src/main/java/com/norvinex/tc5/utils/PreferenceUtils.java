package com.norvinex.tc5.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.norvinex.tc5.base.BaseApplication;

import java.util.Set;

/**
 * Settings over the app's default SharedPreferences, or over a named file. The type of the
 * default value (Boolean, Long, Integer, Float, else String) chooses how a value is read.
 */
public class PreferenceUtils {
    /**
     * File of the offline courses: course name -> its KechengDetail JSON.
     */
    public static final String spDefault2 = "sxb_lixian_kecheng";

    public static Object get(String key, Object defValue) {
        return get(null, key, defValue);
    }

    public static void put(String key, Object value) {
        put(null, key, value);
    }

    /**
     * The default's type must match how the key was stored: a Boolean default on a key saved as a
     * String throws ClassCastException. A null default, or any other type, reads a String.
     */
    public static Object get(String file, String key, Object defValue) {
        SharedPreferences sp = sp(file);
        if (defValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defValue);
        } else if (defValue instanceof Long) {
            return sp.getLong(key, (Long) defValue);
        } else if (defValue instanceof Integer) {
            return sp.getInt(key, (Integer) defValue);
        } else if (defValue instanceof Float) {
            return sp.getFloat(key, (Float) defValue);
        }
        return sp.getString(key, defValue == null ? null : defValue.toString());
    }

    public static void put(String file, String key, Object value) {
        SharedPreferences.Editor editor = sp(file).edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Double and other types are kept as their toString text; a null value removes the
            // key.
            editor.putString(key, value == null ? null : value.toString());
        }
        // apply() updates memory at once and writes the file in the background.
        editor.apply();
    }

    public static void removeKey(String file, String key) {
        sp(file).edit().remove(key).apply();
    }

    /**
     * The names of the saved offline courses (keys of spDefault2).
     */
    public static Set<String> getSpKeys() {
        return sp(spDefault2).getAll().keySet();
    }

    /**
     * A null file means the app's default preferences file.
     */
    private static SharedPreferences sp(String file) {
        Context context = BaseApplication.getAppContext();
        return file == null ? PreferenceManager.getDefaultSharedPreferences(context)
                : context.getSharedPreferences(file, Context.MODE_PRIVATE);
    }
}
