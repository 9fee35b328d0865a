/*
 * imageRect holds where the bitmap is drawn in view coordinates, and crop holds the frame inside
 * it. layoutImage sets both whenever the bitmap or the view size changes, and the touch code keeps
 * the frame within imageRect. onDraw paints the bitmap, a shade over the part outside the frame,
 * the frame itself and the optional third lines. getCroppedImage maps the frame back to bitmap
 * pixels using the same fit scale.
 */
package com.norvinex.tc5.widget.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Shows a picture fitted into the view with a crop frame over it. Dragging a corner resizes the
 * frame, dragging inside moves it; with guidelines ON the frame is split in thirds.
 */
public class CropImageView extends View {
    public enum Guidelines {OFF, ON}

    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint shadePaint = new Paint();
    private final RectF imageRect = new RectF();
    private final RectF crop = new RectF();
    /**
     * At 24 dp this is how close a touch must be to grab a corner. Twice this, 48 dp, is the
     * smallest frame side a corner drag allows.
     */
    private final float touchSlop;
    private Bitmap bitmap;
    private Guidelines guidelines = Guidelines.OFF;
    /**
     * Set on each ACTION_DOWN and used by every ACTION_MOVE of the same gesture.
     */
    private int corner = -1;
    /**
     * Holds the previous touch point, updated after every event; moving the frame uses the
     * difference from it.
     */
    private float lastX, lastY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        touchSlop = 24 * density;
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(0xFFFFFFFF);
        framePaint.setStrokeWidth(2 * density);
        linePaint.setColor(0xAAFFFFFF);
        linePaint.setStrokeWidth(1);
        shadePaint.setColor(0x99000000);
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        layoutImage();
        invalidate();
    }

    public void setGuidelines(Guidelines guidelines) {
        this.guidelines = guidelines;
        invalidate();
    }

    public void setGuidelinesThickness(float thickness) {
        linePaint.setStrokeWidth(thickness);
        invalidate();
    }

    /** The part of the picture inside the frame, at the picture's own resolution. */
    public Bitmap getCroppedImage() {
        // scale turns view pixels into bitmap pixels. For example, a 2000 px wide bitmap drawn
        // 1000 px wide gives 2. A frame starting 100 px right of imageRect.left then starts at
        // bitmap x 200.
        float scale = bitmap.getWidth() / imageRect.width();
        int x = Math.max(0, Math.round((crop.left - imageRect.left) * scale));
        int y = Math.max(0, Math.round((crop.top - imageRect.top) * scale));
        // Width and height are clipped to what remains of the bitmap after x and y, so rounding up
        // does not run past its edge. They are kept at least 1 because createBitmap rejects empty
        // sizes.
        int w = Math.max(1, Math.min(bitmap.getWidth() - x, Math.round(crop.width() * scale)));
        int h = Math.max(1, Math.min(bitmap.getHeight() - y, Math.round(crop.height() * scale)));
        return Bitmap.createBitmap(bitmap, x, y, w, h);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Re-fitting on every size change also resets the frame to its starting 80%, dropping any
        // drag made so far.
        layoutImage();
    }

    /** Fits the picture into the view, centred, and starts with a frame over 80% of it. */
    private void layoutImage() {
        // Before the first layout the size is 0. onSizeChanged calls this again once the size is
        // known, so setImageBitmap may come first.
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        // The smaller ratio makes the whole picture fit. For example, a 1000×600 view and a
        // 2000×1000 bitmap give min(0.5, 0.6) = 0.5. That draws the picture at 1000×500 with 50 px
        // bands above and below.
        float scale = Math.min(getWidth() / (float) bitmap.getWidth(), getHeight() / (float) bitmap.getHeight());
        float w = bitmap.getWidth() * scale;
        float h = bitmap.getHeight() * scale;
        imageRect.set((getWidth() - w) / 2, (getHeight() - h) / 2, (getWidth() + w) / 2, (getHeight() + h) / 2);
        crop.set(imageRect);
        // Insetting each side by 10% of the size on both ends leaves a frame 80% as wide and as
        // high.
        crop.inset(w * 0.1f, h * 0.1f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        canvas.drawBitmap(bitmap, null, imageRect, null);
        Path shade = new Path();
        // EVEN_ODD fills only where the two rectangles do not overlap, so the shade darkens the
        // picture outside the frame and leaves the inside clear.
        shade.setFillType(Path.FillType.EVEN_ODD);
        shade.addRect(imageRect, Path.Direction.CW);
        shade.addRect(crop, Path.Direction.CW);
        canvas.drawPath(shade, shadePaint);
        canvas.drawRect(crop, framePaint);
        if (guidelines == Guidelines.ON) {
            for (int i = 1; i < 3; i++) {
                float x = crop.left + crop.width() * i / 3;
                float y = crop.top + crop.height() * i / 3;
                canvas.drawLine(x, crop.top, x, crop.bottom, linePaint);
                canvas.drawLine(crop.left, y, crop.right, y, linePaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // corners 0..3: left-top, right-top, left-bottom, right-bottom; 4: move; -1: none
                corner = -1;
                float[][] points = {{crop.left, crop.top}, {crop.right, crop.top}, {crop.left, crop.bottom}, {crop.right, crop.bottom}};
                for (int i = 0; i < 4; i++) {
                    if (Math.abs(x - points[i][0]) < touchSlop && Math.abs(y - points[i][1]) < touchSlop) {
                        corner = i;
                    }
                }
                // A touch that misses every corner but lands inside the frame moves it; anywhere
                // else leaves corner at -1 and the drag does nothing.
                if (corner < 0 && crop.contains(x, y)) {
                    corner = 4;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (corner == 4) {
                    // The step is clamped so the frame stays inside imageRect: dx lies between the
                    // room on the left (zero or less) and the room on the right (zero or more).
                    float dx = Math.max(imageRect.left - crop.left, Math.min(imageRect.right - crop.right, x - lastX));
                    float dy = Math.max(imageRect.top - crop.top, Math.min(imageRect.bottom - crop.bottom, y - lastY));
                    crop.offset(dx, dy);
                } else if (corner >= 0) {
                    float min = touchSlop * 2;
                    // Even corners (0, 2) move the left edge and odd ones the right; corners below
                    // 2 move the top and the others the bottom. Each edge stays inside imageRect
                    // and at least min away from the opposite edge.
                    if (corner % 2 == 0) crop.left = Math.max(imageRect.left, Math.min(x, crop.right - min));
                    else crop.right = Math.min(imageRect.right, Math.max(x, crop.left + min));
                    if (corner < 2) crop.top = Math.max(imageRect.top, Math.min(y, crop.bottom - min));
                    else crop.bottom = Math.min(imageRect.bottom, Math.max(y, crop.top + min));
                }
                invalidate();
                break;
            default:
                break;
        }
        lastX = x;
        lastY = y;
        // Returning true for every event, including a DOWN that missed the frame, keeps the rest
        // of the gesture coming to this view.
        return true;
    }
}
