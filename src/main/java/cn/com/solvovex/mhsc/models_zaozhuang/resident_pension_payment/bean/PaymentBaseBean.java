/*
 * Holds xm, jfnd, jfrylb with its jfrylbmc text, and the dsjfdc list of PaymentLevelDataBean
 * entries. The accessors only store and return the fields. The list is handed over by reference,
 * so changes made through getDsjfdc reach this bean.
 */
package cn.com.solvovex.mhsc.models_zaozhuang.resident_pension_payment.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

import java.util.ArrayList;

public class PaymentBaseBean extends JsonBean {
    /**
     * Each entry carries its own dcds list of PaymentLevelBean options, making this bean the root
     * of a three-level tree.
     */
    private ArrayList<PaymentLevelDataBean> dsjfdc;
    private String jfnd;
    private String jfrylb;
    private String jfrylbmc;
    private String xm;

    public ArrayList<PaymentLevelDataBean> getDsjfdc() {
        return dsjfdc;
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

    public String getXm() {
        return xm;
    }

    public void setDsjfdc(ArrayList<PaymentLevelDataBean> dsjfdc) {
        this.dsjfdc = dsjfdc;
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

    public void setXm(String xm) {
        this.xm = xm;
    }
}
