/*
 * Holds one record of flat string properties plus several error-related strings, built on JsonBean
 * and marked Serializable so a whole record can be written through Java serialization, for example
 * as an Intent extra. Every field is an independent String with a getter and setter and nothing
 * else: there is no validation, no default and no derived value. Fields that come in pairs, such
 * as dwxz and dwxzmc, shzt and shztmc, or sfkblxcx and sfkblxcxmc, are set separately, so keeping
 * each pair consistent is left to whoever fills the bean.
 */
package cn.com.solvovex.mhsc.models_zaozhuang.info_input.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

import java.io.Serializable;

/**
 * Because the class is Serializable, every field type must stay serializable; all are String now,
 * so adding a field of a non-serializable type would make writing the record fail.
 */
public class InformationBean extends JsonBean implements Serializable {

    /**
     * All fields start as null until a setter or a deserializer assigns them, so any getter may
     * return null.
     */
    private String bgdh;
    private String byyx;
    private String bz;
    private String csny;
    private String dwxz;
    private String dwxzmc;
    private String dzyx;
    /**
     * errflag, errorcode, errortext, errtext and _lesb__errcode_ are five separate fields; the
     * class reads none of them, so callers decide which one marks a failed result.
     */
    private String errflag;
    private String errorcode;
    private String errortext;
    private String errtext;
    private String gmsfhm;
    private String gzdw;
    private String jg;
    private String jgmc;
    private String mz;
    private String mzmc;
    private String qq;
    private String sbsj;
    private String sfkblxcx;
    private String sfkblxcxmc;
    private String shzt;
    private String shztmc;
    private String sxzy;
    private String wx;
    private String xb;
    private String xbmc;
    private String xjqu;
    private String xjsheng;
    private String xjshi;
    private String xjzd;
    private String xl;
    private String xlmc;
    private String xm;
    private String yddh;
    private String yhid;
    private String zw;
    private String zzqylxfs;
    /**
     * The leading and doubled underscores are part of the name, and the accessors below keep it
     * exactly, so the bean property is named _lesb__errcode_.
     */
    private String _lesb__errcode_;

    /**
     * Getters return the stored reference unchanged; since String is immutable, callers cannot
     * alter the bean through the returned value.
     */
    public String getBgdh() {
        return bgdh;
    }

    public String getByyx() {
        return byyx;
    }

    public String getBz() {
        return bz;
    }

    public String getCsny() {
        return csny;
    }

    public String getDwxz() {
        return dwxz;
    }

    public String getDwxzmc() {
        return dwxzmc;
    }

    public String getDzyx() {
        return dzyx;
    }

    public String getErrflag() {
        return errflag;
    }

    public String getErrorcode() {
        return errorcode;
    }

    public String getErrortext() {
        return errortext;
    }

    public String getErrtext() {
        return errtext;
    }

    public String getGmsfhm() {
        return gmsfhm;
    }

    public String getGzdw() {
        return gzdw;
    }

    public String getJg() {
        return jg;
    }

    public String getJgmc() {
        return jgmc;
    }

    public String getMz() {
        return mz;
    }

    public String getMzmc() {
        return mzmc;
    }

    public String getQq() {
        return qq;
    }

    public String getSbsj() {
        return sbsj;
    }

    public String getSfkblxcx() {
        return sfkblxcx;
    }

    public String getSfkblxcxmc() {
        return sfkblxcxmc;
    }

    public String getShzt() {
        return shzt;
    }

    public String getShztmc() {
        return shztmc;
    }

    public String getSxzy() {
        return sxzy;
    }

    public String getWx() {
        return wx;
    }

    public String getXb() {
        return xb;
    }

    public String getXbmc() {
        return xbmc;
    }

    public String getXjqu() {
        return xjqu;
    }

    public String getXjsheng() {
        return xjsheng;
    }

    public String getXjshi() {
        return xjshi;
    }

    public String getXjzd() {
        return xjzd;
    }

    public String getXl() {
        return xl;
    }

