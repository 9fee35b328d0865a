package com.norvinex.tc5.widget;

import android.content.Context;
import android.view.View;
import android.widget.ListView;

import com.norvinex.tc5.R;
import com.norvinex.tc5.bean.exam.ExamRoomTopChild;

import java.util.ArrayList;
import java.util.List;

/**
 * Filter list of the exam room under its tab bar. One window serves the four tabs (mode 0 to 3:
 * subject, paper type, hot, order); each tab's chosen id is kept by the filter's type (1 to 4)
 * and shown checked.
 */
public class ExamSubjectPopWindow extends ExamClassPop {
    private final int[] checkedIds;
    private final OnItemClickListener listener;
    private final List<ExamRoomTopChild> items = new ArrayList<>();
    private final NameAdapter<ExamRoomTopChild> adapter;
    private int mode;

    public interface OnItemClickListener {
        void onItemClick(ExamRoomTopChild data);

        void showOrDismiss(boolean isShow, int mode);
    }

    public ExamSubjectPopWindow(Context context, View anchor, int subjType, int type, int hot, int order, OnItemClickListener listener) {
        super(context, anchor, R.layout.pop_exam_class);
        this.listener = listener;
        // Index type - 1 holds each filter's chosen id: type 1 is subjType, type 4 is order.
        checkedIds = new int[]{subjType, type, hot, order};
        adapter = new NameAdapter<ExamRoomTopChild>(items) {
            @Override
            String name(ExamRoomTopChild item) {
                return item.Name;
            }

            @Override
            boolean isChecked(ExamRoomTopChild item) {
                // Items of other types are never checked, and choosing one stores nothing.
                return item.type >= 1 && item.type <= 4 && checkedIds[item.type - 1] == item.id;
            }
        };
        ListView list = content.findViewById(R.id.lv_right);
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            ExamRoomTopChild data = items.get(position);
            if (data.type >= 1 && data.type <= 4) {
                checkedIds[data.type - 1] = data.id;
            }
            // Closing first means showOrDismiss(false) reaches the listener before onItemClick.
            hide();
            listener.onItemClick(data);
        });
    }

    /** Shows the filters of one tab; a window still open for another tab is closed first. */
    public void show(List<ExamRoomTopChild> datas, int mode) {
        // Closed before mode changes, so that close is reported with the old tab's mode.
        hide();
        this.mode = mode;
        items.clear();
        // The given list is copied, so later changes to it show only on the next show().
        items.addAll(datas);
        adapter.notifyDataSetChanged();
        showPop();
    }

    @Override
    protected void onShowChanged(boolean isShow) {
        listener.showOrDismiss(isShow, mode);
    }
}
