/*
 * Animates a volume-driven sine wave, either as two stroked lines or as a filled area between the
 * top edge and the wave, chosen by the displayMode attribute. In moving modes onDraw calls
 * drawVoiceLine, which advances the phase in lineChange, rebuilds the paths in calcPathRoutePoint
 * and calls invalidate, so the view keeps redrawing. setVolume sets the wave height, and move
 * switches fill mode between the animated wave and a static top-half fill.
 */
package com.norvinex.tc5.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.norvinex.tc5.R;

import java.util.ArrayList;
import java.util.List;

public class VoiceLineView extends View {

	private final float MAXVALUE = 100f;

	/** 两条路径 */
	List<Path> paths = null;

	Path pathWave = null;

	private Paint paintVoicLine;
	private Paint paintVoiceWave;
	private Paint paintStatic;

	private int voiceLineTopColor = 0xFFFF0000;

	private int voiceLineBottomColor = 0xFF0000FF;

	private int topFillColor = 0xFF0000FF;

	private int sensibility = 4;
	private float translateX = 0;
	private boolean isSet = false;

	/**
	 * 振幅
	 */
	private float amplitude = 1;
	private float volume = 2;
	/**
	 * 精细度
	 */
	private int fineness = 10;

	private int lineSpeed;

	/**
	 * 0表示线条，1表示充满面
	 */
	private int displayMode;

	/**
	 * 是否需要移动，如果不需要，显示静态顶部填充
	 */
	private boolean needMove;

	// canvas的属性

	int width;
	int height;
	float halfHeight;

	/**
	 * 目标音量
	 */
	private float targetVolume = 1f;

	/**
	 * 上次更新时间戳
	 */
	private long lastTime = 0;

	public VoiceLineView(Context context) {
		super(context);
		initAtts(context, null);
	}

