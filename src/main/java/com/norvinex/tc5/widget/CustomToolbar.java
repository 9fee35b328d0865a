package com.norvinex.tc5.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.Toolbar;

/**
 * The app's title bar. Screens set its back arrow (navigationIcon) and title in the layout, put
 * a centred title or right-hand actions in as child views, and wire the back click through
 * setNavigationOnClickListener.
 */
public class CustomToolbar extends Toolbar {

    /**
     * Only the layout constructor is offered, so the bar is created from XML.
     */
    public CustomToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
