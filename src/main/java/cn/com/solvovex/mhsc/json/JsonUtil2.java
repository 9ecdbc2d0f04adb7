/*
 * Gson helpers that create a fresh Gson for each call and skip transient and static fields when
 * parsing or writing.
 */
package cn.com.solvovex.mhsc.json;

import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Modifier;

public class JsonUtil2 {
    @Nullable
    public static <T> T fromJson(String json,Class<T> clz ){
        Gson gson = createGson();
        T t = null;
        try {
            t = gson.fromJson(json, clz);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return t;
    }

    public static Gson createGson(){
        GsonBuilder builder = new GsonBuilder();
        // Passing these modifiers replaces Gson's default exclusion set, so only transient and
        // static fields are skipped.
        builder.excludeFieldsWithModifiers(Modifier.TRANSIENT,Modifier.STATIC);
        return builder.create();
    }

    public static String toJson(Object object){
        return createGson().toJson(object);
    }
}
