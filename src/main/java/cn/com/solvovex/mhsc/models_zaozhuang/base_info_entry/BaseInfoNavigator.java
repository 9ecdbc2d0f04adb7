/*
 * Opens BaseInfoActivity by giving the ActivityLauncher base class that activity as its target.
 */
package cn.com.solvovex.mhsc.models_zaozhuang.base_info_entry;

import android.content.Context;

import cn.com.solvovex.mhsc.base.ActivityLauncher;
import cn.com.solvovex.mhsc.models_zaozhuang.base_info.activity.BaseInfoActivity;

public class BaseInfoNavigator extends ActivityLauncher {
    public BaseInfoNavigator(Context context) {
        super(context);
    }

    /**
     * The base launcher uses this class when it starts the activity.
     */
    @Override
    protected Class getTargetClass() {
        return BaseInfoActivity.class;
    }
}
