/*
 * Carries everything about one doctor slot in a booking flow: identity and department, title and
 * photo, fees, remaining count, schedule id and date, and two parallel sets of values for an up
 * and a down session, each with a cost, description, start and end time and two flags. Nearly
 * every value, including fees and counts, is a String, so callers must parse them before any
 * arithmetic. The two date fields use StringBuffer, and only plain accessors with no validation
 * sit between the fields and callers.
 */
package cn.com.solvovex.mhsc.nymph.reservation.models;

import cn.com.solvovex.mhsc.base.JsonBean;

public class DoctorModel extends JsonBean {
    private String TAG = "Debug_" + DoctorModel.class.getSimpleName();
    /**
     * Kept as a String, like downCost, upCost and regFree; a blank or non-numeric value fails only
     * where a caller parses it.
     */
    private String cost;
    /**
     * These are mutable buffers rather than Strings: the getter hands out the stored StringBuffer
     * itself, so appending through any reference changes what this model returns next.
     */
    private StringBuffer dateStr;
    private StringBuffer dateWeek;
    private String dayType;
    private String department;
    private String doctorId;
    private String doctorName;
    private String downCost;
    private String downDesc;
    private String downStartTime;
    /**
     * The spelling differs from downStartTime, and uptEndTime differs from upStartTime the same
     * way; the accessors copy the field names, so callers must use getDowntEndTime and
     * getUptEndTime exactly.
     */
    private String downtEndTime;
    private String hint;
    private String info;
    /**
     * The four flags default to false; each session has a plain flag and a Register flag, and
     * nothing here keeps a pair consistent with each other.
     */
    private boolean isDown;
    private boolean isDownRegister;
    private boolean isUp;
    private boolean isUpRegister;
    private String itemList;
    /**
     * A count stored as text, so "0", an empty string and null are different states that a caller
     * must handle separately.
     */
    private String leftNum;
    private String pbylb;
    private String photoUrl;
    private String post;
    private String postType;
    private String regFree;
    private String resourceName;
    private String resourceType;
    private String rsrctype;
    private String rsrctypeid;
    private String schDate;
    /**
     * Lowercase schid here, while DateModel uses schId; code copying between the two must map the
     * names by hand.
     */
    private String schid;
    private String upCost;
    private String upDesc;
    private String upStartTime;
    private String uptEndTime;
    private String vdo;
    private String workTime;

    public String getCost() {
        return cost;
    }

    public StringBuffer getDateStr() {
        return dateStr;
    }

    public StringBuffer getDateWeek() {
        return dateWeek;
    }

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

    public String getDownCost() {
        return downCost;
    }

    public String getDownDesc() {
        return downDesc;
    }

    public String getDownStartTime() {
        return downStartTime;
    }

    public String getDowntEndTime() {
        return downtEndTime;
    }

    public String getHint() {
        return hint;
    }

    public String getInfo() {
        return info;
    }

    /**
     * A single String rather than a list; any splitting into items happens outside this class.
     */
    public String getItemList() {
        return itemList;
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

    public String getResourceName() {
        return resourceName;
    }

    public String getResourceType() {
        return resourceType;
    }

    public String getRsrctype() {
        return rsrctype;
    }

    public String getRsrctypeid() {
        return rsrctypeid;
    }

    public String getSchDate() {
        return schDate;
    }

    public String getSchid() {
        return schid;
    }

    public String getUpCost() {
        return upCost;
    }

    public String getUpDesc() {
        return upDesc;
    }

    public String getUpStartTime() {
        return upStartTime;
    }

    public String getUptEndTime() {
        return uptEndTime;
    }

    public String getVdo() {
        return vdo;
    }

    public String getWorkTime() {
        return workTime;
    }

    /**
     * The boolean getters keep the is prefix while setDown, setUp, setDownRegister and
     * setUpRegister drop it, so under JavaBeans naming the properties are down, up, downRegister
     * and upRegister.
     */
    public boolean isDown() {
        return isDown;
    }

    public boolean isDownRegister() {
        return isDownRegister;
    }

    public boolean isUp() {
        return isUp;
    }

    public boolean isUpRegister() {
        return isUpRegister;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    /**
     * Stores the reference given, not a copy, so the caller and this model share one buffer
     * afterwards.
     */
    public void setDateStr(StringBuffer dateStr) {
        this.dateStr = dateStr;
    }

    public void setDateWeek(StringBuffer dateWeek) {
        this.dateWeek = dateWeek;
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

    public void setDown(boolean down) {
        this.isDown = down;
    }

    public void setDownCost(String downCost) {
        this.downCost = downCost;
    }

    public void setDownDesc(String downDesc) {
        this.downDesc = downDesc;
    }

    public void setDownRegister(boolean downRegister) {
        this.isDownRegister = downRegister;
    }

    public void setDownStartTime(String downStartTime) {
        this.downStartTime = downStartTime;
    }

    public void setDowntEndTime(String downtEndTime) {
        this.downtEndTime = downtEndTime;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setItemList(String itemList) {
        this.itemList = itemList;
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

    public void setResourceName(String resourceName) {
        this.resourceName = resourceName;
    }

    public void setResourceType(String resourceType) {
        this.resourceType = resourceType;
    }

    public void setRsrctype(String rsrctype) {
        this.rsrctype = rsrctype;
    }

    public void setRsrctypeid(String rsrctypeid) {
        this.rsrctypeid = rsrctypeid;
    }

    public void setSchDate(String schDate) {
        this.schDate = schDate;
    }

    public void setSchid(String schid) {
        this.schid = schid;
    }

    public void setUp(boolean up) {
        this.isUp = up;
    }

    public void setUpCost(String upCost) {
        this.upCost = upCost;
    }

    public void setUpDesc(String upDesc) {
        this.upDesc = upDesc;
    }

    public void setUpRegister(boolean upRegister) {
        this.isUpRegister = upRegister;
    }

    public void setUpStartTime(String upStartTime) {
        this.upStartTime = upStartTime;
    }

    public void setUptEndTime(String uptEndTime) {
        this.uptEndTime = uptEndTime;
    }

    public void setVdo(String vdo) {
        this.vdo = vdo;
    }

    /**
     * Like every other setter here, this assigns without checking for null or empty input.
     */
    public void setWorkTime(String workTime) {
        this.workTime = workTime;
    }
}
