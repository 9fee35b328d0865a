package com.norvinex.tc5.adapter.recycle;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Even gaps of the given colour between the cells of a grid: each cell is inset by half the size
 * on every side, so neighbours are the full size apart.
 */
public class GridStaggerDivider extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();
    /**
     * Zero until setDividerStyle is called. An odd size loses a pixel: 5 gives 2 per side, a gap
     * of 4.
     */
    private int half;

    public GridStaggerDivider(Context context) {
    }

    public void setDividerStyle(int size, int color) {
        half = size / 2;
        paint.setColor(color);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Edge cells get the half inset too.
        outRect.set(half, half, half, half);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View v = parent.getChildAt(i);
            // Four bands fill the inset around each child; top and bottom reach into the corners.
            c.drawRect(v.getLeft() - half, v.getTop() - half, v.getRight() + half, v.getTop(), paint);
            c.drawRect(v.getLeft() - half, v.getBottom(), v.getRight() + half, v.getBottom() + half, paint);
            c.drawRect(v.getLeft() - half, v.getTop(), v.getLeft(), v.getBottom(), paint);
            c.drawRect(v.getRight(), v.getTop(), v.getRight() + half, v.getBottom(), paint);
        }
    }
}
