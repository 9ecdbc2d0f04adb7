/*
 * Wraps one Android SharedPreferences file chosen by name, and writes every value with a
 * synchronous commit. One static instance is reused while the same name keeps being requested, and
 * it is replaced when a different name arrives.
 */
package cn.com.solvovex.mhsc.utils.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import cn.com.solvovex.mhsc.BaseApplication;

/**
 * There is one shared instance, and asking for a different name replaces it. Each instance keeps
 * the name it was created with, so instances already handed out keep using their own file.
 */
public class SharedPrefs {
    private static String prefsName;
    private static SharedPrefs instance;
    private final String name;

    /**
     * @return 返回Prefs实例
     */
    public static SharedPrefs getInstance(String prefsName) {
        // Creates a new instance when none exists or when the name differs from the last one
        // requested. For example, requests for "A", "A" return one object, while "A", "B", "A"
        // create three.
        if (SharedPrefs.prefsName == null || !SharedPrefs.prefsName.equals(prefsName) || instance == null) {
            instance = new SharedPrefs(prefsName);
        }
        return instance;
    }

    private SharedPrefs(String prefsName) {
        SharedPrefs.prefsName = prefsName;
        this.name = prefsName;
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return getPrefs().getBoolean(key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        return getPrefs().getInt(key, defaultValue);
    }

    public long getLong(String key, long defaultValue) {
        return getPrefs().getLong(key, defaultValue);
    }

    /**
     * @return 获得当前名称对应的SharedPreferences
     */
    public SharedPreferences getPrefs() {
        // Looked up on every call through the application in private mode, so no SharedPreferences
        // reference is cached in this object.
        return BaseApplication.getInstance().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public String getString(String key, String defaultValue) {
        return getPrefs().getString(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        // commit() writes synchronously on the calling thread, and the boolean it returns is
        // discarded; the other put methods work the same way.
        getPrefs().edit().putBoolean(key, value).commit();
    }

    public void putInt(String key, int value) {
        getPrefs().edit().putInt(key, value).commit();
    }

    public void putLong(String key, long value) {
        getPrefs().edit().putLong(key, value).commit();
    }

    public void putString(String key, String value) {
        getPrefs().edit().putString(key, value).commit();
    }
}
