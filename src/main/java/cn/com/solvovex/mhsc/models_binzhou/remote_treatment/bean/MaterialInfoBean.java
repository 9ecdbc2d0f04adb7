/*
 * Holds two string properties, clmc and clsm, each with a plain getter and setter, and extends
 * JsonBean with no further logic.
 */
package cn.com.solvovex.mhsc.models_binzhou.remote_treatment.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

public class MaterialInfoBean extends JsonBean{

    private String clmc;
    private String clsm;

    public String getClmc() {
        return clmc;
    }

    public void setClmc(String clmc) {
        this.clmc = clmc;
    }

    public String getClsm() {
        return clsm;
    }

    public void setClsm(String clsm) {
        this.clsm = clsm;
    }
}
