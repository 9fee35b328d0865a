/*
 * Draws a circular percentage gauge: a number in the middle, a caption under it, a background ring
 * and an arc that sweeps clockwise from the top. setProgress stores the value and turns it into an
 * arc sweep of 3.6 degrees per unit. onSizeChanged derives every radius, stroke width, text size
 * and text rectangle through initDimension, and onDraw only reads those fields. animIt counts the
 * number and the arc up from zero over 850 ms, and while isAnimGoing is true the draw methods use
 * the animated copies instead of the resting values.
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

public class V2 extends AbsView {

    /**
     * color, textColor and progressColor hold string resource ids, not colors; init and
     * drawCenterText look the string up and pass it to Color.parseColor, so the resource has to
     * hold a color string.
     */
    private int color = R.string.main;
    private int textColor = R.string.main;
    private int progressColor = R.string.main;
    /**
     * Unlike the three fields above, this is a literal ARGB value passed straight to the paint.
     */
    private int progressBgColor = 0xFFE9F3FC;
    private int width;
    private int height;
    private float lineWidth;
    /**
     * Fixed 16 pixel gap between radiusOut and radiusIn, and part of the inset of the progress
     * ring from the view edge.
     */
    private float lineLength = 16;
    private float radiusOut;
    private float radiusIn;
    private List<Line> lineList = new ArrayList<>();
    private Rect circleOutRect;
    private Rect circleInnerRect;
    private float centerX;
    private float centerY;
    private float centerTextSize;
    private float subtextSize;
    /**
     * centerNum and progress are the resting values; magicNumAnim and magicProgress are the
     * animated copies drawn while isAnimGoing is true.
     */
    private int centerNum = 0;
    private int magicNumAnim = 0;
    private float progress = 0;
    private float magicProgress = 0;
    private String subStr = "正确率%";

    private ValueAnimator numPulseAnim;
    private ValueAnimator rotateProgressAnim;
    /**
     * Set to true by the update listeners and back to false by AnimListener; every draw method
     * uses it to choose between resting and animated values.
     */
    private boolean isAnimGoing;

    private Paint mlinePaint;
    private Paint mProgressPaint;
    private Paint mProgressBgPaint;
    private Paint mTextPaint;
    /**
     * Bounds shared by the arc and the background ring; stays empty until onSizeChanged has run
     * initDimension.
     */
    RectF progressRect;
    private Rect centerRect;
    private Rect subtextRect;

    public V2(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public V2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {

        //圈
        mlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mlinePaint.setStyle(Paint.Style.STROKE);
        mlinePaint.setColor(Color.parseColor(getContext().getString(color)));

        //进度条底色
        mProgressBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mProgressBgPaint.setColor(progressBgColor);
        mProgressBgPaint.setStyle(Paint.Style.STROKE);

        //进度条
        mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mProgressPaint.setColor(Color.parseColor(getContext().getString(progressColor)));
        mProgressPaint.setStyle(Paint.Style.STROKE);

        //文字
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
        // drawCenterText runs before drawSubtext and resets both text size and color on the shared
        // mTextPaint, because drawSubtext leaves a fixed dark color on it.
        drawCenterText(canvas);
        drawLine(canvas);
        drawSubtext(canvas);
        // The background ring is drawn first so the progress arc paints over it.
        drawProgressBg(canvas);
        drawProgressCircle(canvas);
    }

    private void drawProgressCircle(Canvas canvas) {
        if (isAnimGoing) {
            // Android measures angles clockwise from 3 o'clock, so 270 starts at 12 o'clock; a
            // value of 75 gives a sweep of 270 and fills three quarters of the ring.
            canvas.drawArc(progressRect, 270, magicProgress, false, mProgressPaint);
        } else {
            canvas.drawArc(progressRect, 270, progress, false, mProgressPaint);
        }
    }

    private void drawProgressBg(Canvas canvas) {
        // Half the width of progressRect keeps the ring on the arc's path; with a 400 pixel wide
        // view that is (358 - 42) / 2 = 158.
        canvas.drawCircle(centerX, centerY, progressRect.width() / 2, mProgressBgPaint);
    }

    public void animIt() {
        // A running animation is not restarted, so repeated calls do not stack animators.
        if (isAnimGoing)
            return;

        // Values below 10 are not animated and simply stay drawn at their resting value.
        if ((centerNum) < 10) {
            return;
        }

        numPulseAnim = ValueAnimator.ofInt(0, centerNum);
        numPulseAnim.setDuration(850);
        numPulseAnim.addUpdateListener(
                new ValueAnimator.AnimatorUpdateListener() {
                    public void onAnimationUpdate(ValueAnimator animation) {
                        // The flag only becomes true on the first update, not when start() is
                        // called.
                        isAnimGoing = true;
                        magicNumAnim = (Integer) animation.getAnimatedValue();
                        // Only this listener requests a redraw; the arc picks up magicProgress on
                        // the same frames, since both animators start together and share the 850
                        // ms duration.
                        postInvalidate();
                    }
                });

        rotateProgressAnim = ValueAnimator.ofFloat(0, progress);
        rotateProgressAnim.setDuration(850);
        rotateProgressAnim.addUpdateListener(
                new ValueAnimator.AnimatorUpdateListener() {
                    public void onAnimationUpdate(ValueAnimator animation) {
                        isAnimGoing = true;
                        magicProgress = (Float) animation.getAnimatedValue();
                    }
                });

        // One listener serves both animators, so whichever ends or is cancelled first clears
        // isAnimGoing.
        AnimListener animListener = new AnimListener();
        numPulseAnim.addListener(animListener);
        rotateProgressAnim.addListener(animListener);


        numPulseAnim.start();
        rotateProgressAnim.start();
    }

    public void stop(){
        // The animated values are zeroed first; cancel then triggers onAnimationCancel, which
        // clears isAnimGoing so the next draw shows the resting values. stop itself does not
        // invalidate.
        magicNumAnim = 0;
        magicProgress = 0;
        if (numPulseAnim != null){
            numPulseAnim.cancel();
        }
        if (rotateProgressAnim != null){
            rotateProgressAnim.cancel();
        }
    }

    private void drawSubtext(Canvas canvas) {
        mTextPaint.setTextSize(subtextSize);
        // Fixed caption color, which overrides textColor on the shared paint until drawCenterText
        // runs again.
        mTextPaint.setColor(0xFF090E21);
        canvas.drawText(subStr, subtextRect.centerX(), subtextRect.bottom, mTextPaint);
    }

    private void drawCenterText(Canvas canvas) {
        mTextPaint.setTextSize(centerTextSize);
        mTextPaint.setColor(Color.parseColor(getContext().getString(textColor)));
        if (isAnimGoing) {
            // The y argument is the text baseline; centerRect.bottom equals width / 2, so the
            // digits sit just above the center and Align.CENTER centers them on the x position.
            canvas.drawText(String.valueOf(magicNumAnim), centerRect.centerX(), centerRect.bottom, mTextPaint);
        } else {
            canvas.drawText(String.valueOf(centerNum), centerRect.centerX(), centerRect.bottom, mTextPaint);
        }
    }

    private void drawLine(Canvas canvas) {
        //不绘制刻度线
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling fires AnimListener.onAnimationCancel, which clears isAnimGoing.
        if (numPulseAnim != null) {
            numPulseAnim.cancel();
        }
    }

    @Override
    public void onGlobalLayout() {
        // Sets the inherited isLayout flag the first time the callback fires; no layout work
        // happens here.
        if (!isLayout) {
            isLayout = true;
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);

        // Geometry is taken from the measured size rather than from the w and h arguments, then
        // recomputed as a whole.
        width = getMeasuredWidth();
        height = getMeasuredHeight();

        initDimension();
    }

    private void initDimension() {

        //圆心
        centerX = width / 2f;
        centerY = height / 2f;

        //外半径
        radiusOut = width / 2f;

        //内半径
        radiusIn = radiusOut - lineLength;

        //每个格子的高度
        float itemHeight = radiusIn / 10f;

        // width / 20 and width / 25 are integer divisions done before the float conversion: a
        // width of 390 gives 19 and 15, not 19.5 and 15.6.
        float mStrokeWidth = width / 20;

        float margin = width / 25;

        mProgressPaint.setStrokeWidth(mStrokeWidth);
        mProgressBgPaint.setStrokeWidth(mStrokeWidth);

        // Worked example for width 400: stroke 20, margin 16, left = 16 + 16 + 10 = 42 and right =
        // 400 - 16 - 16 - 10 = 358. Top copies left.
        progressRect.left = lineLength + margin + mStrokeWidth / 2;
        progressRect.top = progressRect.left;
        progressRect.right = width - lineLength - margin - mStrokeWidth / 2;
        progressRect.bottom = height - lineLength - margin - mStrokeWidth / 2;


        //中心文字大小
        centerTextSize = 4f * (radiusIn / 5f) / 2f;

        //结果文字大小
        subtextSize = centerTextSize * 0.4f;

        mlinePaint.setStrokeWidth(2.5f);

        //圆心文字
        centerRect.left = 0;
        centerRect.top = (int) (height / 2 - centerTextSize);
        centerRect.right = width;
        // The baseline of the center number uses half the width, not half the height.
        centerRect.bottom = width / 2;

        //正确率文字区域
        subtextRect.left = 0;
        // With width 400, itemHeight is 18.4, so top = (int) 218.4 = 218 and bottom = (int) (218 +
        // 29.44 + 18.4) = 265. drawSubtext uses that bottom as the caption baseline.
        subtextRect.top = (int) (width / 2 + itemHeight);
        subtextRect.right = width;
        subtextRect.bottom = (int) (subtextRect.top + subtextSize + itemHeight);

        //背景外圆
        circleOutRect.left = 0;
        circleOutRect.top = 0;
        circleOutRect.right = width;
        circleOutRect.bottom = height;

        //背景内圆
        circleInnerRect.left = (int) lineLength;
        circleInnerRect.top = (int) lineLength;
        circleInnerRect.right = (int) (circleOutRect.right - lineLength);
        circleInnerRect.bottom = (int) (circleOutRect.bottom - lineLength);

        generatePoint();

    }

    /**
     * 计算出每条线的起始坐标点
     */
    private void generatePoint() {

        // Cleared first so that repeated size changes rebuild the list instead of appending to it.
        lineList.clear();

        float centerX = width / 2f;
        float centerY = height / 2f;

        //每条线的起始坐标
        for (int i = 1; i <= 90; i++) {
            Line line = new Line(0, 0, 0, 0);

            line.startX = (float) (centerX + radiusIn * Math.cos(i * Math.PI * 4 / 180));
            line.startY = (float) (centerY + radiusIn * Math.sin(i * Math.PI * 4 / 180));
            line.endX = (float) (centerX + radiusOut * Math.cos(i * Math.PI * 4 / 180));
            line.endY = (float) (centerY + radiusOut * Math.sin(i * Math.PI * 4 / 180));

            lineList.add(line);

        }

    }

    /**
     * Replaces the caption under the number and redraws.
     */
    public void setSubStr(String subStr) {
        this.subStr = subStr;
        invalidate();
    }

    public int getCenterStr() {
        return centerNum;
    }

    /**
     * Values above 100 are clamped to 100 and then map to 3.6 degrees each, so 100 gives a full
     * 360 degree ring. The animated copies are set to the same values so the gauge looks the same
     * whether or not an animation is running.
     */
    public void setProgress(int centerStr) {
        if (centerStr > 100)
            centerStr = 100;
        this.centerNum = centerStr;
        this.magicNumAnim = centerStr;
        progress = 3.6f * centerStr;
        magicProgress = progress;
        invalidate();
    }

    /**
     * 自定义线
     */
    class Line {
        float startX;
        float startY;
        float endX;
        float endY;

        public Line(float startX, float startY, float endX, float endY) {
            this.startX = startX;
            this.startY = startY;
            this.endX = endX;
            this.endY = endY;
        }
    }

    private class AnimListener implements Animator.AnimatorListener {

        @Override
        public void onAnimationStart(Animator animation) {
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            // End, cancel and repeat all clear the flag, so the draw methods fall back to the
            // resting values.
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

    @Override
    public int getDefaultWrapWidth() {
        // Both default wrap dimensions reported to AbsView are 100.
        return 100;
    }

    @Override
    public int getDefaultWrapHeight() {
        return 100;
    }
}
