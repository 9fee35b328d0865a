/*
 * Wraps one list of LstBean word entries, each a flat record of seven ints and three Strings with
 * plain accessors. getLst returns the stored list itself, so changes made through it alter this
 * object, and the list is null until setLst runs.
 */
package com.fentatix.bean;

import java.util.List;

public class StudyWord {

    private List<LstBean> lst;

    public List<LstBean> getLst() {
        return lst;
    }

    public void setLst(List<LstBean> lst) {
        this.lst = lst;
    }

    /**
     * Static nested, so entries exist without a StudyWord instance.
     */
    public static class LstBean {

        private int resourceid;
        private String name;
        private int loreid;
        private String shortdesc;
        private int categoryid;
        /**
         * isneedextend and isnewword are ints, not booleans, so any flag test is a numeric
         * comparison and values other than 0 and 1 are accepted unchanged.
         */
        private int isneedextend;
        /**
         * Stored as given; no URL format check is made.
         */
        private String iconurl;
        private int isnewword;
        private int GlobalAppType;
        private int sort;

        public int getResourceid() {
            return resourceid;
        }

        public void setResourceid(int resourceid) {
            this.resourceid = resourceid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getShortdesc() {
            return shortdesc;
        }

        public void setShortdesc(String shortdesc) {
            this.shortdesc = shortdesc;
        }

        public int getCategoryid() {
            return categoryid;
        }

        public void setCategoryid(int categoryid) {
            this.categoryid = categoryid;
        }

        public int getIsneedextend() {
            return isneedextend;
        }

        public void setIsneedextend(int isneedextend) {
            this.isneedextend = isneedextend;
        }

        public String getIconurl() {
            return iconurl;
        }

        public void setIconurl(String iconurl) {
            this.iconurl = iconurl;
        }

        public int getLoreid() {
            return loreid;
        }

        public void setLoreid(int loreid) {
            this.loreid = loreid;
        }

        public int getGlobalAppType() {
            return GlobalAppType;
        }

        /**
         * The parameter differs from the field only in case, so the bare assignment reaches the
         * field without this.
         */
        public void setGlobalAppType(int globalAppType) {
            GlobalAppType = globalAppType;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public int getIsnewword() {
            return isnewword;
        }

        public void setIsnewword(int isnewword) {
            this.isnewword = isnewword;
        }
    }
}
