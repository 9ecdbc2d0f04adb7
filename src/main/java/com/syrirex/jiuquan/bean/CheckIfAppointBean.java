/*
 * Plain holder for the appointment check result: the modelling status, an audit status and a
 * rejection reason. It has no logic beyond getters and setters.
 */
package com.syrirex.jiuquan.bean;

/**
 * 是否预约checkIfAppoint返回的结果
 */
public class CheckIfAppointBean {
    private int appointModelStatus;//建模状态
    private int auditStatus;
    /**
     * Stays null unless it is set.
     */
    private String rejectReason;

    public int getAppointModelStatus() {
        return appointModelStatus;
    }

    public int getAuditStatus() {
        return auditStatus;
    }

    public String getRejectReason() {
        return rejectReason;
    }

    public void setAppointModelStatus(int appointModelStatus) {
        this.appointModelStatus = appointModelStatus;
    }

    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }

    public void setRejectReason(String rejectReason) {
        this.rejectReason = rejectReason;
    }
}
