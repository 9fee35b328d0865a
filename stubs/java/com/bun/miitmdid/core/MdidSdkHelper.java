// Stand-in for MSA OAID (device identifier): the device is reported as not supported; see README.
package com.bun.miitmdid.core;

import android.content.Context;

public class MdidSdkHelper {
    /** The MSA SDK's error code for a device without OAID support. */
    public static final int INIT_ERROR_DEVICE_NOSUPPORT = 1008612;

    /**
     * Always reports no support and passes a null supplier.
     */
    public static int InitSdk(Context context, boolean isLogOn, IIdentifierListener listener) {
        if (listener != null) {
            listener.OnSupport(false, null);
        }
        return INIT_ERROR_DEVICE_NOSUPPORT;
    }
}
