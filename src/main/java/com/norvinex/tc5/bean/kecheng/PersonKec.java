/*
 * Holds one shipin record as plain fields with getters and setters and no logic: three int ids
 * plus shipin_id, title and shortertitle, image, fee and buyprice, buy_times, an int author,
 * lec_name, hours and tag. Unset ints read 0, doubles 0.0 and strings null.
 */
package com.norvinex.tc5.bean.kecheng;

/**
 * Not Serializable, so Java object serialization of an instance throws NotSerializableException.
 */
public class PersonKec {

    private int shipin_id;
    /**
     * cid, sid and tid are separate ints, each 0 if unset; nothing here checks that they refer to
     * existing records or agree with each other.
     */
    private int cid;
    private int sid;
    private int tid;
    private String title;
    private String shipin_image;
    /**
     * fee and buyprice are independent doubles; nothing here orders or derives them.
     */
    private double fee;
    private double buyprice;
    private int buy_times;
    /**
     * author is an int here but a String in KechengDetail.CoursebasicinfoBean, so values copied
     * between the two need converting.
     */
    private int author;
    private String lec_name;
    private int hours;
    private String shortertitle;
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

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
