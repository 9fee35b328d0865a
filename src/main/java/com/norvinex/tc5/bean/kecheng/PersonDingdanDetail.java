/*
 * Holds one order record as plain data with getters and setters only. It carries ids, status as an
 * int plus text, a usable-days count, coupon code and text, user name and id, amounts, time
 * strings and shipin display fields. Nothing is computed or validated, and fields placed among the
 * accessors behave like fields declared at the top.
 */
package com.norvinex.tc5.bean.kecheng;

/**
 * Not Serializable, so Java object serialization of an instance throws NotSerializableException.
 */
public class PersonDingdanDetail {

    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getOrderstatus() {
        return orderstatus;
    }

    public void setOrderstatus(int orderstatus) {
        this.orderstatus = orderstatus;
    }

    /**
     * orderstatus and status are set independently; nothing keeps the int and the text in
     * agreement.
     */
    private int orderstatus;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    private String status;
    /**
     * Reads 0 until set, so a never-set value cannot be told apart from zero usable days.
     */
    private int keChengCanUseDays;

    public int getKeChengCanUseDays() {
        return keChengCanUseDays;
    }

    public void setKeChengCanUseDays(int keChengCanUseDays) {
        this.keChengCanUseDays = keChengCanUseDays;
    }

    /**
     * The capitalised field gives accessor-based mapping the property couponCode but field-based
     * mapping CouponCode; couponinfo is a separate string never derived from it.
     */
    private String CouponCode;
    private String couponinfo;

    public String getCouponCode() {
        return CouponCode;
    }

    public void setCouponCode(String couponCode) {
        CouponCode = couponCode;
    }

    public String getCouponinfo() {
        return couponinfo;
    }

    public void setCouponinfo(String couponinfo) {
        this.couponinfo = couponinfo;
    }

    /**
     * price, fee and buyprice are independent doubles, so decimal sums carry binary rounding error
     * and none is derived from another here.
     */
    private double price;
    private String username;
    private int userid;
    private String addTime;
    private int shipin_id;
    private String payTime;
    private int paytype;
    private String shipin_image;
    private String shipin_title;
    /**
     * The property is spelled shortertitile here but shortertitle in PersonDingdan, PersonKec and
     * ShouYeKc, so name-based mapping must use this spelling for this class.
     */
    private String shortertitile;
    private int hours;
    private double fee;
    private double buyprice;

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public int getUserid() {
        return userid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public int getShipin_id() {
        return shipin_id;
    }

    public void setShipin_id(int shipin_id) {
        this.shipin_id = shipin_id;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public int getPaytype() {
        return paytype;
    }

    public void setPaytype(int paytype) {
        this.paytype = paytype;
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

    public String getShortertitile() {
        return shortertitile;
    }

    public void setShortertitile(String shortertitile) {
        this.shortertitile = shortertitile;
    }

    public int getHours() {
        return hours;
    }

    public void setHours(int hours) {
        this.hours = hours;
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
    /**
     * orderid is a String while id is an int; neither is derived from the other.
     */
    private String orderid;

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }
}
