package com.norvinex.tc5.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

public class UIHelper {

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 rounds to the nearest pixel: 3dp at density 1.5 is 4.5, giving 5.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Puts the drawable on one side of the text, replacing the others: 0 left, 1 top, 2 right,
     * 3 bottom.
     */
    public static void setCompoundDrawable(Context context, TextView textView, int side, int drawableRes) {
        Drawable d = ContextCompat.getDrawable(context, drawableRes);
        textView.setCompoundDrawablesWithIntrinsicBounds(side == 0 ? d : null, side == 1 ? d : null,
                side == 2 ? d : null, side == 3 ? d : null);
    }

    /**
     * Sizes a view from a design drawn w x h with margin on each side of a (w + 2 * margin)
     * wide screen: it takes the same share of the real screen width and keeps the w:h ratio.
     */
    public static void setViewParams(Activity activity, View view, int margin, int w, int h) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // Multiplying before dividing keeps integer precision: screen 1080, w 690, margin 30 gives
        // 1080 * 690 / 750 = 993.
        int width = getScreenWidth(activity) * w / (w + 2 * margin);
        lp.width = width;
        // With h 300: 993 * 300 / 690 = 431. w must not be 0, and the view must already have
        // layout params.
        lp.height = width * h / w;
        view.setLayoutParams(lp);
    }

    /**
     * Gives a GridView inside a scrolling parent the height of all its rows, so it does not
     * scroll on its own. Cells are measured at the column width the screen leaves after
     * paddingDp of horizontal space.
     */
    public static void calGridViewWidthAndHeigh(int numColumns, GridView gridView, int paddingDp) {
        ListAdapter adapter = gridView.getAdapter();
        if (adapter == null) {
            return;
        }
        Context context = gridView.getContext();
        int columnWidth = (getScreenWidth(context) - dip2px(context, paddingDp)) / numColumns;
        int count = adapter.getCount();
        int height = 0;
        // Only the first cell of each row is measured, so each row is taken to be as tall as its
        // first cell.
        for (int i = 0; i < count; i += numColumns) {
            View item = adapter.getView(i, null, gridView);
            item.measure(View.MeasureSpec.makeMeasureSpec(columnWidth, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            height += item.getMeasuredHeight();
        }
        // Rows round up: 7 items in 3 columns make 3 rows with 2 spacings.
        int rows = (count + numColumns - 1) / numColumns;
        if (rows > 1) {
            height += (rows - 1) * gridView.getVerticalSpacing();
        }
        ViewGroup.LayoutParams lp = gridView.getLayoutParams();
        lp.height = height + gridView.getPaddingTop() + gridView.getPaddingBottom();
        gridView.setLayoutParams(lp);
    }
}
