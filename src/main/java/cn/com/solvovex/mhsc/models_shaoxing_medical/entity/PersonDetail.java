/*
 * Holds twenty string fields as a JsonBean, each with a getter and a setter that store and return
 * the value as is, with no checks. The field declarations are split into three blocks placed
 * between the accessors. This placement has no effect on behaviour. Fields with similar names,
 * such as sfzhm and sfzhmtm, sjhm and sjhmtm, xm and xmtm, xb and xbmc, or mz and mzmc, are fully
 * independent: setting one never updates the other.
 */
package cn.com.solvovex.mhsc.models_shaoxing_medical.entity;

import cn.com.solvovex.mhsc.base.JsonBean;

public class PersonDetail extends JsonBean {
    private String csrq;
    private String hkszd;
    private String lxrdh;
    private String lxrgx;
    private String lxrgxbz;
    private String lxrsfzhm;
    private String lxrxm;

    public String getCsrq() {
        return csrq;
    }

    public String getHkszd() {
        return hkszd;
    }

    public String getLxrdh() {
        return lxrdh;
    }

    public String getLxrgx() {
        return lxrgx;
    }

    public String getLxrgxbz() {
        return lxrgxbz;
    }

    public String getLxrsfzhm() {
        return lxrsfzhm;
    }

    public String getLxrxm() {
        return lxrxm;
    }

    /**
     * This getter reads a field declared further down the class. Java resolves fields by class,
     * not by position in the source, so the order is legal.
     */
    public String getMz() {
        return mz;
    }

    public String getMzmc() {
        return mzmc;
    }

    public String getRyid() {
        return ryid;
    }

    public String getSfzhm() {
        return sfzhm;
    }

    public String getSfzhmtm() {
        return sfzhmtm;
    }

    public String getSjhm() {
        return sjhm;
    }

    public String getSjhmtm() {
        return sjhmtm;
    }

    public String getTxdz() {
        return txdz;
    }

    public String getXb() {
        return xb;
    }

    public String getXbmc() {
        return xbmc;
    }

    public String getXm() {
        return xm;
    }

    public String getXmtm() {
        return xmtm;
    }

    public String getYzbm() {
        return yzbm;
    }

    /**
     * These fields sit after the getters that read them. A new field still needs its own
     * declaration, getter and setter, wherever each is placed.
     */
    private String mz;
    private String mzmc;
    private String ryid;
    private String sfzhm;
    private String sfzhmtm;
    private String sjhm;
    private String sjhmtm;
    private String txdz;

    public void setCsrq(String csrq) {
        this.csrq = csrq;
    }

    public void setHkszd(String hkszd) {
        this.hkszd = hkszd;
    }

    public void setLxrdh(String lxrdh) {
        this.lxrdh = lxrdh;
    }

    public void setLxrgx(String lxrgx) {
        this.lxrgx = lxrgx;
    }

    public void setLxrgxbz(String lxrgxbz) {
        this.lxrgxbz = lxrgxbz;
    }

    public void setLxrsfzhm(String lxrsfzhm) {
        this.lxrsfzhm = lxrsfzhm;
    }

    public void setLxrxm(String lxrxm) {
        this.lxrxm = lxrxm;
    }

    public void setMz(String mz) {
        this.mz = mz;
    }

    public void setMzmc(String mzmc) {
        this.mzmc = mzmc;
    }

    public void setRyid(String ryid) {
        this.ryid = ryid;
    }

    public void setSfzhm(String sfzhm) {
        this.sfzhm = sfzhm;
    }

    public void setSfzhmtm(String sfzhmtm) {
        this.sfzhmtm = sfzhmtm;
    }

    public void setSjhm(String sjhm) {
        this.sjhm = sjhm;
    }

    public void setSjhmtm(String sjhmtm) {
        this.sjhmtm = sjhmtm;
    }

    public void setTxdz(String txdz) {
        this.txdz = txdz;
    }

    public void setXb(String xb) {
        this.xb = xb;
    }

    public void setXbmc(String xbmc) {
        this.xbmc = xbmc;
    }

    public void setXm(String xm) {
        this.xm = xm;
    }

    public void setXmtm(String xmtm) {
        this.xmtm = xmtm;
    }

    public void setYzbm(String yzbm) {
        this.yzbm = yzbm;
    }

    /**
     * Last block of fields. Like the others, these are null until their setters run.
     */
    private String xb;
    private String xbmc;
    private String xm;
    private String xmtm;
    private String yzbm;
}
