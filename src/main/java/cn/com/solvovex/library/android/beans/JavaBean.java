/*
 * Base for beans converted to and from JSON with a new Gson per call; toJson serializes the fields
 * of the runtime subclass.
 */
package cn.com.solvovex.library.android.beans;

import com.google.gson.Gson;

/**
 * Javabean类的基类，主要用于提供将Javabean转化为json字符串的方法。
 */
public abstract class JavaBean {
    public static <T extends JavaBean> T fromJson(String json,Class<T> classOfT) {
        return new Gson().fromJson(json,classOfT);
    }

    /**
     * 将自身转化为json字符串
     */
    public String toJson() {
        return new Gson().toJson(this);
    }
}
