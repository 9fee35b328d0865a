package com.norvinex.tc5.bean.kecheng;

/**
 * One course of the offline downloads list: its title, short title, subject and the numbers of
 * finished and unfinished downloads.
 */
public class LiXian {

    private String title;
    private String shorttitle;
    private String kemu;
    /**
     * Counts, not flags: isfinish is the number of finished downloads, unfinish of unfinished
     * ones.
     */
    private int isfinish;
    private int unfinish;

    public String getTitle() {
        return title;
    }

    /**
     * Has setters, unlike the other beans here, so its rows can be filled in code.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public String getShorttitle() {
        return shorttitle;
    }

    public void setShorttitle(String shorttitle) {
        this.shorttitle = shorttitle;
    }

    public String getKemu() {
        return kemu;
    }

    public void setKemu(String kemu) {
        this.kemu = kemu;
    }

    public int getIsfinish() {
        return isfinish;
    }

    public void setIsfinish(int isfinish) {
        this.isfinish = isfinish;
    }

    public int getUnfinish() {
        return unfinish;
    }

    public void setUnfinish(int unfinish) {
        this.unfinish = unfinish;
    }
}
