// Stand-in for the Weex SDK (com.taobao.android:weex_sdk), which no registry serves. Weex is a
// JavaScript page engine and renderer, which is not rebuilt here: this is a plain stand-in that
// lets the app's code run. The engine's network adapter; no page script asks it for anything.
package com.taobao.weex.adapter;

public interface IWXHttpAdapter {
}
