/*
 * One approval step in a schedule-progress result, filled from JSON and held in the list that
 * ScheduleAdapter displays. Every field, including the start and end times, is kept as a plain
 * string with no parsing or checks, and the getters and setters only read and assign the fields.
 */
package cn.com.solvovex.mhsc.models_zibo.schedule_search.Bean;

import cn.com.solvovex.mhsc.base.JsonBean;

public class ScheduleSearchBean extends JsonBean {
    /**
     * 审批ID
     */
    private String dptdid;
    /**
     * 审批名称
     */
    private String dptdlabel;
    /**
     * 开始时间
     */
    private String starttime;
    /**
     * 结束时间
     */
    private String endtime;
    /**
     * 业务流程号
     */
    private String pdid;
    /**
     * 用户id
     */
    private String userid;

    public String getDptdid() {
        return dptdid;
    }

    public String getDptdlabel() {
        return dptdlabel;
    }

    public String getEndtime() {
        return endtime;
    }

    public String getPdid() {
        return pdid;
    }

    public String getStarttime() {
        return starttime;
    }

    public String getUserid() {
        return userid;
    }

    public void setDptdid(String dptdid) {
        this.dptdid = dptdid;
    }

    public void setDptdlabel(String dptdlabel) {
        this.dptdlabel = dptdlabel;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public void setPdid(String pdid) {
        this.pdid = pdid;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }
}
