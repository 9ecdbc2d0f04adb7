// Stand-in for the Baidu Navigation SDK (com.baidu.navisdk), which no registry serves: a
// navigation engine and device, so a plain stand-in that lets the app's code run.
// The common guidance module: a view, lifecycle calls, and back ends the guidance.
package com.baidu.navisdk.adapter;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

public class BaiduNaviCommonModule {
    private final android.app.Activity activity;
    private final BNRouteGuideManager.OnNavigationListener listener;
    private View view;

    BaiduNaviCommonModule(android.app.Activity activity, BNRouteGuideManager.OnNavigationListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void onCreate() {
        view = BNRouteGuideManager.getInstance().onCreate(activity, listener);
    }

    public View getView() {
        return view;
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
        BNRouteGuideManager.getInstance().onDestroy();
    }

    public void onConfigurationChanged(Configuration newConfig) {
    }

    public void onBackPressed(boolean isLastPage) {
        BNRouteGuideManager.getInstance().onBackPressed(isLastPage);
    }

    /** Key events are not taken by the module: it answers module.ret false. */
    public void setModuleParams(int key, Bundle params) {
        if (params != null) params.putBoolean("module.ret", false);
    }
}
