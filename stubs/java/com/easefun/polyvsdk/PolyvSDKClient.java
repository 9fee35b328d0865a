// Stand-in for the Polyv SDK client (com.easefun.polyvsdk.PolyvSDKClient): keeps the account
// settings and the download directory; no video service is contacted and no crash reports are
// sent. See README.
package com.easefun.polyvsdk;

import android.content.Context;

import java.io.File;

public class PolyvSDKClient {
    private static PolyvSDKClient instance;

    private String configString;
    private String aesKey;
    private String iv;
    private File downloadDir;

    public static synchronized PolyvSDKClient getInstance() {
        if (instance == null) {
            instance = new PolyvSDKClient();
        }
        return instance;
    }

    /**
     * Only stores the values; the SDK itself decrypts the config with aesKey and iv.
     */
    public void settingsWithConfigString(String configString, String aesKey, String iv) {
        this.configString = configString;
        this.aesKey = aesKey;
        this.iv = iv;
    }

    public void initSetting(Context context) {
    }

    public void initCrashReport(Context context) {
    }

    /** One download account: downloads are not split per viewer. */
    public boolean isMultiDownloadAccount() {
        return false;
    }

    public void setDownloadDir(File downloadDir) {
        this.downloadDir = downloadDir;
    }

    public File getDownloadDir() {
        return downloadDir;
    }
}
