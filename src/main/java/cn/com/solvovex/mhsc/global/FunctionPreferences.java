/*
 * Wraps the SharedPreferences file funtionFile, opened with MODE_MULTI_PROCESS, and stores one
 * string under the key res. create builds a new instance on every call and stores it in the static
 * field instance, replacing any earlier one. The public constructor can also be called directly
 * without touching that field.
 */
package cn.com.solvovex.mhsc.global;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import cn.com.solvovex.mhsc.utils.LogUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

@SuppressLint("InlinedApi")
public class FunctionPreferences {
    private SharedPreferences preferences;
    private static FunctionPreferences instance;

    public FunctionPreferences(Context context) {
        LogUtils2.verbose("Debug_Main", "context:" + context);
        this.preferences = context.getSharedPreferences("funtionFile",
                Context.MODE_MULTI_PROCESS);
    }

    public static FunctionPreferences create(BaseActivity context) {
        instance = new FunctionPreferences(context);
        return instance;
    }
    public void clearAll() {
        // commit writes synchronously, and clear removes every key in the file, not only res.
        preferences.edit().clear().commit();
    }
    String res;
    public String getRes() {
        // Returns an empty string when nothing is stored, and also copies the value into the field
        // res.
        return res = preferences.getString("res", "");

    }
    public void setRes(String value) {
        preferences.edit().putString("res", value).commit();
    }

}
