package com.norvinex.tc5.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.UUID;

public class PhoneUtils {

    public static void toast(Context context, String msg) {
        // The application context keeps the toast from holding on to an activity that is closing.
        Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * A toast in the middle of the screen with the icon above the text.
     */
    public static void toast(Context context, String msg, int iconRes) {
        Context app = context.getApplicationContext();
        // 16 dp converted to pixels for this screen's density.
        int pad = UIHelper.dip2px(app, 16);
        LinearLayout layout = new LinearLayout(app);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(pad, pad, pad, pad);
        // "#cc000000" is black at 0xcc/0xff, about 80% opaque.
        layout.setBackground(DrawableUtils.createShape(UIHelper.dip2px(app, 8), "#cc000000"));
        ImageView icon = new ImageView(app);
        icon.setImageResource(iconRes);
        layout.addView(icon);
        TextView text = new TextView(app);
        text.setText(msg);
        text.setTextColor(Color.WHITE);
        text.setPadding(0, pad / 2, 0, 0);
        layout.addView(text);
        // From Android 11, toasts with a custom view are not shown while the app is in the
        // background.
        Toast toast = new Toast(app);
        toast.setView(layout);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * The device's ANDROID_ID, or a random id where the device has none. Callers store the
     * result, so it stays the same for this install.
     */
    public static String getPhoneUniqueNum(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // A fresh UUID is made on every call where ANDROID_ID is empty.
        return TextUtils.isEmpty(id) ? UUID.randomUUID().toString() : id;
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // An empty string rather than null when the package cannot be found.
            return "";
        }
    }

    /**
     * Dims (alpha below 1) or restores the activity's window behind a popup.
     */
    public static void backgroundAlpha(Activity activity, float alpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // 1 is fully opaque and 0.5 dims by half. The caller must set 1 again when the popup
        // closes.
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }
}
