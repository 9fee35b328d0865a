// Stand-in for ChangeSkin (com.zhy.changeskin.SkinManager): keeps the chosen skin suffix (saved
// across starts) and paints the registered activities' content and the injected views with the
// skin's background colour ("eyes" green, "black" dark); removeAnySkin restores their own
// backgrounds. See README.
package com.zhy.changeskin;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import java.util.ArrayList;
import java.util.Map;
import java.util.WeakHashMap;

public class SkinManager {
    private static final String PREF = "skin_plugin_pref";
    private static final String KEY_SUFFIX = "skin_plugin_suffix";
    private static final SkinManager INSTANCE = new SkinManager();

    private SharedPreferences prefs;
    private String suffix = "";
    private final Map<View, Drawable> injected = new WeakHashMap<>();

    public static SkinManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREF, Context.MODE_PRIVATE);
        suffix = prefs.getString(KEY_SUFFIX, "");
    }

    public String getSuffix() {
        return suffix;
    }

    public void register(Activity activity) {
        injectSkin(activity.findViewById(android.R.id.content));
    }

    public void unregister(Activity activity) {
        injected.remove(activity.findViewById(android.R.id.content));
    }

    /** Paints the view with the current skin and keeps it for later skin changes. */
    public void injectSkin(View view) {
        if (view == null) {
            return;
        }
        if (!injected.containsKey(view)) {
            injected.put(view, view.getBackground());
        }
        apply(view);
    }

    public void changeSkin(String suffix) {
        this.suffix = suffix == null ? "" : suffix;
        if (prefs != null) {
            prefs.edit().putString(KEY_SUFFIX, this.suffix).apply();
        }
        for (View view : new ArrayList<>(injected.keySet())) {
            apply(view);
        }
    }

    public void removeAnySkin() {
        changeSkin("");
    }

    /**
     * Only the suffixes "eyes" and "black" change anything here, and only the view's own
     * background is painted. ChangeSkin instead looks up the app's resources named with the suffix
     * for every view tagged for skinning.
     */
    private void apply(View view) {
        if ("eyes".equals(suffix)) {
            view.setBackground(new ColorDrawable(0xFFC7EDCC));
        } else if ("black".equals(suffix)) {
            view.setBackground(new ColorDrawable(0xFF1E1E1E));
        } else {
            view.setBackground(injected.get(view));
        }
    }
}
