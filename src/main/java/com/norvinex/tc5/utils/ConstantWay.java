package com.norvinex.tc5.utils;

import android.content.Context;
import android.util.TypedValue;
import android.widget.TextView;

import com.norvinex.tc5.Constant;

public class ConstantWay {

    /**
     * Sets a text size given in pixels, scaled by the reader's chosen text size
     * (Constant.PRESENT_TEXT_SIZE).
     */
    public static void setTextSize(Context context, TextView textView, float sizePx) {
        // For example, 40 px at a factor of 1.2 gives 48 px. Using the PX unit keeps the system
        // font scale from being applied on top.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizePx * Constant.PRESENT_TEXT_SIZE);
    }
}
