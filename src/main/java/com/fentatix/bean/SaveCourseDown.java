/*
 * Flat record of two int ids and two Strings (jiename, vvid) with direct getters and setters and
 * no checks; vvid is text while jieid and playid are numeric.
 */
package com.fentatix.bean;

public class SaveCourseDown {
    private int jieid;
    private String jiename;
    private int playid;
    private String vvid;

    public int getJieid() {
        return jieid;
    }

    public void setJieid(int jieid) {
        this.jieid = jieid;
    }

    public String getJiename() {
        return jiename;
    }

    public void setJiename(String jiename) {
        this.jiename = jiename;
    }

    public int getPlayid() {
        return playid;
    }

    public void setPlayid(int playid) {
        this.playid = playid;
    }

    public String getVvid() {
        return vvid;
    }

    public void setVvid(String vvid) {
        this.vvid = vvid;
    }
}
