package com.norvinex.tc5.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Accuracy ring of the score report: the V2 ring (number, "正确率%" sub text, animated arc).
 */
public class AccuracyRingView extends V2 {

    public AccuracyRingView(Context context, AttributeSet attrs) {
        // Keeps the base ring's sub text; unlike CircleProgressView it sets none.
        super(context, attrs);
    }
}
