package com.norvinex.tc5.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Completeness ring of a question bank: the V2 ring with "完成度%" as its sub text.
 */
public class CircleProgressView extends V2 {

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Set after super() so it replaces any sub text the base constructor set.
        setSubStr("完成度%");
    }
}
