/*
 * Carries one route entry as three strings, a bus id, a uid and the route name, set and read
 * through plain accessors with no validation, so any field not set stays null.
 */
package cn.com.solvovex.mhsc.models.bus_query.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

public class RouteBean extends JsonBean{

    private String TAG = "Debug_" + RouteBean.class.getSimpleName();

    private String busid;
    private String uid;
    private String routesname; //路线名

    public String getBusid() {
        return busid;
    }

    public String getRoutesname() {
        return routesname;
    }

    public String getUid() {
        return uid;
    }

    public void setBusid(String busid) {
        this.busid = busid;
    }

    public void setRoutesname(String routesname) {
        this.routesname = routesname;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
