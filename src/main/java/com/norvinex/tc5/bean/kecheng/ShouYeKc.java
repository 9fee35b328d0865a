/*
 * Carries the same shipin fields, with the same types, as PersonKec, plus play_id, jietitle and an
 * IsPlayOnMine int, as plain data with getters and setters only. Some fields are declared among
 * the accessors, which has no effect on behaviour. Unset ints read 0, doubles 0.0 and strings
 * null.
 */
package com.norvinex.tc5.bean.kecheng;

/**
 * Not a subclass of PersonKec, so the shared fields are separate declarations, and a type change
 * in one class is not carried over to the other. It is also not Serializable.
 */
public class ShouYeKc {

    private int shipin_id;
    private int cid;
    private int sid;
    private int tid;
    private String title;
    private String shipin_image;

    public int getPlay_id() {
        return play_id;
    }

    public void setPlay_id(int play_id) {
        this.play_id = play_id;
    }

    /**
     * play_id is stored apart from shipin_id and jietitle; nothing here checks that it belongs to
     * that shipin.
     */
    private int play_id;

    public String getJietitle() {
        return jietitle;
    }

    public void setJietitle(String jietitle) {
        this.jietitle = jietitle;
    }

    private String jietitle;
    /**
     * fee and buyprice are doubles set independently, so decimal sums carry binary rounding error.
     */
    private double fee;
    private double buyprice;
    private int buy_times;
    /**
     * author is an int here, as in PersonKec, but a String in KechengDetail.CoursebasicinfoBean.
     */
    private int author;
    private String lec_name;
    private int hours;
    private String shortertitle;
    /**
     * The capitalised field gives accessor-based mapping the property isPlayOnMine but field-based
     * mapping IsPlayOnMine. The setter assigns without this. because the names differ in case.
     */
    private int IsPlayOnMine;
    private String tag;

    public int getShipin_id() {
        return shipin_id;
    }

    public void setShipin_id(int shipin_id) {
        this.shipin_id = shipin_id;
    }

    public int getCid() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public int getSid() {
        return sid;
    }

    public void setSid(int sid) {
        this.sid = sid;
    }

    public int getTid() {
        return tid;
    }

    public void setTid(int tid) {
        this.tid = tid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getShipin_image() {
        return shipin_image;
    }

    public void setShipin_image(String shipin_image) {
        this.shipin_image = shipin_image;
    }

    public double getFee() {
        return fee;
    }

    public void setFee(double fee) {
        this.fee = fee;
    }

    public double getBuyprice() {
        return buyprice;
    }

    public void setBuyprice(double buyprice) {
        this.buyprice = buyprice;
    }

    public int getBuy_times() {
        return buy_times;
    }

    public void setBuy_times(int buy_times) {
        this.buy_times = buy_times;
    }

    public int getAuthor() {
        return author;
    }

    public void setAuthor(int author) {
        this.author = author;
    }

    public String getLec_name() {
        return lec_name;
    }

    public void setLec_name(String lec_name) {
        this.lec_name = lec_name;
    }

    public int getHours() {
        return hours;
    }

    public void setHours(int hours) {
        this.hours = hours;
    }

    public String getShortertitle() {
        return shortertitle;
    }

    public void setShortertitle(String shortertitle) {
        this.shortertitle = shortertitle;
    }

    public int getIsPlayOnMine() {
        return IsPlayOnMine;
    }

    public void setIsPlayOnMine(int isPlayOnMine) {
        IsPlayOnMine = isPlayOnMine;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
