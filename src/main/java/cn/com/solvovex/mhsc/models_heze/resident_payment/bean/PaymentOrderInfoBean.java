/*
 * Holds a list of PaymentOrderBean entries with seven string fields. ConfirmOrderFragment parses
 * it from the data part of the order response, and when ds is non-empty it shows xm, sfzhm, tsxx
 * and grjnje in its text views.
 */
package cn.com.solvovex.mhsc.models_heze.resident_payment.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

import java.util.ArrayList;

public class PaymentOrderInfoBean extends JsonBean {
    /**
     * The fragment treats a null or empty ds as a failed load, so the other fields are shown only
     * when at least one entry is present.
     */
    private ArrayList<PaymentOrderBean> ds;
    private String grjnje;
    private String jfnd;
    private String jfrylb;
    private String jfrylbmc;
    private String sfzhm;
    private String tsxx;
    private String xm;

    public ArrayList<PaymentOrderBean> getDs() {
        return ds;
    }

    public String getGrjnje() {
        return grjnje;
    }

    public String getJfnd() {
        return jfnd;
    }

    public String getJfrylb() {
        return jfrylb;
    }

    public String getJfrylbmc() {
        return jfrylbmc;
    }

    public String getSfzhm() {
        return sfzhm;
    }

    public String getTsxx() {
        return tsxx;
    }

    public String getXm() {
        return xm;
    }

    /**
     * Keeps the given list itself.
     */
    public void setDs(ArrayList<PaymentOrderBean> ds) {
        this.ds = ds;
    }

    public void setGrjnje(String grjnje) {
        this.grjnje = grjnje;
    }

    public void setJfnd(String jfnd) {
        this.jfnd = jfnd;
    }

    public void setJfrylb(String jfrylb) {
        this.jfrylb = jfrylb;
    }

    public void setJfrylbmc(String jfrylbmc) {
        this.jfrylbmc = jfrylbmc;
    }

    public void setSfzhm(String sfzhm) {
        this.sfzhm = sfzhm;
    }

    public void setTsxx(String tsxx) {
        this.tsxx = tsxx;
    }

    public void setXm(String xm) {
        this.xm = xm;
    }
}
