/*
 * Keeps Activiti deployment-cache entries in the framework cache map fetched under the key
 * "activiti", and each DeploymentCache method delegates straight to whichever map the cache field
 * currently holds.
 */
package com.solvovex.apps.process.cache;

import com.solvovex.framework.cache.CacheUtil;

import java.util.Map;

import org.activiti.engine.impl.persistence.deploy.DeploymentCache;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Deployment cache backed by the framework cache map.
 *
 * @param <T>
 */
public class DeploymentCacheImpl<T> implements DeploymentCache<T> {
	private static final Logger logger = LoggerFactory.getLogger(DeploymentCacheImpl.class);
	
	
	
	private static final String CACHE_MAP_KEY = "activiti";
	/**
	 * The double cast through the raw Map only adapts the framework map's value type to T, so a
	 * value of another type already in that map surfaces only when a caller uses it.
	 */
	protected Map<String, T> cache=(Map<String, T>) (Map) CacheUtil.getCacheMap(CACHE_MAP_KEY);
    public void add(String id, T object) {
        cache.put(id, object);
    }
    
    public void clear(){
    	cache.clear();
    }

    public T get(String id) {
        return cache.get(id);
    }

    public Map<String, T> getCache() {
        return cache;
    }

    public void remove(String id) {
        cache.remove(id);
    }

    /**
     * Replaces the backing map, so every later add, get, remove, clear and size call works on the
     * new map and no longer on the framework map.
     */
    public void setCache(Map<String, T> cache) {
        this.cache = cache;
    }

    public int size() {
        return cache.size();
    }
	

}
