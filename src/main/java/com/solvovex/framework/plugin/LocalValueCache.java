/*
 * Process-wide static key-value store in insertion order, filled by addLocalValue and read by
 * getLocalValue. Repeated keys overwrite earlier values, and clear empties the store.
 */
package com.solvovex.framework.plugin;

import java.util.LinkedHashMap;

/** 本地值缓存。 */
public class LocalValueCache
{

	private static LinkedHashMap<String, String> localValueList = new LinkedHashMap<String, String>();

	/**
	 * 功能：向map加内容
	 * @param key
	 * @param value
	 * 
	 */
	public static void addLocalValue(String key, String value)
	{
		localValueList.put(key, value);
	}

	/**
	 * 功能：reset数据
	 * 
	 */
	public static void clear()
	{
		localValueList.clear();
	}

	/**
	 * 功能：返回key对应的值
	 * @param key
	 * 
	 */
	public static String getLocalValue(String key)
	{
		// Returns null for a null or empty key, and also for a key that is absent.
		if (key == null || "".equals(key))
			return null;
		if (localValueList.containsKey(key))
			return localValueList.get(key);
		return null;

	}

}
