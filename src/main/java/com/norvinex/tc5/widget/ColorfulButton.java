/*
 * Draws a rounded, shadowed button and tints it while a finger is down. init reads colors, text
 * size and android:text from XML once, derives darker pressed colors with darkIt, and prepares the
 * paints. onSizeChanged lays out the button rect, text size and baseline from the measured size,
 * and onDraw paints them. onTouchEvent flips isPressed and invalidates, so drawBtn picks the
 * normal or pressed colors on the next frame. Layout must run before the first draw, because
 * textRect and baseLine are only set in onSizeChanged.
 */
package com.norvinex.tc5.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.norvinex.tc5.R;

public class ColorfulButton extends AbsView {
    private Paint mBtnPaint;
    private Paint mTextPaint, mShadowPaint;

    /**
     * Requests only android:text, so index 0 of the second TypedArray in init is the text.
     */
    private final int[] ATTRS = new int[]{android.R.attr.text};
    //默认的字体颜色
    private int defaultTextColor = 0xFFFFFFFF;
    //默认的背景颜色
    private int defaultButtonColor = 0xFFFFC907;
    private String text = "";
    int width, height;
    RectF btnRect, textRect, shadowRect;
    float baseLine;
    int shadowTopPadding, shadowLeftRightPadding, shadowBottomPadding;
    /**
     * Set on ACTION_DOWN and cleared on ACTION_UP or ACTION_CANCEL; drawBtn reads it to choose the
     * pressed colors.
     */
    boolean isPressed;
    private int pressColor, pressShadowColor;
    private int btnColor;
    private float textSize;
    private int mTextColor;
    private int shadowColor;

    public void setText(String text) {
        this.text = text;
        invalidate();
    }

    public ColorfulButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    private void init(AttributeSet attrs) {


        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ColorfulButton);
        btnColor = typedArray.getColor(0, defaultButtonColor);
        // Without a shadow color attribute, the shadow is the button color with its alpha replaced
        // by 0x77, e.g. 0xFF102030 becomes 0x77102030.
        shadowColor = typedArray.getColor(1, shadowColor = btnColor & 0x00ffffff | 0x77000000);
        // Zero here means no size was given; onSizeChanged then derives the size from the height.
        textSize = typedArray.getDimension(3, 0.0f);
        mTextColor = typedArray.getColor(2, defaultTextColor);
        // Pressed colors are computed once here, 8 units darker per channel than the normal fill
        // and shadow.
        pressColor = darkIt(btnColor, -8);
        pressShadowColor = darkIt(shadowColor, -8);
        typedArray.recycle();

        typedArray = getContext().obtainStyledAttributes(attrs, ATTRS);
        text = typedArray.getString(0);
        if (text == null) {
            text = "";
        }
        typedArray.recycle();

        mBtnPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBtnPaint.setStyle(Paint.Style.FILL);
        mBtnPaint.setColor(btnColor);

        mShadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mShadowPaint.setColor(shadowColor);

        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setColor(mTextColor);

        btnRect = new RectF();
        shadowRect = new RectF();

