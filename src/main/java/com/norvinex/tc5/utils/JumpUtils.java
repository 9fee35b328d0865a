/*
 * Starts the login screen or the browser. NEW_TASK is added whenever the context is not an
 * activity.
 */
package com.norvinex.tc5.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.fentatix.MoudleFive.LoginWeixinActivity;

public class JumpUtils {

    /**
     * Opens the login screen.
     */
    public static void jumpToLogin(Context context) {
        start(context, new Intent(context, LoginWeixinActivity.class));
    }

    /**
     * Opens the url in the system browser.
     */
    public static void jumpToBroswer(Context context, String url) {
        start(context, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    private static void start(Context context, Intent intent) {
        // Android requires NEW_TASK when an activity is started from a context that is not an
        // activity, such as the application or a service.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
