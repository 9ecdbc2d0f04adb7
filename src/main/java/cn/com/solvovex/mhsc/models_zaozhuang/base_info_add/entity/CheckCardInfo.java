/*
 * Plain data holder that stores ten string fields (xm, xb, zjhm, mz, csrq, hkxz, qfjg, zjyxq,
 * yzbm, zz) and exposes one getter and one setter per field. It extends JsonBean, so any
 * conversion to or from JSON comes from that base class rather than from code here. Nothing is
 * checked or converted on set: every field starts as null after the no-argument constructor and
 * keeps whatever string, including null or empty, a setter last received.
 */
package cn.com.solvovex.mhsc.models_zaozhuang.base_info_add.entity;

import cn.com.solvovex.mhsc.base.JsonBean;

public class CheckCardInfo extends JsonBean {
    private String xm;
    private String xb;
    private String zjhm;
    private String mz;
    private String csrq;
    private String hkxz;
    private String qfjg;
    private String zjyxq;
    private String yzbm;
    private String zz;
    /**
     * The no-argument constructor leaves all fields null, so callers must run the setters before
     * any getter returns data.
     */
    public CheckCardInfo() {
    }

    public String getCsrq() {
        return csrq;
    }

    public String getHkxz() {
        return hkxz;
    }

    public String getMz() {
        return mz;
    }

    public String getQfjg() {
        return qfjg;
    }

    public String getXb() {
        return xb;
    }

    public String getXm() {
        return xm;
    }

    public String getYzbm() {
        return yzbm;
    }

    public String getZjhm() {
        return zjhm;
    }

    public String getZjyxq() {
        return zjyxq;
    }

    public String getZz() {
        return zz;
    }

    public void setCsrq(String csrq) {
        this.csrq = csrq;
    }

    public void setHkxz(String hkxz) {
        this.hkxz = hkxz;
    }

    public void setMz(String mz) {
        this.mz = mz;
    }

    public void setQfjg(String qfjg) {
        this.qfjg = qfjg;
    }

    public void setXb(String xb) {
        this.xb = xb;
    }

    public void setXm(String xm) {
        this.xm = xm;
    }

    public void setYzbm(String yzbm) {
        this.yzbm = yzbm;
    }

    public void setZjhm(String zjhm) {
        this.zjhm = zjhm;
    }

    public void setZjyxq(String zjyxq) {
        this.zjyxq = zjyxq;
    }

    public void setZz(String zz) {
        this.zz = zz;
    }
}
