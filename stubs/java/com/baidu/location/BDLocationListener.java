// Stand-in for the Baidu Location SDK (com.baidu.lbsyun:BaiduMapSDK_Location), which no registry
// serves: a positioning device and service, so a plain stand-in.
// Hears location fixes.
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
