// Stand-in for OkGo's CacheMode (com.lzy.okgo.cache), written for this project from its callers.
package com.lzy.okgo.cache;

/**
 * How a request uses the in-memory cache of CacheManager. NO_CACHE and DEFAULT use no cache.
 */
public enum CacheMode {
    NO_CACHE,
    DEFAULT,
    /** Request; on failure answer the cached body if there is one. */
    REQUEST_FAILED_READ_CACHE,
    /** Answer the cached body if there is one, else request. */
    IF_NONE_CACHE_REQUEST,
    /** Answer the cached body first if there is one, then request. */
    FIRST_CACHE_THEN_REQUEST
}
