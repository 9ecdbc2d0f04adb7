/*
 * Holds eight string properties, each with a plain getter and setter, and extends JsonBean. The
 * class has no logic, so each property is null until its setter is called and is then whatever was
 * last set.
 */
package cn.com.solvovex.mhsc.models_binzhou.remote_treatment.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

public class AuditResultBean extends JsonBean{

    /**
     * Every field is a String, so any dates or codes kept here are stored as text and are never
     * parsed or checked by this class.
     */
    private String jylb;
    private String qsrq;
    private String jylbmc;
    private String zcyymc;
    private String szyymc;
    private String shzt;
    private String shsm;
    private String zzrq;

    public String getJylb() {
        return jylb;
    }

    public void setJylb(String jylb) {
        this.jylb = jylb;
    }

    public String getQsrq() {
        return qsrq;
    }

    public void setQsrq(String qsrq) {
        this.qsrq = qsrq;
    }

    public String getJylbmc() {
        return jylbmc;
    }

    public void setJylbmc(String jylbmc) {
        this.jylbmc = jylbmc;
    }

    public String getZcyymc() {
        return zcyymc;
    }

    public void setZcyymc(String zcyymc) {
        this.zcyymc = zcyymc;
    }

    public String getSzyymc() {
        return szyymc;
    }

    public void setSzyymc(String szyymc) {
        this.szyymc = szyymc;
    }

    public String getShzt() {
        return shzt;
    }

    public void setShzt(String shzt) {
        this.shzt = shzt;
    }

    public String getShsm() {
        return shsm;
    }

    public void setShsm(String shsm) {
        this.shsm = shsm;
    }

    public String getZzrq() {
        return zzrq;
    }

    public void setZzrq(String zzrq) {
        this.zzrq = zzrq;
    }
}
