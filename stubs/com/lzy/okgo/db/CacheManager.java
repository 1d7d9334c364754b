// Stand-in for OkGo's CacheManager (com.lzy.okgo.db), written for this project from its callers.
// The cache lives in memory for the life of the process.
package com.lzy.okgo.db;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Successful response bodies keyed by cache key (the URL when the request sets none).
 */
public class CacheManager {

    private static final CacheManager INSTANCE = new CacheManager();
    private final Map<String, String> bodies = new ConcurrentHashMap<>();

    private CacheManager() {
    }

    public static CacheManager getInstance() {
        return INSTANCE;
    }

    public String get(String key) {
        return bodies.get(key);
    }

    public void put(String key, String body) {
        bodies.put(key, body);
    }

    public void clear() {
        bodies.clear();
    }
}
