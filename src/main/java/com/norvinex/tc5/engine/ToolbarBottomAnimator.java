/*
 * Slides a top toolbar up and a bottom view down out of sight, and back again, as one paired 350
 * ms animation. The resting positions, the heights and the four animators are built on the first
 * hide or show call, so the views should be laid out by then. Only the bottom animators carry the
 * state listener. That listener sets the busy flag and forwards start and end to whichever
 * listener the latest call passed in. Calls made while the flag is set are ignored.
 */
package com.norvinex.tc5.engine;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import com.norvinex.tc5.manager.LogManager;

public class ToolbarBottomAnimator {
    /**
     * isInited guards the one-time init. isAnimOnGoing changes only from the bottom animators'
     * callbacks, so it is not yet set at the moment start() returns.
     */
    private boolean isInited, isAnimOnGoing;
    /**
     * Translation read at the first call; both show animators return to it.
     */
    private float toolbarInitY, bottomInitY;
    private int toolbarHeight, bottomViewHeight;
    private View toolbar, bottomView;
    private ObjectAnimator toolbarAnimatorHide, bottomAnimatorHide, toolbarAnimatorShow, bottomAnimatorShow;
    private AnimatorEndListener listener;

    public ToolbarBottomAnimator(View toolbar, View bottomView) {
        this.toolbar = toolbar;
        this.bottomView = bottomView;
    }

    private void init() {
        // Any offset the views already have at the first call becomes their shown position from
        // then on.
        toolbarInitY = toolbar.getTranslationY();
        bottomInitY = bottomView.getTranslationY();
        LogManager.e("toolbarInitY = " + toolbarInitY + "---bottomInitY" + bottomInitY);
        // Measured heights are zero before layout, and zero-height animators would move nothing.
        toolbarHeight = toolbar.getMeasuredHeight();
        bottomViewHeight = bottomView.getMeasuredHeight();
        initAnimator();
        isInited = true;
    }

    private void initAnimator() {
        AnimationStateListener stateListener = new AnimationStateListener();
        // Moves the toolbar up by its own height. For example, resting at 0 with height 56, it
        // goes from 0 to -56.
        toolbarAnimatorHide = ObjectAnimator.ofFloat(toolbar, "translationY", toolbarInitY, toolbarInitY - toolbarHeight);
        toolbarAnimatorHide.setDuration(350);

        // Moves the bottom view down by its height. The toolbar animators get no listener because
        // both pairs share one duration and start together.
        bottomAnimatorHide = ObjectAnimator.ofFloat(bottomView, "translationY", bottomInitY, bottomInitY + bottomViewHeight);
        bottomAnimatorHide.setDuration(350);
        bottomAnimatorHide.addListener(stateListener);

        toolbarAnimatorShow = ObjectAnimator.ofFloat(toolbar, "translationY", toolbarInitY - toolbarHeight, toolbarInitY);
        toolbarAnimatorShow.setDuration(350);

        bottomAnimatorShow = ObjectAnimator.ofFloat(bottomView, "translationY", bottomInitY + bottomViewHeight, bottomInitY);
        bottomAnimatorShow.setDuration(350);
        bottomAnimatorShow.addListener(stateListener);
    }

    public void hide(AnimatorEndListener listener) {
        if (isAnimOnGoing)
            return;
        if (!isInited) {
            init();
        }
        // Replaces any earlier listener; the shared state listener reads this field only when its
        // callbacks fire.
        this.listener = listener;
        toolbarAnimatorHide.start();
        bottomAnimatorHide.start();
    }

    public void show(AnimatorEndListener listener) {
        if (isAnimOnGoing)
            return;
        if (!isInited) {
            init();
        }
        this.listener = listener;
        toolbarAnimatorShow.start();
        bottomAnimatorShow.start();
    }

    /**
     * Attached only to the bottom animators, so each hide or show reports exactly one start and
     * one end.
     */
    private class AnimationStateListener implements Animator.AnimatorListener {
        @Override
        public void onAnimationStart(Animator animator) {
            isAnimOnGoing = true;
            if (listener != null)
                listener.start();
        }

        @Override
        public void onAnimationEnd(Animator animator) {
            isAnimOnGoing = false;
            if (listener != null)
                listener.end();
        }

        /**
         * Android's Animator also calls onAnimationEnd after a cancel, which clears the busy flag.
         */
        @Override
        public void onAnimationCancel(Animator animator) {

        }

        @Override
        public void onAnimationRepeat(Animator animator) {

        }
    }

    public interface AnimatorEndListener {
        void start();

        void end();
    }
}
