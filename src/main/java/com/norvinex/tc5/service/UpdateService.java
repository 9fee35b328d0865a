/*
 * Runs one APK download per start command. onStartCommand checks the URL, can post a progress
 * notification, works out the target file and hands the download to OkHttpManager. The download
 * callback updates the notification; on success it removes the notification, stores the version
 * record and opens the installer. Each start stops the service by its own startId once its
 * download succeeds or fails, so a newer start that is still running is not ended by an older one.
 * The notification builder and manager are fields shared by the show, update and cancel steps.
 */
package com.norvinex.tc5.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import com.norvinex.tc5.R;
import com.norvinex.tc5.base.BaseApplication;
import com.norvinex.tc5.bean.resp.AppVersionResp;
import com.norvinex.tc5.dao.GreenDaoManager;
import com.norvinex.tc5.manager.net.OkHttpManager;
import com.norvinex.tc5.utils.FileUtils;
import com.norvinex.tc5.utils.PreferenceUtils;
import com.norvinex.tc5.utils.SubStrUtil;

import java.io.File;

import okhttp3.HttpUrl;

/**
 * Downloads the update APK (extra "download_url") to the extra "filepath" (a file, or a
 * directory to put it in; the app's download directory when absent), showing the progress in a
 * notification when "showProgress" is set. The downloaded version (extra "version") is recorded
 * so that UpdateEngine finds the APK next time, and the system installer is opened.
 */
public class UpdateService extends Service {
    private static final String CHANNEL = "update";
    /**
     * One fixed id lets every progress update replace the same notification and lets
     * cancelNotification remove it.
     */
    private static final int NOTIFY_ID = 1002;

    private NotificationManager notificationManager;
    private NotificationCompat.Builder notification;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        String url = intent == null ? null : intent.getStringExtra("download_url");
        // HttpUrl.parse returns null for text that is not an http or https URL, so that text is
        // rejected here, before any notification or file is made.
        if (url == null || HttpUrl.parse(url) == null) {
            Toast.makeText(this, "下载地址无效", Toast.LENGTH_SHORT).show();
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        final AppVersionResp version = (AppVersionResp) intent.getSerializableExtra("version");
        if (intent.getBooleanExtra("showProgress", false)) {
            showNotification();
        }
        OkHttpManager.getInstance().download(url, targetFile(intent.getStringExtra("filepath"), url).getAbsolutePath(),
                new OkHttpManager.ResultCallback<File>() {
                    // The last percent posted. It starts at -1 so the first progress call always
                    // posts, and after that only a changed percent posts, which gives at most
                    // about 101 updates instead of one per chunk.
                    private int shown = -1;

                    @Override
                    public void onDownloadProgress(long current, long total, boolean done) {
                        // Example: 3,500,000 of 7,000,000 bytes gives 50. An unknown or zero total
                        // gives 0, and the bar is then shown as indeterminate.
                        int percent = total > 0 ? (int) (current * 100 / total) : 0;
                        // notification is null when showProgress was off or the notification was
                        // already cancelled, so late progress calls do nothing.
                        if (notification != null && percent != shown) {
                            shown = percent;
                            notification.setProgress(100, percent, total <= 0).setContentText(percent + "%");
                            notificationManager.notify(NOTIFY_ID, notification.build());
                        }
                    }

                    @Override
                    public void onSuccess(File file) {
                        cancelNotification();
                        if (version != null) {
                            // The version is recorded before the installer is opened, so the
                            // stored APK path is in place even if the install is abandoned.
                            record(version, file);
                        }
                        install(file);
                        stopSelf(startId);
                    }

                    @Override
                    public void onError(String msg, String code, Exception e) {
                        cancelNotification();
                        Toast.makeText(UpdateService.this, "下载失败：" + msg, Toast.LENGTH_SHORT).show();
                        stopSelf(startId);
                    }
                });
        return START_NOT_STICKY;
    }

    /**
     * Example: with no filepath, the result is the download directory plus the file name taken
     * from the URL. With "/x/dl" as an existing directory, it is "/x/dl/<name>". Any other path is
     * used as the file itself, and its parent is created. A directory path that does not exist yet
     * is therefore taken as a file name.
     */
    private File targetFile(String filepath, String url) {
        File path = new File(TextUtils.isEmpty(filepath) ? FileUtils.getSDPath() : filepath);
        if (TextUtils.isEmpty(filepath) || path.isDirectory()) {
            path.mkdirs();
            return new File(path, new SubStrUtil(url).getFullName());
        }
        if (path.getParentFile() != null) {
            path.getParentFile().mkdirs();
        }
        return path;
    }

    private void showNotification() {
        // The manager is only set here; cancelNotification uses it only while notification is
        // non-null, which can only happen after this method has run.
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Android O and later need a channel before posting. Low importance keeps the progress
            // updates silent.
            notificationManager.createNotificationChannel(
                    new NotificationChannel(CHANNEL, "版本更新", NotificationManager.IMPORTANCE_LOW));
        }
        // setOnlyAlertOnce stops the repeated notify calls from alerting again.
        notification = new NotificationCompat.Builder(this, CHANNEL)
                .setSmallIcon(android.R.drawable.stat_sys_download)
                .setContentTitle(getString(R.string.app_name) + " 正在下载更新")
                .setOnlyAlertOnce(true)
                .setProgress(100, 0, false);
        notificationManager.notify(NOTIFY_ID, notification.build());
    }

    private void cancelNotification() {
        if (notification != null) {
            notificationManager.cancel(NOTIFY_ID);
            notification = null;
        }
    }

    /**
     * Keeps the version with its APK path as the one stored record, under pref "sxb_version_id".
     */
    private void record(AppVersionResp version, File file) {
        // The id is cleared so that insert adds a new row. deleteAll first leaves this row as the
        // only one, and its new id is what the preference points to.
        version.setId(null);
        version.setStorePath(file.getAbsolutePath());
        GreenDaoManager.getInstance(this, "sxb_db_normal").getDaoSession().getAppVersionRespDao().deleteAll();
        long id = GreenDaoManager.getInstance(this, "sxb_db_normal").getDaoSession().getAppVersionRespDao().insert(version);
        PreferenceUtils.put("sxb_version_id", id);
    }

    private void install(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // A service has no activity task of its own, so the installer must start in a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri uri = FileProvider.getUriForFile(this, BaseApplication.getFileProviderName(), file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        startActivity(intent);
    }
}
