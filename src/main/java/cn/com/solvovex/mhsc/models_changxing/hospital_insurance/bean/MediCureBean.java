/*
 * Carries the five String values that MediCureAdapter shows in one row. Every field stays null
 * until its setter runs. The adapter blanks null values; this class supplies no defaults.
 */
package cn.com.solvovex.mhsc.models_changxing.hospital_insurance.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

public class MediCureBean extends JsonBean {

    private String s;
    private String xjzf;
    private String yltclb;
    private String yymc;
    private String brjsrq;

    public String getBrjsrq() {
        return brjsrq;
    }

    public String getS() {
        return s;
    }

    public String getXjzf() {
        return xjzf;
    }

    public String getYltclb() {
        return yltclb;
    }

    public String getYymc() {
        return yymc;
    }

    public void setBrjsrq(String brjsrq) {
        this.brjsrq = brjsrq;
    }

    public void setS(String s) {
        this.s = s;
    }

    public void setXjzf(String xjzf) {
        this.xjzf = xjzf;
    }

    public void setYltclb(String yltclb) {
        this.yltclb = yltclb;
    }

    public void setYymc(String yymc) {
        this.yymc = yymc;
    }
}
