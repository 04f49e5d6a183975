/*
 * Adds an OkHttp network interceptor that wraps each response body so that reading it reports the
 * bytes read to a shared listener. The listener is a static field set by setProgressListener and
 * taken when each response arrives, so it must be set before the request, and all clients built
 * here report to the same one. The three builder methods do the same thing; calling more than one
 * on one builder adds the interceptor twice and wraps the body twice.
 */
package com.melvarel.hybx.hybx_lib.widget.download;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

/**
 * OkHttp clients for file downloads whose response bodies report their progress to the
 * listener set last.
 */
public class ApkDownloader {

    /**
     * Volatile because it is written by the caller and read on whatever thread OkHttp runs the
     * interceptor on.
     */
    private static volatile DownloadProgressListener progressListener;

    public static void setProgressListener(DownloadProgressListener listener) {
        progressListener = listener;
    }

    /** The builder (a new one for null) with the progress interceptor added. */
    public static OkHttpClient.Builder addProgressInterceptor(OkHttpClient.Builder builder) {
        OkHttpClient.Builder b = builder == null ? new OkHttpClient.Builder() : builder;
        b.addNetworkInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                // The body is wrapped after the network answers, so progress counts bytes as the
                // caller reads them, not as they arrive.
                Response original = chain.proceed(chain.request());
                return original.newBuilder()
                        .body(new ProgressResponseBody(original.body(), progressListener))
                        .build();
            }
        });
        return b;
    }

    public static OkHttpClient.Builder createHttpClient(OkHttpClient.Builder builder) {
        return addProgressInterceptor(builder);
    }

    public static OkHttpClient.Builder newClientBuilder(OkHttpClient.Builder builder) {
        return addProgressInterceptor(builder);
    }

    private static class ProgressResponseBody extends ResponseBody {
        private final ResponseBody body;
        private final DownloadProgressListener listener;
        private BufferedSource source;

        ProgressResponseBody(ResponseBody body, DownloadProgressListener listener) {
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
            // The buffered source is made once and cached, so every caller shares one read
            // position and one running count.
            if (source == null) {
                source = Okio.buffer(track(body.source()));
            }
            return source;
        }

        private Source track(Source s) {
            return new ForwardingSource(s) {
                long totalRead = 0L;

                @Override
                public long read(Buffer sink, long byteCount) throws IOException {
                    long read = super.read(sink, byteCount);
                    // read is -1 at the end of the body; it adds nothing to the count but marks
                    // done.
                    totalRead += read != -1 ? read : 0;
                    if (listener != null) {
                        // For a 1000-byte body read as 600 then 400: (600, 1000, false), (1000,
                        // 1000, false), then (1000, 1000, true). The listener runs on the thread
                        // doing the reading.
                        listener.onProgress(totalRead, body.contentLength(), read == -1);
                    }
                    return read;
                }
            };
        }
    }
}
