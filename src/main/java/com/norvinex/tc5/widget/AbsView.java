/*
 * Subclasses supply onGlobalLayout and two sizes in dp. The view registers itself as a
 * global-layout listener while it is built and unregisters when it leaves the window. onMeasure
 * turns the dp sizes into pixels and lets the parent's measure spec have the last word.
 */
package com.norvinex.tc5.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Base of the drawn widgets (rings, buttons): listens for global layout and gives wrap_content a
 * default size, in dp, from the subclass.
 */
public abstract class AbsView extends View implements ViewTreeObserver.OnGlobalLayoutListener {

    protected boolean isLayout;

    public AbsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AbsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Registering here lets the subclass's onGlobalLayout run from the first layout pass on.
        getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public abstract int getDefaultWrapWidth();

    public abstract int getDefaultWrapHeight();

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // With density 3 and a default of 100 dp, the wanted size is 300 px. resolveSize keeps 300
        // for UNSPECIFIED, gives 250 under an AT_MOST of 250, and gives the spec size under
        // EXACTLY.
        int w = resolveSize((int) (getDefaultWrapWidth() * density), widthMeasureSpec);
        int h = resolveSize((int) (getDefaultWrapHeight() * density), heightMeasureSpec);
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
