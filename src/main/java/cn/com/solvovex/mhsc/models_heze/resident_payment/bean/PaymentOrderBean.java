/*
 * Carries eight string fields, each with a plain getter and setter and no checks, so null or any
 * text is stored and returned unchanged; PaymentOrderInfoBean holds a list of these under ds, and
 * ConfirmOrderFragment copies that list into the order list that feeds its adapter.
 */
package cn.com.solvovex.mhsc.models_heze.resident_payment.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

/**
 * Unlike PaymentLevelInfoBean, it has no toJson of its own and no transient fields, so its JSON
 * handling is whatever JsonBean provides.
 */
public class PaymentOrderBean extends JsonBean {
    private String dcid;
    private String dcmc;
    private String grjnje;
    private String jfnd;
    private String qsny;
    private String sblb;
    private String sblbmc;
    private String zzny;

    public String getDcid() {
        return dcid;
    }

    public String getDcmc() {
        return dcmc;
    }

    public String getGrjnje() {
        return grjnje;
    }

    public String getJfnd() {
        return jfnd;
    }

    public String getQsny() {
        return qsny;
    }

    public String getSblb() {
        return sblb;
    }

    public String getSblbmc() {
        return sblbmc;
    }

    public String getZzny() {
        return zzny;
    }

    public void setDcid(String dcid) {
        this.dcid = dcid;
    }

    public void setDcmc(String dcmc) {
        this.dcmc = dcmc;
    }

    public void setGrjnje(String grjnje) {
        this.grjnje = grjnje;
    }

    public void setJfnd(String jfnd) {
        this.jfnd = jfnd;
    }

    public void setQsny(String qsny) {
        this.qsny = qsny;
    }

    public void setSblb(String sblb) {
        this.sblb = sblb;
    }

    public void setSblbmc(String sblbmc) {
        this.sblbmc = sblbmc;
    }

    public void setZzny(String zzny) {
        this.zzny = zzny;
    }
}
