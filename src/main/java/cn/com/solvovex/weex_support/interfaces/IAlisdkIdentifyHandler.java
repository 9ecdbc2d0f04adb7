/*
 * Host-supplied identity check; FunctionModule calls startIdentify first, then hands over the
 * success and failure callbacks.
 */
package cn.com.solvovex.weex_support.interfaces;

import android.content.Context;

import com.taobao.weex.bridge.JSCallback;

public interface IAlisdkIdentifyHandler {
    void startIdentify(Context context);

    void setJSCallback(JSCallback jsCallback, JSCallback failJsCallBack);
}
