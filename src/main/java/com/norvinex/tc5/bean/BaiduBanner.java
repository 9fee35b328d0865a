package com.norvinex.tc5.bean;

/**
 * Baidu ad ids of the app: the app id and the splash, banner and plug-in ad places.
 */
public class BaiduBanner {

    /**
     * Field names keep the reply's keys, capitals included.
     */
    private String ApplyID;
    private String BannerID;
    private String PlugID;
    private String StartID;

    public String getApplyID() {
        return ApplyID;
    }

    public String getBannerID() {
        return BannerID;
    }

    public String getPlugID() {
        return PlugID;
    }

    public String getStartID() {
        return StartID;
    }
}
