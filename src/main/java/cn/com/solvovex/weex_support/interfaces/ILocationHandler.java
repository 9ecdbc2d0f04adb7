/*
 * Host hook WXLocationModule calls, after location permission is granted, to answer JS.
 */
package cn.com.solvovex.weex_support.interfaces;

import com.taobao.weex.bridge.JSCallback;

public interface ILocationHandler {
    void getCurrentLocation(JSCallback jsCallback);
}
