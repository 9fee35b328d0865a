// Stand-in for Tencent X5 (com.tencent.smtt.sdk.WebViewClient): page-load callbacks from the
// wrapped system WebView; see README.
package com.tencent.smtt.sdk;

import android.graphics.Bitmap;

public class WebViewClient {
    /** Returning false lets the WebView load the URL itself. */
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }

    public void onPageStarted(WebView view, String url, Bitmap favicon) {
    }

    public void onPageFinished(WebView view, String url) {
    }
}
