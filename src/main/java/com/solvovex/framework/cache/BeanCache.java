/*
 * Wraps one named map taken from CacheUtil so beans can be stored under string ids. Every
 * BeanCache built with the same key gets the same map, so an add, remove or clear through one
 * instance is seen through all the others.
 */
package com.solvovex.framework.cache;

import com.solvovex.framework.exception.AppException;

import java.util.Map;

public class BeanCache<T extends Object>{
    protected Map<String, T> cache;

    /**
     * An empty or null key, or a null map from CacheUtil, ends construction with an AppException,
     * so a built instance always has a non-null map.
     */
    public BeanCache(String beanKey) throws AppException {
        super();
        synchronized (this){
                if (beanKey == null || "".equals(beanKey)){
                    throw new AppException("初始化BeanCache出错，传入的BeanKey为空。");
                }
                cache = (Map<String, T>) CacheUtil.getCacheMap(beanKey);
                if (cache == null){
                        throw new AppException("初始化BeanCache【" + beanKey + "】出错，通过CacheUtil生成缓存Map时返回空值。");
                }
        }
    }

    public void add(String entityId, T entity){
        cache.put(entityId, entity);
    }

    public void clear(){
        cache.clear();
    }

    /**
     * A null id is refused before the lookup, and an id that was never added gives null.
     */
    public T get(String entityId) throws AppException {
        if (entityId == null){
                throw new AppException("读取缓存时出错，传入的id参数为null。");
        }
        return cache.get(entityId);
    }

    public void remove(String entityId) throws AppException {
        if (entityId == null){
            throw new AppException("移除缓存时出错，传入的id参数为null。");
        }
        cache.remove(entityId);
    }

    public int size(){
        return cache.size();
    }
}
