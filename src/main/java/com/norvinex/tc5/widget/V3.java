/*
 * Draws a circular gauge with a number, a caption under it, a background ring and a clockwise arc
 * from the top. Its colors are fixed ARGB values meant for a colored background. setProgress
 * treats the value as a percentage unless the caption equals the literal in its first branch, in
 * which case the number is shown with an empty arc. onSizeChanged computes all geometry once
 * through initDimension; onDraw reads it, and while isAnimGoing is true it draws the animated
 * number and sweep that animIt counts up over 850 ms.
 */
package com.norvinex.tc5.widget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

public class V3 extends AbsView  {

    /**
     * These colors are literal ARGB values handed directly to the paints; no resource lookup is
     * involved.
     */
    private int color = 0xFFFFFFFF;
    private int textColor = 0xFFFFFFFF;
    private int progressColor = 0xFFFFFFFF;
    private int progressBgColor = 0xFF536FFF;
    private int width;
    private int height;
    private float lineWidth;
    /**
     * Gap in pixels between radiusOut and radiusIn, also used to inset the progress ring.
     */
    private float lineLength = 16;
    private  float radiusOut;
    private  float radiusIn;
    private List<V3.Line> lineList = new ArrayList<>();
    private Rect circleOutRect;
    private Rect circleInnerRect;
    private float centerX;
    private float centerY;
    private float centerTextSize;
    private float subtextSize;
    private int centerNum = 0;
    /**
     * Animated counterparts of centerNum and progress; they are drawn only while isAnimGoing is
     * true.
     */
    private int magicNumAnim = 0;
    private float progress = 0;
    private float magicProgress = 0;
    private String subStr = "正确率%";

    private ValueAnimator numPulseAnim;
    private ValueAnimator rotateProgressAnim;
    /**
     * Switched on by the update listeners and off by AnimListener; it decides which values are
     * drawn.
     */
    private boolean isAnimGoing;

    private Paint mlinePaint;
    private Paint mProgressPaint;
    private Paint mProgressBgPaint;
    private Paint mTextPaint;
    /**
     * Shared bounds of the arc and the background ring, filled in by initDimension.
     */
    RectF progressRect;
    private Rect centerRect;
    private Rect subtextRect;

