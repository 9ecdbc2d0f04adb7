/*
 * Carries one doctor's entry as plain strings, with getters and setters and no checks, so any
 * field stays null until it is set. ChoseDoctorActivity reads workTime to split doctors into two
 * groups, and it writes dayType on the first doctor of the second group. The other fields are only
 * stored and returned here. toString prints a subset of the fields.
 */
package cn.com.solvovex.mhsc.nymph.doctor.models;

import cn.com.solvovex.mhsc.base.JsonBean;

public class DoctorModel extends JsonBean {
    private String TAG = "Debug_" + DoctorModel.class.getSimpleName();

    private String doctorId;
    private String department;
    private String doctorName;
    private String info;
    private String photoUrl;
    private String post;
    private String postType;
    private String regFree;
    private String vdo;
    private String workTime;

    private String schDate;

    /**
     * Kept as a string like every other field, so callers must parse it themselves before doing
     * any arithmetic on it.
     */
    private String leftNum;

    private String pbylb;
    /**
     * dayType : "-1" 标记第一个非出诊的医生
     */

    private String dayType;

    /**
     * refreshDoctorList sets this to "-1" and never resets it, so the mark stays on this object
     * across later refreshes even when the doctor is no longer first in its group.
     */
    public String getDayType() {
        return dayType;
    }

    public String getDepartment() {
        return department;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public String getInfo() {
        return info;
    }

    public String getLeftNum() {
        return leftNum;
    }

    public String getPbylb() {
        return pbylb;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public String getPost() {
        return post;
    }

    public String getPostType() {
        return postType;
    }

    public String getRegFree() {
        return regFree;
    }

    public String getSchDate() {
        return schDate;
    }

    public String getVdo() {
        return vdo;
    }

    /**
     * refreshDoctorList treats only the exact string "1" as the first group; any other value,
     * including null, puts the doctor in the later group.
     */
    public String getWorkTime() {
        return workTime;
    }

    public void setDayType(String dayType) {
        this.dayType = dayType;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setLeftNum(String leftNum) {
        this.leftNum = leftNum;
    }

    public void setPbylb(String pbylb) {
        this.pbylb = pbylb;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public void setPost(String post) {
        this.post = post;
    }

    public void setPostType(String postType) {
        this.postType = postType;
    }

    public void setRegFree(String regFree) {
        this.regFree = regFree;
    }

    public void setSchDate(String schDate) {
        this.schDate = schDate;
    }

    public void setVdo(String vdo) {
        this.vdo = vdo;
    }

    public void setWorkTime(String workTime) {
        this.workTime = workTime;
    }

    /**
     * Leaves out workTime, schDate, leftNum and dayType, so this output does not show which group
     * a doctor was sorted into or whether it carries the "-1" mark.
     */
    @Override
    public String toString() {
        return "DoctorModel{" +
                "doctorId='" + doctorId + '\'' +
                ", doctorName='" + doctorName + '\'' +
                ", photoUrl='" + photoUrl + '\'' +
                ", department='" + department + '\'' +
                ", post='" + post + '\'' +
                ", info='" + info + '\'' +
                ", vdo='" + vdo + '\'' +
                '}';
    }
}
