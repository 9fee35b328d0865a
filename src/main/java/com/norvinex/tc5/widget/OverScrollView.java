/*
 * Watches finger drags in a scroll view and calls over when a drag would carry the content past
 * its bottom end. The reported flag is cleared on each ACTION_DOWN and set when over fires, which
 * limits it to one call per gesture.
 */
package com.norvinex.tc5.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * ScrollView that reports a drag pulling up past its bottom end (上拉), once per touch; the
 * answer card closes on it.
 */
public class OverScrollView extends ScrollView {
    private OnOverListener onOverListener;
    private boolean reported;

    public interface OnOverListener {
        void over();
    }

    public OverScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnOverListener(OnOverListener onOverListener) {
        this.onOverListener = onOverListener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The flag is reset here as well as in onTouchEvent because dispatchTouchEvent sees the
        // down even when a child view consumes it.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            reported = false;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            reported = false;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    protected boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX,
                                   int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
        // isTouchEvent is false for flings, so only a finger drag counts. For example, range 500,
        // scrollY 490 and deltaY 20 give 510 > 500, which fires. Content shorter than the view has
        // range 0, so any upward drag fires.
        if (isTouchEvent && deltaY > 0 && scrollY + deltaY > scrollRangeY && !reported && onOverListener != null) {
            reported = true;
            onOverListener.over();
        }
        return super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY,
                maxOverScrollX, maxOverScrollY, isTouchEvent);
    }
}
