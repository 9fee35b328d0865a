package com.fentatix.MoudleWidget.common;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Fold and unfold animations for an expandable panel: the panel's height grows from 0 to its
 * content height (or shrinks to 0 and is then GONE), and its arrow turns to 180 and back.
 */
public class PropertyAnimation {
    private final long duration;

    /**
     * The duration is in milliseconds and is shared by the height and rotation animations.
     */
    public PropertyAnimation(Context context, int duration) {
        this.duration = duration;
    }

    public void animateOpen(View view) {
        view.setVisibility(View.VISIBLE);
        // Before the first layout the parent has no width yet; the screen width stands in for it.
        int parentWidth = ((View) view.getParent()).getWidth();
        if (parentWidth == 0) {
            parentWidth = view.getResources().getDisplayMetrics().widthPixels;
        }
        // AT_MOST with the parent's width lets wrapping text take its real line count. An
        // UNSPECIFIED height then yields the full content height to grow to.
        int width = View.MeasureSpec.makeMeasureSpec(parentWidth, View.MeasureSpec.AT_MOST);
        view.measure(width, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        ValueAnimator animator = height(view, 0, view.getMeasuredHeight());
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // After growing, the height returns to WRAP_CONTENT so later content changes still
                // resize the panel.
                view.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                view.requestLayout();
            }
        });
        animator.start();
    }

    public void animateClose(View view) {
        // Shrinks from the current laid-out height; a panel never laid out has height 0 and simply
        // turns GONE.
        ValueAnimator animator = height(view, view.getHeight(), 0);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.setVisibility(View.GONE);
                // The height is reset so the panel is not stuck at 0 when it is shown again.
                view.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
        });
        animator.start();
    }

    public void animationIvOpen(View view) {
        view.animate().rotation(180).setDuration(duration).start();
    }

    public void animationIvClose(View view) {
        view.animate().rotation(0).setDuration(duration).start();
    }

    private ValueAnimator height(final View view, int from, int to) {
        ValueAnimator animator = ValueAnimator.ofInt(from, to);
        animator.setDuration(duration);
        animator.addUpdateListener(a -> {
            // Each frame fixes the height and asks for a new layout.
            view.getLayoutParams().height = (int) a.getAnimatedValue();
            view.requestLayout();
        });
        return animator;
    }
}
