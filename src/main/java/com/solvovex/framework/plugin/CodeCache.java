/*
 * Process-wide static store of code values grouped by a parent code, kept as a map of maps in
 * insertion order. addCode fills it, getCodeContent and getCodeMap read it, and clear empties
 * every group.
 */
package com.solvovex.framework.plugin;

import java.util.LinkedHashMap;
import java.util.Map;

/** 代码值缓存。 */
/*
 * 说明 static方法，按parentcode分组缓存代码值
 *
 * */

public class CodeCache {	

/**
 * 功能：用两层map表示一个二维表，第一层map的名字为parentcode，第二层map的内容map为
 * <"key","value">
 * */
	private static LinkedHashMap<String,LinkedHashMap<String,String>> codelist=new LinkedHashMap<String,LinkedHashMap<String,String>>(809);	
/**
 * 功能：向二维map加内容
 * @param parentcode
 * @param code
 * @param content
 * 
 */
	public static void addCode(String parentcode, String code, String content) {
		// The inner map is created the first time a parentcode is seen. Adding the same code again
		// overwrites its content, and putting the existing group back is harmless.
		LinkedHashMap<String,String> code1;
		if (codelist.get(parentcode) == null) {
			code1 = new LinkedHashMap<String,String>();
		} else {
			code1 = codelist.get(parentcode);
		}
		code1.put(code, content);
		codelist.put(parentcode, code1);
	}

/**
 * 功能：reset数据
 * 
 */	
	public static void clear() {
		codelist.clear();
	}
	
	/**
	 * 功能：返回二维表里parentcode里的code对应的值
	 * @param parentcode
	 * @param code
	 * 
	 */
	public static String getCodeContent(String parentcode, String code) {
		// Returns null for a null or empty parentcode, an unknown group, or an unknown code.
		Map<String,String> map = getCodeMap(parentcode);
		if (map == null)
			return null;
		if (map.get(code) == null)
			return null;
		return map.get(code).toString();
	}
	
	
	/**
	 * 功能：返回parentcode对应的代码map
	 * @param parentcode
	 * 
	 */
	public static Map<String,String> getCodeMap(String parentcode) {
		if (parentcode == null || "".equals(parentcode))
			return null;
		// Returns the cached inner map itself, so a caller that changes it changes the cache.
		return codelist.get(parentcode);
	}
}
