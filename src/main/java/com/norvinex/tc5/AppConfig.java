package com.norvinex.tc5;

/**
 * The app's current network state, kept up to date by BaseApplication from
 * NetStateChangeReceiver.
 */
public class AppConfig {
    /**
     * Created eagerly, so getAppConfig never returns null.
     */
    private static final AppConfig appConfig = new AppConfig();

    /**
     * "WIFI", "MOBILE", ... or "NONE" without a connection; null before the first report.
     */
    public String netType;
    /**
     * Stays false until the first report, just as netType stays null.
     */
    public boolean isNetworkAvilable;

    public static AppConfig getAppConfig() {
        return appConfig;
    }
}
