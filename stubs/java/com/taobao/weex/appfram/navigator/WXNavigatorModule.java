// Stand-in for the Weex SDK (com.taobao.android:weex_sdk), which no registry serves. Weex is a
// JavaScript page engine and renderer, which is not rebuilt here: this is a plain stand-in that
// lets the app's code run. The navigator module: pop closes the page's activity.
package com.taobao.weex.appfram.navigator;

import android.app.Activity;

import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;

public class WXNavigatorModule extends WXModule {
    @JSMethod(uiThread = true)
    public void push(String param, JSCallback callback) {
    }

    @JSMethod(uiThread = true)
    public void pop(String param, JSCallback callback) {
        if (mWXSDKInstance != null && mWXSDKInstance.getContext() instanceof Activity) {
            ((Activity) mWXSDKInstance.getContext()).finish();
            if (callback != null) callback.invoke("WX_SUCCESS");
        } else if (callback != null) {
            callback.invoke("WX_FAILED");
        }
    }
}
