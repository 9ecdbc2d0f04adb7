/*
 * Holds one level entry: dcid, dcmc, grjfje, jfnd, xzbz and the dcds list of PaymentLevelBean
 * options. toJson turns part of it into a flat JSON object, and PaymentLevelDataListBean joins
 * these objects into an array.
 */
package cn.com.solvovex.mhsc.models_zaozhuang.resident_pension_payment.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

import java.util.ArrayList;

public class PaymentLevelDataBean extends JsonBean {
    private ArrayList<PaymentLevelBean> dcds;
    private String dcid;
    private String dcmc;
    private String grjfje;
    private String jfnd;
    private String xzbz;

    public ArrayList<PaymentLevelBean> getDcds() {
        return dcds;
    }

    public String getDcid() {
        return dcid;
    }

    public String getDcmc() {
        return dcmc;
    }

    public String getGrjfje() {
        return grjfje;
    }

    public String getJfnd() {
        return jfnd;
    }

    public String getXzbz() {
        return xzbz;
    }

    public void setDcds(ArrayList<PaymentLevelBean> dcds) {
        this.dcds = dcds;
    }

    public void setDcid(String dcid) {
        this.dcid = dcid;
    }

    public void setDcmc(String dcmc) {
        this.dcmc = dcmc;
    }

    public void setGrjfje(String grjfje) {
        this.grjfje = grjfje;
    }

    public void setJfnd(String jfnd) {
        this.jfnd = jfnd;
    }

    public void setXzbz(String xzbz) {
        this.xzbz = xzbz;
    }

    /**
     * Builds the object by concatenation in the order jfnd, dcid, dcmc, grjfje, and leaves out
     * dcds and xzbz. Each value is wrapped in quotes, so an unset field appears as "null". For
     * example, jfnd 2021, dcid 3, dcmc A and grjfje 200 give
     * {"jfnd":"2021","dcid":"3","dcmc":"A","grjfje":"200"}.
     */
    @Override
    public String toJson() {
        return "{"
                + "\"jfnd\":\""
                + jfnd
                + "\","
                + "\"dcid\":\""
                + dcid
                + "\","
                + "\"dcmc\":\""
                + dcmc
                + "\","
                + "\"grjfje\":\""
                + grjfje
                + "\""
                + "}";
    }
}
