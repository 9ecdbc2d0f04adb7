// Stand-in for the Baidu Map SDK search module (com.baidu.lbsyun:BaiduMapSDK_Search), which no
// registry serves: an outside service, so a plain stand-in that lets the app's code run.
// A named point of a route.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

public class RouteNode {
    private String title;
    private String uid;
    private LatLng location;

    public String getTitle() {
        return title;
    }

    public String getUid() {
        return uid;
    }

    public LatLng getLocation() {
        return location;
    }
}
