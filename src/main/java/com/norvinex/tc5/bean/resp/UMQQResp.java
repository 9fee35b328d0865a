/*
 * Holds the QQ account's uid, openid, access token and head-picture URL, read-only. It is
 * Serializable, so it can be put in an Intent or Bundle.
 */
package com.norvinex.tc5.bean.resp;

import java.io.Serializable;

/**
 * The QQ user info from Umeng's login.
 */
public class UMQQResp implements Serializable {

    private String uid;
    private String openid;
    private String access_token;
    private String profile_image_url;

    public String getUid() {
        return uid;
    }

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
