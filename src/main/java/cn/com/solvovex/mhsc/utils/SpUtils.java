/*
 * Caches one SharedPreferences wrapper per file name. It offers typed reads with fallbacks, and
 * writes that either apply asynchronously or commit synchronously. getDefault and any blank name
 * share the file named "spUtils", opened in private mode.
 */
package cn.com.solvovex.mhsc.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;

import cn.com.solvovex.mhsc.BaseApplication;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The lint check is suppressed because the put...Commit methods call commit when their flag is
 * true.
 */
@SuppressLint("ApplySharedPref")
public final class SpUtils {

    private SharedPreferences prefs;

    private static final Map<String, SpUtils> instances = new ConcurrentHashMap<>();

    private SpUtils(String name, int mode) {
        prefs = BaseApplication.getInstance().getSharedPreferences(name, mode);
    }

    public static SpUtils getDefault() {
        return SpUtils.getInstance("", Context.MODE_PRIVATE);
    }

    public static SpUtils getInstance(String name, int mode) {
        // Null, empty and whitespace-only names all count as blank.
        if (isBlank(name)) {
            name = "spUtils";
        }
        // Instances are cached by name alone, so the mode from the first call for a name wins and
        // later modes are ignored.
        SpUtils spUtils = instances.get(name);
        if (spUtils == null) {
            // The lookup is repeated under the lock, so two threads that miss the cache at once
            // still create just one instance per name.
            synchronized (SpUtils.class) {
                spUtils = instances.get(name);
                if (spUtils == null) {
                    spUtils = new SpUtils(name, mode);
                    instances.put(name, spUtils);
                }
            }
        }
        return spUtils;
    }

    private static boolean isBlank(String text) {
        if (null == text) {
            return true;
        }
        int strLen = text.length();
        for (int i = 0; i < strLen; i++) {
            if (!Character.isWhitespace(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public boolean getBoolean(@NonNull String key) {
        return getBooleanOrDefault(key, false);
    }

    public boolean getBooleanOrDefault(@NonNull String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public String getString(@NonNull String key) {
        // A missing key reads as false for booleans and as an empty string here.
        return getStringOrDefault(key, "");
    }

    public String getStringOrDefault(@NonNull String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    /**
     * @param key   键
     * @param value 值
     */
    public void putString2(@NonNull String key, String value) {
        putStringCommit(key, value, false);
    }

    /**
     * @param key    键
     * @param value  值
     * @param commit 是否同步
     */
    public void putStringCommit(@NonNull String key, String value, boolean commit) {
        if (commit) {
            prefs.edit().putString(key, value).commit();
        } else {
            // apply returns before the disk write finishes, while commit blocks until the value is
            // written. commit is used only when the commit flag is true.
            prefs.edit().putString(key, value).apply();
        }
    }

    public void putBoolean2(@NonNull String key, boolean value) {
        putBooleanCommit(key, value, false);
    }

    public void putBooleanCommit(@NonNull String key, boolean value, boolean commit) {
        if (commit) {
            prefs.edit().putBoolean(key, value).commit();
        } else {
            prefs.edit().putBoolean(key, value).apply();
        }
    }
}
