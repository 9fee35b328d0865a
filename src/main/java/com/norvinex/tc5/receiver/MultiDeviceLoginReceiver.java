package com.norvinex.tc5.receiver;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.norvinex.tc5.engine.ReloginHelper;
import com.norvinex.tc5.manager.AppManager;

/**
 * Receives "com.norvinex.tc5.multidevice_login", which OkHttpManager sends when the server says
 * the login is no longer valid (CodeID "4"), and shows the re-login dialog over the top screen,
 * once: isOnShowing stays true until that dialog is dismissed.
 */
public class MultiDeviceLoginReceiver extends BroadcastReceiver {
    public static boolean isOnShowing;

    @Override
    public void onReceive(Context context, Intent intent) {
        // A second broadcast while the dialog is up would stack another dialog, so it is dropped
        // until the flag is cleared on dismissal.
        if (isOnShowing) {
            return;
        }
        Activity top = AppManager.getInstance().getTop();
        // With no screen in front nothing is shown and the flag stays false, so a later broadcast
        // tries again.
        if (top == null) {
            return;
        }
        isOnShowing = true;
        new ReloginHelper(top).multiDeviceLoginOccurred(true);
    }
}
