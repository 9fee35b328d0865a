// Stand-in for Baidu MobAds: a banner ad view that never shows an ad (there is no ad service);
// it reports the failure to its listener. See README.
package com.baidu.mobads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    static final String NO_AD = "no ad: ad service not available";

    /**
     * Ignores the id, which MobAds keeps for its ad requests.
     */
    public AdView(Context context, String adPlaceId) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void setAppSid(Context context, String appSid) {
    }

    public void setListener(final AdViewListener listener) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onAdFailed(NO_AD);
            }
        });
    }

    public void destroy() {
    }
}
