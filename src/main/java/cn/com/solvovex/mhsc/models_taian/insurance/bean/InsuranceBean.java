/*
 * Holds one group of string fields plus a list of InsuranceInfoBean entries, and extends JsonBean
 * so it can be filled from JSON. Every getter returns the stored reference as is, and every setter
 * stores its argument without checks or copies. A field stays null until it is set, including the
 * list, so callers iterating xzxqds must check it first.
 */
package cn.com.solvovex.mhsc.models_taian.insurance.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

import java.util.ArrayList;

public class InsuranceBean extends JsonBean {
    private String maxny;
    private String minny;
    private String rydjid;
    private String xzbz;
    private String xzbzmc;
    /**
     * This list is handed out and replaced by reference, so changes made through getXzxqds are
     * seen by every holder of this bean.
     */
    private ArrayList<InsuranceInfoBean> xzxqds;

    public String getMaxny() {
        return maxny;
    }

    public String getMinny() {
        return minny;
    }

    public String getRydjid() {
        return rydjid;
    }

    public String getXzbz() {
        return xzbz;
    }

    public String getXzbzmc() {
        return xzbzmc;
    }

    public ArrayList<InsuranceInfoBean> getXzxqds() {
        return xzxqds;
    }

    public void setMaxny(String maxny) {
        this.maxny = maxny;
    }

    public void setMinny(String minny) {
        this.minny = minny;
    }

    public void setRydjid(String rydjid) {
        this.rydjid = rydjid;
    }

    public void setXzbz(String xzbz) {
        this.xzbz = xzbz;
    }

    public void setXzbzmc(String xzbzmc) {
        this.xzbzmc = xzbzmc;
    }

    public void setXzxqds(ArrayList<InsuranceInfoBean> xzxqds) {
        this.xzxqds = xzxqds;
    }
}
