package com.norvinex.tc5.povly;

import android.content.Context;

import com.easefun.polyvsdk.PolyvSDKClient;

import java.io.File;

/**
 * Sets up where the Polyv SDK keeps downloaded videos: "polyvdownload" in the app's external
 * files directory, with a sub-directory per viewer once one has logged in (multi-account mode).
 */
public class PolyvUserClient {
    private static final PolyvUserClient instance = new PolyvUserClient();
    private String viewerId;

    public static PolyvUserClient getInstance() {
        return instance;
    }

    /**
     * Logs a viewer in (multi-account download mode) and switches to that viewer's directory.
     */
    public void login(String viewerId, Context context) {
        // The viewer id is kept, so later calls to initDownloadDir keep using this viewer's
        // directory.
        this.viewerId = viewerId;
        initDownloadDir(context);
    }

    public void initDownloadDir(Context context) {
        File base = context.getExternalFilesDir(null);
        // getExternalFilesDir returns null when shared storage is not available; the internal
        // files directory is used then.
        if (base == null) {
            base = context.getFilesDir();
        }
        File dir = new File(base, "polyvdownload");
        // With no viewer logged in, all downloads share the base "polyvdownload" directory.
        if (viewerId != null) {
            dir = new File(dir, viewerId);
        }
        dir.mkdirs();
        PolyvSDKClient.getInstance().setDownloadDir(dir);
    }
}
