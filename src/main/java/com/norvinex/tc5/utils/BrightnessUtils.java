package com.norvinex.tc5.utils;

import android.app.Activity;
import android.provider.Settings;
import android.view.WindowManager;

/**
 * Brightness on the 0-255 scale of the system setting.
 */
public class BrightnessUtils {

    /**
     * The brightness this window uses: its own setting if one was made, else the system's.
     */
    public static int getScreenBrightness(Activity activity) {
        float own = activity.getWindow().getAttributes().screenBrightness;
        // A window with no setting of its own has a negative value (-1). A value of 0.5 gives 128.
        if (own >= 0) {
            return Math.round(own * 255);
        }
        // 125 is used when the system setting cannot be read.
        return Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 125);
    }

    /**
     * Sets the brightness of this activity's window only; the system setting is left alone.
     */
    public static void setActivityBrightness(Activity activity, int brightness) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // The value is clamped to 1-255, so the window never gets 0. For example, 128 becomes
        // about 0.502.
        lp.screenBrightness = Math.max(1, Math.min(255, brightness)) / 255f;
        activity.getWindow().setAttributes(lp);
    }
}
