// Stand-in for the Weex SDK (com.taobao.android:weex_sdk), which no registry serves. Weex is a
// JavaScript page engine and renderer, which is not rebuilt here: this is a plain stand-in that
// lets the app's code run. It hears how a page renders.
package com.taobao.weex;

import android.view.View;

public interface IWXRenderListener {
    void onViewCreated(WXSDKInstance instance, View view);

    void onRenderSuccess(WXSDKInstance instance, int width, int height);

    void onRefreshSuccess(WXSDKInstance instance, int width, int height);

    void onException(WXSDKInstance instance, String errCode, String msg);
}
