// Stand-in for the Baidu Navigation SDK (com.baidu.navisdk), which no registry serves: a
// navigation engine and device, so a plain stand-in that lets the app's code run.
// Hands out the guidance module.
package com.baidu.navisdk.adapter;

import android.app.Activity;

public class NaviModuleFactory {
    private static final NaviModuleFactory manager = new NaviModuleFactory();

    public static NaviModuleFactory getNaviModuleManager() {
        return manager;
    }

    public BaiduNaviCommonModule getNaviCommonModule(int moduleType, Activity activity, int moduleId,
                                                     BNRouteGuideManager.OnNavigationListener listener) {
        return new BaiduNaviCommonModule(activity, listener);
    }
}
