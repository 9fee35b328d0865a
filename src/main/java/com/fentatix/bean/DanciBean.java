/*
 * Plain container for one record's ids, flags, text and icon location, with one getter and setter
 * per field and no validation or derived values.
 */
package com.fentatix.bean;

public class DanciBean {

    /**
     * All int fields start at 0 and the String fields at null until set, so an unset field cannot
     * be told apart from an explicit 0.
     */
    private int resourceid;
    private String name;
    private String shortdesc;
    private int categoryid;
    private int isneedextend;
    private String iconurl;
    private int loreid;
    /**
     * The field name starts with a capital; the setter assigns it without this. because its
     * parameter differs only in case, so renaming the parameter to GlobalAppType would make the
     * assignment write to the parameter instead of the field.
     */
    private int GlobalAppType;
    private int sort;
    private int isnewword;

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
