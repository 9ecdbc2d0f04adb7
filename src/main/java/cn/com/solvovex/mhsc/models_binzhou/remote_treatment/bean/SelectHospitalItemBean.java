/*
 * Holds one selectable hospital row: string fields from one ds entry plus the isCheck flag that
 * marks the current selection in a list. The sample shows that even numeric-looking values such as
 * yydj "20" and yljglx "1" arrive as strings, and that yyjb can hold free text. dh and dz are
 * declared but do not appear among the sample's keys.
 */
package cn.com.solvovex.mhsc.models_binzhou.remote_treatment.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

/**
 * 描述：选择备案医院
 */

public class SelectHospitalItemBean extends JsonBean {

    /**
     * yydj : 20
     * jbjgid : 142900000000401
     * jbjgmc : 本科室003
     * sd : 测试地址003
     * yljglx : 1
     * yybm : hos_3
     * yymc : 医院003
     * yyjb : 哈哈哈啊啊哈2
     */

    // 电话
    private String dh;
    // 医院等级
    private String yydj;
    // 地址
    private String dz;
    // 经办机构id
    private String jbjgid;
    // 经办机构名称
    private String jbjgmc;
    private String sd;
    // 医疗机构类型
    private String yljglx;
    /**
     * In the samples, the pair yybm "hos_3" and yymc "医院003" reappears as zcyybm and zcyymc in the
     * filing-list response.
     */
    private String yybm;
    private String yymc;
    private String yyjb;

    // 用于标记当前被选择的状态
    private boolean isCheck = false;

    public String getDh() {
        return dh;
    }

    public String getDz() {
        return dz;
    }

    public String getJbjgid() {
        return jbjgid;
    }

    public String getJbjgmc() {
        return jbjgmc;
    }

    public String getSd() {
        return sd;
    }

    public String getYljglx() {
        return yljglx;
    }

    public String getYybm() {
        return yybm;
    }

    public String getYydj() {
        return yydj;
    }

    public String getYyjb() {
        return yyjb;
    }

    public String getYymc() {
        return yymc;
    }

    public boolean isCheck() {
        return isCheck;
    }

    /**
     * Changes only this item; nothing here clears the flag on other items, so keeping a single
     * selection across the list falls to the caller.
     */
    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setDh(String dh) {
        this.dh = dh;
    }

    public void setDz(String dz) {
        this.dz = dz;
    }

    public void setJbjgid(String jbjgid) {
        this.jbjgid = jbjgid;
    }

    public void setJbjgmc(String jbjgmc) {
        this.jbjgmc = jbjgmc;
    }

    public void setSd(String sd) {
        this.sd = sd;
    }

    public void setYljglx(String yljglx) {
        this.yljglx = yljglx;
    }

    public void setYybm(String yybm) {
        this.yybm = yybm;
    }

    public void setYydj(String yydj) {
        this.yydj = yydj;
    }

    public void setYyjb(String yyjb) {
        this.yyjb = yyjb;
    }

    public void setYymc(String yymc) {
        this.yymc = yymc;
    }

}
