/*
 * Callback receiving failure codes from HttpConnect requests, such as 2 or 404.
 */
package com.tormevex.libcomm.http;

public interface HttpErrorConnnet {
    public void loadHttpError(int code);
}
