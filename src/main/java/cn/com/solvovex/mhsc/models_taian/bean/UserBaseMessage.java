/*
 * Holds forty string fields about a user, each with a plain getter and setter. The accessors store
 * and return values unchanged, with no checks or conversion. Three error fields are private; the
 * rest are package-private, so same-package code can also reach them directly. Fields are declared
 * both before and after the accessors; Java ignores this order.
 */
package cn.com.solvovex.mhsc.models_taian.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

public class UserBaseMessage extends JsonBean {

    /**
     * Named with a capital P, unlike every other field, while its accessors are getPhotostr and
     * setPhotostr.
     */
    String Photostr;
    String sbjgbh;
    String sbjgmc;
    String xm;
    String wcnbz;
    String mz;
    String xb;
    String csrq;
    String sfzhm;
    String gj;
    String hyzk;
    String xzqh;
    String hjszd;
    String hkszd;
    String cbrylb;
    String ryzt;
    String txdz;
    String sjhm;
    String lxdh;
    String whcd;
    String zjlx;
    String zjyxq;
    String hkxz;
    String yxzjlx;
    String zjqsrq;
    String zjdqrq;
    String shbzhm;
    String zzid;
    String zzmc;
    String zzbh;
    String zzlx;

    public String getCbrylb() {
        return cbrylb;
    }

    public String getCsrq() {
        return csrq;
    }

    /**
     * errcode and errorcode are separate fields with separate accessors; setting one leaves the
     * other unchanged.
     */
    public String getErrcode() {
        return errcode;
    }

    public String getErrorcode() {
        return errorcode;
    }

    /**
     * errtext is only paired by name with errcode; no code here links the two.
     */
    public String getErrtext() {
        return errtext;
    }

    public String getGj() {
        return gj;
    }

    public String getGjmc() {
        return gjmc;
    }

    public String getHjszd() {
        return hjszd;
    }

    public String getHkszd() {
        return hkszd;
    }

    public String getHkxz() {
        return hkxz;
    }

    public String getHyzk() {
        return hyzk;
    }

    public String getJhrphotostr() {
        return jhrphotostr;
    }

    public String getJhrxm() {
        return jhrxm;
    }

    public String getJhryxzjhm() {
        return jhryxzjhm;
    }

    public String getJhryxzjlx() {
        return jhryxzjlx;
    }

    public String getLxdh() {
        return lxdh;
    }

    public String getMz() {
        return mz;
    }

    public String getMzmc() {
        return mzmc;
    }

    /**
     * Returns the capitalised Photostr field.
     */
    public String getPhotostr() {
        return Photostr;
    }

    public String getRyzt() {
        return ryzt;
    }

    public String getSbjgbh() {
        return sbjgbh;
    }

    public String getSbjgmc() {
        return sbjgmc;
    }

    public String getSfzhm() {
        return sfzhm;
    }

    public String getShbzhm() {
        return shbzhm;
    }

    public String getSjhm() {
        return sjhm;
    }

    public String getTxdz() {
        return txdz;
    }

    public String getWcnbz() {
        return wcnbz;
    }

    public String getWhcd() {
        return whcd;
    }

    public String getXb() {
        return xb;
    }

    public String getXm() {
        return xm;
    }

    public String getXzqh() {
        return xzqh;
    }

    public String getYxzjlx() {
        return yxzjlx;
    }

    public String getZjdqrq() {
        return zjdqrq;
    }

    public String getZjlx() {
        return zjlx;
    }

    public String getZjqsrq() {
        return zjqsrq;
    }

    public String getZjyxq() {
        return zjyxq;
    }

    public String getZzbh() {
        return zzbh;
    }

    public String getZzid() {
        return zzid;
    }

    public String getZzlx() {
        return zzlx;
    }

    public String getZzmc() {
        return zzmc;
    }

    public void setCbrylb(String cbrylb) {
        this.cbrylb = cbrylb;
    }

    public void setCsrq(String csrq) {
        this.csrq = csrq;
    }

