package com.norvinex.tc5.widget;

import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.norvinex.tc5.base.BaseActivity;

/**
 * Popup holding a ready-made content view, placed on the screen by gravity: at the bottom edge,
 * or for a TOP gravity just under the anchor (the toolbar).
 */
public class PopTypeChoose {
    private final View anchor;
    private final int gravity;
    private final PopupWindow pop;

    public PopTypeChoose(BaseActivity activity, View anchor, View content, PopupWindow.OnDismissListener onDismiss, int gravity) {
        this.anchor = anchor;
        this.gravity = gravity;
        pop = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A transparent background, so the popup looks only like its content and touches outside
        // it dismiss it.
        pop.setBackgroundDrawable(new ColorDrawable(0));
        pop.setOutsideTouchable(true);
        pop.setFocusable(true);
        pop.setOnDismissListener(onDismiss);
    }

    public void show() {
        int y = 0;
        // Only the vertical bits are compared, so combinations such as TOP|CENTER_HORIZONTAL count
        // too.
        if ((gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.TOP) {
            int[] location = new int[2];
            anchor.getLocationOnScreen(location);
            // Screen y just below the anchor: an anchor at y 72 with height 112 gives 184. Other
            // gravities keep 0, flush with that edge.
            y = location[1] + anchor.getHeight();
        }
        pop.showAtLocation(anchor, gravity, 0, y);
    }
}
