/*
 * Holds nine String fields for one list entry, each with a plain getter and setter. All start null
 * and are stored without checks. Six of the names also appear in JobDetailBean, but nothing here
 * links or copies one class's values into the other.
 */
package cn.com.solvovex.mhsc.models_changxing.job_search.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

public class JobListItemBean extends JsonBean{
    private String bgrq;
    private String cyns;
    private String dwbh;
    private String dwmc;
    /**
     * dwbh and gwbh are kept as opaque text. Nothing here checks that they are unique across the
     * items of a list, and either may be null.
     */
    private String gwbh;
    private String ldbcsx;
    private String ldbcxx;
    private String whcd;
    private String zwmc;

    public String getBgrq() {
        return bgrq;
    }

    public String getCyns() {
        return cyns;
    }

    public String getDwbh() {
        return dwbh;
    }

    public String getDwmc() {
        return dwmc;
    }

    public String getGwbh() {
        return gwbh;
    }

    public String getLdbcsx() {
        return ldbcsx;
    }

    public String getLdbcxx() {
        return ldbcxx;
    }

    public String getWhcd() {
        return whcd;
    }

    public String getZwmc() {
        return zwmc;
    }

    /**
     * Each setter replaces its field outright. Passing null clears it, and nothing else in the
     * object changes.
     */
    public void setBgrq(String bgrq) {
        this.bgrq = bgrq;
    }

    public void setCyns(String cyns) {
        this.cyns = cyns;
    }

    public void setDwbh(String dwbh) {
        this.dwbh = dwbh;
    }

    public void setDwmc(String dwmc) {
        this.dwmc = dwmc;
    }

    public void setGwbh(String gwbh) {
        this.gwbh = gwbh;
    }

    public void setLdbcsx(String ldbcsx) {
        this.ldbcsx = ldbcsx;
    }

    public void setLdbcxx(String ldbcxx) {
        this.ldbcxx = ldbcxx;
    }

    public void setWhcd(String whcd) {
        this.whcd = whcd;
    }

    public void setZwmc(String zwmc) {
        this.zwmc = zwmc;
    }
}
