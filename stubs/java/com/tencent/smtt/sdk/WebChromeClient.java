// Stand-in for Tencent X5 (com.tencent.smtt.sdk.WebChromeClient): receives page progress and titles
// from the wrapped system WebView; see README.
package com.tencent.smtt.sdk;

public class WebChromeClient {
    public void onProgressChanged(WebView view, int newProgress) {
    }

    public void onReceivedTitle(WebView view, String title) {
    }
}
