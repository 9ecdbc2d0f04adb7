/*
 * Holds one person-level record of string fields plus a list of InsuranceBean groups, and extends
 * JsonBean. Two helpers turn the presence of a field into a boolean for callers. The other
 * accessors read and write the fields directly, and any of them may be null.
 */
package cn.com.solvovex.mhsc.models_taian.insurance.bean;

import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.utils.text.StringUtils2;

import java.util.ArrayList;

public class InsuranceDataBean extends JsonBean {

    private String csrq;
    private String dwmc;
    private String jbjgmc;
    private String sfzhm;
    private String txrybz;
    private String xm;
    private ArrayList<InsuranceBean> xzds;
    /**
     * True only when jbjgmc holds text; both null and "" give false, so callers need no null
     * check.
     */
    public boolean haveOrganization() {
        return !StringUtils2.isEmptyOrNull(jbjgmc);
    }
    /**
     * Same rule applied to dwmc: null or "" gives false, and any other value gives true.
     */
    public boolean haveUnit() {
        return !StringUtils2.isEmptyOrNull(dwmc);
    }

    public String getCsrq() {
        return csrq;
    }

    public String getDwmc() {
        return dwmc;
    }

    public String getJbjgmc() {
        return jbjgmc;
    }

    public String getSfzhm() {
        return sfzhm;
    }

    public String getTxrybz() {
        return txrybz;
    }

    public String getXm() {
        return xm;
    }

    public ArrayList<InsuranceBean> getXzds() {
        return xzds;
    }

    public void setCsrq(String csrq) {
        this.csrq = csrq;
    }

    public void setDwmc(String dwmc) {
        this.dwmc = dwmc;
    }

    public void setJbjgmc(String jbjgmc) {
        this.jbjgmc = jbjgmc;
    }

    public void setSfzhm(String sfzhm) {
        this.sfzhm = sfzhm;
    }

    public void setTxrybz(String txrybz) {
        this.txrybz = txrybz;
    }

    public void setXm(String xm) {
        this.xm = xm;
    }

    public void setXzds(ArrayList<InsuranceBean> xzds) {
        this.xzds = xzds;
    }
}