        setLayerType(View.LAYER_TYPE_SOFTWARE, this.mBtnPaint);//关闭硬件加速，阴影才能显示
        setClickable(true);
    }

    /**
     * Adds value to each of the red, green and blue bytes, clamps each to 0..255, and keeps alpha
     * untouched. With value -8, 0xFF102030 becomes 0xFF081828, and a channel of 0x05 drops to 0
     * rather than borrowing from its neighbour.
     */
    private int darkIt(int color, int value) {
        int alpha = color & 0xff000000;
        color &= 0x00ffffff;
        // Alpha was masked off above, so the shift leaves just the red byte.
        int r = (color >> 16);
        r += value;
        if (r > 255) {
            r = 255;
        } else if (r < 0) {
            r = 0;
        }
        Log.e("s", Integer.toHexString(r));
        int g = (color >> 8) & 0x00ff;
        g += value;
        if (g > 255) {
            g = 255;
        } else if (g < 0) {
            g = 0;
        }
        Log.e("s", Integer.toHexString(g));
        int b = (color & 0xff);
        b += value;
        if (b > 255) {
            b = 255;
        } else if (b < 0) {
            b = 0;
        }
        Log.e("s", Integer.toHexString(b));
        return r << 16 | g << 8 | b | alpha;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawBtn(canvas);
    }

    private void drawBtn(Canvas canvas) {
        if (!isPressed) {
            // The shadow offset is a fraction of the bottom padding and its blur radius is the
            // rest minus 5; with height 120 the padding is 24, so the offset is about 6.86 px and
            // the radius about 12.14 px.
            float f = shadowBottomPadding / 3.5f;
            mBtnPaint.setShadowLayer(shadowBottomPadding - f - 5, 0, f, shadowColor);
            mBtnPaint.setColor(btnColor);
            // The corner radius is the rect's centerY, which is never less than half its height
            // because top is at least 0, so the ends come out fully rounded.
            canvas.drawRoundRect(btnRect, btnRect.centerY(), btnRect.centerY(), mBtnPaint);
            canvas.drawText(text, textRect.centerX(), baseLine, mTextPaint);
        } else {
            float f = shadowBottomPadding / 3.5f;
            mBtnPaint.setShadowLayer(shadowBottomPadding - f - 5, 0, f, pressShadowColor);
            mBtnPaint.setColor(pressColor);
            canvas.drawRoundRect(btnRect, btnRect.centerY(), btnRect.centerY(), mBtnPaint);
            canvas.drawText(text, textRect.centerX(), baseLine, mTextPaint);
        }

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = this.getMeasuredWidth();
        height = this.getMeasuredHeight();

        // The rect is inset to leave room for the shadow: for a 200 x 120 view the insets are 8
        // left and right, 12 on top and 24 at the bottom, giving a button rect of (8, 12, 192,
        // 96).
        shadowLeftRightPadding = (int) (width / 25);
        shadowTopPadding = (height / 10);
        shadowBottomPadding = (height / 5);

        btnRect.left = shadowLeftRightPadding;
        btnRect.top = shadowTopPadding;
        btnRect.right = width - shadowLeftRightPadding;
        btnRect.bottom = height - shadowBottomPadding;

        textRect = new RectF(btnRect);

        if (textSize == 0) {
            // The default text size is a third of the height, 40 px for a 120 px view; a size
            // given in XML is kept.
            textSize = height / 3;
        }
        mTextPaint.setTextSize(textSize);

        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        // Subtracting the average of the top and bottom metrics from the center puts the text's
        // vertical midpoint on the rect's center.
        baseLine = textRect.centerY() - fm.top - (fm.bottom - fm.top) / 2;//基线中间点的y轴计算公式
        // Centering horizontally is why drawBtn passes textRect.centerX() as the x position.
        mTextPaint.setTextAlign(Paint.Align.CENTER);


        shadowRect.left = 0;
        shadowRect.top = 0;
        shadowRect.right = width;
        shadowRect.bottom = height;


        float f = shadowBottomPadding / 3.5f;
        // drawBtn sets a new shadow layer before every draw, so this one only lasts until the
        // first onDraw.
        mBtnPaint.setShadowLayer(shadowBottomPadding - f, 1, f, shadowColor);


    }

    @Override
    public void onGlobalLayout() {

    }

    @Override
    public int getDefaultWrapHeight() {
        return 120;
    }

    @Override
    public int getDefaultWrapWidth() {
        return 200;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning super's result keeps click handling; because init makes the view clickable,
        // super consumes ACTION_DOWN, so the later UP or CANCEL still arrives and clears
        // isPressed.
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                isPressed = true;
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                Log.e("s", "up");
                isPressed = false;
                invalidate();
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }
}
