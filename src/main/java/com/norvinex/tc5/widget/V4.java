/*
 * Draws a circular score gauge: a number in the middle, a caption below it, and a ring whose arc
 * sweeps clockwise from the top in proportion to a 0–100 value. onSizeChanged calls initDimension,
 * which derives every radius, stroke, text size and text rectangle from the measured size, and
 * onDraw reads only those cached values. setProgress stores the number and the sweep, and animIt
 * counts both up from zero over 850 ms. While isAnimGoing is true, the draw methods read the
 * animated copies.
 */
package com.norvinex.tc5.widget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.norvinex.tc5.R;

import java.util.ArrayList;
import java.util.List;

public class V4 extends AbsView {
    private Paint mTextPaint;
    private float centerTextSize;
    private float subtextSize;
    private Paint mProgressPaint;
    private Paint mProgressBgPaint;
    private Paint mlinePaint;
    private float centerX;
    private float centerY;
    private int width;
    private int height;
    private float lineWidth;
    private Rect centerRect, subtextRect;
    private Rect circleOutRect;
    private Rect circleInnerRect;
    //圆圈外径
    private float radiusOut;
    //刻度尺内径
    private float radiusIn;

    /**
     * These hold string resource ids, not colours: the string is fetched and passed to
     * Color.parseColor, so each resource must hold colour text that it accepts. progressBgColor is
     * a literal ARGB value used as is.
     */
    private int color = R.string.main;
    private int textColor = R.string.progress;
    private int progressColor = R.string.main;
    private int progressBgColor = 0xffe9f3fc;

    //刻度尺线的长度
    private float lineLength = 16;

    private List<Line> lineList = new ArrayList<>();

