// Stand-in for Baidu MobAds: a splash ad that never shows an ad (there is no ad service); it
// reports the failure to its listener after the caller returns. See README.
package com.baidu.mobads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

public class SplashAd {

    public SplashAd(Activity activity, ViewGroup adsParent, final SplashLpCloseListener listener,
                    String adPlaceId, boolean canClick) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onAdFailed(AdView.NO_AD);
            }
        });
    }
}
