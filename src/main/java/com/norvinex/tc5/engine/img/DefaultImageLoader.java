package com.norvinex.tc5.engine.img;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;

/**
 * Loads pictures from the net into image views (Glide).
 */
public class DefaultImageLoader {
    private final Context context;

    public DefaultImageLoader(Context context) {
        // The application context keeps a request from holding the screen; Glide then ties loads
        // to the application's lifecycle, not the screen's.
        this.context = context.getApplicationContext();
    }

    /**
     * @param round cut the picture to a circle (head pictures)
     */
    public void showImg(String url, ImageView imageView, boolean round) {
        RequestBuilder<Drawable> request = Glide.with(context).load(url);
        if (round) {
            request = request.apply(RequestOptions.circleCropTransform());
        }
        request.into(imageView);
    }
}
