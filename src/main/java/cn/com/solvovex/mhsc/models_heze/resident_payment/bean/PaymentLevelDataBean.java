/*
 * Wraps a list of PaymentLevelInfoBean entries together with four string fields, each exposed
 * through a getter and setter with no checks or defaults.
 */
package cn.com.solvovex.mhsc.models_heze.resident_payment.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

import java.util.ArrayList;

public class PaymentLevelDataBean extends JsonBean {
    /**
     * Null until set; getDsjfdc returns this same list, so a caller that changes it changes the
     * bean's contents.
     */
    private ArrayList<PaymentLevelInfoBean> dsjfdc;
    private String sndjfrylb;
    private String sndjfrylbmc;
    private String tsxx;
    private String xm;

    public ArrayList<PaymentLevelInfoBean> getDsjfdc() {
        return dsjfdc;
    }

    public String getSndjfrylb() {
        return sndjfrylb;
    }

    public String getSndjfrylbmc() {
        return sndjfrylbmc;
    }

    public String getTsxx() {
        return tsxx;
    }

    public String getXm() {
        return xm;
    }

    /**
     * Stores the reference passed in, not a copy.
     */
    public void setDsjfdc(ArrayList<PaymentLevelInfoBean> dsjfdc) {
        this.dsjfdc = dsjfdc;
    }

    public void setSndjfrylb(String sndjfrylb) {
        this.sndjfrylb = sndjfrylb;
    }

    public void setSndjfrylbmc(String sndjfrylbmc) {
        this.sndjfrylbmc = sndjfrylbmc;
    }

    public void setTsxx(String tsxx) {
        this.tsxx = tsxx;
    }

    public void setXm(String xm) {
        this.xm = xm;
    }
}
