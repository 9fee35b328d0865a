/*
 * Draws expanding, fading circles around the view's centre. start records the start time. Each
 * onDraw computes every wave's phase from the elapsed time and asks for another frame while the
 * view is visible. Becoming visible again restarts the frame loop at whatever phase the clock
 * gives.
 */
package com.norvinex.tc5.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

/**
 * Ripple behind the microphone while listening: circles grow from the centre to the edge and fade
 * out; a new one starts every quarter of the duration.
 */
public class RecordWaveView extends View {
    private static final int WAVES = 4;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private long duration = 2000;
    private Interpolator interpolator = new LinearInterpolator();
    private long startTime;
    private boolean running;

    public RecordWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColor(int color) {
        paint.setColor(color);
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    public void setStyle(Paint.Style style) {
        paint.setStyle(style);
    }

    public void start() {
        if (!running) {
            running = true;
            startTime = System.currentTimeMillis();
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!running) {
            return;
        }
        float maxRadius = Math.min(getWidth(), getHeight()) / 2f;
        long elapsed = System.currentTimeMillis() - startTime;
        int alpha = paint.getAlpha();
        for (int i = 0; i < WAVES; i++) {
            // Waves are staggered by duration / WAVES. With 2000 ms, elapsed 1250 gives ages 1250,
            // 750 and 250, and the fourth wave (age -250) is skipped until it starts. duration
            // must be positive because it is used as a divisor.
            long age = elapsed - i * duration / WAVES;
            if (age < 0) {
                continue;
            }
            float fraction = interpolator.getInterpolation((age % duration) / (float) duration);
            // Radius grows and opacity drops with the same fraction. The opacity is scaled from
            // the paint alpha saved above and restored after the loop, so the color's own alpha
            // stays the base.
            paint.setAlpha((int) (alpha * (1 - fraction)));
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, maxRadius * fraction, paint);
        }
        paint.setAlpha(alpha);
        if (getVisibility() == VISIBLE) {
            postInvalidateOnAnimation();
        }
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility == VISIBLE) {
            invalidate();
        }
    }
}
