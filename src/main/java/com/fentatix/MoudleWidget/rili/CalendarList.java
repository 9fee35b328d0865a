/*
 * The constructor builds one flat list of ints from the current month onward, and a 7-column
 * GridLayoutManager whose span lookup lets a month title fill a whole row. DayAdapter renders from
 * items plus the start and end fields. onDayClick updates those fields, reports a finished range,
 * and redraws the list. Days are encoded as yyyymmdd ints, so comparing two days is a plain int
 * comparison.
 */
package com.fentatix.MoudleWidget.rili;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvinex.tc5.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Scrolling calendar of the next twelve months for picking a date range: the first tap sets the
 * start, a later day the end (reported as "yyyy-MM-dd" strings); a day before the start starts
 * over.
 */
public class CalendarList extends RecyclerView {
    /**
     * Counts the current month as the first of the twelve.
     */
    private static final int MONTHS = 12;
    /** Items: a month title is yyyymm, a day yyyymmdd, a blank before the 1st is 0. */
    private final List<Integer> items = new ArrayList<>();
    private OnDateSelected onDateSelected;
    /**
     * 0 means unset. start set with end 0 means a range is in progress.
     */
    private int start, end;

    public interface OnDateSelected {
        void selected(String start, String end);
    }

    public CalendarList(Context context, AttributeSet attrs) {
        super(context, attrs);
        Calendar c = Calendar.getInstance();
        // Moving to the 1st makes DAY_OF_WEEK the weekday the month starts on, which the padding
        // loop needs.
        c.set(Calendar.DAY_OF_MONTH, 1);
        for (int m = 0; m < MONTHS; m++) {
            // Calendar.MONTH is zero-based, hence the +1: year Y with MONTH 2 (March) gives
            // Y*100+3.
            int ym = c.get(Calendar.YEAR) * 100 + c.get(Calendar.MONTH) + 1;
            items.add(ym);
            // Pads with blanks from Sunday (1) up to the weekday of the 1st. A month starting on
            // Wednesday (4) gets three blanks, so the 1st lands in the fourth column.
            for (int i = Calendar.SUNDAY; i < c.get(Calendar.DAY_OF_WEEK); i++) {
                items.add(0);
            }
            for (int d = 1; d <= c.getActualMaximum(Calendar.DAY_OF_MONTH); d++) {
                // Each day is the yyyymm value times 100 plus the day, which keeps the list in
                // ascending order within and across months.
                items.add(ym * 100 + d);
            }
            c.add(Calendar.MONTH, 1);
        }
        GridLayoutManager manager = new GridLayoutManager(context, 7);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // A title takes all 7 columns; a day or a blank takes one.
                return isTitle(items.get(position)) ? 7 : 1;
            }
        });
        setLayoutManager(manager);
        setAdapter(new DayAdapter());
    }

    public void setOnDateSelected(OnDateSelected onDateSelected) {
        this.onDateSelected = onDateSelected;
    }

    private static boolean isTitle(int item) {
        // Titles have six digits and days eight, while the blank 0 is neither.
        return item > 0 && item < 1000000;
    }

    private static String format(int day) {
        // Splits yyyymmdd: /10000 gives the year, /100 % 100 the month, and % 100 the day.
        return String.format(Locale.US, "%04d-%02d-%02d", day / 10000, day / 100 % 100, day % 100);
    }

    private void onDayClick(int day) {
        // Starts over when nothing is picked, when a full range already exists, or when the tap
        // falls before the start. Tapping the start day again is not "before", so it sets end
        // equal to start, a one-day range.
        if (start == 0 || end != 0 || day < start) {
            start = day;
            end = 0;
        } else {
            end = day;
            if (onDateSelected != null) {
                onDateSelected.selected(format(start), format(end));
            }
        }
        // Rebinds the whole list because the highlighted range can span many cells and months.
        getAdapter().notifyDataSetChanged();
    }

    private class DayAdapter extends Adapter<ViewHolder> {
        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView tv = new TextView(parent.getContext());
            int h = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44, getResources().getDisplayMetrics());
            tv.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, h));
            tv.setGravity(Gravity.CENTER);
            return new ViewHolder(tv) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            TextView tv = (TextView) holder.itemView;
            int item = items.get(position);
            // Holders are reused across blanks, titles and days, so the listener, background and
            // colour are reset before each bind. Otherwise a blank or title could keep a day's
            // click or highlight.
            tv.setOnClickListener(null);
            tv.setBackgroundColor(Color.TRANSPARENT);
            tv.setTextColor(getResources().getColor(R.color.text_black));
            if (item == 0) {
                tv.setText("");
            } else if (isTitle(item)) {
                // item / 100 is the year and item % 100 the month.
                tv.setText(String.format(Locale.US, "%d年%d月", item / 100, item % 100));
            } else {
                tv.setText(String.valueOf(item % 100));
                tv.setOnClickListener(v -> onDayClick(item));
                // Both ends are highlighted as soon as they are set. Cells strictly between them
                // are shaded only once both start and end are set.
                if (item == start || item == end) {
                    tv.setBackgroundColor(getResources().getColor(R.color.main));
                    tv.setTextColor(Color.WHITE);
                } else if (start != 0 && end != 0 && item > start && item < end) {
                    tv.setBackgroundColor(getResources().getColor(R.color.bg_vip_hui));
                }
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