    public String getXlmc() {
        return xlmc;
    }

    public String getXm() {
        return xm;
    }

    public String getYddh() {
        return yddh;
    }

    public String getYhid() {
        return yhid;
    }

    public String getZw() {
        return zw;
    }

    public String getZzqylxfs() {
        return zzqylxfs;
    }

    /**
     * Accessor names follow the get/set pattern on the exact field name; renaming a field without
     * its accessors, or the reverse, changes the property name that bean-based tools see.
     */
    public String get_lesb__errcode_() {
        return _lesb__errcode_;
    }

    /**
     * Setters accept any value, including null and empty strings, and overwrite the previous one
     * without checks.
     */
    public void setBgdh(String bgdh) {
        this.bgdh = bgdh;
    }

    public void setByyx(String byyx) {
        this.byyx = byyx;
    }

    public void setBz(String bz) {
        this.bz = bz;
    }

    public void setCsny(String csny) {
        this.csny = csny;
    }

    public void setDwxz(String dwxz) {
        this.dwxz = dwxz;
    }

    /**
     * Setting dwxzmc leaves dwxz untouched and the other way round; the same holds for every field
     * paired with a name ending in mc.
     */
    public void setDwxzmc(String dwxzmc) {
        this.dwxzmc = dwxzmc;
    }

    public void setDzyx(String dzyx) {
        this.dzyx = dzyx;
    }

    public void setErrflag(String errflag) {
        this.errflag = errflag;
    }

    public void setErrorcode(String errorcode) {
        this.errorcode = errorcode;
    }

    public void setErrortext(String errortext) {
        this.errortext = errortext;
    }

    public void setErrtext(String errtext) {
        this.errtext = errtext;
    }

    public void setGmsfhm(String gmsfhm) {
        this.gmsfhm = gmsfhm;
    }

    public void setGzdw(String gzdw) {
        this.gzdw = gzdw;
    }

    public void setJg(String jg) {
        this.jg = jg;
    }

    public void setJgmc(String jgmc) {
        this.jgmc = jgmc;
    }

    public void setMz(String mz) {
        this.mz = mz;
    }

    public void setMzmc(String mzmc) {
        this.mzmc = mzmc;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public void setSbsj(String sbsj) {
        this.sbsj = sbsj;
    }

    public void setSfkblxcx(String sfkblxcx) {
        this.sfkblxcx = sfkblxcx;
    }

    public void setSfkblxcxmc(String sfkblxcxmc) {
        this.sfkblxcxmc = sfkblxcxmc;
    }

    public void setShzt(String shzt) {
        this.shzt = shzt;
    }

    public void setShztmc(String shztmc) {
        this.shztmc = shztmc;
    }

    public void setSxzy(String sxzy) {
        this.sxzy = sxzy;
    }

    public void setWx(String wx) {
        this.wx = wx;
    }

    public void setXb(String xb) {
        this.xb = xb;
    }

    public void setXbmc(String xbmc) {
        this.xbmc = xbmc;
    }

    public void setXjqu(String xjqu) {
        this.xjqu = xjqu;
    }

    public void setXjsheng(String xjsheng) {
        this.xjsheng = xjsheng;
    }

    public void setXjshi(String xjshi) {
        this.xjshi = xjshi;
    }

    public void setXjzd(String xjzd) {
        this.xjzd = xjzd;
    }

    public void setXl(String xl) {
        this.xl = xl;
    }

    public void setXlmc(String xlmc) {
        this.xlmc = xlmc;
    }

    public void setXm(String xm) {
        this.xm = xm;
    }

    public void setYddh(String yddh) {
        this.yddh = yddh;
    }

    public void setYhid(String yhid) {
        this.yhid = yhid;
    }

    public void setZw(String zw) {
        this.zw = zw;
    }

    public void setZzqylxfs(String zzqylxfs) {
        this.zzqylxfs = zzqylxfs;
    }

    public void set_lesb__errcode_(String _lesb__errcode_) {
        this._lesb__errcode_ = _lesb__errcode_;
    }

}