    public V3(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public V3(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {

        //圈
        mlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mlinePaint.setStyle(Paint.Style.STROKE);
        mlinePaint.setColor(color);

        //进度条底色
        mProgressBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mProgressBgPaint.setColor(progressBgColor);
        mProgressBgPaint.setStyle(Paint.Style.STROKE);

        //进度条
        mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mProgressPaint.setColor(progressColor);
        mProgressPaint.setStyle(Paint.Style.STROKE);

        //文字
        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setColor(textColor);

        circleOutRect = new Rect();
        circleInnerRect = new Rect();

        progressRect = new RectF();
        centerRect = new Rect();
        subtextRect = new Rect();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Runs first and resets size and color on mTextPaint, which drawSubtext changes for the
        // caption.
        drawCenterText(canvas);
        drawLine(canvas);
        drawSubtext(canvas);
        // The background ring goes down before the arc so the arc stays visible on top.
        drawProgressBg(canvas);
        drawProgressCircle(canvas);
    }

    private void drawProgressCircle(Canvas canvas) {
        if (isAnimGoing){
            // 270 is 12 o'clock in Android's clockwise angle system; a value of 50 sweeps 180
            // degrees, down to 6 o'clock.
            canvas.drawArc(progressRect, 270, magicProgress, false, mProgressPaint);
        }else {
            canvas.drawArc(progressRect, 270, progress, false, mProgressPaint);
        }
    }

    private void drawProgressBg(Canvas canvas) {
        // The radius matches the arc's bounds, so the ring and the arc share one path.
        canvas.drawCircle(centerX, centerY,progressRect.width()/2, mProgressBgPaint);
    }

    public void animIt() {
        // A second call while the animation is running is ignored.
        if (isAnimGoing)
            return;

        // Values under 10, including the count shown with the literal caption when it is small,
        // stay static.
        if ((centerNum) < 10) {
            return;
        }

        numPulseAnim = ValueAnimator.ofInt(0, centerNum);
        numPulseAnim.setDuration(850);
        numPulseAnim.addUpdateListener(
                new ValueAnimator.AnimatorUpdateListener() {
                    public void onAnimationUpdate(ValueAnimator animation) {
                        isAnimGoing = true;
                        // Updates arrive on the animator's thread; postInvalidate schedules the
                        // redraw that also shows the arc's progress.
                        magicNumAnim = (Integer) animation.getAnimatedValue();
                        postInvalidate();
                    }
                });

        // Zero progress, as set for the literal caption case, yields an animation from 0 to 0.
        rotateProgressAnim = ValueAnimator.ofFloat(0, progress);
        rotateProgressAnim.setDuration(850);
        rotateProgressAnim.addUpdateListener(
                new ValueAnimator.AnimatorUpdateListener() {
                    public void onAnimationUpdate(ValueAnimator animation) {
                        isAnimGoing = true;
                        magicProgress = (Float)animation.getAnimatedValue();
                    }
                });

        // A single listener instance shared by both animators; the first end or cancel switches
        // the gauge back to resting values.
        AnimListener animListener = new AnimListener();
        numPulseAnim.addListener(animListener);
        rotateProgressAnim.addListener(animListener);


        numPulseAnim.start();
        rotateProgressAnim.start();
    }

    public void stop(){
        // Animated values reset before cancelling; onAnimationCancel then clears isAnimGoing. No
        // redraw is requested here.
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
        // Fixed light caption color applied to the shared paint.
        mTextPaint.setColor(0xFFBACAFE);
        canvas.drawText(subStr ,subtextRect.centerX(),subtextRect.bottom,mTextPaint);
    }

    private void drawCenterText(Canvas canvas) {
        mTextPaint.setTextSize(centerTextSize);
        mTextPaint.setColor(textColor);
        if (isAnimGoing){
            // Drawn with centerRect.bottom as the baseline and centered horizontally by
            // Align.CENTER.
            canvas.drawText(String.valueOf(magicNumAnim), centerRect.centerX(), centerRect.bottom, mTextPaint);
        }else {
            canvas.drawText(String.valueOf(centerNum), centerRect.centerX(), centerRect.bottom, mTextPaint);
        }
    }

    private void drawLine(Canvas canvas) {
        //不绘制刻度线
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // A cancel here reaches AnimListener and clears isAnimGoing.
        if (numPulseAnim != null){
            numPulseAnim.cancel();
        }
    }

    @Override
    public void onGlobalLayout() {
        // Only flips the inherited isLayout flag on the first callback.
        if (!isLayout) {
            isLayout = true;
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);

        // The measured size is used and every dimension is derived again from it.
        width = getMeasuredWidth();
        height = getMeasuredHeight();

        initDimension();
    }

    private void initDimension() {

        //圆心
        centerX = width/2f;
        centerY = height/2f;

        //外半径
        radiusOut = width/2f;

        //内半径
        radiusIn = radiusOut - lineLength;

        //每个格子的高度
        float itemHeight = radiusIn/10f;

        // Integer division happens before the float conversion, so a 390 pixel width gives a
        // stroke of 19.
        float mStrokeWidth = width / 20 ;

        float margin = width / 25;

        mProgressPaint.setStrokeWidth(mStrokeWidth);
        mProgressBgPaint.setStrokeWidth(mStrokeWidth);

        // For width 400 this gives left = 16 + 16 + 10 = 42, and right = 358.
        progressRect.left = lineLength + margin + mStrokeWidth/2;
        progressRect.top = progressRect.left;
        progressRect.right = width - lineLength - margin - mStrokeWidth/2;
        progressRect.bottom = height - lineLength - margin - mStrokeWidth/2;

        

        //中心文字大小
        centerTextSize = 4f * (radiusIn/5f) / 2f;

        //结果文字大小
        subtextSize = centerTextSize*0.5f;

        mlinePaint.setStrokeWidth(2.5f);

        //圆心文字
        centerRect.left = 0;
        centerRect.top = (int) (height/2 - centerTextSize);
        centerRect.right = width;
        centerRect.bottom = width/2;

        //正确率文字区域
        subtextRect.left = 0;
        // With width 400: top = (int) (200 + 18.4) = 218 and bottom = (int) (218 + 36.8 + 18.4) =
        // 273, which becomes the caption baseline.
        subtextRect.top = (int) (width/2 + itemHeight);
        subtextRect.right = width;
        subtextRect.bottom = (int) (subtextRect.top + subtextSize + itemHeight);

        //背景外圆
        circleOutRect.left = 0;
        circleOutRect.top = 0;
        circleOutRect.right = width;
        circleOutRect.bottom = height;

        //背景内圆
        circleInnerRect.left = (int)lineLength;
        circleInnerRect.top = (int)lineLength;
        circleInnerRect.right = (int)(circleOutRect.right - lineLength);
        circleInnerRect.bottom = (int)(circleOutRect.bottom - lineLength);

        generatePoint();

    }

    /**
     * 计算出每条线的起始坐标点
     */
    private void generatePoint() {

        // Emptied before refilling so the list always holds exactly 90 segments.
        lineList.clear();

        float centerX = width/2f;
        float centerY = height/2f;

        //每条线的起始坐标
        for (int i = 1; i <= 90; i++) {
            V3.Line line = new V3.Line(0, 0, 0, 0);

            line.startX = (float) (centerX + radiusIn * Math.cos(i * Math.PI * 4 / 180));
            line.startY = (float) (centerY + radiusIn * Math.sin(i * Math.PI * 4 / 180));
            line.endX = (float) (centerX + radiusOut * Math.cos(i * Math.PI * 4 / 180));
            line.endY = (float) (centerY + radiusOut * Math.sin(i * Math.PI * 4 / 180));

            lineList.add(line);

        }

    }

    /**
     * Set the caption before setProgress when the literal caption is wanted, because setProgress
     * decides its branch by comparing against the current subStr.
     */
    public void setSubStr(String subStr){
        this.subStr = subStr;
        invalidate();
    }

    public int getCenterStr(){
        return centerNum;
    }

    public void setProgress(int centerStr) {
        // With this caption the number is stored as is, not clamped to 100, and both sweeps are
        // zero so only the background ring shows.
        if ("总题数".equals(subStr)){
            this.centerNum = centerStr;
            this.magicNumAnim = centerStr;
            progress = 0;
            magicProgress = 0;
        }else {
            // Percentage branch: 120 is clamped to 100, a full 360 degrees, and 25 gives 90
            // degrees.
            if(centerStr > 100)
                centerStr = 100;
            this.centerNum = centerStr;
            this.magicNumAnim = centerStr;
            progress = 3.6f*centerStr;
            magicProgress = progress;
        }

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
            // Any end, cancel or repeat switches drawing back to centerNum and progress.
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
        // The default wrap width and height reported to AbsView are both 100.
        return 100;
    }

    @Override
    public int getDefaultWrapHeight() {
        return 100;
    }
}
