/*
 * Launches WebFunctionActivity with the given function id placed in the fnid extra.
 */
package cn.com.solvovex.mhsc.models_zaozhuang.web_function_intent;

import android.content.Context;
import android.content.Intent;

import cn.com.solvovex.mhsc.base.ActivityLauncher;
import cn.com.solvovex.mhsc.models_zaozhuang.webfunction.activity.WebFunctionActivity;

public class WebFunctionIntent extends ActivityLauncher {

    private String functionId;

    public WebFunctionIntent(Context context, String functionId){
        super(context);
        // Must be assigned before putFunctionId runs, otherwise the extra would hold null.
        this.functionId = functionId;
        putFunctionId(intent);
    }

    @Override
    protected Class getTargetClass() {
        return WebFunctionActivity.class;
    }

    /**
     * Called from the constructor, so an override in a subclass runs before that subclass's own
     * fields are initialized.
     */
    protected void putFunctionId(Intent intent){
        intent.putExtra("fnid", functionId);
    }
}
