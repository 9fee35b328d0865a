package com.norvinex.tc5.adapter.recycle;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Divider between the rows of a linear list: below each row for a vertical list (orientation 1),
 * right of each cell for a horizontal one (0), of the given size in px and colour.
 */
public class LinearLayoutDivider extends RecyclerView.ItemDecoration {
    private final boolean vertical;
    private final Paint paint = new Paint();
    /**
     * 1 px until setDividerStyle; until then the paint keeps Paint's default colour.
     */
    private int size = 1;

    public LinearLayoutDivider(Context context, int orientation) {
        // Any orientation other than VERTICAL is treated as horizontal.
        vertical = orientation == RecyclerView.VERTICAL;
    }

    public void setDividerStyle(int size, int color) {
        this.size = size;
        paint.setColor(color);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (vertical) {
            // Space below every row, the last one too, so the list ends with a divider.
            outRect.set(0, 0, 0, size);
        } else {
            outRect.set(0, 0, size, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (vertical) {
                // Drawn inside the space getItemOffsets reserved, spanning the child's width.
                c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + size, paint);
            } else {
                c.drawRect(child.getRight(), child.getTop(), child.getRight() + size, child.getBottom(), paint);
            }
        }
    }
}
