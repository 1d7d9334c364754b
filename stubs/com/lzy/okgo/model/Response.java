// Stand-in for OkGo's Response (com.lzy.okgo.model), written for this project from its callers.
package com.lzy.okgo.model;

/**
 * The answer handed to a callback: the body and the HTTP code (-1 when no answer came).
 */
public class Response<T> {

    private final T body;
    private final int code;

    public Response(T body, int code) {
        this.body = body;
        this.code = code;
    }

    public T body() {
        return body;
    }

    public int code() {
        return code;
    }
}
