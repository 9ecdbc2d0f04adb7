/*
 * Holds one scheduled instance: its definition key, instance key and interval.
 */
package com.solvovex.framework.pwe.core;

/**
 * 定时任务信息类
 */
public class WorkBean {
    private String pwdid;
    private String pwiid;
    /**
     * Zero after loadPWEMap; WorkEngine fills it from the matched trigger row before starting the
     * work.
     */
    private int interval;
    public int getInterval() {
        return interval;
    }
    public String getPwdid() {
        return pwdid;
    }
    public String getPwiid() {
        return pwiid;
    }
    public void setInterval(int interval) {
        this.interval = interval;
    }
    public void setPwdid(String pwdid) {
        this.pwdid = pwdid;
    }
    public void setPwiid(String pwiid) {
        this.pwiid = pwiid;
    }
}
