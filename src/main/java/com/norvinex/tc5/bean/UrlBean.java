package com.norvinex.tc5.bean;

/**
 * haslore: whether the exam level has knowledge points (Course/CheckHasLore); url: a page to open
 * (user/Com_GetEduCityMUrl.ashx).
 */
public class UrlBean {

    /**
     * false and null when the reply leaves them out.
     */
    private boolean haslore;
    private String url;

    public boolean isHaslore() {
        return haslore;
    }

    public String getUrl() {
        return url;
    }
}
