/*
 * One row of the transfer list, with eleven string fields and plain accessors that do no checks.
 * AgeTransferAdapter displays three of them, and AgeTransferActivity sends zyid to fetch the row's
 * PDF detail.
 */
package cn.com.solvovex.mhsc.models_dongying.age_transfer.entity;

import cn.com.solvovex.mhsc.base.BaseBean;

public class TransferItem extends BaseBean{
    private String dwbh;
    private String dwdjid;
    private String dwmc;
    private String ryid;
    private String shbzhm;
    private String xm;
    /**
     * Value stored alongside zrdxzqhmc; the adapter displays zrdxzqhmc, not this field.
     */
    private String zrdxzqh;
    /**
     * Shown in tv_address by AgeTransferAdapter.
     */
    private String zrdxzqhmc;
    /**
     * Key sent to queryAgeTransferDetail when this row's browse view is tapped.
     */
    private String zyid;
    /**
     * Shown in tv_money exactly as received; it stays a string, so no number formatting happens
     * here.
     */
    private String zyjjze;
    /**
     * Shown in tv_date exactly as received, with no date parsing.
     */
    private String zyrq;

    public String getDwbh() {
        return dwbh;
    }

    public String getDwdjid() {
        return dwdjid;
    }

    public String getDwmc() {
        return dwmc;
    }

    public String getRyid() {
        return ryid;
    }

    public String getShbzhm() {
        return shbzhm;
    }

    public String getXm() {
        return xm;
    }

    public String getZrdxzqh() {
        return zrdxzqh;
    }

    public String getZrdxzqhmc() {
        return zrdxzqhmc;
    }

    public String getZyid() {
        return zyid;
    }

    public String getZyjjze() {
        return zyjjze;
    }

    public String getZyrq() {
        return zyrq;
    }

    public void setDwbh(String dwbh) {
        this.dwbh = dwbh;
    }

    public void setDwdjid(String dwdjid) {
        this.dwdjid = dwdjid;
    }

    public void setDwmc(String dwmc) {
        this.dwmc = dwmc;
    }

    public void setRyid(String ryid) {
        this.ryid = ryid;
    }

    public void setShbzhm(String shbzhm) {
        this.shbzhm = shbzhm;
    }

    public void setXm(String xm) {
        this.xm = xm;
    }

    public void setZrdxzqh(String zrdxzqh) {
        this.zrdxzqh = zrdxzqh;
    }

    public void setZrdxzqhmc(String zrdxzqhmc) {
        this.zrdxzqhmc = zrdxzqhmc;
    }

    public void setZyid(String zyid) {
        this.zyid = zyid;
    }

    public void setZyjjze(String zyjjze) {
        this.zyjjze = zyjjze;
    }

    public void setZyrq(String zyrq) {
        this.zyrq = zyrq;
    }
}
