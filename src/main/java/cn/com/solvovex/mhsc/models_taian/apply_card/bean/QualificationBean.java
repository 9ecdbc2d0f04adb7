/*
 * Holds fourteen string fields for the qualification data, each with a plain getter and setter.
 * Values are stored and returned unchanged, with no checks or conversion.
 */
package cn.com.solvovex.mhsc.models_taian.apply_card.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

/**
 * 资格认证 bean 类
 * <p>
 * This class is be used for Apply Card functions.
 */
public class QualificationBean extends JsonBean {
    /**
     * Every field starts as null until its setter is called.
     */
    private String csrq;
    private String gj;
    private String gjmc;
    private String mz;
    private String mzmc;
    private String photostr;
    private String sfyzp;
    private String sjhm;
    private String tsxx;
    private String txdz;
    private String wcnbz;
    private String xb;
    private String xbmc;
    private String yzbm;

    public String getCsrq() {
        return csrq;
    }

    public String getGj() {
        return gj;
    }

    public String getGjmc() {
        return gjmc;
    }

    public String getMz() {
        return mz;
    }

    public String getMzmc() {
        return mzmc;
    }

    /**
     * Returns the stored string as is; nothing here decodes or checks it.
     */
    public String getPhotostr() {
        return photostr;
    }

    public String getSfyzp() {
        return sfyzp;
    }

    public String getSjhm() {
        return sjhm;
    }

    public String getTsxx() {
        return tsxx;
    }

    public String getTxdz() {
        return txdz;
    }

    public String getWcnbz() {
        return wcnbz;
    }

    public String getXb() {
        return xb;
    }

    public String getXbmc() {
        return xbmc;
    }

    public String getYzbm() {
        return yzbm;
    }

    /**
     * None of the setters validate, so null or empty strings pass straight through to the getters.
     */
    public void setCsrq(String csrq) {
        this.csrq = csrq;
    }

    public void setGj(String gj) {
        this.gj = gj;
    }

    public void setGjmc(String gjmc) {
        this.gjmc = gjmc;
    }

    public void setMz(String mz) {
        this.mz = mz;
    }

    public void setMzmc(String mzmc) {
        this.mzmc = mzmc;
    }

    public void setPhotostr(String photostr) {
        this.photostr = photostr;
    }

    public void setSfyzp(String sfyzp) {
        this.sfyzp = sfyzp;
    }

    public void setSjhm(String sjhm) {
        this.sjhm = sjhm;
    }

    public void setTsxx(String tsxx) {
        this.tsxx = tsxx;
    }

    public void setTxdz(String txdz) {
        this.txdz = txdz;
    }

    public void setWcnbz(String wcnbz) {
        this.wcnbz = wcnbz;
    }

    public void setXb(String xb) {
        this.xb = xb;
    }

    public void setXbmc(String xbmc) {
        this.xbmc = xbmc;
    }

    public void setYzbm(String yzbm) {
        this.yzbm = yzbm;
    }
}
