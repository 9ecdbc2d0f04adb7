/*
 * Launcher for ProcessHandleActivity that lets the caller put a "fnid" extra on the inherited
 * intent before launching.
 */
package cn.com.solvovex.mhsc.process.intent;

import android.content.Context;

import cn.com.solvovex.mhsc.base.ActivityLauncher;
import cn.com.solvovex.mhsc.models_dongying.bind_pharmacy.activity.ProcessHandleActivity;

public class ProcessHandleIntentBuilder extends ActivityLauncher {
    public ProcessHandleIntentBuilder(Context context) {
        super(context);
    }

    @Override
    protected Class getTargetClass() {
        return ProcessHandleActivity.class;
    }

    public ProcessHandleIntentBuilder withFnid(String fnid){
        // Returns this so calls can be chained; a later call replaces the earlier fnid value,
        // because the key is the same.
        intent.putExtra("fnid", fnid);
        return this;
    }
}
