// Stand-in for the Polyv SDK downloader: downloads the video file from the replacement server
// (base URL from the system property bobo.1) at "polyv/video/<vid>?bitrate=<n>" into the download
// dir given to PolyvSDKClient, as "<vid>_<bitrate>.mp4", on a worker thread; start, speed, progress,
// success and failure are reported on the main thread. See README.
package com.easefun.polyvsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.easefun.polyvsdk.download.listener.IPolyvDownloaderProgressListener;
import com.easefun.polyvsdk.download.listener.IPolyvDownloaderSpeedListener;
import com.easefun.polyvsdk.download.listener.IPolyvDownloaderStartListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class PolyvDownloader {
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private final String vid;
    private final int bitrate;
    private final int fileType;
    private volatile IPolyvDownloaderProgressListener progressListener;
    private volatile IPolyvDownloaderSpeedListener speedListener;
    private volatile IPolyvDownloaderStartListener startListener;
    /** Counts launches; a worker whose run is no longer the current one stops quietly. */
    private int generation;
    private boolean downloading;

    PolyvDownloader(String vid, int bitrate, int fileType) {
        this.vid = vid;
        this.bitrate = bitrate;
        this.fileType = fileType;
    }

    public void setPolyvDownloadProressListener(IPolyvDownloaderProgressListener listener) {
        this.progressListener = listener;
    }

    public void setPolyvDownloadSpeedListener(IPolyvDownloaderSpeedListener listener) {
        this.speedListener = listener;
    }

    public void setPolyvDownloadStartListener(IPolyvDownloaderStartListener listener) {
        this.startListener = listener;
    }

    /** Starts the download now, or queues it when the manager's running slots are taken. */
    public void start(Context context) {
        PolyvDownloaderManager.start(this);
    }

    public void stop() {
        PolyvDownloaderManager.stop(this);
    }

    public synchronized boolean isDownloading() {
        return downloading;
    }

    /** Stops the download and deletes the video file; true when no file is left. */
    public boolean deleteVideo() {
        stop();
        File file = getVideoFile();
        return file == null || !file.exists() || file.delete();
    }

    /** The downloaded file, or null when no download dir is set. */
    public File getVideoFile() {
        File dir = PolyvSDKClient.getInstance().getDownloadDir();
        return dir == null ? null : new File(dir, vid + "_" + bitrate + ".mp4");
    }

    synchronized void launch() {
        downloading = true;
        final int run = ++generation;
        new Thread(new Runnable() {
            @Override
            public void run() {
                download(run);
            }
        }, "polyv-download-" + vid).start();
    }

    /** Ends the current run; false when nothing was running. */
    synchronized boolean cancel() {
        boolean wasRunning = downloading;
        downloading = false;
        generation++;
        return wasRunning;
    }

    private synchronized boolean isCurrent(int run) {
        return downloading && generation == run;
    }

    /** Ends the run by itself; false when it had already been stopped. */
    private synchronized boolean end(int run) {
        if (!isCurrent(run)) {
            return false;
        }
        downloading = false;
        return true;
    }

    private void download(final int run) {
        post(run, new Runnable() {
            @Override
            public void run() {
                if (startListener != null) {
                    startListener.onStart();
                }
            }
        });
        File file = getVideoFile();
        if (file == null) {
            fail(run, PolyvDownloaderErrorReason.ErrorType.DOWNLOAD_DIR_IS_NULL, "no download dir set");
            return;
        }
        File part = new File(file.getPath() + ".part" + run);
        String url = System.getProperty("bobo.1") + "polyv/video/" + vid + "?bitrate=" + bitrate;
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                fail(run, PolyvDownloaderErrorReason.ErrorType.HTTP_ERROR, "HTTP " + response.code() + " for " + url);
                return;
            }
            final long total = response.body().contentLength();
            long current = 0;
            long lastReport = 0;
            long speedStart = System.currentTimeMillis();
            long speedBytes = 0;
            file.getParentFile().mkdirs();
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[16 * 1024];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    if (!isCurrent(run)) {
                        part.delete();
                        return;
                    }
                    out.write(buffer, 0, n);
                    current += n;
                    speedBytes += n;
                    long now = System.currentTimeMillis();
                    if (now - speedStart >= 1000) {
                        reportSpeed(run, (int) (speedBytes * 1000 / (now - speedStart)));
                        speedStart = now;
                        speedBytes = 0;
                    }
                    if (now - lastReport >= 200) {
                        lastReport = now;
                        reportProgress(run, current, total);
                    }
                }
            }
            reportProgress(run, current, total > 0 ? total : current);
            if (!isCurrent(run) || !part.renameTo(file)) {
                part.delete();
                if (isCurrent(run)) {
                    fail(run, PolyvDownloaderErrorReason.ErrorType.IO_ERROR, "cannot write " + file);
                }
                return;
            }
            if (end(run)) {
                PolyvDownloaderManager.finished();
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (progressListener != null) {
                            progressListener.onDownloadSuccess();
                        }
                    }
                });
            }
        } catch (IOException | IllegalArgumentException e) {
            part.delete();
            fail(run, PolyvDownloaderErrorReason.ErrorType.IO_ERROR, String.valueOf(e.getMessage()));
        }
    }

    private void reportProgress(int run, final long current, final long total) {
        if (total <= 0) {
            return;
        }
        post(run, new Runnable() {
            @Override
            public void run() {
                if (progressListener != null) {
                    progressListener.onDownload(current, total);
                }
            }
        });
    }

    private void reportSpeed(int run, final int speed) {
        post(run, new Runnable() {
            @Override
            public void run() {
                if (speedListener != null) {
                    speedListener.onSpeed(speed);
                }
            }
        });
    }

    private void fail(int run, PolyvDownloaderErrorReason.ErrorType type, String message) {
        if (!end(run)) {
            return;
        }
        PolyvDownloaderManager.finished();
        final PolyvDownloaderErrorReason reason = new PolyvDownloaderErrorReason(type, message);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (progressListener != null) {
                    progressListener.onDownloadFail(reason);
                }
            }
        });
    }

    /** Runs the callback on the main thread unless the run has been stopped meanwhile. */
    private void post(final int run, final Runnable callback) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                boolean live;
                synchronized (PolyvDownloader.this) {
                    live = generation == run;
                }
                if (live) {
                    callback.run();
                }
            }
        });
    }
}