	public VoiceLineView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initAtts(context, attrs);
	}

	public VoiceLineView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initAtts(context, attrs);
	}

	private void initAtts(Context context, AttributeSet attrs) {

		TypedArray typeArr = context.obtainStyledAttributes(attrs,
				R.styleable.voiceView);
		// Missing attributes fall back to line mode, a 100 ms phase step and red lines; the array
		// is recycled once read.
		displayMode = typeArr.getInt(R.styleable.voiceView_displayMode, 0);
		lineSpeed = typeArr.getInt(R.styleable.voiceView_lineSpeed, 100);
		topFillColor = typeArr.getColor(R.styleable.voiceView_topFillColor,
				0xFF000000);
		voiceLineTopColor = typeArr.getColor(
				R.styleable.voiceView_voiceLineTopColor, 0xFFFF0000);
		voiceLineBottomColor = typeArr.getColor(
				R.styleable.voiceView_voiceLineBottomColor, 0xFFFF0000);
		typeArr.recycle();

		paths = new ArrayList<>(2);
		for (int i = 0; i < 2; i++) {
			paths.add(new Path());
		}

		pathWave = new Path();

		paintVoicLine = new Paint(Paint.ANTI_ALIAS_FLAG);
		paintVoicLine.setStyle(Paint.Style.STROKE);
		paintVoicLine.setStrokeWidth(2);

		paintVoiceWave = new Paint(Paint.ANTI_ALIAS_FLAG);
		paintVoiceWave.setColor(topFillColor);
		paintVoiceWave.setStyle(Paint.Style.FILL);

		paintStatic = new Paint(Paint.ANTI_ALIAS_FLAG);
		paintStatic.setColor(topFillColor);
		paintStatic.setStyle(Paint.Style.FILL);

	}

	@Override
	protected void onDraw(Canvas canvas) {

		// Only fill mode honours needMove; line mode always animates. Without needMove no
		// drawVoiceLine runs, so no invalidate follows and the animation stops.
		if (displayMode == 1) {
			if (!needMove) {
				drawStaticTop(canvas);
			} else {
				drawVoiceLine(canvas);
			}
		} else {
			drawVoiceLine(canvas);
		}
	}

	private void drawStaticTop(Canvas canvas) {
		canvas.drawColor(Color.WHITE);
		canvas.drawRect(0f, 0f, width, halfHeight, paintStatic);
	}

	/**
	 * 绘制声音线条
	 * 
	 * @param canvas
	 */
	private void drawVoiceLine(Canvas canvas) {

		lineChange();
		calcPathRoutePoint();

		canvas.save();

		if (displayMode == 0) {
			paintVoicLine.setColor(voiceLineTopColor);
			canvas.drawPath(paths.get(0), paintVoicLine);
			paintVoicLine.setColor(voiceLineBottomColor);
			canvas.drawPath(paths.get(1), paintVoicLine);
			canvas.restore();
		} else if (displayMode == 1) {
			// Closes the outline along the left, top and right edges, so the fill covers the area
			// above the wave.
			pathWave.lineTo(0, height / 2);
			pathWave.lineTo(0, 0);
			pathWave.lineTo(width, 0);
			pathWave.lineTo(width, height / 2);
			pathWave.close();
			canvas.drawPath(pathWave, paintVoiceWave);
		}
		invalidate();
	}

	/**
	 * 尺寸发生变化
	 */
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		width = this.getMeasuredWidth();
		height = this.getMeasuredHeight();
		halfHeight = height / 2f;
	}

	/**
	 * 计算路线关键点
	 * 
	 */
	private void calcPathRoutePoint() {

		int ch_2 = (this.height / 2);

		// Each path restarts at the right-hand middle point; points are then added right to left
		// every fineness (10) pixels.
		pathWave.reset();
		pathWave.moveTo(this.width, this.height / 2);

		for (int i = 0; i < paths.size(); i++) {
			paths.get(i).reset();

			paths.get(i).moveTo(this.width, this.height / 2);
		}

		for (float x = getWidth() - 1; x >= 0; x -= fineness) {

			// The envelope 2·volume·(x/w)·(1 − x/w) is zero at both edges and volume/2 in the
			// middle: volume 10 and width 200 give 10 − 5 = 5 at x = 100. The sine reads x as
			// degrees, while translateX shifts the phase in radians.
			amplitude = 2 * volume * x / width - 2 * volume * x / width * x / width;

			float y = amplitude * (float) Math.sin((x - 1.4884) * Math.PI
					/ 180 - translateX);

			if (displayMode == 0) {
				for (int j = 1; j <= paths.size(); j++) {

					Path path = paths.get(j - 1);
					// With two paths the factors are −13/2 and −11/2, so the first line sits at
					// ch_2 − 6.5y and the second, after the sign flip below, at ch_2 + 5.5y,
					// mirroring each other at slightly different scales.
					float toY = (j * 2 - 15) * y / paths.size();

					if (j == 1)
						path.lineTo(x, (float) (ch_2 + toY));
					else
						path.lineTo(x, (float) (ch_2 - toY));

				}
			} else if (displayMode == 1) {
				// In fill mode the wave edge sits at ch_2 − 5y.
				float toY = (float) y * -10 / paths.size();
				pathWave.lineTo(x, (float) (ch_2 + toY));
			}

		}

	}

	/**
	 * 设置音量
	 */
	public void setVolume(float v) {
		isSet = true;
		// Rounded up, so 3.2 becomes 4 and the envelope peaks at 2 pixels.
		volume = (float) (Math.ceil(v));
	}

	/**
	 * 折线变化逻辑
	 * 
	 */
	private void lineChange() {
		// The first call always steps; later calls step 0.8 radians only after more than lineSpeed
		// milliseconds, so scroll speed does not follow frame rate.
		if (lastTime == 0) {
			lastTime = System.currentTimeMillis();
			translateX += 0.8;
		} else {

			long offset = System.currentTimeMillis() - lastTime;
			if (offset > lineSpeed) {
				lastTime = System.currentTimeMillis();
				translateX += 0.8;
			}
		}
	}

	public void move(boolean need) {
		needMove = need;
		this.invalidate();
	}

}
