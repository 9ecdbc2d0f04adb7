/*
 * Groups a list of PaymentLevelBean entries with three string fields, and carries a second set of
 * transient fields that mirror one entry's values, plus a selection flag. toJson writes jfnd, zzny
 * and qsny together with the transient fields into one flat JSON object, leaving out the nested
 * dsjfdc list and the flag; PaymentLevelInfoListBean joins these objects into an array.
 */
package cn.com.solvovex.mhsc.models_heze.resident_payment.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

import java.util.ArrayList;

public class PaymentLevelInfoBean extends JsonBean {
    private ArrayList<PaymentLevelBean> dsjfdc;
    private String jfnd;
    private String qsny;
    private String zzny;

    /**
     * These six transient fields are filled only through their setters, yet this bean's own toJson
     * still writes each of them.
     */
    private transient String dcid;
    private transient String dcmc;
    private transient String grjnje;
    private transient String jfrylb;
    private transient String jfrylbmc;
    private transient String sblb;

    /**
     * A selection flag kept next to the data; toJson does not include it.
     */
    private transient boolean isSelected;

    public String getDcid() {
        return dcid;
    }

    public String getDcmc() {
        return dcmc;
    }

    public ArrayList<PaymentLevelBean> getDsjfdc() {
        return dsjfdc;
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

    public String getQsny() {
        return qsny;
    }

    public String getSblb() {
        return sblb;
    }

    public String getZzny() {
        return zzny;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setDcid(String dcid) {
        this.dcid = dcid;
    }

    public void setDcmc(String dcmc) {
        this.dcmc = dcmc;
    }

    public void setDsjfdc(ArrayList<PaymentLevelBean> dsjfdc) {
        this.dsjfdc = dsjfdc;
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

    public void setQsny(String qsny) {
        this.qsny = qsny;
    }

    public void setSblb(String sblb) {
        this.sblb = sblb;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setZzny(String zzny) {
        this.zzny = zzny;
    }

    @Override
    public String toJson() {
        // Every value is appended inside quotes as it stands, in the fixed key order shown, with a
        // comma after each pair but the last. A null field is written as the quoted text null, so
        // with only jfnd set to A the result begins {"jfnd":"A","zzny":"null", and the other seven
        // keys also read "null".
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("{")
                .append("\"jfnd\":\"").append(this.jfnd).append("\",")
                .append("\"zzny\":\"").append(this.zzny).append("\",")
                .append("\"qsny\":\"").append(this.qsny).append("\",")
                .append("\"dcid\":\"").append(this.dcid).append("\",")
                .append("\"dcmc\":\"").append(this.dcmc).append("\",")
                .append("\"grjnje\":\"").append(this.grjnje).append("\",")
                .append("\"sblb\":\"").append(this.sblb).append("\",")
                .append("\"jfrylbmc\":\"").append(this.jfrylbmc).append("\",")
                .append("\"jfrylb\":\"").append(this.jfrylb).append("\"")
                .append("}");
        return stringBuilder.toString();
    }
}
