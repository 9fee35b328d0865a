package com.norvinex.tc5.features;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.norvinex.tc5.features.settings.WebPictureActivity;

/**
 * The course page at the "url" extra under the "title" extra. Its pay links (Alipay and WeChat
 * schemes) are handed to the payment app, as PayActivity does.
 */
public class XSPayActivity extends WebPictureActivity {

    @Override
    protected boolean openOutside(String url) {
        // Only these schemes leave the page; true tells the caller the link is handled here.
        if (url.startsWith("alipays://") || url.startsWith("weixin://")) {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (ActivityNotFoundException e) {
                toast("你尚未安装支付宝或微信，请安装后再试一次");
            }
            // Also true when no payment app is found, so the page does not try to open the scheme
            // itself.
            return true;
        }
        return false;
    }
}
