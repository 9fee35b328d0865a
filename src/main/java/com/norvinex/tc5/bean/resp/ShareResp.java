/*
 * Holds the four parts of a share link as plain strings, with getters and setters. Nothing is
 * checked or derived, so a field that is never set stays null.
 */
package com.norvinex.tc5.bean.resp;

/**
 * A link to share: page, title, description and logo.
 */
public class ShareResp {

    private String share_url;
    private String share_title;
    private String share_des;
    private String share_logo;

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public String getShare_title() {
        return share_title;
    }

    public void setShare_title(String share_title) {
        this.share_title = share_title;
    }

    public String getShare_des() {
        return share_des;
    }

    public void setShare_des(String share_des) {
        this.share_des = share_des;
    }

    public String getShare_logo() {
        return share_logo;
    }

    public void setShare_logo(String share_logo) {
        this.share_logo = share_logo;
    }
}
