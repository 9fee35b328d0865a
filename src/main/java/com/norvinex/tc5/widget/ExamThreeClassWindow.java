/*
 * The left list holds objects of any type, named through ExamTwoClassWindow.classNameOf. A left
 * row is checked only if it is an EntryParentClass with isClick set. The right list holds
 * EntryChildClass rows, checked when their tid equals the current subject's. show and markClicked
 * keep at most one left row flagged. The caller answers onTwoItemClick by handing the new children
 * to threeNotifyDataSetChanged.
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
 * Two-column drop-down: second-level classes on the left, the chosen one's third level on the
 * right. A left tap is reported so the caller can load that class's children into the right
 * column (threeNotifyDataSetChanged); a right tap picks the subject and closes.
 */
public class ExamThreeClassWindow extends ExamClassPop {
    private final OnItemClickListener listener;
    private final List<Object> twoList = new ArrayList<>();
    private final List<EntryChildClass> threeList = new ArrayList<>();
    private final NameAdapter<Object> twoAdapter;
    private final NameAdapter<EntryChildClass> threeAdapter;
    /**
     * The subject given to the last show. Right rows with its tid are checked; null checks none.
     */
    private EntryChildClass current;

    public interface OnItemClickListener {
        void onTwoItemClick(Object obj);

        void onThreeItemClick(EntryChildClass item);

        void showOrDismiss(boolean isShow);
    }

    public ExamThreeClassWindow(Context context, View anchor, OnItemClickListener listener) {
        super(context, anchor, R.layout.pop_exam_class);
        this.listener = listener;
        twoAdapter = new NameAdapter<Object>(twoList) {
            @Override
            String name(Object item) {
                // Sharing the naming with ExamTwoClassWindow makes the left rows read the same in
                // both windows.
                return ExamTwoClassWindow.classNameOf(item);
            }

            @Override
            boolean isChecked(Object item) {
                return item instanceof EntryParentClass && ((EntryParentClass) item).isClick;
            }
        };
        threeAdapter = new NameAdapter<EntryChildClass>(threeList) {
            @Override
            String name(EntryChildClass item) {
                return item.tname;
            }

            @Override
            boolean isChecked(EntryChildClass item) {
                return current != null && item.tid == current.tid;
            }
        };
        ListView left = content.findViewById(R.id.lv_left);
        left.setVisibility(View.VISIBLE);
        left.setAdapter(twoAdapter);
        // A left tap keeps the window open and does not change the right column itself. The old
        // children stay there until the caller passes new ones.
        left.setOnItemClickListener((parent, view, position, id) -> {
            Object obj = twoList.get(position);
            markClicked(obj);
            listener.onTwoItemClick(obj);
        });
        ListView right = content.findViewById(R.id.lv_right);
        right.setAdapter(threeAdapter);
        right.setOnItemClickListener((parent, view, position, id) -> {
            EntryChildClass item = threeList.get(position);
            // Closing before the callback reports showOrDismiss(false) ahead of onThreeItemClick.
            hide();
            listener.onThreeItemClick(item);
        });
    }

    /**
     * Opens on the current subject: its second-level class is marked and that class's children,
     * if it brought any, fill the right column.
     */
    public void show(List<?> list, EntryChildClass info) {
        current = info;
        twoList.clear();
        twoList.addAll(list);
        Object selected = null;
        for (Object obj : twoList) {
            // There is no break, so when several classes share info.sid the last one wins. A null
            // info leaves selected null, and markClicked then clears every flag.
            if (obj instanceof EntryParentClass && info != null && ((EntryParentClass) obj).sid == info.sid) {
                selected = obj;
            }
        }
        markClicked(selected);
        threeList.clear();
        // The cast holds because selected is only ever set to an EntryParentClass. A class without
        // ThreeClassList leaves the right column empty.
        if (selected != null && ((EntryParentClass) selected).ThreeClassList != null) {
            threeList.addAll(((EntryParentClass) selected).ThreeClassList);
        }
        // The left adapter is already refreshed inside markClicked.
        threeAdapter.notifyDataSetChanged();
        showPop();
    }

    /**
     * Replaces the right column only; the left flags and current stay as they are.
     */
    public void threeNotifyDataSetChanged(List<EntryChildClass> list) {
        threeList.clear();
        threeList.addAll(list);
        threeAdapter.notifyDataSetChanged();
    }

    /**
     * Compares by reference. Passing an object that is not in twoList, or null, unflags every row.
     */
    private void markClicked(Object clicked) {
        for (Object obj : twoList) {
            if (obj instanceof EntryParentClass) {
                ((EntryParentClass) obj).isClick = obj == clicked;
            }
        }
        twoAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onShowChanged(boolean isShow) {
        listener.showOrDismiss(isShow);
    }
}
