// Stand-in for Othershe CalendarView (com.othershe.calendarview.weiget.CalendarView): a ViewPager
// with one month grid (Sunday first, 6 weeks) per page between the start and end months, dates
// written "yyyy.M" / "yyyy.M.d", single choice within the enabled range, and page-change callbacks.
// See README.
package com.othershe.calendarview.weiget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.othershe.calendarview.bean.DateBean;
import com.othershe.calendarview.listener.OnPagerChangeListener;
import com.othershe.calendarview.listener.OnSingleChooseListener;
import com.othershe.calendarview.utils.CalendarUtil;

import java.util.Calendar;

public class CalendarView extends ViewPager {
    private int[] startDate = {1900, 1};
    private int[] endDate = {2049, 12};
    private int[] initDate = CalendarUtil.getCurrentDate();
    private int[] singleDate;
    private int[] disableStart = {1900, 1, 1};
    private int[] disableEnd = {2049, 12, 31};
    private OnPagerChangeListener pagerChangeListener;
    private OnSingleChooseListener singleChooseListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CalendarView setStartEndDate(String start, String end) {
        startDate = CalendarUtil.strToArray(start);
        endDate = CalendarUtil.strToArray(end);
        return this;
    }

    public CalendarView setInitDate(String date) {
        initDate = CalendarUtil.strToArray(date);
        return this;
    }

    public CalendarView setSingleDate(String date) {
        singleDate = CalendarUtil.strToArray(date);
        return this;
    }

    public CalendarView setDisableStartEndDate(String start, String end) {
        disableStart = CalendarUtil.strToArray(start);
        disableEnd = CalendarUtil.strToArray(end);
        return this;
    }

    public void setOnPagerChangeListener(OnPagerChangeListener listener) {
        pagerChangeListener = listener;
    }

    public void setOnSingleChooseListener(OnSingleChooseListener listener) {
        singleChooseListener = listener;
    }

    public void init() {
        final int count = (endDate[0] - startDate[0]) * 12 + endDate[1] - startDate[1] + 1;
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return count;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @Override
            public int getItemPosition(@NonNull Object object) {
                return POSITION_NONE;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View month = createMonth(pageDate(position));
                container.addView(month);
                return month;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (pagerChangeListener != null) {
                    pagerChangeListener.onPagerChanged(pageDate(position));
                }
            }
        });
        setCurrentItem(pageOf(initDate[0], initDate[1]), false);
    }

    private int[] pageDate(int position) {
        int months = startDate[0] * 12 + startDate[1] - 1 + position;
        return new int[]{months / 12, months % 12 + 1};
    }

    private int pageOf(int year, int month) {
        return (year - startDate[0]) * 12 + month - startDate[1];
    }

    private static int key(int[] d) {
        return d[0] * 10000 + d[1] * 100 + (d.length > 2 ? d[2] : 1);
    }

    private View createMonth(int[] ym) {
        Context context = getContext();
        int cellHeight = (int) (44 * getResources().getDisplayMetrics().density);
        LinearLayout month = new LinearLayout(context);
        month.setOrientation(LinearLayout.VERTICAL);
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(ym[0], ym[1] - 1, 1);
        c.add(Calendar.DAY_OF_MONTH, -(c.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY));
        for (int week = 0; week < 6; week++) {
            LinearLayout row = new LinearLayout(context);
            month.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, cellHeight));
            for (int d = 0; d < 7; d++) {
                int[] solar = {c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH)};
                int diff = key(solar) / 100 - (ym[0] * 100 + ym[1]);
                int type = diff < 0 ? 0 : diff > 0 ? 2 : 1;
                row.addView(createDay(new DateBean(solar, type)), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
                c.add(Calendar.DAY_OF_MONTH, 1);
            }
        }
        return month;
    }

    private TextView createDay(final DateBean bean) {
        final int[] solar = bean.getSolar();
        final boolean enabled = key(solar) >= key(disableStart) && key(solar) <= key(disableEnd);
        boolean chosen = singleDate != null && key(singleDate) == key(solar) && bean.getType() == 1;
        TextView day = new TextView(getContext());
        day.setGravity(Gravity.CENTER);
        // Shows the day number only, unlike the library, which can also show lunar dates.
        day.setText(String.valueOf(solar[2]));
        day.setEnabled(enabled);
        if (chosen) {
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(0xFF4A90E2);
            day.setBackground(circle);
            day.setTextColor(Color.WHITE);
        } else {
            day.setTextColor(!enabled ? 0xFFD0D0D0 : bean.getType() == 1 ? 0xFF333333 : 0xFF999999);
        }
        day.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!enabled) {
                    return;
                }
                singleDate = solar;
                getAdapter().notifyDataSetChanged();
                if (bean.getType() != 1) {
                    setCurrentItem(pageOf(solar[0], solar[1]));
                }
                if (singleChooseListener != null) {
                    singleChooseListener.onSingleChoose(v, bean);
                }
            }
        });
        return day;
    }

    /** Without an exact height the pager takes the height of its month pages. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int height = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                height = Math.max(height, child.getMeasuredHeight());
            }
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
    }
}
