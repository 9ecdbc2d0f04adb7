/*
 * Holds one booked reservation for the current day: a reservation id, hospital, department and
 * doctor ids with their names, schedule and registration dates, a time, a cost, a day type and a
 * resource type. Unlike the other models above it has no TAG field, and its names mix camelCase
 * and underscore forms, such as deptId beside dept_name and docId beside doc_name.
 */
package cn.com.solvovex.mhsc.nymph.reservation.models;

import cn.com.solvovex.mhsc.base.JsonBean;

public class TodayReservationModel extends JsonBean {
    /**
     * The cost is text here, as in DoctorModel; parse it wherever a number is needed.
     */
    private String cost;
    private String dayType;
    private String deptId;
    /**
     * Accessor names copy the field names exactly, including underscores, so callers must use
     * getDept_name and getHosp_id as written.
     */
    private String dept_name;
    private String docId;
    private String doc_name;
    private String ev_id;
    private String hospName;
    private String hosp_id;
    private String objectId;
    /**
     * reg_date and schDate are separate String fields; nothing here ties them together or checks
     * their format.
     */
    private String reg_date;
    private String reserveId;
    private String rsrctype;
    private String schDate;
    private String time;

    public String getCost() {
        return cost;
    }

    public String getDayType() {
        return dayType;
    }

    public String getDeptId() {
        return deptId;
    }

    public String getDept_name() {
        return dept_name;
    }

    public String getDocId() {
        return docId;
    }

    public String getDoc_name() {
        return doc_name;
    }

    public String getEv_id() {
        return ev_id;
    }

    public String getHospName() {
        return hospName;
    }

    public String getHosp_id() {
        return hosp_id;
    }

    public String getObjectId() {
        return objectId;
    }

    public String getReg_date() {
        return reg_date;
    }

    public String getReserveId() {
        return reserveId;
    }

    public String getRsrctype() {
        return rsrctype;
    }

    public String getSchDate() {
        return schDate;
    }

    public String getTime() {
        return time;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public void setDayType(String dayType) {
        this.dayType = dayType;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public void setDept_name(String dept_name) {
        this.dept_name = dept_name;
    }

    public void setDocId(String docId) {
        this.docId = docId;
    }

    public void setDoc_name(String doc_name) {
        this.doc_name = doc_name;
    }

    public void setEv_id(String ev_id) {
        this.ev_id = ev_id;
    }

    public void setHospName(String hospName) {
        this.hospName = hospName;
    }

    public void setHosp_id(String hosp_id) {
        this.hosp_id = hosp_id;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public void setReg_date(String reg_date) {
        this.reg_date = reg_date;
    }

    public void setReserveId(String reserveId) {
        this.reserveId = reserveId;
    }

    public void setRsrctype(String rsrctype) {
        this.rsrctype = rsrctype;
    }

    public void setSchDate(String schDate) {
        this.schDate = schDate;
    }

    /**
     * Every setter assigns the value as given, so null or empty input simply replaces the old
     * value.
     */
    public void setTime(String time) {
        this.time = time;
    }
}
