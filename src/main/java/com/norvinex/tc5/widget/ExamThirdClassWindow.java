/*
 * The window fills a shared list and opens it through ExamClassPop. A row tap moves the check flag
 * to that bank, closes the window and reports the bank. Opening and closing are passed on as
 * showOrDismiss.
 */
package com.norvinex.tc5.widget;

import android.content.Context;
import android.view.View;
import android.widget.ListView;

import com.norvinex.tc5.R;
import com.norvinex.tc5.bean.exam.TiKuBigClass;

import java.util.ArrayList;
import java.util.List;

/**
 * Drop-down of the sibling question banks (third level) with a "切换考试" entry on top. The
 * chosen bank is the one flagged isChecked.
 */
public class ExamThirdClassWindow extends ExamClassPop {
    private final OnItemClickListener listener;
    private final List<TiKuBigClass> items = new ArrayList<>();
    private final NameAdapter<TiKuBigClass> adapter;

    public interface OnItemClickListener {
        void onItemClick(TiKuBigClass newT);

        void onChangeExamClik();

        void showOrDismiss(boolean isShow);
    }

    public ExamThirdClassWindow(Context context, View anchor, OnItemClickListener listener) {
        super(context, anchor, R.layout.pop_exam_class);
        this.listener = listener;
        View change = content.findViewById(R.id.tv_change_exam);
        // Turned on only here; the other drop-downs using pop_exam_class leave it alone.
        change.setVisibility(View.VISIBLE);
        change.setOnClickListener(v -> {
            // Closing first means the caller gets showOrDismiss(false) before onChangeExamClik.
            hide();
            listener.onChangeExamClik();
        });
        adapter = new NameAdapter<TiKuBigClass>(items) {
            @Override
            String name(TiKuBigClass item) {
                return item.Name;
            }

            @Override
            boolean isChecked(TiKuBigClass item) {
                return item.isChecked;
            }
        };
        ListView list = content.findViewById(R.id.lv_right);
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            // items holds the caller's objects, so the flags change on those objects too. Clearing
            // every flag leaves exactly the tapped bank checked.
            for (TiKuBigClass item : items) {
                item.isChecked = false;
            }
            TiKuBigClass chosen = items.get(position);
            chosen.isChecked = true;
            // As with the top entry, the close is reported before the choice.
            hide();
            listener.onItemClick(chosen);
        });
    }

    /**
     * Unlike ExamSubjectPopWindow this does not hide first. While the window is open, showPop does
     * nothing, so a call only refreshes the rows.
     */
    public void show(List<TiKuBigClass> list) {
        items.clear();
        items.addAll(list);
        adapter.notifyDataSetChanged();
        showPop();
    }

    @Override
    protected void onShowChanged(boolean isShow) {
        listener.showOrDismiss(isShow);
    }
}
