package com.norvinex.tc5.utils;

import android.app.Activity;
import android.view.View;
import android.view.Window;

import androidx.core.content.ContextCompat;

public class StatusBarUtil {

    /**
     * Lets the content run under the status bar, colours the bar with colorRes and, when darkText
     * is true, draws its icons dark (for a light header).
     */
    public static void setStatusBarTranslucent(Activity activity, boolean darkText, int colorRes) {
        Window window = activity.getWindow();
        // LAYOUT_FULLSCREEN draws the content under the bar, so each screen must leave room for
        // the bar at its top.
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (darkText) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        // Replaces all earlier system UI flags of the window.
        window.getDecorView().setSystemUiVisibility(flags);
        window.setStatusBarColor(ContextCompat.getColor(activity, colorRes));
    }
}
