/*
 * Wraps the list of AbortionAllowance entries kept in baxxds, which stays null until it is set.
 */
package cn.com.solvovex.mhsc.models_weihai.fertility.entity;

import cn.com.solvovex.mhsc.base.JsonBean;

import java.util.List;

public class AbortionAllowanceResponse extends JsonBean {
    private List<AbortionAllowance> baxxds;

    public List<AbortionAllowance> getBaxxds() {
        return baxxds;
    }

    public void setBaxxds(List<AbortionAllowance> baxxds) {
        this.baxxds = baxxds;
    }

}
