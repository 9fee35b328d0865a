package com.norvinex.tc5.utils;

import android.content.Context;

import com.tencent.cos.xml.CosXmlService;

/**
 * Builds the COS service used for image uploads. The credentials and the https flag belong to
 * Tencent's cloud; the COS stand-in uploads to the app's own server and needs neither.
 */
public class CosServiceFactory {

    public static CosXmlService getCosXmlService(Context context, String secretId, String secretKey, boolean isHttps) {
        // Only the context is passed on; the other three arguments have no effect here.
        return new CosXmlService(context);
    }
}
