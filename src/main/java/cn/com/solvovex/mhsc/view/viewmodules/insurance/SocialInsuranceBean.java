/*
 * Plain holder for one insurance entry. It is built either empty and filled through setters, or in
 * one go through the six-argument constructor. The adapter displays sbgk, sj and cbxzmc, while
 * cbxz selects the detail view and drives flavor filtering.
 */
package cn.com.solvovex.mhsc.view.viewmodules.insurance;

import cn.com.solvovex.mhsc.base.JsonBean;

public class SocialInsuranceBean extends JsonBean{

    private String xh;
    private String cbxzmc;
    private String cbxz;
    private String sbgk;
    private String sj;
    private String cbbz;

    /**
     * Leaves every field null, which is why readers such as the module's click handler check cbxz
     * for null before using it.
     */
    public SocialInsuranceBean() {
    }

    public String getCbbz() {
        return cbbz;
    }

    public String getCbxz() {
        return cbxz;
    }

    public String getCbxzmc() {
        return cbxzmc;
    }

    public String getSbgk() {
        return sbgk;
    }

    public String getSj() {
        return sj;
    }

    public String getXh() {
        return xh;
    }

    public void setCbbz(String cbbz) {
        this.cbbz = cbbz;
    }

    public void setCbxz(String cbxz) {
        this.cbxz = cbxz;
    }

    public void setCbxzmc(String cbxzmc) {
        this.cbxzmc = cbxzmc;
    }

    public void setSbgk(String sbgk) {
        this.sbgk = sbgk;
    }

    public void setSj(String sj) {
        this.sj = sj;
    }

    public void setXh(String xh) {
        this.xh = xh;
    }

    public SocialInsuranceBean(String xh, String cbxzmc, String cbxz, String sbgk, String sj, String cbbz) {
        this.xh = xh;
        this.cbxzmc = cbxzmc;
        this.cbxz = cbxz;
        this.sbgk = sbgk;
        this.sj = sj;
        this.cbbz = cbbz;
    }
}
