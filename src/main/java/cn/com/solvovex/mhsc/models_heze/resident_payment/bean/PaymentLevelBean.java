/*
 * Holds one selectable entry as a set of string fields read and written through plain getters and
 * setters, plus a selection flag; PaymentLevelInfoBean keeps a list of these under its dsjfdc
 * field.
 */
package cn.com.solvovex.mhsc.models_heze.resident_payment.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

import java.io.Serializable;

public class PaymentLevelBean extends JsonBean implements Serializable {
    /**
     * All eight data fields are strings with no parsing or checks, so any value, including null,
     * is stored and returned as given.
     */
    private String dcid;
    private String dcmc;
    private String grjnje;
    private String jfrylb;
    private String jfrylbmc;
    private String qsny;
    private String sblb;
    private String zzny;

    /**
     * The selection state is kept apart from the data fields; being transient, it is left out when
     * this Serializable bean goes through Java serialization, so a deserialized copy starts
     * unselected (false).
     */
    private transient boolean isSelected;

    public String getDcid() {
        return dcid;
    }

    public String getDcmc() {
        return dcmc;
    }

    public String getGrjnje() {
        return grjnje;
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

    public void setGrjnje(String grjnje) {
        this.grjnje = grjnje;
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
}
