package com.velnovex.xiangji.http;

import android.os.Handler;
import android.os.Looper;

import com.velnovex.xiangji.http.callback.Callback;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Small request builder over OkHttp: {@code get()} / {@code post()}, then {@code url}, {@code params}
 * and {@code build()}, then {@code execute(callback)}. A GET puts the params in the query, a POST
 * sends them as a form body.
 * <p>
 * The system property {@value #BACKEND_PROPERTY} (unset in normal use) points the app at another
 * server, e.g. {@code -Dxiangji.backend=http://127.0.0.1:8080} or
 * {@code System.setProperty("xiangji.backend", "http://127.0.0.1:8080")}: requests to
 * {@code https://api.example/...} and {@code https://service.example/...} then go to that base with
 * the same path and query.
 */
public class OkHttpUtils {
    public static final String BACKEND_PROPERTY = "xiangji.backend";
    private static final String[] BACKEND_HOSTS = {"https://api.example/", "https://service.example/"};

    private static final OkHttpClient client = new OkHttpClient();

    public static RequestBuilder get() {
        return new RequestBuilder(false);
    }

    public static RequestBuilder post() {
        return new RequestBuilder(true);
    }

    static String target(String url) {
        String base = System.getProperty(BACKEND_PROPERTY);
        if (base == null || base.isEmpty()) return url;
        for (String host : BACKEND_HOSTS) {
            if (url.startsWith(host)) {
                return base + url.substring(host.length() - 1);
            }
        }
        return url;
    }

    public static class RequestBuilder {
        private final boolean post;
        private String url;
        private Map<String, String> params;

        RequestBuilder(boolean post) {
            this.post = post;
        }

        public RequestBuilder url(String url) {
            this.url = url;
            return this;
        }

        public RequestBuilder params(Map<String, String> params) {
            this.params = params;
            return this;
        }

        public RequestCall build() {
            HttpUrl.Builder urlBuilder = HttpUrl.get(target(url)).newBuilder();
            FormBody.Builder form = new FormBody.Builder();
            if (params != null) {
                for (Map.Entry<String, String> e : params.entrySet()) {
                    if (post) form.add(e.getKey(), e.getValue());
                    else urlBuilder.addQueryParameter(e.getKey(), e.getValue());
                }
            }
            Request.Builder request = new Request.Builder().url(urlBuilder.build());
            if (post) request.post(form.build());
            return new RequestCall(request.build(), 0);
        }
    }

    public static class RequestCall {
        private final Request request;
        private final int id;

        RequestCall(Request request, int id) {
            this.request = request;
            this.id = id;
        }

        /**
         * Sends the request asynchronously. A failed connection, an HTTP error status or a parse
         * exception ends in onError; otherwise the parsed result goes to onResponse.
         */
        public <T> void execute(final Callback<T> callback) {
            final Handler mainHandler = new Handler(Looper.getMainLooper());
            client.newCall(request).enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    mainHandler.post(() -> callback.onError(call, e, id));
                }

                @Override
                public void onResponse(Call call, Response response) {
                    try {
                        if (!response.isSuccessful()) {
                            throw new IOException("request failed, response code: " + response.code());
                        }
                        T result = callback.parseNetworkResponse(response, id);
                        mainHandler.post(() -> callback.onResponse(result, id));
                    } catch (Exception e) {
                        mainHandler.post(() -> callback.onError(call, e, id));
                    } finally {
                        response.close();
                    }
                }
            });
        }
    }
}