    public V4(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public V4(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Runs before any size is known, so it only creates paints and empty rectangles; stroke widths
     * and bounds are set later by initDimension.
     */
    private void init(Context context, AttributeSet attrs) {
        mlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mlinePaint.setStyle(Paint.Style.STROKE);

        mlinePaint.setColor(Color.parseColor(getContext().getString(color)));

        mProgressBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mProgressBgPaint.setColor(progressBgColor);
        mProgressBgPaint.setStyle(Paint.Style.STROKE);


        mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mProgressPaint.setColor(Color.parseColor(getContext().getString(progressColor)));
        mProgressPaint.setStyle(Paint.Style.STROKE);

        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setColor(Color.parseColor(getContext().getString(textColor)));

        circleOutRect = new Rect();
        circleInnerRect = new Rect();
        progressRect = new RectF();
        centerRect = new Rect();
        subtextRect = new Rect();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawCenterText(canvas);
        drawLine(canvas);
        drawSubtext(canvas);
        drawProgressBg(canvas);
        drawProgressCircle(canvas);
    }

    /**
     * Start angle 270 is twelve o'clock and a positive sweep runs clockwise, so a sweep of 180
     * fills the right half. While animating, magicProgress makes the arc grow from zero.
     */
    private void drawProgressCircle(Canvas canvas) {
        if (isAnimGoing)
            canvas.drawArc(progressRect, 270, magicProgress, false, mProgressPaint);
        else canvas.drawArc(progressRect, 270, progress, false, mProgressPaint);
    }

    private void drawProgressBg(Canvas canvas) {
        canvas.drawCircle(centerX, centerY, progressRect.width() / 2f, mProgressBgPaint);
    }

    private void drawLine(Canvas canvas) {
    }

    private ValueAnimator numPulseAnim;

    private ValueAnimator rotateProgressAnim;

    /**
     * Returns at once while an animation runs or when the number is below 10, so setProgress must
     * come first; the default centerNum of 0 fails the guard. Otherwise two 850 ms animators run
     * side by side from zero to the stored values.
     */
    public void animIt() {
        if (isAnimGoing || centerNum < 10) return;
        numPulseAnim = ValueAnimator.ofInt(0, centerNum);
        numPulseAnim.setDuration(850);
        numPulseAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                isAnimGoing = true;
                magicNumAnim = (int) animation.getAnimatedValue();
                postInvalidate();
            }
        });
        rotateProgressAnim = ValueAnimator.ofFloat(0, progress);
        rotateProgressAnim.setDuration(850);
        // No invalidate here: the arc is redrawn only because numPulseAnim, started together with
        // the same duration, posts one on each of its frames.
        rotateProgressAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                isAnimGoing = true;
                magicProgress = (float) animation.getAnimatedValue();
            }
        });
        AnimListener animListener = new AnimListener();
        numPulseAnim.addListener(animListener);
        rotateProgressAnim.addListener(animListener);
        numPulseAnim.start();
        rotateProgressAnim.start();

    }

    /**
     * Cancelling a running animator fires onAnimationCancel, which clears isAnimGoing, so drawing
     * falls back to the stored centerNum and progress.
     */
    public void stop() {
        magicNumAnim = 0;
        magicProgress = 0;
        if (numPulseAnim != null)
            numPulseAnim.cancel();
        if (rotateProgressAnim != null)
            rotateProgressAnim.cancel();
    }

    private boolean isAnimGoing;

    /**
     * mTextPaint is shared with drawCenterText, so this overwrites its size and colour; that is
     * why drawCenterText sets both again on each call.
     */
    private void drawSubtext(Canvas canvas) {
        mTextPaint.setTextSize(subtextSize);
        mTextPaint.setColor(0xff333333);
        canvas.drawText(subStr, subtextRect.centerX(), subtextRect.bottom, mTextPaint);
    }

    private void drawCenterText(Canvas canvas) {
        mTextPaint.setTextSize(centerTextSize);
        mTextPaint.setColor(Color.parseColor(getContext().getString(textColor)));
        if (isAnimGoing)
            canvas.drawText(String.valueOf(magicNumAnim), centerRect.centerX(), centerRect.bottom, mTextPaint);
        else canvas.drawText(String.valueOf(centerNum), centerRect.centerX(), centerRect.bottom, mTextPaint);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (numPulseAnim != null)
            numPulseAnim.cancel();
    }

    @Override
    public void onGlobalLayout() {
        if (!isLayout) {
            isLayout = true;
        }
    }

    @Override
    public int getDefaultWrapHeight() {
        return 100;
    }

    @Override
    public int getDefaultWrapWidth() {
        return 100;
    }

    /**
     * Uses the measured size rather than w and h; all drawing values stay zero until this has run
     * once.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = getMeasuredWidth();
        height = getMeasuredHeight();

        initDimension();
    }

    /**
     * For a 300×300 view: radiusOut 150, radiusIn 134, yy 13.4; progressRect spans 38 to 262 on
     * both axes; centerTextSize 67, subtextSize 26.8; centerRect runs from 83 to 150 and
     * subtextRect from 163 to 203.
     */
    private void initDimension() {
        radiusOut = width / 2f;
        centerX = width / 2f;
        centerY = height / 2f;
        //刻度尺内径
        radiusIn = width / 2f - lineLength;
        float yy = radiusIn / 10;

        // Integer division drops the fraction before widening, so a width of 310 gives a stroke of
        // 20 and a margin of 12.
        float progressLineWidth = width / 15;
        float margin = width / 25;

        mProgressPaint.setStrokeWidth(progressLineWidth);
        mProgressBgPaint.setStrokeWidth(progressLineWidth);

        // Half the stroke is added because a stroke is centred on its path. top copies left, so
        // the ring stays circular only in a square view.
        progressRect.left = lineLength + margin + +progressLineWidth / 2f;
        progressRect.top = progressRect.left;
        progressRect.right = width - lineLength - margin - +progressLineWidth / 2f;
        progressRect.bottom = height - lineLength - margin - +progressLineWidth / 2f;

        // The /4 and *4 cancel, leaving half of radiusIn.
        centerTextSize = radiusIn / 4 * 4 / 2f;
        subtextSize = centerTextSize * 0.4f;

        mlinePaint.setStrokeWidth(4);

        centerRect.left = 0;
        centerRect.top = (int) (height / 2 - centerTextSize);
        centerRect.right = width;
        centerRect.bottom = width / 2;

        subtextRect.left = 0;
        subtextRect.top = (int) (width / 2 + yy);
        subtextRect.right = width;
        subtextRect.bottom = (int) (subtextRect.top + subtextSize + yy);

        circleOutRect.left = 0;
        circleOutRect.top = 0;
        circleOutRect.right = width;
        circleOutRect.bottom = height;

        circleInnerRect.left = (int) (lineLength);
        circleInnerRect.top = (int) (lineLength);
        circleInnerRect.right = (int) (circleOutRect.right - lineLength);
        circleInnerRect.bottom = (int) (circleOutRect.bottom - lineLength);

        generatePoint();
    }

    /**
     * i runs from 1 to 90 at 4 degrees each, so ticks sit at 4 through 360 degrees, the last one
     * where 0 would be. Each tick runs from radiusIn out to radiusOut.
     */
    private void generatePoint() {
        lineList.clear();
        float centerX = width / 2f;
        float centerY = height / 2f;
        for (int i = 1; i <= 90; i++) {
            float stopX = (float) (centerX + radiusOut * Math.cos(i * 4 * Math.PI / 180));
            float stopY = (float) (centerY + radiusOut * Math.sin(i * 4 * Math.PI / 180));

            float gnssX = (float) (centerX + radiusIn * Math.cos(i * 4 * Math.PI / 180));
            float gnssY = (float) (centerY + radiusIn * Math.sin(i * 4 * Math.PI / 180));

            Line line = new Line(gnssX, gnssY, stopX, stopY);
            lineList.add(line);
        }
    }

    RectF progressRect;

    public void setSubStr(String subStr) {
        this.subStr = subStr;
        invalidate();
    }

    class Line {
        public Line(float startX, float startY, float endX, float endY) {
            this.startX = startX;
            this.startY = startY;
            this.endX = endX;
            this.endY = endY;
        }

        float startX;
        float startY;
        float endX;
        float endY;
    }

    private int centerNum = 0, magicNumAnim = 0;
    private float progress = 0, magicProgress = 0;

    private String subStr = "总分 ";

    public int getCenterStr() {
        return centerNum;
    }

    /**
     * 设置中心数字以及进度条
     */
    public void setProgress(int progress_, int centerNum) {
        // Only values above 100 are clamped. Each point is 3.6 degrees, so 50 gives a 180-degree
        // sweep and 100 a full circle. The animated copies are set too, so the value shows even
        // mid-animation.
        if (progress_ > 100) progress_ = 100;
        this.centerNum = centerNum;
        this.magicNumAnim = centerNum;
        this.progress = progress_ * 3.6f;
        this.magicProgress = progress_ * 3.6f;
        invalidate();
    }

    /**
     * One instance serves both animators, and an end, cancel or repeat of either clears
     * isAnimGoing.
     */
    private class AnimListener implements ValueAnimator.AnimatorListener {

        @Override
        public void onAnimationStart(Animator animation) {
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            isAnimGoing = false;
        }

        @Override
        public void onAnimationCancel(Animator animation) {
            isAnimGoing = false;
        }

        @Override
        public void onAnimationRepeat(Animator animation) {
            isAnimGoing = false;
        }
    }
}
