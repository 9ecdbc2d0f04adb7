/*
 * Holds one entry of PaymentOrderBean's dsjfxm list, which is handed to OtherPaymentRvAdapter
 * under an order row. The getters and setters just store and return dcid, jfxmbh, jfxmje and
 * jfxmmc as strings, with no checks, so any of them may be null.
 */
package cn.com.solvovex.mhsc.models_zaozhuang.resident_pension_payment.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

public class OtherPaymentBean extends JsonBean {
    private String dcid;
    private String jfxmbh;
    private String jfxmje;
    private String jfxmmc;

    public String getDcid() {
        return dcid;
    }

    public String getJfxmbh() {
        return jfxmbh;
    }

    public String getJfxmje() {
        return jfxmje;
    }

    public String getJfxmmc() {
        return jfxmmc;
    }

    public void setDcid(String dcid) {
        this.dcid = dcid;
    }

    public void setJfxmbh(String jfxmbh) {
        this.jfxmbh = jfxmbh;
    }

    public void setJfxmje(String jfxmje) {
        this.jfxmje = jfxmje;
    }

    public void setJfxmmc(String jfxmmc) {
        this.jfxmmc = jfxmmc;
    }
}
