/*
 * Holds one event entry as a mutable JsonBean: string identifiers, titles, label, logo URL, type
 * and payment value, int index and srcId, several flags, hospital and current id and name pairs,
 * and functionList, a list of further EventBean objects. Apart from the fields, every member is a
 * plain getter or setter, so nothing is derived or checked here.
 */
package cn.com.solvovex.mhsc.view.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

import java.util.ArrayList;

public class EventBean extends JsonBean {

    private String TAG = "Debug_" + EventBean.class.getSimpleName();

    /**
     * index and srcId are primitive ints and default to 0, while the other fields apart from TAG,
     * including functionList, stay null until a setter runs.
     */
    private int index;
    private String evid;
    private String evtId;
    private String title;
    private String subTitle;
    private String label;
    private String logoUrl;
    private String type;
    private String isPay;
    private String start_time;
    private int srcId;
    private String number;
    private String para;

    /**
     * Boolean flags default to false; isFunction and isMult pair with setFunction and setMult,
     * following the bean convention that drops the is prefix for the property name.
     */
    private boolean isFunction;
    /**
     * Holds children of the same EventBean type, so one event can carry nested events, and each of
     * those can have its own functionList.
     */
    private ArrayList<EventBean> functionList;//function event
    private String functionId;
    private boolean isMult;
    private boolean hasMarker;
    private String currentId;
    private String currentName;
    private String hospName;
    private String hospId;

    /**
     * Explicit no-argument constructor that assigns nothing, so every field keeps its default.
     */
    public EventBean() {

    }

    public String getCurrentId() {
        return currentId;
    }

    public String getCurrentName() {
        return currentName;
    }

    public String getEvid() {
        return evid;
    }

    public String getEvtId() {
        return evtId;
    }

    public String getFunctionId() {
        return functionId;
    }

    /**
     * Returns the stored list without copying, so callers adding to it change this bean; it is
     * null while setFunctionList has never been called.
     */
    public ArrayList<EventBean> getFunctionList() {
        return functionList;
    }

    public String getHospId() {
        return hospId;
    }

    public String getHospName() {
        return hospName;
    }

    /**
     * Unlike BannerBean, this class does not implement IndexedItem; index is only stored and
     * returned.
     */
    public int getIndex() {
        return index;
    }

    public String getIsPay() {
        return isPay;
    }

    public String getLabel() {
        return label;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getNumber() {
        return number;
    }

    public String getPara() {
        return para;
    }

    public int getSrcId() {
        return srcId;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public boolean isFunction() {
        return isFunction;
    }

    public boolean isHasMarker() {
        return hasMarker;
    }

    public boolean isMult() {
        return isMult;
    }

    public void setCurrentId(String currentId) {
        this.currentId = currentId;
    }

    public void setCurrentName(String currentName) {
        this.currentName = currentName;
    }

    public void setEvid(String evid) {
        this.evid = evid;
    }

    public void setEvtId(String evtId) {
        this.evtId = evtId;
    }

    public void setFunction(boolean function) {
        isFunction = function;
    }

    public void setFunctionId(String functionId) {
        this.functionId = functionId;
    }

    public void setFunctionList(ArrayList<EventBean> functionList) {
        this.functionList = functionList;
    }

    public void setHasMarker(boolean hasMarker) {
        this.hasMarker = hasMarker;
    }

    public void setHospId(String hospId) {
        this.hospId = hospId;
    }

    public void setHospName(String hospName) {
        this.hospName = hospName;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setIsPay(String isPay) {
        this.isPay = isPay;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public void setMult(boolean mult) {
        isMult = mult;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setPara(String para) {
        this.para = para;
    }

    public void setSrcId(int srcId) {
        this.srcId = srcId;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }
}
