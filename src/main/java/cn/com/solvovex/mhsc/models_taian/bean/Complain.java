/*
 * Holds two lists, ssqxds of Area and tsyyds of Reason, with plain accessors. Each stays null
 * until set, so callers must check before iterating.
 */
package cn.com.solvovex.mhsc.models_taian.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

import java.util.List;

public class Complain extends JsonBean {
    private List<Area> ssqxds;
    private List<Reason> tsyyds;

    public List<Area> getSsqxds() {
        return ssqxds;
    }

    public void setSsqxds(List<Area> ssqxds) {
        this.ssqxds = ssqxds;
    }

    public List<Reason> getTsyyds() {
        return tsyyds;
    }

    public void setTsyyds(List<Reason> tsyyds) {
        this.tsyyds = tsyyds;
    }
}
