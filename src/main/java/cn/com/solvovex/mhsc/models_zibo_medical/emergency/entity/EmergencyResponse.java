/*
 * Wraps a list of Emergency records under baxxds. The getter hands back the stored list itself,
 * which stays null until it is set.
 */
package cn.com.solvovex.mhsc.models_zibo_medical.emergency.entity;

import cn.com.solvovex.mhsc.base.JsonBean;

import java.util.List;

public class EmergencyResponse extends JsonBean {

    private List<Emergency> baxxds;

    public List<Emergency> getBaxxds() {
        return baxxds;
    }

    public void setBaxxds(final List<Emergency> baxxds) {
        this.baxxds = baxxds;
    }
}
