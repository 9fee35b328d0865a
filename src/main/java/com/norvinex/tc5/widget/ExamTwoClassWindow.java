/*
 * Shows exam class objects in a popup list and reports which one the user taps. The caller fills
 * and opens it with show. A row tap stores the item in chosen, closes the popup through hide and
 * passes the item to onItemClick, so the adapter marks that item checked when the rows are next
 * drawn. Popup open and close changes reach the caller through showOrDismiss.
 */
package com.norvinex.tc5.widget;

import android.content.Context;
import android.view.View;
import android.widget.ListView;

import com.norvinex.tc5.R;
import com.norvinex.tc5.bean.exam.EntryChildClass;
import com.norvinex.tc5.bean.exam.EntryParentClass;

import java.util.ArrayList;
import java.util.List;

/**
 * Drop-down list of exam subjects on one level (EntryChildClass or EntryParentClass items); the
 * last one chosen is shown checked.
 */
public class ExamTwoClassWindow extends ExamClassPop {
    private final List<Object> items = new ArrayList<>();
    private final OnItemClickListener listener;
    private final NameAdapter<Object> adapter;
    /**
     * isChecked compares by identity, so a row is checked only when show was given this very
     * object instance; equal copies from a fresh load stay unchecked. show does not reset it.
     */
    private Object chosen;

    public interface OnItemClickListener {
        void onItemClick(Object obj);

        void showOrDismiss(boolean isShow);
    }

    public ExamTwoClassWindow(Context context, View anchor, OnItemClickListener listener) {
        super(context, anchor, R.layout.pop_exam_class);
        this.listener = listener;
        adapter = new NameAdapter<Object>(items) {
            @Override
            String name(Object item) {
                return classNameOf(item);
            }

            @Override
            boolean isChecked(Object item) {
                return item == chosen;
            }
        };
        ListView list = content.findViewById(R.id.lv_right);
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            chosen = items.get(position);
            hide();
            listener.onItemClick(chosen);
        });
    }

    static String classNameOf(Object item) {
        if (item instanceof EntryParentClass) {
            return ((EntryParentClass) item).sname;
        }
        // Any other type, and null, falls back to String.valueOf, which gives "null" for null.
        return item instanceof EntryChildClass ? ((EntryChildClass) item).tname : String.valueOf(item);
    }

    public void show(List<?> list) {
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
