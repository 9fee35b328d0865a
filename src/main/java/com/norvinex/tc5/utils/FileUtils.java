package com.norvinex.tc5.utils;

import android.content.Context;
import android.os.Environment;

import com.norvinex.tc5.base.BaseApplication;

import java.io.File;

public class FileUtils {

    /**
     * The directory dir (e.g. "/ocrimg") under the app's external files directory (its internal
     * one when there is no external storage), created if missing. No trailing separator.
     */
    public static String createPathBasedOnApp(Context context, String dir) {
        File base = context.getExternalFilesDir(null);
        // getExternalFilesDir returns null when shared storage is unavailable.
        if (base == null) {
            base = context.getFilesDir();
        }
        File file = new File(base, dir);
        file.mkdirs();
        return file.getAbsolutePath();
    }

    /**
     * The directory downloads (the update APK) go to: the app's external download directory,
     * created if missing.
     */
    public static String getSDPath() {
        // App-specific directories like this need no storage permission.
        return createPathBasedOnApp(BaseApplication.getAppContext(), Environment.DIRECTORY_DOWNLOADS);
    }
}
