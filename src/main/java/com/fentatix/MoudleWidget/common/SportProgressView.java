/*
 * Everything onDraw needs comes from three setters: maxValues, currentValues and unit. Each setter
 * calls invalidate, so the next frame redraws. Both arcs fit the largest centred square of the
 * view, inset by half the stroke so the round caps stay inside. The track is drawn first, then the
 * fill over it from the same start angle.
 */
package com.fentatix.MoudleWidget.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.norvinex.tc5.R;

/**
 * Score ring of the exam report: a 270-degree track open at the bottom, filled in proportion to
 * current/max, with the value in the centre and a unit line ("总分 100") below it. The fill
 * colour comes from the sportProgressColor attribute (default: main).
 */
public class SportProgressView extends View {
    /**
     * Degrees clockwise from three o'clock. A start of 135 is lower left, and a 270 sweep ends at
     * 45, lower right, leaving the bottom quarter open.
     */
    private static final float START = 135, SWEEP = 270;
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int maxValues = 100;
    private int currentValues;
    private String unit = "";

    public SportProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SportProgressView);
        int color = a.getColor(R.styleable.SportProgressView_sportProgressColor, getResources().getColor(R.color.main));
        a.recycle();
        bgPaint.setStyle(Paint.Style.STROKE);
        bgPaint.setStrokeCap(Paint.Cap.ROUND);
        // The track colour is fixed and does not follow the attribute.
        bgPaint.setColor(0xFFE9F3FC);
        fgPaint.setStyle(Paint.Style.STROKE);
        fgPaint.setStrokeCap(Paint.Cap.ROUND);
        fgPaint.setColor(color);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(color);
        // Both paints start with a 20 px stroke.
        setBgArcWidth(20);
    }

    public void setMaxValues(int maxValues) {
        // At least 1, so the division in onDraw never divides by zero.
        this.maxValues = Math.max(maxValues, 1);
        invalidate();
    }

    public void setCurrentValues(int currentValues) {
        // Clamped to [0, maxValues] using the max at the time of the call, so call setMaxValues
        // first. Setting a lower max later does not clamp the current value again.
        this.currentValues = Math.max(0, Math.min(currentValues, maxValues));
        invalidate();
    }

    /** Width of the track and the fill, in px. */
    public void setBgArcWidth(int width) {
        bgPaint.setStrokeWidth(width);
        fgPaint.setStrokeWidth(width);
        invalidate();
    }

    public void setUnit(String unit) {
        this.unit = unit;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = bgPaint.getStrokeWidth() / 2;
        float size = Math.min(getWidth(), getHeight());
        float left = (getWidth() - size) / 2;
        float top = (getHeight() - size) / 2;
        oval.set(left + half, top + half, left + size - half, top + size - half);
        canvas.drawArc(oval, START, SWEEP, false, bgPaint);
        // SWEEP is a float, so the product is not truncated: 75 of 100 gives 270 × 75 / 100 =
        // 202.5 degrees.
        canvas.drawArc(oval, START, SWEEP * currentValues / maxValues, false, fgPaint);
        // The value text is a quarter of the square, the unit text a twelfth, and the unit
        // baseline sits a sixth of the square below the centre.
        textPaint.setTextSize(size / 4);
        canvas.drawText(String.valueOf(currentValues), oval.centerX(), oval.centerY(), textPaint);
        textPaint.setTextSize(size / 12);
        canvas.drawText(unit, oval.centerX(), oval.centerY() + size / 6, textPaint);
    }
}
