/*
 * Carries one row of identification data as ten independent string fields. Each field has a plain
 * getter and setter, with no validation or conversion. Nothing ties the fields together, so a
 * status code and its display name, or a result code and its name, are set separately and can
 * drift apart.
 */
package cn.com.solvovex.mhsc.models.injuryidentify.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

public class InjuryIdentityItemBean extends JsonBean{
    /**
     * The empty public constructor lets code build an instance and fill it through the setters;
     * every field starts as null.
     */
    public InjuryIdentityItemBean(){}
    private String dqzt;//当前状态
    private String dqztmc;//当前状态名称
    private String dwmc;//单位名称
    private String hrid;//活动实例ID：
    private String shjg;//审核结果
    private String shjgmc;//审核结果名称
    private String shyj;//审核意见
    private String state;
    /**
     * Kept as raw text, since no date parsing happens here; callers must parse it themselves.
     */
    private String tjsj;//提交时间
    private String tsid;//填写ID


    public String getDqzt() {
        return dqzt;
    }

    public String getDqztmc() {
        return dqztmc;
    }

    public String getDwmc() {
        return dwmc;
    }

    public String getHrid() {
        return hrid;
    }

    public String getShjg() {
        return shjg;
    }

    public String getShjgmc() {
        return shjgmc;
    }

    public String getShyj() {
        return shyj;
    }

    public String getState() {
        return state;
    }

    public String getTjsj() {
        return tjsj;
    }

    public String getTsid() {
        return tsid;
    }

    public void setDqzt(String dqzt) {
        this.dqzt = dqzt;
    }

    public void setDqztmc(String dqztmc) {
        this.dqztmc = dqztmc;
    }

    public void setDwmc(String dwmc) {
        this.dwmc = dwmc;
    }

    public void setHrid(String hrid) {
        this.hrid = hrid;
    }

    public void setShjg(String shjg) {
        this.shjg = shjg;
    }

    public void setShjgmc(String shjgmc) {
        this.shjgmc = shjgmc;
    }

    public void setShyj(String shyj) {
        this.shyj = shyj;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setTjsj(String tjsj) {
        this.tjsj = tjsj;
    }

    public void setTsid(String tsid) {
        this.tsid = tsid;
    }
}
