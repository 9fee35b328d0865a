// Stand-in for Othershe CalendarView: one day cell; type 0 = previous month, 1 = shown month,
// 2 = next month. See README.
package com.othershe.calendarview.bean;

/**
 * Carries no lunar data, unlike the library.
 */
public class DateBean {
    private int[] solar;
    private int type;

    public DateBean(int[] solar, int type) {
        this.solar = solar;
        this.type = type;
    }

    /** {year, month (1-12), day}. */
    public int[] getSolar() {
        return solar;
    }

    public void setSolar(int year, int month, int day) {
        this.solar = new int[]{year, month, day};
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
