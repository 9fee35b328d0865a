package com.norvinex.tc5.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.norvinex.tc5.R;

import java.util.List;

/**
 * Drop-down under an anchor shared by the exam class and filter popups: a tap on the dimmed
 * view_dismiss area or outside closes it, and every open and close is reported.
 */
abstract class ExamClassPop {
    protected final Context context;
    protected final View content;
    private final View anchor;
    private final PopupWindow pop;

    ExamClassPop(Context context, View anchor, int layoutId) {
        this.context = context;
        this.anchor = anchor;
        content = LayoutInflater.from(context).inflate(layoutId, null);
        pop = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // A background lets outside taps close the popup on older Android releases.
        pop.setBackgroundDrawable(new ColorDrawable(0));
        pop.setOutsideTouchable(true);
        // Focusable, so the back key closes it too.
        pop.setFocusable(true);
        // Every close, by hide, outside tap or back, reports false from here.
        pop.setOnDismissListener(() -> onShowChanged(false));
        View dismiss = content.findViewById(R.id.view_dismiss);
        if (dismiss != null) {
            dismiss.setOnClickListener(v -> hide());
        }
    }

    /** Tells the caller the popup opened (true) or closed (false). */
    protected abstract void onShowChanged(boolean isShow);

    protected void showPop() {
        // Opening is reported only when the popup was not already showing, so opens and closes
        // stay paired.
        if (!pop.isShowing()) {
            pop.showAsDropDown(anchor, 0, 0);
            onShowChanged(true);
        }
    }

    public void hide() {
        if (pop.isShowing()) {
            pop.dismiss();
        }
    }

    /** One name per row of item_exam_class; the checked row is drawn in the main colour. */
    abstract class NameAdapter<T> extends CommonListViewAdapter<T> {
        /**
         * An inner class, so it uses the popup's context.
         */
        NameAdapter(List<T> items) {
            super(context, items, R.layout.item_exam_class);
        }

        abstract String name(T item);

        abstract boolean isChecked(T item);

        @Override
        public void convert(CommonListViewHolder holder, T item, int position) {
            TextView tv = holder.getTextView(R.id.tv_name);
            tv.setText(name(item));
            tv.setTextColor(context.getResources().getColor(isChecked(item) ? R.color.main : R.color.text_black));
        }
    }
}
