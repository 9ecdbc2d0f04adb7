/*
 * Holds one bus record as three plain strings, an id, a line and a name, read and written only
 * through getters and setters with no checks, so an unset field stays null.
 */
package cn.com.solvovex.mhsc.models.bus_query.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

public class BusBean extends JsonBean {

    private String TAG = "Debug_" + BusBean.class.getSimpleName();

    private String busId;
    private String busLine;
    private String busName;

    public String getBusId() {
        return busId;
    }

    public String getBusLine() {
        return busLine;
    }

    public String getBusName() {
        return busName;
    }

    public void setBusId(String busId) {
        this.busId = busId;
    }

    public void setBusLine(String busLine) {
        this.busLine = busLine;
    }

    public void setBusName(String busName) {
        this.busName = busName;
    }
}
