/*
 * Draws a click-to-refresh verification code: four random characters from a digit-and-capital
 * alphabet, each in a random opaque colour and offset, over 100 random coloured dots.
 * onGlobalLayout fixes width, height and font size once per size and only then generates
 * characters and dots, and onSizeChanged clears the flag so the next layout repeats this. draw
 * paints background, dots and characters from the lists; callers check input with isEquals, and a
 * click or randomGenerate rebuilds everything.
 */
package com.norvinex.tc5.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class VCView extends View implements
		ViewTreeObserver.OnGlobalLayoutListener, View.OnClickListener {

	private static final int H_GRID_COUNT = 6;
	private static final int V_GRID_COUNT = 4;

	/**
	 * Holds x,y pairs for a 7 by 5 vertex grid, 70 floats in all, written row by row by
	 * distortion.
	 */
	private final float[] mVerts = new float[(H_GRID_COUNT + 1) * (V_GRID_COUNT + 1) * 2];
	private final Matrix mMatrix = new Matrix();
	private char[] seed = {'1','2','3','4','5','6','7','8','9','0','A','B','C','D','E','F','G','H','I','J','K','L','M','N','O','P','Q','R','S','T','U','V','W','X','Y','Z'};
	/**
	 * Rebuilt together with charList in generateChars, so its text is always the drawn characters
	 * in left-to-right order.
	 */
	private StringBuffer sb = new StringBuffer();// 生成的验证码
	/**
	 * Both lists use Pt: dots use x, y and color, while characters also use str and treat y as the
	 * text baseline.
	 */
	private List<Pt> pointList = new ArrayList<Pt>();
	private List<Pt> charList = new ArrayList<Pt>();
	private int width;
	private int height;
	private Paint mPointPaint;
	private Paint mCharPaint;
	private Random rd = new Random();
	private static final int COUNT = 35;
	float fontSize;
	/**
	 * Set once sizes are computed; cleared by onSizeChanged so the next layout pass recomputes
	 * them.
	 */
	boolean isLayout;
	float center;

	public VCView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public VCView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	private void init() {
		mPointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		mPointPaint.setStyle(Paint.Style.STROKE);
		mPointPaint.setStrokeWidth(4f);

		mCharPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

		this.setOnClickListener(this);
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(measureWidth(widthMeasureSpec),
				measureHeight(heightMeasureSpec));
	}

	private int measureWidth(int measureSpec) {
		int preferred = 180;
		return getMeasurement(measureSpec, preferred);
	}

	private int measureHeight(int measureSpec) {
		int preferred = 80;
		return getMeasurement(measureSpec, preferred);
	}

	/**
	 * Example: an AT_MOST width spec of 120 gives min(180, 120) = 120, and an UNSPECIFIED spec
	 * yields the preferred 180 by 80.
	 */
	private int getMeasurement(int measureSpec, int preferred) {
		int specSize = MeasureSpec.getSize(measureSpec);
		int measurement = 0;
		switch (MeasureSpec.getMode(measureSpec)) {
		case MeasureSpec.EXACTLY:
			// This means the size of this view has been given.
			measurement = specSize;
			break;
		case MeasureSpec.AT_MOST:
			// Take the minimum of the preferred size and what
			// we were told to be.
			measurement = Math.min(preferred, specSize);
			break;
		default:
			measurement = preferred;
			break;
		}
		return measurement;
	}
	
	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		ViewTreeObserver vto = getViewTreeObserver();
		// This listener delivers the first layout with real measured sizes; it is removed again on
		// detach.
		vto.addOnGlobalLayoutListener(this);
	}
	
	@Override
	protected void onDetachedFromWindow() {
		getViewTreeObserver().removeGlobalOnLayoutListener(this);
		super.onDetachedFromWindow();
	}
	
	@Override
	public void onGlobalLayout() {
		if (!isLayout) {
			isLayout = true;
			// Two pixels come off each measured side: 182 by 82 gives width 180, height 80, center
			// 40 and font size 56, which generateChars needs.
			width = getMeasuredWidth() - 2;
			height = getMeasuredHeight() - 2;
			center = height / 2.0f;
			fontSize = height * 0.7f;

			mCharPaint.setTextSize(fontSize);
			generateChars();
			generatePoints();
			
		}
	}
	
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		isLayout = false;
	}
	
	@Override
	public void draw(Canvas canvas) {
		// The background is bounded to the reduced width and height, and dots go down before
		// characters so the text stays on top.
		final Drawable drawable = getBackground();
        if (drawable != null) {
            drawable.setBounds(0, 0, width, height);
            drawable.draw(canvas);
        }
        
		drawPoint(canvas);
		drawChar(canvas);
	}
	
	
	/**
	 * Spaces vertices dx = width/6 and dy = height/4 apart, then shifts all by (20, 8); with width
	 * 180 and height 80, vertex (1,1) moves from (30, 20) to (50, 28).
	 */
	private void distortion(){
		float bitmapWidth = width * 1.0f;
		float bitmapHeight = height * 1.0f;
		float dx = bitmapWidth / H_GRID_COUNT;
		float dy = bitmapHeight / V_GRID_COUNT;
		int index = 0;
		for (int y = 0; y <= V_GRID_COUNT; y++) {
			float fy = dy * y;
			for (int x = 0; x <= H_GRID_COUNT; x++) {
				float fx = dx * x;
				setXY(mVerts, fx, fy, index);
				index += 1;
			}
		}
		mMatrix.setTranslate(20, 8);
		mMatrix.mapPoints(mVerts);
	}
	
	private void setXY(float[] array, float x, float y, int index) {
		array[index * 2 + 0] = x;
		array[index * 2 + 1] = y;
	}

	public String getVaricode() {
		return sb.toString();
	}
	
	/**
	 * Null or empty input never matches; other input is upper-cased, so a lowercase answer passes
	 * because the alphabet has only digits and capitals.
	 */
	public boolean isEquals(String code){
		String ss = sb.toString();
		if (TextUtils.isEmpty(code))
			return false;
		return ss.equals(code.toUpperCase());
	}
	
	public void randomGenerate(){
		generateChars();
		generatePoints();
		invalidate();
	}
	 @Override
	public void onClick(View v) {
		randomGenerate();
	}
	
	class Pt{
		public int x;
		public int y;
		public int color;
		public String str;
	}
	
	private void generatePoints(){
		pointList.clear();

		for (int i = 0; i < 100; i++) {
			Pt pt = new Pt();
			pt.color = generateColor();
			pt.x = rd.nextInt(width);
			pt.y = rd.nextInt(height);
			pointList.add(pt);
		}
	}
	private void drawPoint(Canvas canvas){
		for (int i = 0; i < pointList.size(); i++) {
			Pt pt = pointList.get(i);
			mPointPaint.setColor(pt.color);
			canvas.drawPoint(pt.x, pt.y, mPointPaint);
		}
	}
	private void generateChars(){
		sb.setLength(0);
		charList.clear();
		float count = 4;
		// Four equal slots; each character starts at its slot edge plus 0 to 9 pixels. With width
		// 180, height 80 and font size 56, slots are 45 wide and vMax is 24, so baselines fall
		// from 40 to 63.
		float interval = width / count;
		int vMax = (int) (height - fontSize);
		for (int i = 0; i < count; i++) {
			Pt pt = new Pt();
			pt.str = seed[rd.nextInt(seed.length)]+"";
			pt.color = generateColor();
			pt.x = (int) (i * interval + rd.nextInt(10));
			pt.y = (int) (rd.nextInt(vMax) + center);
			charList.add(pt);
			sb.append(pt.str);
		}
	}
	
	private void drawChar(Canvas canvas){
		for (int i = 0; i < charList.size(); i++) {
			Pt pt = charList.get(i);
			mCharPaint.setColor(pt.color);
			String str = pt.str;
			canvas.drawText(str, 0, 1, pt.x, pt.y, mCharPaint);
		}
	}
	
	/**
	 * Each channel is 0 to 254 and alpha is fixed at 255, so every colour is opaque.
	 */
	private int generateColor(){
		int a = 255;
		int r = rd.nextInt(255);
		int g = rd.nextInt(255);
		int b = rd.nextInt(255);
		return Color.argb(a, r, g, b);
	}
	
}
