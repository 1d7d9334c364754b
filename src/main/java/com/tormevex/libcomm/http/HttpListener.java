/*
 * Callback receiving the parsed response bean from a successful HttpConnect request.
 */
package com.tormevex.libcomm.http;

public interface HttpListener {
    public void loadHttp(Object obj);
}
