package com.norvinex.tc5.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date strings in the patterns the screens and the server use ("yyyy-MM-dd",
 * "yyyy-MM-dd HH:mm:ss").
 */
public class DateUtils {
    private static final String FULL = "yyyy-MM-dd HH:mm:ss";
    private static final String DAY = "yyyy-MM-dd";

    public static String now(String pattern) {
        return formatDate(new Date(), pattern);
    }

    public static String formatDate(Date date, String pattern) {
        // A new SimpleDateFormat each call, because instances are not thread-safe. Locale.CHINA
        // keeps the output the same whatever the device locale.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * Re-formats a "yyyy-MM-dd HH:mm:ss" (or "yyyy-MM-dd") text; other text is returned as it is.
     */
    public static String formatDate(String date, String pattern) {
        // The full pattern must be tried first. The day pattern would also accept a full text,
        // parsing only its date part and dropping the time.
        Date d = parse(date, FULL);
        if (d == null) {
            d = parse(date, DAY);
        }
        return d == null ? date : formatDate(d, pattern);
    }

    /**
     * The date plus days, both in pattern; a date that does not parse is returned as it is.
     */
    public static String addDay(String date, int days, String pattern) {
        return add(date, Calendar.DAY_OF_MONTH, days, pattern);
    }

    public static String addDay(String date, int days) {
        return addDay(date, days, DAY);
    }

    public static String addMonth(String date, int months, String pattern) {
        return add(date, Calendar.MONTH, months, pattern);
    }

    public static int getCurrYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    public static int getCurrMonth() {
        // Calendar.MONTH counts from 0, so +1 gives 1-12.
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    public static int getCurrDay() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Milliseconds from "to" until "from" (both "yyyy-MM-dd HH:mm:ss"): positive when "from" is
     * later. 0 when either does not parse.
     */
    public static long getMills(String from, String to) {
        Date a = parse(from, FULL);
        Date b = parse(to, FULL);
        if (a == null || b == null) {
            return 0;
        }
        // For example, a "from" one hour after "to" gives 3600000.
        return a.getTime() - b.getTime();
    }

    private static String add(String date, int field, int amount, String pattern) {
        // The date must already be in pattern. Parsing is lenient, so an out-of-range field such
        // as month 13 rolls over instead of failing.
        Date d = parse(date, pattern);
        if (d == null) {
            return date;
        }
        Calendar c = Calendar.getInstance();
        c.setTime(d);
        // Adding months clamps the day, so day 31 plus one month gives the last day of a shorter
        // month.
        c.add(field, amount);
        return formatDate(c.getTime(), pattern);
    }

    private static Date parse(String date, String pattern) {
        // SimpleDateFormat.parse throws on null, so null is answered here.
        if (date == null) {
            return null;
        }
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(date);
        } catch (ParseException e) {
            return null;
        }
    }
}
