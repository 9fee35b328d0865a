/*
 * Tells whether a given app is installed, either by looking up its package name or, for one app,
 * by whether any activity handles its URL scheme. It also reads this app's label.
 */
package com.norvinex.tc5.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

/**
 * Checks for the payment, login and share apps, and the app's own name.
 */
public class AppUtils {

    public static boolean isWXAppInstalled(Context context) {
        return isInstalled(context, "com.tencent.mm");
    }

    /**
     * Checks the same package as isWXAppInstalled.
     */
    public static boolean isWXInstalled(Context context) {
        return isInstalled(context, "com.tencent.mm");
    }

    public static boolean isQQInstalled(Context context) {
        return isInstalled(context, "com.tencent.mobileqq");
    }

    public static boolean isWBInstalled(Context context) {
        return isInstalled(context, "com.sina.weibo");
    }

    /**
     * Alipay counts as installed when something handles its "alipays://" scheme.
     */
    public static boolean checkAliPayInstalled(Context context) {
        // Uses a scheme check instead of a package lookup: the result is true when any installed
        // activity resolves this URI.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("alipays://platformapi/startApp"));
        return intent.resolveActivity(context.getPackageManager()) != null;
    }

    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    /**
     * getPackageInfo throws NameNotFoundException for a package that is absent, and that is the
     * false case; flags 0 asks for no extra details.
     */
    private static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
