/*
 * Wraps another response body so that each read from source() reports the bytes read so far, the
 * total, and whether the end was reached.
 */
package com.norvinex.tc5.manager.net;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

/**
 * A response body that reports how much of it has been read.
 */
public class ProgressResponseBody extends ResponseBody {

    public interface DownloadProgressListener {
        void update(long bytesRead, long contentLength, boolean done);
    }

    private final ResponseBody body;
    private final DownloadProgressListener listener;
    private BufferedSource source;

    public ProgressResponseBody(ResponseBody body, DownloadProgressListener listener) {
        this.body = body;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() {
        return body.contentLength();
    }

    @Override
    public BufferedSource source() {
        // The source is built once and kept, so repeated source() calls share one counter instead
        // of restarting at zero.
        if (source == null) {
            source = Okio.buffer(new ForwardingSource(body.source()) {
                long read;

                @Override
                public long read(Buffer sink, long byteCount) throws IOException {
                    long n = super.read(sink, byteCount);
                    if (n != -1) {
                        read += n;
                    }
                    // The end-of-stream read (-1) still calls the listener, with the count
                    // unchanged and done true. A listener reading the body to its end therefore
                    // hears that end.
                    listener.update(read, body.contentLength(), n == -1);
                    return n;
                }
            });
        }
        return source;
    }
}
