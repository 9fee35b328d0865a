/*
 * Runs an update download from the dialog's own buttons. The constructor only stores texts and
 * settings, onCreate fills the layout and wires the buttons, and download() hands the file
 * transfer to OkHttpManager. Progress reports are posted to the view before they touch any widget,
 * whereas the success and error callbacks update the views without posting. On success the dialog
 * closes and install() opens the system installer on the saved file. On failure both buttons come
 * back and the sure button offers a retry.
 */
package com.norvinex.tc5.features.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.norvinex.tc5.R;
import com.norvinex.tc5.base.BaseApplication;
import com.norvinex.tc5.manager.net.OkHttpManager;

import java.io.File;

/**
 * Update prompt that downloads the new package itself: the sure button starts the download into
 * apkPath, the bar shows its progress, and a finished package is handed to the installer. Type 1
 * is a forced update, which has no cancel button.
 */
public class DownloadProgressDialog extends Dialog {
    /**
     * sure and cancel are the button texts; apkPath is a folder, not a file.
     */
    private final String title, details, sure, cancel, url, apkPath;
    private final boolean cancelable;
    /**
     * code is the version code and is used only to name the downloaded file.
     */
    private final int type, code;
    private TextView tvSure, tvCancel, tvProgress;
    private ProgressBar progressBar;

    public DownloadProgressDialog(Context context, String title, String details, String sure, String cancel,
                                  boolean cancelable, int type, String url, String apkPath, int code) {
        super(context, R.style.CommDialogStyle);
        this.title = title;
        this.details = details;
        this.sure = sure;
        this.cancel = cancel;
        this.cancelable = cancelable;
        this.type = type;
        this.url = url;
        this.apkPath = apkPath;
        this.code = code;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_download_progress);
        // cancelable controls both the Back key and outside taps, separately from type. A forced
        // update that is passed cancelable true hides its cancel button but can still be closed
        // with Back.
        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelable);
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        ((TextView) findViewById(R.id.tv_details)).setText(details);
        tvSure = findViewById(R.id.tv_sure);
        tvCancel = findViewById(R.id.tv_cancel);
        tvProgress = findViewById(R.id.tv_progress);
        progressBar = findViewById(R.id.progress);
        tvSure.setText(sure);
        tvCancel.setText(cancel);
        // 强制更新不能取消
        tvCancel.setVisibility(type == 1 ? View.GONE : View.VISIBLE);
        // Cancel only dismisses the dialog; it is disabled while a download runs.
        tvCancel.setOnClickListener(v -> dismiss());
        tvSure.setOnClickListener(v -> download());
    }

    private void download() {
        // Both buttons are disabled during the download, so a second tap cannot start a parallel
        // download and the dialog cannot be closed by a button midway.
        tvSure.setEnabled(false);
        tvCancel.setEnabled(false);
        tvSure.setText("正在下载...");
        progressBar.setVisibility(View.VISIBLE);
        tvProgress.setVisibility(View.VISIBLE);
        File dir = new File(apkPath);
        dir.mkdirs();
        // Example: with code 25 the file is update_25.apk inside apkPath, so each try for the same
        // version uses the same name.
        File apk = new File(dir, "update_" + code + ".apk");
        OkHttpManager.getInstance().download(url, apk.getAbsolutePath(), new OkHttpManager.ResultCallback<File>() {
            @Override
            public void onDownloadProgress(long currentByte, long totalByte, boolean done) {
                // An unknown length (0 or -1) would divide by zero or give a negative percent, so
                // no progress is shown in that case.
                if (totalByte <= 0) {
                    return;
                }
                // Multiplying before dividing keeps small fractions; for example, 3,500,000 of
                // 7,000,000 bytes gives 350,000,000 / 7,000,000 = 50. The long arithmetic avoids
                // overflow.
                final int percent = (int) (currentByte * 100 / totalByte);
                // Posted to the progress view so the widgets are changed on the thread that owns
                // them, whatever thread reports the progress.
                tvProgress.post(() -> {
                    progressBar.setProgress(percent);
                    tvProgress.setText(percent + "%");
                });
            }

            @Override
            public void onSuccess(File file) {
                progressBar.setProgress(100);
                tvProgress.setText("100%");
                // The dialog is dismissed before the installer is started.
                dismiss();
                install(file);
            }

            @Override
            public void onError(String msg, String code, Exception e) {
                Toast.makeText(getContext(), "下载失败：" + msg, Toast.LENGTH_SHORT).show();
                // Re-enabling both buttons lets the user retry, because the sure button calls
                // download() again, or close the dialog when the cancel button is shown.
                tvSure.setEnabled(true);
                tvCancel.setEnabled(true);
                tvSure.setText("重新下载");
            }
        });
    }

    private void install(File apk) {
        Context context = getContext();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context.getApplicationContext(), BaseApplication.getFileProviderName(), apk);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apk);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // NEW_TASK lets the start succeed even when the context is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
