/*
 * Holds two string values, bmiid and piid, in a JsonBean subtype with a no-argument constructor
 * and unchecked getters and setters.
 */
package cn.com.solvovex.mhsc.models_binzhou.cancel_card.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

public class CheckBean extends JsonBean {


    /**
     * Both fields stay null until their setters run.
     */
    private String bmiid;
    private String piid;

    public CheckBean() {
    }

    public String getBmiid() {
        return this.bmiid;
    }

    public String getPiid() {
        return this.piid;
    }

    public void setBmiid(String bmiid) {
        this.bmiid = bmiid;
    }

    public void setPiid(String piid) {
        this.piid = piid;
    }


}
