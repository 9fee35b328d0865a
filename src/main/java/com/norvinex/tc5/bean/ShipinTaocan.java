/*
 * Data holder for a course package entry with Android and iOS prices, category names and two
 * nested lists. One nested type is a combined offer. The other is a related course with a click
 * flag that only setClick changes. Every member is a plain getter or setter with no checks or
 * derived values.
 */
package com.norvinex.tc5.bean;

import java.util.List;

public class ShipinTaocan {

    /**
     * The Android prices and the discount are double, while iosprice is int, so iOS prices hold
     * only whole numbers.
     */
    private double androidprice;
    private int iosprice;
    private int shipinid;
    private String subcategoryname;
    private String threecategoryname;
    /**
     * An int flag, not a boolean; no values are checked here.
     */
    private int ischeck;
    private int sendmonth;
    private String coursename;
    private double androiddiscountprice;
    /**
     * Null until setLstCombine is called; callers must handle a missing list.
     */
    private List<LstCombineBean> lstCombine;
    private double discount;
    /**
     * Also null until set; each entry keeps its own click state.
     */
    private List<LstRelativeCourseBean> lstRelativeCourse;

    public int getSendmonth() {
        return sendmonth;
    }

    public void setSendmonth(int sendmonth) {
        this.sendmonth = sendmonth;
    }

    public double getAndroidprice() {
        return androidprice;
    }

    public void setAndroidprice(double androidprice) {
        this.androidprice = androidprice;
    }

    public double getAndroiddiscountprice() {
        return androiddiscountprice;
    }

    public void setAndroiddiscountprice(double androiddiscountprice) {
        this.androiddiscountprice = androiddiscountprice;
    }

    public double getDiscount() {
        return discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public int getIosprice() {
        return iosprice;
    }

    public void setIosprice(int iosprice) {
        this.iosprice = iosprice;
    }

    public int getShipinid() {
        return shipinid;
    }

    public void setShipinid(int shipinid) {
        this.shipinid = shipinid;
    }

    public String getSubcategoryname() {
        return subcategoryname;
    }

    public void setSubcategoryname(String subcategoryname) {
        this.subcategoryname = subcategoryname;
    }

    public String getThreecategoryname() {
        return threecategoryname;
    }

    public void setThreecategoryname(String threecategoryname) {
        this.threecategoryname = threecategoryname;
    }

    public int getIscheck() {
        return ischeck;
    }

    public void setIscheck(int ischeck) {
        this.ischeck = ischeck;
    }

    public List<LstCombineBean> getLstCombine() {
        return lstCombine;
    }

    public void setLstCombine(List<LstCombineBean> lstCombine) {
        this.lstCombine = lstCombine;
    }

    public List<LstRelativeCourseBean> getLstRelativeCourse() {
        return lstRelativeCourse;
    }

    public void setLstRelativeCourse(List<LstRelativeCourseBean> lstRelativeCourse) {
        this.lstRelativeCourse = lstRelativeCourse;
    }

    public String getCoursename() {
        return coursename;
    }

    public void setCoursename(String coursename) {
        this.coursename = coursename;
    }

    /**
     * One combined offer with its own Android and iOS prices, ids and a name.
     */
    public static class LstCombineBean {

        private int id;
        /**
         * A single String, unlike the int shipinid of the outer class, so several ids arrive as
         * one text value.
         */
        private String shipinids;
        /**
         * The capitalized name is kept, and the getter and setter are named to match it.
         */
        private int GlobalAppType;
        private double androidprice;
        private double androiddiscountprice;
        private int cid;
        private int iosprice;
        private int sid;
        /**
         * A String that sits beside the int iosprice, so iOS offers carry both a number and a
         * code.
         */
        private String iospricecode;

        private int sendmonth;
        /**
         * Capitalized field; setVipName assigns it without this because the parameter vipName
         * differs in case.
         */
        private String VipName;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getVipName() {
            return VipName;
        }

        public void setVipName(String vipName) {
            VipName = vipName;
        }

        public double getAndroidprice() {
            return androidprice;
        }

        public void setAndroidprice(double androidprice) {
            this.androidprice = androidprice;
        }

        public double getAndroiddiscountprice() {
            return androiddiscountprice;
        }

        public void setAndroiddiscountprice(double androiddiscountprice) {
            this.androiddiscountprice = androiddiscountprice;
        }

        public int getIosprice() {
            return iosprice;
        }

        public void setIosprice(int iosprice) {
            this.iosprice = iosprice;
        }

        public String getIospricecode() {
            return iospricecode;
        }

        public void setIospricecode(String iospricecode) {
            this.iospricecode = iospricecode;
        }

        public String getShipinids() {
            return shipinids;
        }

        public void setShipinids(String shipinids) {
            this.shipinids = shipinids;
        }

        public int getGlobalAppType() {
            return GlobalAppType;
        }

        public void setGlobalAppType(int GlobalAppType) {
            this.GlobalAppType = GlobalAppType;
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

        public int getSendmonth() {
            return sendmonth;
        }

        public void setSendmonth(int sendmonth) {
            this.sendmonth = sendmonth;
        }
    }

    /**
     * One related course with prices, a title and a selection flag.
     */
    public static class LstRelativeCourseBean {

        private int shipinid;
        private String shipintitle;
        private double androidprice;
        private double androiddiscountprice;
        private int iosprice;
        private int sendmonth;
        private double discount;
        /**
         * Starts false and changes only through setClick, so freshly created entries are always
         * unselected.
         */
        private boolean isClick = false;

        public int getSendmonth() {
            return sendmonth;
        }

        public void setSendmonth(int sendmonth) {
            this.sendmonth = sendmonth;
        }

        public double getAndroidprice() {
            return androidprice;
        }

        public void setAndroidprice(double androidprice) {
            this.androidprice = androidprice;
        }

        public double getAndroiddiscountprice() {
            return androiddiscountprice;
        }

        public void setAndroiddiscountprice(double androiddiscountprice) {
            this.androiddiscountprice = androiddiscountprice;
        }

        public double getDiscount() {
            return discount;
        }

        public void setDiscount(double discount) {
            this.discount = discount;
        }

        public int getIosprice() {
            return iosprice;
        }

        public void setIosprice(int iosprice) {
            this.iosprice = iosprice;
        }

        public int getShipinid() {
            return shipinid;
        }

        public void setShipinid(int shipinid) {
            this.shipinid = shipinid;
        }

        public String getShipintitle() {
            return shipintitle;
        }

        public void setShipintitle(String shipintitle) {
            this.shipintitle = shipintitle;
        }

        /**
         * Boolean accessors named isClick and setClick expose the field as the bean property
         * click.
         */
        public boolean isClick() {
            return isClick;
        }

        public void setClick(boolean click) {
            isClick = click;
        }
    }
}
