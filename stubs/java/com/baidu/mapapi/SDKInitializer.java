// Stand-in for the Baidu Map SDK (com.baidu.lbsyun:BaiduMapSDK_Map), which no registry serves: a
// map engine and outside service, so a plain stand-in that lets the app's code run.
// Initialising needs no key check here; it only keeps the application context.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    private static Context context;

    public static void initialize(Context appContext) {
        context = appContext.getApplicationContext() != null ? appContext.getApplicationContext() : appContext;
    }

    /** The context given to initialize, which map pictures are read in. */
    public static Context getContext() {
        return context;
    }
}
