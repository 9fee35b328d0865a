/*
 * Downloads one URL into a file under savePath with OkHttp and reports progress, success or
 * failure to a caller-supplied listener through a static Handler. downloadFile stores the listener
 * in a static field and enqueues the request. The OkHttp callback runs on OkHttp's own threads and
 * only posts messages: what 1 for progress, 2 for success and 3 for failure. The Handler turns
 * those messages into listener calls and updates isLoading. Because the listener is a single
 * static field, a second downloadFile call replaces the listener that later messages from the
 * first download reach.
 */
package com.norvinex.tc5.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public abstract class ImageHttp {

    /**
     * Built with the no-argument constructor, so it dispatches on the Looper of the thread that
     * first initialises this class. The listener calls and the isLoading updates therefore happen
     * on that thread, not on the network thread.
     */
    static Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    isLoading = true;
                    int rate1 = msg.arg1;
                    onDownloadListener.onDownloading(rate1);
                    break;
                case 2:
                    isLoading = false;
                    onDownloadListener.onDownloadSuccess();
                    break;
                case 3:
                    isLoading = false;
                    onDownloadListener.onDownloadFailed();
                    break;
            }
            super.handleMessage(msg);
        }
    };
    private static String code = "SUCCESS";
    private static OkHttpClient okHttpClient = null;
    /**
     * Set true by the first progress message and back to false when a success or failure message
     * is handled. Callers read it through isDownloading.
     */
    public static boolean isLoading = false;
    private static OnDownloadListener onDownloadListener;

    public interface OnDownloadListener {
        void onDownloadSuccess();

        void onDownloading(int progress);

        void onDownloadFailed();
    }

    public static void downloadFile(final Context context, final String url, final String savePath, OnDownloadListener mOnDownloadListener) {
        onDownloadListener = mOnDownloadListener;
        okHttpClient = new OkHttpClient();
        Request request = new Request.Builder().url(url).build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Message message = mHandler.obtainMessage();
                message.what = 3;
                mHandler.sendMessage(message);
            }

            @Override
            public void onResponse(Call call, Response response)
                    throws IOException {
                InputStream is = null;
                byte[] buf = new byte[2048];
                int len = 0;
                FileOutputStream fos = null;
                try {
                    is = response.body().byteStream();
                    // The body stream is opened before the status check. That way the finally
                    // block still closes it when a non-2xx status is turned into an IOException
                    // and reported as a failure.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    long total = response.body().contentLength();
                    File file = new File(savePath, new SubStrUtil(url).getFullName());
                    fos = new FileOutputStream(file);
                    long sum = 0;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        Message message = mHandler.obtainMessage();
                        message.what = 1;
                        //float to int
                        message.arg1 = (int) (sum * 1.0f / total * 100);
                        mHandler.sendMessage(message);
                    }
                    fos.flush();
                    Message message = mHandler.obtainMessage();
                    message.what = 2;
                    mHandler.sendMessage(message);
                } catch (Exception e) {
                    Message message = mHandler.obtainMessage();
                    message.what = 3;
                    mHandler.sendMessage(message);
                } finally {
                    try {
                        if (is != null)
                            is.close();
                    } catch (IOException e) {
                    }
                    try {
                        if (fos != null)
                            fos.close();
                    } catch (IOException e) {
                    }
                }
            }
        });
    }

    public static boolean isDownloading() {
        return isLoading;
    }
}
