/*
 * Parses JSON into any class with the same Gson configuration that JsonBean uses.
 */
package cn.com.solvovex.mhsc.base;

import com.google.gson.JsonSyntaxException;

/**
 * JSON转对象：与JsonBean相同的Gson设置(忽略transient、static字段)，用于任何类
 */
public class JsonUtils {

    /**
     * JSON格式错误时返回null
     */
    public static <T> T fromJson(String json, Class<T> type) {
        try {
            // Only JsonSyntaxException is caught; any other exception from Gson still reaches the
            // caller.
            return JsonBean.newGsonExcludeTransient().fromJson(json, type);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            return null;
        }
    }
}
