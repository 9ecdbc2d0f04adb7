/*
 * Passes a FunctionModel to a DispatchRunnable run on the activity's UI thread, and create makes a
 * new dispatcher on each call.
 */
package cn.com.solvovex.mhsc.functiondispatch;

import cn.com.solvovex.mhsc.nymph.function.models.FunctionModel;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

/**
 * 功能派发器
 */

public class FunctionDispatcher {
    String tag = "Debug_" + FunctionDispatcher.class.getSimpleName();
    BaseActivity activity;

    private FunctionDispatcher(BaseActivity activity) {
        this.activity = activity;
    }

    public static FunctionDispatcher create(BaseActivity activity) {
        return new FunctionDispatcher(activity);
    }

    public void dispatchFunction(final FunctionModel functionModel) {
        // runOnUiThread runs the task at once when already on the UI thread and otherwise queues
        // it.
        activity.runOnUiThread(new DispatchRunnable(this, functionModel));

    }


}
