/*
 * Holds the result of a calculation as plain fields: two lists of DsJmagedBean rows, a list of
 * JfxqBean rows, several text values and an error code with its text. Each field is set and read
 * through a plain accessor with no checks, so any of them stays null until its setter runs.
 */
package cn.com.solvovex.mhsc.models_zaozhuang.analog_calculation.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

import java.util.List;

public class CalculateResultBean extends JsonBean {

    /**
     * The setters for the three list fields store the caller's list reference itself, so later
     * changes to that list show through the getters.
     */
    private List<DsJmagedBean> ds_jmaged;
    private List<DsJmagedBean> ds_jmmedi;
    private String dwjfze;
    private String errorcode;
    private String errortext;
    private String grjfze;
    private List<JfxqBean> jfxq;
    private String zje;

    public List<DsJmagedBean> getDs_jmaged() {
        return ds_jmaged;
    }

    public List<DsJmagedBean> getDs_jmmedi() {
        return ds_jmmedi;
    }

    public String getDwjfze() {
        return dwjfze;
    }

    public String getErrorcode() {
        return errorcode;
    }

    public String getErrortext() {
        return errortext;
    }

    public String getGrjfze() {
        return grjfze;
    }

    public List<JfxqBean> getJfxq() {
        return jfxq;
    }

    public String getZje() {
        return zje;
    }

    public void setDs_jmaged(List<DsJmagedBean> ds_jmaged) {
        this.ds_jmaged = ds_jmaged;
    }

    public void setDs_jmmedi(List<DsJmagedBean> ds_jmmedi) {
        this.ds_jmmedi = ds_jmmedi;
    }

    public void setDwjfze(String dwjfze) {
        this.dwjfze = dwjfze;
    }

    public void setErrorcode(String errorcode) {
        this.errorcode = errorcode;
    }

    public void setErrortext(String errortext) {
        this.errortext = errortext;
    }

    public void setGrjfze(String grjfze) {
        this.grjfze = grjfze;
    }

    public void setJfxq(List<JfxqBean> jfxq) {
        this.jfxq = jfxq;
    }

    public void setZje(String zje) {
        this.zje = zje;
    }
}
