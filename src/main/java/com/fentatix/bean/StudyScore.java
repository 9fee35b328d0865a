/*
 * Flat record where papercount, stnum and avgscore are Strings while studyday is an int, so
 * numeric use of the first three needs parsing by the caller; accessors only assign and return.
 */
package com.fentatix.bean;

public class StudyScore {

    private String papercount;
    private String stnum;
    private String avgscore;
    private int studyday;

    public int getStudyday() {
        return studyday;
    }

    public void setStudyday(int studyday) {
        this.studyday = studyday;
    }

    public String getStnum() {
        return stnum;
    }

    public void setStnum(String stnum) {
        this.stnum = stnum;
    }

    public String getAvgscore() {
        return avgscore;
    }

    public void setAvgscore(String avgscore) {
        this.avgscore = avgscore;
    }

    public String getPapercount() {
        return papercount;
    }

    public void setPapercount(String papercount) {
        this.papercount = papercount;
    }

}
