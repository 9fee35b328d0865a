// Stand-in for the Polyv SDK's logger (com.easefun.polyvsdk.sub.auxilliary.LogUtil): logs with
// android.util.Log; see README.
package com.easefun.polyvsdk.sub.auxilliary;

import android.util.Log;

public class LogUtil {
    public static void e(String msg) {
        Log.e("PolyvSDK", String.valueOf(msg));
    }
}
