/*
 * Holds the WeChat account's openid, access token and head-picture URL, read-only. It has an
 * openid but no uid.
 */
package com.norvinex.tc5.bean.resp;

import java.io.Serializable;

/**
 * The WeChat user info from Umeng's login.
 */
public class UMWXResp implements Serializable {

    private String openid;
    private String access_token;
    private String profile_image_url;

    public String getOpenid() {
        return openid;
    }

    public String getAccess_token() {
        return access_token;
    }

    public String getProfile_image_url() {
        return profile_image_url;
    }
}
