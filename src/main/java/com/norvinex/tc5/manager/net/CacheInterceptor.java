/*
 * While cacheEnable is set, saves each successful reply to a file in the app's cache directory,
 * and load reads it back for the same request. The file name is built from the method, url and
 * body, so requests that differ in any of these get separate files.
 */
package com.norvinex.tc5.manager.net;

import com.norvinex.tc5.base.BaseApplication;
import com.norvinex.tc5.utils.AESUtils;

import java.io.File;
import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

/**
 * While caching is on, saves each successful reply under its request (url and body), so that
 * CacheCall can show it first the next time the same request is made.
 */
public class CacheInterceptor implements Interceptor {
    private volatile boolean cacheEnable;

    public void setCacheEnable(boolean cacheEnable) {
        this.cacheEnable = cacheEnable;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        // Failed replies and replies with no body are passed on untouched, so they never overwrite
        // a saved reply.
        if (!cacheEnable || !response.isSuccessful() || response.body() == null) {
            return response;
        }
        MediaType type = response.body().contentType();
        // string() reads the whole body and consumes it, so the reply is rebuilt from the saved
        // text before being returned. Without that, the caller would get an emptied body.
        String body = response.body().string();
        try (BufferedSink sink = Okio.buffer(Okio.sink(file(request)))) {
            sink.writeUtf8(body);
        }
        return response.newBuilder().body(ResponseBody.create(type, body)).build();
    }

    /**
     * The reply saved for this request, or null.
     */
    static String load(Request request) {
        try {
            File f = file(request);
            if (!f.exists()) {
                return null;
            }
            try (BufferedSource source = Okio.buffer(Okio.source(f))) {
                return source.readUtf8();
            }
        } catch (IOException e) {
            return null;
        }
    }

    private static File file(Request request) throws IOException {
        Buffer buffer = new Buffer();
        if (request.body() != null) {
            request.body().writeTo(buffer);
        }
        File dir = new File(BaseApplication.getAppContext().getCacheDir(), "http");
        dir.mkdirs();
        // Example: a POST with body a=1 is keyed by the text "POST <url>?a=1" passed through
        // AESUtils.md5. A GET with no body ends in "?" alone.
        return new File(dir, AESUtils.md5(request.method() + " " + request.url() + "?" + buffer.readUtf8()));
    }
}
