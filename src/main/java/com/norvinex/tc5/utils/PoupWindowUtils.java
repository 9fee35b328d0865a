package com.norvinex.tc5.utils;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class PoupWindowUtils {
    /**
     * Holds the content of the popup built last; every call replaces it, so read getView() before
     * building the next one.
     */
    private static View view;

    /**
     * Builds a full-width, focusable popup from the layout, closed by a tap outside. It is not
     * shown: the caller shows it where it wants. getView() then returns its content.
     */
    public static PopupWindow showPoupWindow(Activity activity, int layoutRes, int height) {
        view = activity.getLayoutInflater().inflate(layoutRes, null);
        // Focusable, so the popup takes key events and the back key closes it.
        PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, height, true);
        // A background is set so that outside taps close the popup.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        return popupWindow;
    }

    /**
     * The content view of the popup built last.
     */
    public static View getView() {
        return view;
    }
}
