/*
 * Gives every bean JSON conversion through a Gson that skips transient and static fields, both
 * when reading and writing and when flattening a bean into a string map.
 */
package cn.com.solvovex.mhsc.base;

import android.support.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Modifier;
import java.util.HashMap;

public abstract class JsonBean {
    public static Gson newGsonExcludeTransient() {
        final GsonBuilder builder = new GsonBuilder();
        builder.excludeFieldsWithModifiers(Modifier.TRANSIENT, Modifier.STATIC);
        return builder.create();
    }

    public static <T extends JsonBean> T fromJson(String json, Class<T> clsOfT) {
        T result = null;
        Gson gson = JsonBean.newGsonExcludeTransient();
        try {
            // Malformed JSON is only printed, and the caller gets null instead of an exception.
            result = gson.fromJson(json, clsOfT);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return result;
    }

    @NonNull
    public HashMap<String, String> toHashMap() {
        Gson gson = newGsonExcludeTransient();
        TypeToken<HashMap<String,String>> typeToken = new TypeToken<HashMap<String,String>>(){};
        // The bean is written to JSON and read back as a string map; null fields are dropped
        // because Gson omits them by default, so a DataBean with only errorcode set yields one
        // entry.
        HashMap<String, String> map = gson.fromJson(gson.toJson(this), typeToken.getType());
        return map == null ? new HashMap<String, String>() : map;
    }

    public String toJson() {
        return JsonBean.newGsonExcludeTransient().toJson(this);
    }
}
