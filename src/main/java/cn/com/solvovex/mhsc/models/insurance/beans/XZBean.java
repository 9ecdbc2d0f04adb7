/*
 * Holds three strings, maxny, minny and xzbz, and serves as the element type of the xzds list in
 * InsuranceSummaryData; each setter stores its argument unchanged and each getter returns it.
 */
package cn.com.solvovex.mhsc.models.insurance.beans;

import cn.com.solvovex.mhsc.base.JsonBean;

public class XZBean extends JsonBean{

    private String maxny;
    private String minny;
    private String xzbz;

    public String getMaxny() {
        return maxny;
    }

    public String getMinny() {
        return minny;
    }

    public String getXzbz() {
        return xzbz;
    }

    public void setMaxny(String maxny) {
        this.maxny = maxny;
    }

    public void setMinny(String minny) {
        this.minny = minny;
    }

    public void setXzbz(String xzbz) {
        this.xzbz = xzbz;
    }
}
