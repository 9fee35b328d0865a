/*
 * Builds drawables for text views. createShape makes a solid rounded rectangle from a color
 * string. MImageGetter returns an empty placeholder at once and fills it in when Glide has loaded
 * the picture. It then sets the text again so that the view measures the picture.
 */
package com.norvinex.tc5.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.Html;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public class DrawableUtils {

    /**
     * A filled rounded rectangle; color is a "#rrggbb" text.
     */
    public static GradientDrawable createShape(float radius, String color) {
        GradientDrawable shape = new GradientDrawable();
        shape.setCornerRadius(radius);
        // Color.parseColor also accepts "#aarrggbb", as PhoneUtils passes, and throws
        // IllegalArgumentException for text it cannot read.
        shape.setColor(Color.parseColor(color));
        return shape;
    }

    /**
     * Loads the &lt;img&gt; pictures of HTML shown in a TextView; each picture is scaled down to
     * the view's width and the text is laid out again when it arrives.
     */
    public static class MImageGetter implements Html.ImageGetter {
        private final TextView textView;
        private final Context context;

        public MImageGetter(TextView textView, Context context) {
            this.textView = textView;
            // The application context is used so that a pending load does not hold on to the
            // screen's context.
            this.context = context.getApplicationContext();
        }

        @Override
        public Drawable getDrawable(String source) {
            // The placeholder is returned empty and at zero size right away. Html keeps this same
            // object in the text, so filling it later makes the picture appear.
            final LevelListDrawable drawable = new LevelListDrawable();
            Glide.with(context).asBitmap().load(source).into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                    int width = bitmap.getWidth();
                    int height = bitmap.getHeight();
                    // Example: a view 1080 wide with 40 padding on each side gives max 1000, and a
                    // 2000x1500 picture becomes 1000x750. Before layout the width is 0, so max is
                    // not positive and the picture keeps its own size.
                    int max = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
                    if (max > 0 && width > max) {
                        height = height * max / width;
                        width = max;
                    }
                    drawable.addLevel(1, 1, new BitmapDrawable(context.getResources(), bitmap));
                    drawable.setBounds(0, 0, width, height);
                    drawable.setLevel(1);
                    // Setting the same text again makes the TextView lay out its image spans again
                    // with the new bounds.
                    textView.setText(textView.getText());
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                }
            });
            return drawable;
        }
    }
}
