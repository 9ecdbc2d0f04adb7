/*
 * Holds one flat record of string fields read through JsonBean, plus three boolean helpers that
 * interpret the fields jylb and isywsh. The getters and setters store and return values as they
 * are, and a field stays null until it is set. The helpers all return false on null instead of
 * throwing, so callers can test a record before reading the other fields.
 */
package cn.com.solvovex.mhsc.models_taian.remote_medical.bean;

import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.utils.text.StringUtils2;

public class InputInfoBean extends JsonBean {
    private String cwh;
    private String isywsh;
    private String jbmc;
    private String jtzz;
    private String jylb;
    private String jylbmc;
    private String ksmc;
    private String lxdh;
    private String lxr;
    private String sfzhm;
    private String ssdd;
    private String sssj;
    private String ssyy;
    private String szyymc;
    private String xb;
    private String xm;
    private String zcyymc;
    private String zryymc;
    private String zyrq;

    /**
     * A record counts as present only when jylb holds text. For example, null or "" gives false,
     * and "12" gives true.
     */
    public boolean isExist() {
        return !StringUtils2.isEmptyOrNull(jylb);
    }
    /**
     * The constant goes first in the comparison, so a null jylb gives false. Only the exact string
     * "12" matches; " 12" or "012" do not.
     */
    public boolean isJzzy() {
        return "12".equals(jylb);
    }
    /**
     * Only the exact value "1" gives true; null, "0" or any other text gives false.
     */
    public boolean isYwsh() { return "1".equals(isywsh); }

    public String getCwh() {
        return cwh;
    }

    public String getIsywsh() {
        return isywsh;
    }

    public String getJbmc() {
        return jbmc;
    }

    public String getJtzz() {
        return jtzz;
    }

    public String getJylb() {
        return jylb;
    }

    public String getJylbmc() {
        return jylbmc;
    }

    public String getKsmc() {
        return ksmc;
    }

    public String getLxdh() {
        return lxdh;
    }

    public String getLxr() {
        return lxr;
    }

    public String getSfzhm() {
        return sfzhm;
    }

    public String getSsdd() {
        return ssdd;
    }

    public String getSssj() {
        return sssj;
    }

    public String getSsyy() {
        return ssyy;
    }

    public String getSzyymc() {
        return szyymc;
    }

    public String getXb() {
        return xb;
    }

    public String getXm() {
        return xm;
    }

    public String getZcyymc() {
        return zcyymc;
    }

    public String getZryymc() {
        return zryymc;
    }

    public String getZyrq() {
        return zyrq;
    }

    public void setCwh(String cwh) {
        this.cwh = cwh;
    }

    public void setIsywsh(String isywsh) {
        this.isywsh = isywsh;
    }

    public void setJbmc(String jbmc) {
        this.jbmc = jbmc;
    }

    public void setJtzz(String jtzz) {
        this.jtzz = jtzz;
    }

    public void setJylb(String jylb) {
        this.jylb = jylb;
    }

    public void setJylbmc(String jylbmc) {
        this.jylbmc = jylbmc;
    }

    public void setKsmc(String ksmc) {
        this.ksmc = ksmc;
    }

    public void setLxdh(String lxdh) {
        this.lxdh = lxdh;
    }

    public void setLxr(String lxr) {
        this.lxr = lxr;
    }

    public void setSfzhm(String sfzhm) {
        this.sfzhm = sfzhm;
    }

    public void setSsdd(String ssdd) {
        this.ssdd = ssdd;
    }

    public void setSssj(String sssj) {
        this.sssj = sssj;
    }

    public void setSsyy(String ssyy) {
        this.ssyy = ssyy;
    }

    public void setSzyymc(String szyymc) {
        this.szyymc = szyymc;
    }

    public void setXb(String xb) {
        this.xb = xb;
    }

    public void setXm(String xm) {
        this.xm = xm;
    }

    public void setZcyymc(String zcyymc) {
        this.zcyymc = zcyymc;
    }

    public void setZryymc(String zryymc) {
        this.zryymc = zryymc;
    }

    public void setZyrq(String zyrq) {
        this.zyrq = zyrq;
    }
}
