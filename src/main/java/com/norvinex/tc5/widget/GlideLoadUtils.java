package com.norvinex.tc5.widget;

import android.app.Activity;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

/**
 * Glide loads that are skipped when the page is already gone, since Glide refuses to start a
 * load for a destroyed Activity (a network reply can arrive after the user left).
 */
public class GlideLoadUtils {
    private static final GlideLoadUtils INSTANCE = new GlideLoadUtils();

    public static GlideLoadUtils getInstance() {
        return INSTANCE;
    }

    public void glideLoad(Activity activity, String url, ImageView imageView) {
        // isFinishing is checked as well, so no load starts while the page is closing. A skipped
        // load leaves the ImageView as it was.
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            Glide.with(activity).load(url).into(imageView);
        }
    }

    public void glideLoad(Fragment fragment, String url, ImageView imageView) {
        // A fragment that is not added has no Activity to tie the load to, and the call then does
        // nothing.
        if (fragment != null && fragment.isAdded() && fragment.getActivity() != null) {
            glideLoad(fragment.getActivity(), url, imageView);
        }
    }
}
