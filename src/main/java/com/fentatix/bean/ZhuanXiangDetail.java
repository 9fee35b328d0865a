/*
 * Holds one detail record as plain mutable fields, each with a getter and setter pair and no
 * validation or other behaviour. The nested LstBean list and the single CourseBean carry the
 * related entries. Nothing is computed, so each getter returns exactly what its setter last
 * stored.
 */
package com.fentatix.bean;

import java.util.List;

public class ZhuanXiangDetail {

    /**
     * Primitive int fields start at 0 and reference fields at null until set, so a record that was
     * never populated reports resourceid 0 and a null course and lst.
     */
    private int resourceid;
    private String contentstring;
    private int loreid;
    private String lorename;
    private CourseBean course;
    private String title;
    /**
     * Stored and returned by reference with no copy, so changes made to the list obtained from
     * getLst show up in this record.
     */
    private List<LstBean> lst;

    public int getResourceid() {
        return resourceid;
    }

    public void setResourceid(int resourceid) {
        this.resourceid = resourceid;
    }

    public String getContentstring() {
        return contentstring;
    }

    public void setContentstring(String contentstring) {
        this.contentstring = contentstring;
    }

    public int getLoreid() {
        return loreid;
    }

    public void setLoreid(int loreid) {
        this.loreid = loreid;
    }

    public String getLorename() {
        return lorename;
    }

    public void setLorename(String lorename) {
        this.lorename = lorename;
    }

    public CourseBean getCourse() {
        return course;
    }

    public void setCourse(CourseBean course) {
        this.course = course;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<LstBean> getLst() {
        return lst;
    }

    public void setLst(List<LstBean> lst) {
        this.lst = lst;
    }

    /**
     * One entry of lst: a tag category and name plus the int linkresourceid, which reads 0 when
     * never set.
     */
    public static class LstBean {

        private String tagcategory;
        private String tagname;
        private int linkresourceid;

        public String getTagcategory() {
            return tagcategory;
        }

        public void setTagcategory(String tagcategory) {
            this.tagcategory = tagcategory;
        }

        public String getTagname() {
            return tagname;
        }

        public void setTagname(String tagname) {
            this.tagname = tagname;
        }

        public int getLinkresourceid() {
            return linkresourceid;
        }

        public void setLinkresourceid(int linkresourceid) {
            this.linkresourceid = linkresourceid;
        }
    }
    /**
     * Nested record for course; its two ids are ints, while title and shortertitle are typed
     * Object.
     */
    public static class CourseBean {

        private int shipinid;
        private int playid;
        /**
         * Typed Object, so any value can be stored here and a reader must check its runtime type
         * before casting it.
         */
        private Object title;
        private Object shortertitle;
        public int getShipinid() {
            return shipinid;
        }

        public void setShipinid(int shipinid) {
            this.shipinid = shipinid;
        }

        public int getPlayid() {
            return playid;
        }

        public void setPlayid(int playid) {
            this.playid = playid;
        }

        public Object getTitle() {
            return title;
        }

        public void setTitle(Object title) {
            this.title = title;
        }

        public Object getShortertitle() {
            return shortertitle;
        }

        public void setShortertitle(Object shortertitle) {
            this.shortertitle = shortertitle;
        }
    }
}
