/*
 * Opens a native screen by name; FunctionModule.pushToNativeClass forwards its JS arguments here
 * unchanged.
 */
package cn.com.solvovex.weex_support.interfaces;

import com.taobao.weex.bridge.JSCallback;

import java.util.Map;

public interface IStartActivityHandler {
    public void startActivity(String activityName, Map<String, Object> params, JSCallback callback);
}
