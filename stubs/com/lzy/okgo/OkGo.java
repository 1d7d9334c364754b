// Stand-in for the OkGo HTTP library (com.lzy.okgo), written for this project from its callers.
// Requests run for real on the served okhttp 3.8.1 through one shared client.
package com.lzy.okgo;

import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import okhttp3.OkHttpClient;

/**
 * Entry point: OkGo.&lt;String&gt;get(url) / post(url) start a request builder.
 */
public class OkGo {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    private OkGo() {
    }

    /** The one client every request goes through. */
    public static OkHttpClient getOkHttpClient() {
        return CLIENT;
    }

    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<>(url);
    }

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }
}
