// Stand-in for the Baidu Map SDK search module (com.baidu.lbsyun:BaiduMapSDK_Search), which no
// registry serves: an outside service, so a plain stand-in that lets the app's code run.
// A bus line: its stations, route, company and service hours.
package com.baidu.mapapi.search.busline;

import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.mapapi.search.core.RouteNode;
import com.baidu.mapapi.search.core.RouteStep;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class BusLineResult extends SearchResult implements Parcelable {
    public static class BusStation extends RouteNode {
    }

    public static class BusStep extends RouteStep {
    }

    private String busCompany;
    private String busLineName;
    private Date startTime;
    private Date endTime;
    private List<BusStation> stations = new ArrayList<>();
    private List<BusStep> steps = new ArrayList<>();

    public String getBusCompany() {
        return busCompany;
    }

    public String getBusLineName() {
        return busLineName;
    }

    public Date getStartTime() {
        return startTime;
    }

    public Date getEndTime() {
        return endTime;
    }

    public List<BusStation> getStations() {
        return stations;
    }

    public List<BusStep> getSteps() {
        return steps;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(busCompany);
        dest.writeString(busLineName);
    }
}
