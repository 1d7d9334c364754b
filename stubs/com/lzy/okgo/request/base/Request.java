// Stand-in for OkGo's request builder base (com.lzy.okgo.request.base), written for this project
// from its callers. execute() sends the request for real on okhttp and applies the cache mode;
// as in OkGo, a cached answer goes to onCacheSuccess and only the network's to onSuccess.
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.db.CacheManager;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.ResponseBody;

/**
 * Builder of one request; the setters return the subclass so calls chain.
 */
@SuppressWarnings("unchecked")
public abstract class Request<T, R extends Request> {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    protected final String url;
    private Object tag;
    private String cacheKey;
    private CacheMode cacheMode = CacheMode.NO_CACHE;
    private final Map<String, String> headers = new LinkedHashMap<>();

    protected Request(String url) {
        this.url = url;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    public R cacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
        return (R) this;
    }

    public R cacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode;
        return (R) this;
    }

    /** Sets a header; a second call with the same name replaces the value. */
    public R headers(String key, String value) {
        headers.put(key, value);
        return (R) this;
    }

    /** Puts the HTTP method and body on the builder. */
    protected abstract void method(okhttp3.Request.Builder builder);

    /** Sends the request; the callback's methods run on the main looper. */
    public void execute(final StringCallback callback) {
        final String key = cacheKey != null ? cacheKey : url;
        final CacheMode mode = cacheMode == null ? CacheMode.NO_CACHE : cacheMode;
        // CacheMode.DEFAULT is not among these modes. In OkGo that mode follows the server's HTTP
        // cache headers, but here it neither reads nor writes the cache, just like NO_CACHE.
        final boolean useCache = mode == CacheMode.REQUEST_FAILED_READ_CACHE
                || mode == CacheMode.IF_NONE_CACHE_REQUEST || mode == CacheMode.FIRST_CACHE_THEN_REQUEST;
        final String cached = useCache ? CacheManager.getInstance().get(key) : null;
        final Request<String, ? extends Request> self = (Request<String, ? extends Request>) (Request) this;
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                callback.onStart(self);
            }
        });
        if (cached != null && (mode == CacheMode.IF_NONE_CACHE_REQUEST || mode == CacheMode.FIRST_CACHE_THEN_REQUEST)) {
            deliver(callback, true, cached, 200, false, true);
            if (mode == CacheMode.IF_NONE_CACHE_REQUEST) {
                finish(callback);
                return;
            }
        }
        okhttp3.Request request;
        try {
            okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(url).tag(tag);
            for (Map.Entry<String, String> header : headers.entrySet()) {
                builder.header(header.getKey(), header.getValue());
            }
            method(builder);
            request = builder.build();
        } catch (RuntimeException e) {
            // a malformed URL or header value: no request can be sent
            failed(callback, mode, cached, -1);
            return;
        }
        OkGo.getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                failed(callback, mode, cached, -1);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                String body;
                try (ResponseBody responseBody = response.body()) {
                    body = responseBody == null ? "" : responseBody.string();
                } catch (IOException e) {
                    failed(callback, mode, cached, -1);
                    return;
                }
                if (!response.isSuccessful()) {
                    failed(callback, mode, cached, response.code());
                    return;
                }
                if (useCache) {
                    CacheManager.getInstance().put(key, body);
                }
                deliver(callback, true, body, response.code(), true, false);
            }
        });
    }

    private void failed(StringCallback callback, CacheMode mode, String cached, int code) {
        if (mode == CacheMode.REQUEST_FAILED_READ_CACHE && cached != null) {
            deliver(callback, true, cached, 200, true, true);
        } else {
            // The error response carries only the status code (-1 when no answer came back) and no
            // exception. In OkGo, the response given to onError holds the throwable that caused
            // the failure.
            deliver(callback, false, null, code, true, false);
        }
    }

    private void deliver(final StringCallback callback, final boolean success, final String body,
                         final int code, final boolean last, final boolean fromCache) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                try {
                    if (fromCache) {
                        callback.onCacheSuccess(new Response<>(body, code));
                    } else if (success) {
                        callback.onSuccess(new Response<>(body, code));
                    } else {
                        callback.onError(new Response<String>(body, code));
                    }
                } finally {
                    if (last) {
                        callback.onFinish();
                    }
                }
            }
        });
    }

    private void finish(final StringCallback callback) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                callback.onFinish();
            }
        });
    }
}
