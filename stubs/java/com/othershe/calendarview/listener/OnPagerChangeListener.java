// Stand-in for Othershe CalendarView; see README.
package com.othershe.calendarview.listener;

public interface OnPagerChangeListener {
    /** @param date {year, month} of the page now shown */
    void onPagerChanged(int[] date);
}
