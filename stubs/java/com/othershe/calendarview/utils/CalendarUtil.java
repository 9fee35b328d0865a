// Stand-in for Othershe CalendarView: date helpers; see README.
package com.othershe.calendarview.utils;

import java.util.Calendar;

public class CalendarUtil {
    /** Today as {year, month (1-12), day}. */
    public static int[] getCurrentDate() {
        Calendar c = Calendar.getInstance();
        return new int[]{c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH)};
    }

    /** Parses "yyyy.M" or "yyyy.M.d" into its numbers. */
    public static int[] strToArray(String date) {
        String[] parts = date.split("\\.");
        int[] result = new int[parts.length];
        for (int i = 0; i < parts.length; i++) {
            result[i] = Integer.parseInt(parts[i].trim());
        }
        return result;
    }
}
