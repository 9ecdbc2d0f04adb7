/*
 * Wraps the vds list of result rows. An unset list stays null, which ResultAdapter treats as
 * empty.
 */
package cn.com.solvovex.mhsc.models_binzhou.pension_calculation.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

import java.util.ArrayList;

public class CalculateResultOriginBean extends JsonBean {
    private ArrayList<CalculateResultItemBean> vds;

    public ArrayList<CalculateResultItemBean> getVds() {
        return vds;
    }

    public void setVds(ArrayList<CalculateResultItemBean> vds) {
        this.vds = vds;
    }
}
