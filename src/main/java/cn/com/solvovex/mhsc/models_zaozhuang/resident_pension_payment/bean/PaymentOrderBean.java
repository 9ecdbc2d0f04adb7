/*
 * Holds one order row as PaymentOrderRvAdapter reads it. jfnd is shown with 年 appended, dcmc and
 * grjnje are shown as they are, and dsjfxm feeds the nested extras list.
 */
package cn.com.solvovex.mhsc.models_zaozhuang.resident_pension_payment.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

import java.util.ArrayList;

public class PaymentOrderBean extends JsonBean {
    private String dcmc;
    /**
     * May be null or empty. The adapter then hides the extras label but still passes this list to
     * the nested adapter.
     */
    private ArrayList<OtherPaymentBean> dsjfxm;
    private String grjnje;
    private String jfnd;

    public String getDcmc() {
        return dcmc;
    }

    public ArrayList<OtherPaymentBean> getDsjfxm() {
        return dsjfxm;
    }

    public String getGrjnje() {
        return grjnje;
    }

    public String getJfnd() {
        return jfnd;
    }

    public void setDcmc(String dcmc) {
        this.dcmc = dcmc;
    }

    public void setDsjfxm(ArrayList<OtherPaymentBean> dsjfxm) {
        this.dsjfxm = dsjfxm;
    }

    public void setGrjnje(String grjnje) {
        this.grjnje = grjnje;
    }

    public void setJfnd(String jfnd) {
        this.jfnd = jfnd;
    }
}
