/*
 * Keeps one lazily created singleton that holds a map of named cache maps. getCacheMap looks a
 * name up and, on the first request, creates and stores an empty ConcurrentHashMap, so later calls
 * with that name return the same map. Both static methods are synchronized on the class, so two
 * callers cannot each create a separate map for one name.
 */
package com.solvovex.framework.cache;

import java.util.concurrent.ConcurrentHashMap;

import java.util.Map;

/**
 * 基于ConcurrentHashMap实现的缓存容器。外部可通过静态工具方法获取缓存容器。
 */
public class CacheUtil {
    private static CacheUtil self;

    /**
     * 缓存基础容器
     */
    private Map<String,Map<String,Object>> globalCacheMap = null;

    /**
     * 构造器。单例设计模式
     */
    private CacheUtil() {
        if (globalCacheMap == null){
            globalCacheMap = new ConcurrentHashMap<String, Map<String, Object>>();
        }
    }

    /**
     * 静态方法。获取指定名称的缓存空间。如果无法在基础缓存容器中获取到指定缓存时，会自动生成并放入基础容器返回。
     *
     * @param name
     */
    public static synchronized Map<String, Object> getCacheMap(String name) {
        Map<String,Object> result;
        // Null or empty names give null rather than an exception, and BeanCache turns that null
        // into an AppException.
        if (name == null || "".equals(name)){
            return null;
        }
        result = getDefaultCache().get(name);
        if (result == null){
            result = new ConcurrentHashMap<String, Object>();
            getDefaultCache().put(name, result);
        }
        return result;
    }

    /**
     * 获取底层缓存容器
     */
    public static synchronized CacheUtil getDefaultCache() {
        if (self == null) {
            self = new CacheUtil();
        }
        return self;
    }

    /**
     * Always reads the singleton's container, whichever instance it is called on.
     */
    public Map<String,Object> get(String key) {
        return getDefaultCache().globalCacheMap.get(key);
    }

    public void put(String key, Map<String, Object> avalue) {
        getDefaultCache().globalCacheMap.put(key, avalue);
    }
}
