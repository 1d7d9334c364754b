// Stand-in for OkGo's PostRequest (com.lzy.okgo.request), written for this project from its callers.
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * An HTTP POST; upJson sets a JSON body, otherwise the body is empty.
 */
public class PostRequest<T> extends Request<T, PostRequest<T>> {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private String json;

    public PostRequest(String url) {
        super(url);
    }

    public PostRequest<T> upJson(String json) {
        this.json = json;
        return this;
    }

    @Override
    protected void method(okhttp3.Request.Builder builder) {
        builder.post(RequestBody.create(json == null ? null : JSON, json == null ? "" : json));
    }
}
