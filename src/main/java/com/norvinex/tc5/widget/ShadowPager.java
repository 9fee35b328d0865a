/*
 * Reports swipes that try to leave the pager at either end. dispatchTouchEvent notes the x
 * position on touch-down. On the lift, it compares the horizontal travel with flipDistance and
 * checks the current page before passing the event on.
 */
package com.norvinex.tc5.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Question pager that reports a swipe past either end: back from the first page or forward from
 * the last one (the exam screens then toast or open the answer card).
 */
public class ShadowPager extends ViewPager {
    private final int flipDistance;
    private FlipListener flipListener;
    private float downX;

    public interface FlipListener {
        void onFirstPageFlipBack();

        void onLastPageFlipForward();
    }

    public ShadowPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Four times the touch slop (32 px if the slop is 8 px), so small jitters do not count.
        flipDistance = ViewConfiguration.get(context).getScaledTouchSlop() * 4;
    }

    public void setOnFlipListener(FlipListener flipListener) {
        this.flipListener = flipListener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        PagerAdapter adapter = getAdapter();
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP && flipListener != null && adapter != null && adapter.getCount() > 0) {
            float dx = ev.getX() - downX;
            if (dx > flipDistance && getCurrentItem() == 0) {
                flipListener.onFirstPageFlipBack();
            } else if (-dx > flipDistance && getCurrentItem() == adapter.getCount() - 1) {
                flipListener.onLastPageFlipForward();
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
