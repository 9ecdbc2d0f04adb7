/*
 * Groups the ds list of PaymentOrderBean rows, the kind PaymentOrderRvAdapter displays, with the
 * sfzhm, tsxx and xm strings. The accessors only store and return the fields, and the list is
 * shared by reference.
 */
package cn.com.solvovex.mhsc.models_zaozhuang.resident_pension_payment.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

import java.util.ArrayList;

public class PaymentOrderDataBean extends JsonBean {
    private ArrayList<PaymentOrderBean> ds;
    private String sfzhm;
    private String tsxx;
    private String xm;

    public ArrayList<PaymentOrderBean> getDs() {
        return ds;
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

    public void setDs(ArrayList<PaymentOrderBean> ds) {
        this.ds = ds;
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
