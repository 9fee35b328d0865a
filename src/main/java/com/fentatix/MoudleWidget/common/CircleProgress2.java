/*
 * Draws a circular percentage indicator in one of three styles chosen by type: a ring with a
 * centred label, a plain pie wedge, or a circle filled from the bottom like a level gauge. A
 * nested attribute holder owns the paints and the two bounding ovals. onSizeChanged has it
 * recompute those ovals, and onDraw reads them together with the current progress.
 * setmSubCurProgress stores a new value and requests a redraw, while onMeasure takes both sides
 * from the width.
 */
package com.fentatix.MoudleWidget.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class CircleProgress2 extends View {


    /**
     * Denominator for the sweep angle; nothing here changes it from 100, so progress is read as a
     * percentage.
     */
    private int mMaxProgress = 100;
    private int mSubCurProgress;

    /**
     * Created in defaultParam only after pColor is set, because its field initializers parse
     * pColor into the progress and text colours.
     */
    private CircleAttribute mCircleAttribute;

    private String pColor;
    private int type;

    public static final int ARC=0;

    public static final int SECTOR=1;

    public static final int ROUND=2;

    public CircleProgress2(Context context) {
        this(context, null);
    }

    public CircleProgress2(Context context, AttributeSet attrs) {
        super(context, attrs);
        type=0;
        defaultParam();
    }

    private void defaultParam() {
        pColor = "#ffaf2f";
        mCircleAttribute = new CircleAttribute();
        mMaxProgress = 100;
        mSubCurProgress = 0;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //计算弧形的扫过角度
        float mSweepAngle = (float) mSubCurProgress * 360 / mMaxProgress;
        Rect r = new Rect();

        String str = String.valueOf(mSubCurProgress+ "%");

        // The measured text height is used to push the baseline down by half, so the label sits
        // vertically centred on the oval's centre.
        mCircleAttribute.mTextPaint.getTextBounds(str, 0, str.length(), r);
        int textheight = r.bottom - r.top;
        switch (type) {
            case ARC:
                //画底部进度条
                canvas.drawArc(mCircleAttribute.mRoundOval, 0, 360, mCircleAttribute.mBRoundPaintsFill, mCircleAttribute.mBottomPaint);
                // Starts at mDrawPos (-90, the top) and sweeps clockwise; with useCenter true and
                // fill paints this is a pie wedge rather than a stroke.
                canvas.drawArc(mCircleAttribute.mRoundOval, mCircleAttribute.mDrawPos, mSweepAngle, mCircleAttribute.mBRoundPaintsFill, mCircleAttribute.mSubPaint);
                //画主进度内圆  此时主进度内圆是白色
                canvas.drawArc(mCircleAttribute.inRoundOval, 0, 360, mCircleAttribute.mBRoundPaintsFill, mCircleAttribute.mMainPaints);
                canvas.drawText(mSubCurProgress + "%",mCircleAttribute.mRoundOval.centerX(),mCircleAttribute.mRoundOval.centerY()+textheight/ 2,mCircleAttribute.mTextPaint);
                break;
            case SECTOR:
                mCircleAttribute.mTextPaint.setColor(Color.WHITE);
                //画底部进度条
                canvas.drawArc(mCircleAttribute.mRoundOval, 0, 360, mCircleAttribute.mBRoundPaintsFill, mCircleAttribute.mBottomPaint);
                canvas.drawArc(mCircleAttribute.mRoundOval, mCircleAttribute.mDrawPos, mSweepAngle, mCircleAttribute.mBRoundPaintsFill, mCircleAttribute.mSubPaint);
                break;
            case ROUND:
                // Top edge of the filled region, from the oval's height and a fixed 100: for a
                // height of 200 and progress 30, 200 - 200*30/100 = 140, so the clip spans y 140
                // to the oval's bottom.
                float subProgressHeight = mCircleAttribute.mRoundOval.height() - (mCircleAttribute.mRoundOval.height() * mSubCurProgress) / 100;
                mCircleAttribute.mTextPaint.setColor(Color.WHITE);
                canvas.drawArc(mCircleAttribute.mRoundOval, 0, 360, mCircleAttribute.mBRoundPaintsFill, mCircleAttribute.mBottomPaint);
                // The clip is saved and restored so it limits only the filled circle and not the
                // label drawn afterwards.
                canvas.save();
                RectF rect = new RectF();
                rect.set(mCircleAttribute.mRoundOval.left, subProgressHeight, mCircleAttribute.mRoundOval.right, mCircleAttribute.mRoundOval.bottom);
                canvas.clipRect(rect);
                canvas.drawArc(mCircleAttribute.mRoundOval, 0, 360, true, mCircleAttribute.mSubPaint);
                canvas.restore();
                canvas.drawText(mSubCurProgress + "%",mCircleAttribute.mRoundOval.centerX(),mCircleAttribute.mRoundOval.centerY()+textheight/ 2,mCircleAttribute.mTextPaint);
                break;
        }

    }

    public void setmSubCurProgress(int percent) {
        mSubCurProgress = percent;
        invalidate();
    }

    public void setType(int type)
    {
        // No invalidate here, so a new style shows only at the next redraw.
        this.type=type;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = View.MeasureSpec.getSize(widthMeasureSpec);
        View.MeasureSpec.getSize(heightMeasureSpec);
        // Both dimensions are resolved from the width size, which makes the view square when the
        // specs allow it.
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Both ovals depend on the final size and padding, so they are recomputed on each size
        // change before drawing.
        mCircleAttribute.autoFix(w, h);
    }

    /**
     * Every paint here uses FILL, so mPaintWidth only affects the oval insets.
     */
    class CircleAttribute {
        public Paint mMainPaints;
        public Paint mSubPaint;
        public Paint mBottomPaint;
        public Paint mTextPaint;

        public boolean mBRoundPaintsFill = true;
        public int mDrawPos = -90;
        public int mSubPaintColor = Color.parseColor(pColor);
        public int mBottomPaintColor = Color.parseColor("#e6e8ed");
        public int mMainPaintColor = Color.WHITE;

        public int mPaintWidth = 0;
        public RectF mRoundOval = new RectF();
        public RectF inRoundOval = new RectF();
        public int mSidePaintInterval = 20;

        public int mTextPaintColor = Color.parseColor(pColor);
        public int mTextSize = 40;


        public CircleAttribute() {
            mMainPaints = new Paint();
            mMainPaints.setAntiAlias(true);
            mMainPaints.setStyle(Paint.Style.FILL);
            mMainPaints.setStrokeWidth(mPaintWidth);
            mMainPaints.setColor(mMainPaintColor);

            mSubPaint = new Paint();
            mSubPaint.setAntiAlias(true);
            mSubPaint.setStyle(Paint.Style.FILL);
            mSubPaint.setStrokeWidth(mPaintWidth);
            mSubPaint.setColor(mSubPaintColor);

            mBottomPaint = new Paint();
            mBottomPaint.setAntiAlias(true);
            mBottomPaint.setStyle(Paint.Style.FILL);
            mBottomPaint.setStrokeWidth(mPaintWidth);
            mBottomPaint.setColor(mBottomPaintColor);

            mTextPaint = new Paint();
            mTextPaint.setAntiAlias(true);
            mTextPaint.setColor(mTextPaintColor);
            mTextPaint.setTextSize(mTextSize);
            mTextPaint.setTextAlign(Paint.Align.CENTER);
        }

        public void autoFix(int width, int height) {
            //这个圆是用来画白色背景的
            inRoundOval.set(mPaintWidth / 2 + mSidePaintInterval, mPaintWidth / 2 + mSidePaintInterval, width - mPaintWidth / 2 - mSidePaintInterval, height - mPaintWidth / 2 - mSidePaintInterval);

            int paddingLeft = CircleProgress2.this.getPaddingLeft();
            int paddingRight = CircleProgress2.this.getPaddingRight();
            int paddingTop = CircleProgress2.this.getPaddingTop();
            int paddingBottom = CircleProgress2.this.getPaddingBottom();
            //这个圆是圆弧的圆
            mRoundOval.set(paddingLeft + mPaintWidth / 2, paddingTop + mPaintWidth / 2, width - paddingRight - mPaintWidth / 2, height - paddingBottom - mPaintWidth / 2);
        }
    }
}
