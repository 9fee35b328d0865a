package com.norvinex.tc5.widget;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.WebSettings;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * The app's web page view (H5 pages that call back into the app through a JavaScript interface):
 * JavaScript and DOM storage on, http(s) links stay in the view, other schemes (tel:, weixin:,
 * alipays:, ...) are handed to the system from the hosting Activity.
 */
public class X5WebView extends WebView {
    private Activity activity;

    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Set in the constructor; a later setWebViewClient replaces this link handling.
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    // false lets the view load http(s) pages itself.
                    return false;
                }
                // With no Activity set, other schemes are neither opened nor loaded, because true
                // is still returned.
                if (activity != null) {
                    try {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (ActivityNotFoundException ignored) {
                        // no app on this device handles the link; the page stays as it is
                    }
                }
                // true stops the view from loading the URL itself.
                return true;
            }
        });
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }
}
