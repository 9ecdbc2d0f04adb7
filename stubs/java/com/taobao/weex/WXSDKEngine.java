// Stand-in for the Weex SDK (com.taobao.android:weex_sdk), which no registry serves. Weex is a
// JavaScript page engine and renderer, which is not rebuilt here: this is a plain stand-in that
// lets the app's code run. It keeps the modules and components registered with it.
package com.taobao.weex;

import android.app.Application;

import com.taobao.weex.appfram.navigator.IActivityNavBarSetter;
import com.taobao.weex.bridge.WXModuleManager;
import com.taobao.weex.common.WXException;
import com.taobao.weex.common.WXModule;

import java.util.HashMap;
import java.util.Map;

public class WXSDKEngine {
    static Application application;
    static InitConfig config;
    static final Map<String, Class<?>> components = new HashMap<>();

    public static void initialize(Application app, InitConfig initConfig) {
        application = app;
        config = initConfig;
    }

    public static boolean registerModule(String moduleName, Class<? extends WXModule> moduleClass) throws WXException {
        if (moduleName == null || moduleClass == null) throw new WXException("module name or class is null");
        WXModuleManager.registerModule(moduleName, moduleClass);
        return true;
    }

    public static boolean registerComponent(String type, Class<?> componentClass) throws WXException {
        if (type == null || componentClass == null) throw new WXException("component type or class is null");
        components.put(type, componentClass);
        return true;
    }

    /** The app sets no navigation handler of its own, so pushes go to its navigator module. */
    public static IActivityNavBarSetter getActivityNavBarSetter() {
        return null;
    }
}
