/*
 * Binds the webView field of a WebActivity to the R.id.webView view and clears it on unbind. The
 * one-argument constructor searches the window's decor view.
 */
package com.norvinex.tc5.features;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvinex.tc5.R;
import com.norvinex.tc5.widget.X5WebView;

public class WebActivity_ViewBinding implements Unbinder {
    private WebActivity target;


    public WebActivity_ViewBinding(WebActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WebActivity_ViewBinding(WebActivity target, View source) {
        this.target = target;
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'",X5WebView.class);
    }

    @Override
    public void unbind() {
        WebActivity target = this.target;
        // The first unbind nulls target, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.webView = null;
    }
}