    public void setErrcode(String errcode) {
        this.errcode = errcode;
    }

    public void setErrorcode(String errorcode) {
        this.errorcode = errorcode;
    }

    public void setErrtext(String errtext) {
        this.errtext = errtext;
    }

    public void setGj(String gj) {
        this.gj = gj;
    }

    public void setGjmc(String gjmc) {
        this.gjmc = gjmc;
    }

    public void setHjszd(String hjszd) {
        this.hjszd = hjszd;
    }

    public void setHkszd(String hkszd) {
        this.hkszd = hkszd;
    }

    public void setHkxz(String hkxz) {
        this.hkxz = hkxz;
    }

    public void setHyzk(String hyzk) {
        this.hyzk = hyzk;
    }

    public void setJhrphotostr(String jhrphotostr) {
        this.jhrphotostr = jhrphotostr;
    }

    public void setJhrxm(String jhrxm) {
        this.jhrxm = jhrxm;
    }

    public void setJhryxzjhm(String jhryxzjhm) {
        this.jhryxzjhm = jhryxzjhm;
    }

    public void setJhryxzjlx(String jhryxzjlx) {
        this.jhryxzjlx = jhryxzjlx;
    }

    public void setLxdh(String lxdh) {
        this.lxdh = lxdh;
    }

    public void setMz(String mz) {
        this.mz = mz;
    }

    public void setMzmc(String mzmc) {
        this.mzmc = mzmc;
    }

    /**
     * The parameter has the same name as the field, so this. is needed to assign the field and not
     * the parameter.
     */
    public void setPhotostr(String Photostr) {
        this.Photostr = Photostr;
    }

    public void setRyzt(String ryzt) {
        this.ryzt = ryzt;
    }

    public void setSbjgbh(String sbjgbh) {
        this.sbjgbh = sbjgbh;
    }

    public void setSbjgmc(String sbjgmc) {
        this.sbjgmc = sbjgmc;
    }

    public void setSfzhm(String sfzhm) {
        this.sfzhm = sfzhm;
    }

    public void setShbzhm(String shbzhm) {
        this.shbzhm = shbzhm;
    }

    public void setSjhm(String sjhm) {
        this.sjhm = sjhm;
    }

    public void setTxdz(String txdz) {
        this.txdz = txdz;
    }

    public void setWcnbz(String wcnbz) {
        this.wcnbz = wcnbz;
    }

    public void setWhcd(String whcd) {
        this.whcd = whcd;
    }

    public void setXb(String xb) {
        this.xb = xb;
    }

    public void setXm(String xm) {
        this.xm = xm;
    }

    public void setXzqh(String xzqh) {
        this.xzqh = xzqh;
    }

    public void setYxzjlx(String yxzjlx) {
        this.yxzjlx = yxzjlx;
    }

    public void setZjdqrq(String zjdqrq) {
        this.zjdqrq = zjdqrq;
    }

    public void setZjlx(String zjlx) {
        this.zjlx = zjlx;
    }

    public void setZjqsrq(String zjqsrq) {
        this.zjqsrq = zjqsrq;
    }

    public void setZjyxq(String zjyxq) {
        this.zjyxq = zjyxq;
    }

    public void setZzbh(String zzbh) {
        this.zzbh = zzbh;
    }

    public void setZzid(String zzid) {
        this.zzid = zzid;
    }

    public void setZzlx(String zzlx) {
        this.zzlx = zzlx;
    }

    public void setZzmc(String zzmc) {
        this.zzmc = zzmc;
    }

    /**
     * These fields are declared after the accessors but behave like the ones at the top; all start
     * as null.
     */
    String mzmc;
    String gjmc;
    String jhrxm;
    String jhrphotostr;
    String jhryxzjhm;
    String jhryxzjlx;
    /**
     * The three error fields are private, so unlike the rest they can only be reached through
     * their accessors.
     */
    private String errcode;
    private String errorcode;
    private String errtext;

}
