// Stand-in for the Baidu Map SDK search module (com.baidu.lbsyun:BaiduMapSDK_Search), which no
// registry serves: an outside service, so a plain stand-in that lets the app's code run.
// Hears the result of a bus line search.
package com.baidu.mapapi.search.busline;

public interface OnGetBusLineSearchResultListener {
    void onGetBusLineResult(BusLineResult result);
}
