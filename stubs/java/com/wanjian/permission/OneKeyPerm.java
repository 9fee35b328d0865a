// Stand-in for OneKeyPerm (com.wanjian.permission): no permission dialog is shown; a request
// reports the permission as granted only when the application already holds it. See README.
package com.wanjian.permission;

import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.ContextCompat;

public class OneKeyPerm {
    private static Application application;

    public interface OnPermResultListener {
        void onPermResult(String perm, boolean isGrant);
    }

    public static void install(Application app) {
        application = app;
    }

    public static void request(final String perm, String tips, final OnPermResultListener listener) {
        if (application == null) {
            throw new IllegalStateException("OneKeyPerm.install(Application) was not called");
        }
        final boolean granted = ContextCompat.checkSelfPermission(application, perm) == PackageManager.PERMISSION_GRANTED;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onPermResult(perm, granted);
            }
        });
    }
}
