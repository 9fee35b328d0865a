/*
 * Flat mutable record of six int counters, one String and one double, with getters and setters
 * that assign and return values without checks.
 */
package com.fentatix.bean;

public class StudyStatic {

    private int todaycount;
    private int studydays;
    private String studybuttontext;
    private int totalcount;
    private int hastudycount;
    /**
     * A double kept independently of totalcount and hastudycount; nothing here recomputes it, so
     * with 30 of 120 a caller must store 25.0 or 0.25 itself, whichever scale it uses.
     */
    private double studypercent;
    private int newwordcount;
    /**
     * Not derived from totalcount and hastudycount; it holds only what was last set.
     */
    private int leftcount;

    public int getTodaycount() {
        return todaycount;
    }

    public void setTodaycount(int todaycount) {
        this.todaycount = todaycount;
    }

    public int getLeftcount() {
        return leftcount;
    }

    public void setLeftcount(int leftcount) {
        this.leftcount = leftcount;
    }

    public int getStudydays() {
        return studydays;
    }

    public void setStudydays(int studydays) {
        this.studydays = studydays;
    }

    public String getStudybuttontext() {
        return studybuttontext;
    }

    public void setStudybuttontext(String studybuttontext) {
        this.studybuttontext = studybuttontext;
    }

    public int getTotalcount() {
        return totalcount;
    }

    public void setTotalcount(int totalcount) {
        this.totalcount = totalcount;
    }

    public int getHastudycount() {
        return hastudycount;
    }

    public void setHastudycount(int hastudycount) {
        this.hastudycount = hastudycount;
    }

    public double getStudypercent() {
        return studypercent;
    }

    public void setStudypercent(double studypercent) {
        this.studypercent = studypercent;
    }

    public int getNewwordcount() {
        return newwordcount;
    }

    public void setNewwordcount(int newwordcount) {
        this.newwordcount = newwordcount;
    }
}
