/*
 * Turns each connectivity broadcast into one listener call that carries the active network's type
 * name and whether it is connected. Broadcasts are ignored until a listener is set through
 * setNetChangeListener.
 */
package com.norvinex.tc5.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Reports connectivity changes (registered for CONNECTIVITY_ACTION) to its listener.
 */
public class NetStateChangeReceiver extends BroadcastReceiver {

    public interface NetChangeListener {
        /**
         * @param type "WIFI", "MOBILE", ... or "NONE" without a connection
         */
        void onChanged(String type, boolean isNetworkAvilable);
    }

    /**
     * Only one listener is held: setting another replaces it, and setting null switches reporting
     * off.
     */
    private NetChangeListener listener;

    public void setNetChangeListener(NetChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (listener == null) {
            return;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // When there is no connectivity service or no active network, info stays null and the
        // change is reported as "NONE" with false.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        boolean connected = info != null && info.isConnected();
        listener.onChanged(connected ? info.getTypeName() : "NONE", connected);
    }
}
