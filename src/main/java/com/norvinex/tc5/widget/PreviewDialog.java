/*
 * Dialog that fills its window with one ImageView, loads a picture into it from a URL with Glide
 * and closes when the image is tapped.
 */
package com.norvinex.tc5.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Full-screen preview of a question's picture; a tap anywhere closes it.
 */
public class PreviewDialog extends Dialog {
    private final ImageView image;

    public PreviewDialog(Context context, int themeResId) {
        super(context, themeResId);
        image = new ImageView(context);
        image.setBackgroundColor(0xFF000000);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        image.setOnClickListener(v -> dismiss());
        setContentView(image);
        Window window = getWindow();
        // Without this, the dialog window keeps the size its theme gives it instead of matching
        // the screen.
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    public void setImgUrl(String url) {
        Glide.with(getContext()).load(url).into(image);
    }
}
