// Stand-in for the Baidu Map SDK search module (com.baidu.lbsyun:BaiduMapSDK_Search), which no
// registry serves: an outside service, so a plain stand-in that lets the app's code run.
// Which bus line to look up: its city and line id.
package com.baidu.mapapi.search.busline;

public class BusLineSearchOption {
    String city;
    String uid;

    public BusLineSearchOption city(String city) {
        this.city = city;
        return this;
    }

    public BusLineSearchOption uid(String uid) {
        this.uid = uid;
        return this;
    }
}
