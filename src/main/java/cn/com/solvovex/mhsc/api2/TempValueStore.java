/*
 * Holds temporary strings in one static map shared by the whole process; a repeated put replaces
 * the value, and get returns null for unknown keys or after clear.
 */
package cn.com.solvovex.mhsc.api2;

import java.util.HashMap;

/**
 * 用来存放一些临时数据
 */

public class TempValueStore {

    private static HashMap<String, String> cache = new HashMap<>();

    public static void put(String key, String value) {
        cache.put(key, value);
    }

    public static void clear() {
        cache.clear();
    }

    public static String get(String key) {
        return cache.get(key);
    }

}
