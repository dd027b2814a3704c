/*
 * Process-wide map from string keys to weakly held values: an entry reads back as null once the
 * garbage collector has cleared its value, though the key stays until clear. put replaces any
 * earlier value for the same key.
 */
package com.galrenex.system.pms.util.cache;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * 弱引用缓存
 */
public class WeakCache {

    private final Map<String, WeakReference<Object>> cache = new HashMap<>();

    /**
     * Created lazily on the first getInstance call.
     */
    private static WeakCache instance;

    public static WeakCache getInstance() {
        if (instance == null) {
            synchronized (WeakCache.class) {
                if (instance == null) {
                    instance = new WeakCache();
                }
            }
        }
        return instance;
    }

    public void put(String key, Object value) {
        cache.put(key, new WeakReference<>(value));
    }

    public Object get(String key) {
        WeakReference<Object> ref = cache.get(key);
        // Returns null both for a missing key and for a collected value, and the two cases cannot
        // be told apart.
        return (ref == null ? null : ref.get());
    }

    /**
     * Drops every entry of the shared cache.
     */
    public static void clear() {
        getInstance().cache.clear();
    }
}
