// Stand-in for OkGo's GetRequest (com.lzy.okgo.request), written for this project from its callers.
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

/**
 * An HTTP GET.
 */
public class GetRequest<T> extends Request<T, GetRequest<T>> {

    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected void method(okhttp3.Request.Builder builder) {
        builder.get();
    }
}
