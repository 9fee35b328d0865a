// Stand-in for Umeng share (com.umeng.socialize.PlatformConfig): keeps the platform keys; see README.
package com.umeng.socialize;

public class PlatformConfig {
    private static String wxFileProvider;
    private static String weixinAppId;

    public static void setWXFileProvider(String authority) {
        wxFileProvider = authority;
    }

    public static void setWeixin(String appId, String appSecret) {
        weixinAppId = appId;
    }
}
