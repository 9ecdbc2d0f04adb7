/*
 * Process-wide static store of customization values grouped by a type key, kept as a map of maps
 * in insertion order. addCustomization fills it, getCustomization and getCustomizationMap read it,
 * and clear empties every group.
 */
package com.solvovex.framework.plugin;

import java.util.LinkedHashMap;
import java.util.Map;

/** 定制值缓存。 */
/*
 * 说明 static方法
 *
 * */

public class CustomizationCache {	

/**
 * 功能：用两层map表示一个二维表，第一层map的名字为typeKey，第二层map的内容map为
 * <"key","value">
 * */
	private static LinkedHashMap<String,LinkedHashMap<String,String>> customizationList=new LinkedHashMap<String,LinkedHashMap<String,String>>(809);	
/**
 * 功能：向二维map加内容
 * @param typeKey
 * @param key
 * @param value
 * 
 */
	public static void addCustomization(String typeKey, String key, String value) {
		// The inner map is created the first time a typeKey is seen; a repeated key overwrites its
		// earlier value.
		LinkedHashMap<String,String> customization;
		if (customizationList.get(typeKey) == null) {
			customization = new LinkedHashMap<String,String>();
		} else {
			customization = customizationList.get(typeKey);
		}
		customization.put(key, value);
		customizationList.put(typeKey, customization);
	}

/**
 * 功能：reset数据
 * 
 */	
	public static void clear() {
		customizationList.clear();
	}
	
	/**
	 * 功能：返回二维表里typeKey里的key对应的值
	 * @param typeKey
	 * @param key
	 * 
	 */
	public static String getCustomization(String typeKey, String key) {
		// Returns null for a null or empty typeKey, an unknown type, or an unknown key.
		Map<String,String> map = getCustomizationMap(typeKey);
		if (map == null)
			return null;
		if (map.get(key) == null)
			return null;
		return map.get(key).toString();
	}
	
	
	/**
	 * 功能：返回typeKey对应的定制map
	 * @param typeKey
	 * 
	 */
	public static Map<String,String> getCustomizationMap(String typeKey) {
		if (typeKey == null || "".equals(typeKey))
			return null;
		// Returns the cached inner map itself, so changes made by a caller reach the cache.
		return customizationList.get(typeKey);
	}
}
