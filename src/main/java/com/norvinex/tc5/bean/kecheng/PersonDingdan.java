/*
 * Holds one order row as plain data: several amounts, times and an end date as strings, user,
 * shipin and order ids, int codes alongside text fields, VIP fields and a coupon code. No method
 * computes or checks anything. Fields are declared in several places among the accessors, which
 * Java treats the same as declaring them at the top. Unset numbers read 0 and unset strings read
 * null.
 */
package com.norvinex.tc5.bean.kecheng;

/**
 * Not Serializable, so Java object serialization of an instance throws NotSerializableException.
 */
public class PersonDingdan {

    /**
     * price, buyprice, fee, isoprice and origprice are separate doubles. Nothing here derives one
     * from another or checks their order, so each must be set on its own.
     */
    private double price;
    private int userid;
    /**
     * addTime and payTime are plain text, with no parsing, time zone handling or validation; each
     * stays null until set.
     */
    private String addTime;
    private int shipin_id;
    private String payTime;
    private int paytype;
    private String shipin_image;
    private String shipin_title;
    private String shortertitle;
    private int hours;
    private double fee;
    private double buyprice;
    private double isoprice;
    /**
     * isopricecode is stored apart from isoprice; setting either one leaves the other unchanged.
     */
    private String isopricecode;
    private double origprice;
    private int months;
    private String vipname;
    private String viptype;
    /**
     * ordertype is an int code and ordertypename a separate string; setting one never updates the
     * other, and this class maps no code to any name.
     */
    private int ordertype;
    private String ordertypename;

    public int getOrdertype() {
        return ordertype;
    }

    public void setOrdertype(int ordertype) {
        this.ordertype = ordertype;
    }

    public String getOrdertypename() {
        return ordertypename;
    }

    public void setOrdertypename(String ordertypename) {
        this.ordertypename = ordertypename;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    /**
     * id is an int while orderid is a String; they are independent, and both must be set by the
     * caller.
     */
    private int id;
    private String orderid;

    public int getOrderstatus() {
        return orderstatus;
    }

    public void setOrderstatus(int orderstatus) {
        this.orderstatus = orderstatus;
    }

    /**
     * orderstatus and status hold the same kind of information as an int and as text, with nothing
     * keeping them in step.
     */
    private int orderstatus;
    private String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getEnddate() {
        return enddate;
    }

    public void setEnddate(String enddate) {
        this.enddate = enddate;
    }

    private String enddate;

    public String getCanusedaysstring() {
        return canusedaysstring;
    }

    public void setCanusedaysstring(String canusedaysstring) {
        this.canusedaysstring = canusedaysstring;
    }

    /**
     * canusedaysstring and vaildstr are free text; no day count or validity is computed from
     * enddate here.
     */
    private String canusedaysstring;
    private String vaildstr;

    public String getVaildstr() {
        return vaildstr;
    }

    public void setVaildstr(String vaildstr) {
        this.vaildstr = vaildstr;
    }

    /**
     * The capitalised field gives accessor-based mapping the property couponCode but field-based
     * mapping CouponCode. The setter needs no this. because the names differ in case.
     */
    private String CouponCode;

    public String getCouponCode() {
        return CouponCode;
    }

    public void setCouponCode(String couponCode) {
        CouponCode = couponCode;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getIsPlayOnMine() {
        return IsPlayOnMine;
    }

    public void setIsPlayOnMine(int isPlayOnMine) {
        IsPlayOnMine = isPlayOnMine;
    }

    /**
     * IsPlayOnMine is exposed by its accessors as the property isPlayOnMine; field-based mapping
     * sees the capitalised name instead.
     */
    private int IsPlayOnMine;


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

    public String getShortertitle() {
        return shortertitle;
    }

    public void setShortertitle(String shortertitle) {
        this.shortertitle = shortertitle;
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

    public double getIsoprice() {
        return isoprice;
    }

    public void setIsoprice(double isoprice) {
        this.isoprice = isoprice;
    }

    public String getIsopricecode() {
        return isopricecode;
    }

    public void setIsopricecode(String isopricecode) {
        this.isopricecode = isopricecode;
    }

    public double getOrigprice() {
        return origprice;
    }

    public void setOrigprice(double origprice) {
        this.origprice = origprice;
    }

    public int getMonths() {
        return months;
    }

    public void setMonths(int months) {
        this.months = months;
    }

    public String getVipname() {
        return vipname;
    }

    public void setVipname(String vipname) {
        this.vipname = vipname;
    }

    public String getViptype() {
        return viptype;
    }

    public void setViptype(String viptype) {
        this.viptype = viptype;
    }
}
