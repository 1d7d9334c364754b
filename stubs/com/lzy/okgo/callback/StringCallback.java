// Stand-in for OkGo's StringCallback (com.lzy.okgo.callback), written for this project from its callers.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

/**
 * Receives a request's events on the main thread: onStart, then onSuccess or onError, then onFinish;
 * a cached answer goes to onCacheSuccess.
 */
public abstract class StringCallback {

    public abstract void onSuccess(Response<String> response);

    public void onCacheSuccess(Response<String> response) {
    }

    public void onError(Response<String> response) {
    }

    public void onStart(Request<String, ? extends Request> request) {
    }

    public void onFinish() {
    }
}
