/*
 * Launcher configuration for the bus route list screen: the constructor hands the context to the
 * ActivityLauncher base, and getTargetClass reports BusQueryListActivity as the class to open.
 */
package cn.com.solvovex.mhsc.models.busquery;

import android.content.Context;

import cn.com.solvovex.mhsc.base.ActivityLauncher;
import cn.com.solvovex.mhsc.models.bus_query.activity.BusQueryListActivity;

/**
 * 描述：公交路线查询List view启动器配置
 */
public class BusQueryListConfig extends ActivityLauncher {

    public BusQueryListConfig(Context context) {
        super(context);
    }


    /**
     * 子类实现
     * 返回不同Activity的class
     */
    @Override
    protected Class getTargetClass() {
        // The launcher base asks this override for its target, so pointing it at another activity
        // changes the screen this configuration opens.
        return BusQueryListActivity.class;
    }

}
