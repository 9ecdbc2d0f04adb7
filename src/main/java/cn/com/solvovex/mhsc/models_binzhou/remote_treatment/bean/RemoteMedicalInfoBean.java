/*
 * Holds the six string properties that RemoteMedicalTreatmentAdapter puts into each row: qsrq,
 * zzrq, badjzt, jsdd, ylrylb and yymc. Each has a plain getter and setter. Values are shown
 * exactly as set, so any formatting has to be applied before they are stored here.
 */
package cn.com.solvovex.mhsc.models_binzhou.remote_treatment.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

public class RemoteMedicalInfoBean extends JsonBean{

    /**
     * Like the other five, this field is null until set.
     */
    private String qsrq;
    private String jsdd;
    private String zzrq;
    private String badjzt;
    private String ylrylb;
    private String yymc;

    public String getQsrq() {
        return qsrq;
    }

    public void setQsrq(String qsrq) {
        this.qsrq = qsrq;
    }

    public String getJsdd() {
        return jsdd;
    }

    public void setJsdd(String jsdd) {
        this.jsdd = jsdd;
    }

    public String getZzrq() {
        return zzrq;
    }

    public void setZzrq(String zzrq) {
        this.zzrq = zzrq;
    }

    public String getBadjzt() {
        return badjzt;
    }

    public void setBadjzt(String badjzt) {
        this.badjzt = badjzt;
    }

    public String getYlrylb() {
        return ylrylb;
    }

    public void setYlrylb(String ylrylb) {
        this.ylrylb = ylrylb;
    }

    public String getYymc() {
        return yymc;
    }

    public void setYymc(String yymc) {
        this.yymc = yymc;
    }
}
