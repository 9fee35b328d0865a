// Stand-in for Tencent COS (com.tencent.cos.xml.transfer.COSXMLUploadTask): POSTs the file as
// multipart (field "file") to the replacement server's "cos/upload" (base URL from the system
// property bobo.1) with OkHttp; progress and the result (accessUrl = the reply's "url") or the
// failure are delivered on the main thread. See README.
package com.tencent.cos.xml.transfer;

import android.os.Handler;
import android.os.Looper;

import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;

import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSink;

public class COSXMLUploadTask {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final String bucket;
    private final String cosPath;
    private final File file;
    private CosXmlProgressListener progressListener;
    private CosXmlResultListener resultListener;

    public static class COSXMLUploadTaskResult extends CosXmlResult {
        /**
         * This is never filled in here, so it stays null, unlike COS, which reports the uploaded
         * object's ETag.
         */
        public String eTag;
    }

    /** The upload request as the listeners see it. */
    public static class UploadRequest extends CosXmlRequest {
        public final String bucket;
        public final String cosPath;

        UploadRequest(String bucket, String cosPath) {
            this.bucket = bucket;
            this.cosPath = cosPath;
        }
    }

    COSXMLUploadTask(String bucket, String cosPath, String srcPath) {
        this.bucket = bucket;
        this.cosPath = cosPath;
        this.file = new File(srcPath);
    }

    public void setCosXmlProgressListener(CosXmlProgressListener listener) {
        this.progressListener = listener;
    }

    public void setCosXmlResultListener(CosXmlResultListener listener) {
        this.resultListener = listener;
    }

    void start() {
        RequestBody fileBody = new RequestBody() {
            @Override
            public MediaType contentType() {
                return MediaType.parse("application/octet-stream");
            }

            @Override
            public long contentLength() {
                return file.length();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                long total = file.length();
                long done = 0;
                long lastPercent = -1;
                try (InputStream in = new FileInputStream(file)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        sink.write(buffer, 0, n);
                        done += n;
                        long percent = total == 0 ? 100 : done * 100 / total;
                        if (percent != lastPercent) {
                            lastPercent = percent;
                            progress(done, total);
                        }
                    }
                }
            }
        };
        // Bucket and cosPath only reach the listeners through this request object; the file is not
        // stored under that path in a bucket as COS would store it.
        final UploadRequest request = new UploadRequest(bucket, cosPath);
        if (!file.isFile()) {
            fail(request, new CosXmlClientException("file not found: " + file, null), null);
            return;
        }
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), fileBody).build();
        Request httpRequest;
        try {
            // The file goes to the address in system property bobo.1 rather than to a COS
            // endpoint; if that property is unset, the address begins with "null", OkHttp rejects
            // it with IllegalArgumentException, and the result listener gets a client exception.
            httpRequest = new Request.Builder().url(System.getProperty("bobo.1") + "cos/upload").post(body).build();
        } catch (IllegalArgumentException e) {
            fail(request, new CosXmlClientException("bad server address (bobo.1): " + e.getMessage(), e), null);
            return;
        }
        new OkHttpClient().newCall(httpRequest).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(request, new CosXmlClientException("upload failed: " + e.getMessage(), e), null);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String reply = response.body() == null ? "" : response.body().string();
                String accessUrl = "";
                try {
                    accessUrl = new JSONObject(reply).optString("url");
                } catch (Exception ignored) {
                    // not JSON: treated as a reply without a url below
                }
                if (!response.isSuccessful() || accessUrl.isEmpty()) {
                    fail(request, null, new CosXmlServiceException(response.code(), "upload refused: " + reply));
                    return;
                }
                final COSXMLUploadTaskResult result = new COSXMLUploadTaskResult();
                result.httpCode = response.code();
                result.httpMessage = response.message();
                result.accessUrl = accessUrl;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (resultListener != null) {
                            resultListener.onSuccess(request, result);
                        }
                    }
                });
            }
        });
    }

    private void progress(final long done, final long total) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (progressListener != null) {
                    progressListener.onProgress(done, total);
                }
            }
        });
    }

    private void fail(final CosXmlRequest request, final CosXmlClientException clientException,
                      final CosXmlServiceException serviceException) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (resultListener != null) {
                    resultListener.onFail(request, clientException, serviceException);
                }
            }
        });
    }
}
