/*
 * Describes one map point as an id string, a display name and a Baidu map LatLng coordinate,
 * filled through setters and read back through getters. BusLineFragment builds one of these for
 * each station it receives and adds it to the list its adapter shows.
 */
package cn.com.solvovex.mhsc.models.bus_query.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

import com.baidu.mapapi.model.LatLng;

public class PointBean extends JsonBean {

    private String TAG = "Debug_" + PointBean.class.getSimpleName();

    //pointId是百度api的uid
    private String pointId;
    private LatLng latLng;
    private String pointName;


    public LatLng getLatLng() {
        return latLng;
    }

    public String getPointId() {
        return pointId;
    }

    public String getPointName() {
        return pointName;
    }

    public void setLatLng(LatLng latLng) {
        this.latLng = latLng;
    }

    public void setPointId(String pointId) {
        this.pointId = pointId;
    }

    public void setPointName(String pointName) {
        this.pointName = pointName;
    }
}
