/*
 * Formats a duration for display; the hour part appears only when it is above zero.
 */
package com.norvinex.tc5.bean;

import java.io.Serializable;

/**
 * Time used on a paper, as shown after "用时：".
 */
public class TimeBean implements Serializable {

    private int hour;
    private int minute;
    private int second;

    public TimeBean(int hour, int minute, int second) {
        this.hour = hour;
        this.minute = minute;
        this.second = second;
    }

    @Override
    public String toString() {
        // For example, (0,5,7) gives 5分7秒 and (1,0,3) gives 1时0分3秒.
        return (hour > 0 ? hour + "时" : "") + minute + "分" + second + "秒";
    }
}
