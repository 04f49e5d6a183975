/*
 * Holds the single shared OkHttpClient, built once when getInstance is first called through a lazy
 * holder class. The builder sets 25-second connect and read timeouts, retries on connection
 * failure and adds application interceptors in a fixed order: header, gzip request compression,
 * then session logging. A debuggable app also adds header and logging interceptors after those.
 * GzipRequestInterceptor rewrites requests that have a body so the body is compressed with gzip.
 * LoggingInterceptor reads request and response bodies into buffers, and isPlainText decides
 * whether the request body bytes look like text.
 */
package com.melvarel.hybx.http;

import com.melvarel.hybx.App;
import com.melvarel.hybx.network.interceptor.HeaderInterceptor;
import com.melvarel.hybx.network.interceptor.SessionLoggingInterceptor;
import com.melvarel.hybx.utils.DeviceUtils;

import java.io.EOFException;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.GzipSink;
import okio.Okio;

/**
 * HttpClient 管理器 -- 用于管理HttpClient
 *
 */
public class HttpClientManager {

    /**
     * Built once in the constructor and returned to every caller, so all requests share its
     * connection pool and interceptors.
     */
    private final OkHttpClient client;

    public static HttpClientManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private HttpClientManager() {
        // Application interceptors run in the order added, so headers are set before the gzip
        // interceptor checks Content-Encoding.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .retryOnConnectionFailure(true)
                .readTimeout(25,
                        TimeUnit.SECONDS)
                .connectTimeout(25, TimeUnit.SECONDS)
                .addInterceptor(new HeaderInterceptor())
                .addInterceptor(new GzipRequestInterceptor())
                .addInterceptor(new SessionLoggingInterceptor());
        // 调试包额外添加拦截器
        if (DeviceUtils.isDebuggable(App.getInstance())) {
            // The debug check runs once, during construction, so the interceptor set is fixed for
            // the life of the process.
            builder.addInterceptor(new HeaderInterceptor()).addInterceptor(new LoggingInterceptor());
        }
        client = builder.build();
    }

    public OkHttpClient getClient() {
        return client;
    }

    /** 开启gzip请求压缩 */
    static class GzipRequestInterceptor implements Interceptor {
        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {
            Request originalRequest = chain.request();
            // Requests without a body pass through unchanged, as do those for which
            // header("Content-Encoding") is non-null.
            if (originalRequest.body() == null ||
                    originalRequest.header("Content-Encoding") != null) {
                return chain.proceed(originalRequest);
            }
            Request compressedRequest = originalRequest.newBuilder()
                    .header("Content-Encoding", "gzip")
                    .method(originalRequest.method(), gzipBody(originalRequest.body()))
                    .build();
            return chain.proceed(compressedRequest);
        }

        private RequestBody gzipBody(final RequestBody body) {
            return new RequestBody() {
                @Override
                public MediaType contentType() {
                    return body.contentType();
                }

                @Override
                public long contentLength()
                        throws IOException {
                    // The compressed size is unknown until the body is written, so -1 is returned
                    // and OkHttp streams the body instead of sending a fixed Content-Length.
                    return -1;
                }

                @Override
                public void writeTo(BufferedSink sink) throws IOException {
                    BufferedSink gzipSink = Okio.buffer(new GzipSink(sink));
                    body.writeTo(gzipSink);
                    // Closing the gzip sink finishes the stream by writing the gzip trailer, which
                    // a server needs in order to decode the body.
                    gzipSink.close();
                }
            };
        }
    }

    static class LoggingInterceptor implements Interceptor {
        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {
            Request request = chain.request();

            request.url().toString();
            request.method();
            System.nanoTime();

            // 请求体
            RequestBody requestBody = request.body();
            if (requestBody != null) {
                StringBuilder prefix = new StringBuilder("Request Body [");
                Buffer buffer = new Buffer();
                // The body is written into a separate buffer so its bytes can be inspected without
                // consuming what the chain later sends.
                requestBody.writeTo(buffer);
                // UTF-8 is the fallback, replaced when the Content-Type carries a charset
                // parameter.
                Charset charset = Charset.forName("UTF-8");
                MediaType contentType = requestBody.contentType();
                if (contentType != null) {
                    charset = contentType.charset(charset);
                }
                // Binary bodies are summarized by type and length rather than decoded into a
                // string.
                if (isPlainText(buffer)) {
                    prefix.append(buffer.readString(charset));
                    prefix.append(" (Content-Type = ")
                            .append(contentType != null ? contentType.toString() : "")
                            .append(",")
                            .append(requestBody.contentLength())
                            .append("-byte body)");
                } else {
                    prefix.append(" (Content-Type = ")
                            .append(contentType != null ? contentType.toString() : "")
                            .append(",binary ")
                            .append(requestBody.contentLength())
                            .append("-byte body omitted)");
                }
                prefix.append("]");
            }

            // 响应体
            Response response = chain.proceed(request);

            System.nanoTime();

            ResponseBody responseBody = response.body();
            response.headers().get("Authorization");
            BufferedSource source = responseBody.source();
            // Requesting Long.MAX_VALUE makes the source buffer the entire response body.
            source.request(Long.MAX_VALUE);
            Buffer buffer = source.buffer();

            // For responses the fallback is the platform default charset rather than UTF-8.
            Charset charset = Charset.defaultCharset();
            MediaType contentType = responseBody.contentType();
            if (contentType != null) {
                charset = contentType.charset(charset);
            }

            // Reading from a clone leaves the original buffer full, so the caller downstream can
            // still read the response body.
            buffer.clone().readString(charset);

            return response;
        }

        public boolean isPlainText(Buffer buffer) {
            try {
                Buffer prefix = new Buffer();
                // At most the first 64 bytes are examined. A 10-byte body is copied whole.
                long byteCount = buffer.size() < 64 ? buffer.size() : 64;
                buffer.copyTo(prefix, 0, byteCount);
                // At most 16 code points are decoded. Any ISO control character that is not
                // whitespace marks the body as binary, while tabs and newlines are accepted.
                for (int i = 0; i < 16; i++) {
                    if (prefix.exhausted()) {
                        break;
                    }
                    int codePoint = prefix.readUtf8CodePoint();
                    if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                        return false;
                    }
                }
                return true;
            } catch (EOFException e) {
                return false;
            }
        }
    }

    /**
     * The nested class is initialized on first access, which gives lazy, thread-safe creation of
     * the single instance without locking.
     */
    private static class InstanceHolder {
        private static final HttpClientManager INSTANCE = new HttpClientManager();
    }

}
