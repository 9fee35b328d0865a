/*
 * Holds one study row for a shipin entry as plain getters and setters with no logic: an end date
 * as text, user and shipin ids, image and title strings, two counts, and an IsPlayOnMine int.
 * Unset ints read 0 and unset strings read null.
 */
package com.norvinex.tc5.bean.kecheng;

/**
 * Does not implement Serializable, unlike the KechengDetail types, so Java object serialization of
 * it throws NotSerializableException.
 */
public class MyStudyKec {

    /**
     * Kept as a String, so no date parsing or checking happens here; sorting on it compares text,
     * not dates.
     */
    private String enddate;
    private int userid;
    private int shipin_id;
    private String shipin_image;
    private String shipin_title;
    private String shortertitle;
    /**
     * The two counts are stored separately. Nothing here keeps hasstudyedcount at or below
     * totalplaycount, and a ratio computed by callers must guard against totalplaycount being 0.
     */
    private int totalplaycount;
    private int hasstudyedcount;

    public String getEnddate() {
        return enddate;
    }

    public void setEnddate(String enddate) {
        this.enddate = enddate;
    }

    public int getUserid() {
        return userid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public int getShipin_id() {
        return shipin_id;
    }

    public void setShipin_id(int shipin_id) {
        this.shipin_id = shipin_id;
    }

    public String getShipin_image() {
        return shipin_image;
    }

    public void setShipin_image(String shipin_image) {
        this.shipin_image = shipin_image;
    }

    public String getShipin_title() {
        return shipin_title;
    }

    public void setShipin_title(String shipin_title) {
        this.shipin_title = shipin_title;
    }

    public String getShortertitle() {
        return shortertitle;
    }

    public void setShortertitle(String shortertitle) {
        this.shortertitle = shortertitle;
    }

    public int getTotalplaycount() {
        return totalplaycount;
    }

    public void setTotalplaycount(int totalplaycount) {
        this.totalplaycount = totalplaycount;
    }

    public int getHasstudyedcount() {
        return hasstudyedcount;
    }

    public void setHasstudyedcount(int hasstudyedcount) {
        this.hasstudyedcount = hasstudyedcount;
    }

    /**
     * The field starts with a capital letter, while the accessors expose the property
     * isPlayOnMine, so field-based and accessor-based mapping see different names. The setter
     * needs no this. because the parameter differs in case.
     */
    private int IsPlayOnMine;

    public int getIsPlayOnMine() {
        return IsPlayOnMine;
    }

    public void setIsPlayOnMine(int isPlayOnMine) {
        IsPlayOnMine = isPlayOnMine;
    }

}
