/*
 * Holds one allowance entry as twenty String fields, each with a plain getter and setter.
 * AbortionAllowanceResponse carries a list of these, and AbortionAllowanceAdapter reads ten of the
 * fields to draw a row.
 */
package cn.com.solvovex.mhsc.models_weihai.fertility.entity;

import cn.com.solvovex.mhsc.base.JsonBean;

public class AbortionAllowance extends JsonBean {

    /**
     * The fields are package-private and have no defaults, so any field never set stays null.
     */
    String khyhmc;
    String lxdh;
    String lxr;
    String shyj;
    /**
     * Shown in tv_state for every row except those whose state is "0".
     */
    String shjgmc;
    String sfzhm;
    /**
     * Consulted by the adapter only when state is "1": "0" and "1" pick different backgrounds, and
     * any other value clears it.
     */
    String shjg;
    String shsj;
    String yegsmc;
    String yhzh;
    /**
     * Compared by the adapter against "0" and "1" with equals called on this value, so it must not
     * be null when a row is bound.
     */
    String state;
    String sybfzmc;
    String xm;
    String jssydyrq;
    String jhsysslbmc;
    String tjsj;
    String fmfsmc;
    String tcmc;
    /**
     * Replaces the shjgmc text in tv_state when state is "0".
     */
    String statemc;
    String fpzs;

    /**
     * Every getter returns the stored string unchanged. Codes such as state and shjg stay strings
     * too, so callers compare them as text and not as numbers.
     */
    public String getKhyhmc() {
        return khyhmc;
    }

    public String getLxdh() {
        return lxdh;
    }

    public String getLxr() {
        return lxr;
    }

    public String getShyj() {
        return shyj;
    }

    public String getShjgmc() {
        return shjgmc;
    }

    public String getSfzhm() {
        return sfzhm;
    }

    public String getShjg() {
        return shjg;
    }

    public String getShsj() {
        return shsj;
    }

    public String getYegsmc() {
        return yegsmc;
    }

    public String getYhzh() {
        return yhzh;
    }

    public String getState() {
        return state;
    }

    public String getSybfzmc() {
        return sybfzmc;
    }

    public String getXm() {
        return xm;
    }

    public String getJssydyrq() {
        return jssydyrq;
    }

    public String getJhsysslbmc() {
        return jhsysslbmc;
    }

    public String getTjsj() {
        return tjsj;
    }

    public String getFmfsmc() {
        return fmfsmc;
    }

    public String getTcmc() {
        return tcmc;
    }

    public String getStatemc() {
        return statemc;
    }

    public String getFpzs() {
        return fpzs;
    }

    /**
     * Every setter assigns directly with no checks; null and empty strings are stored as given.
     */
    public void setKhyhmc(String khyhmc) {
        this.khyhmc = khyhmc;
    }

    public void setLxdh(String lxdh) {
        this.lxdh = lxdh;
    }

    public void setLxr(String lxr) {
        this.lxr = lxr;
    }

    public void setShyj(String shyj) {
        this.shyj = shyj;
    }

    public void setShjgmc(String shjgmc) {
        this.shjgmc = shjgmc;
    }

    public void setSfzhm(String sfzhm) {
        this.sfzhm = sfzhm;
    }

    public void setShjg(String shjg) {
        this.shjg = shjg;
    }

    public void setShsj(String shsj) {
        this.shsj = shsj;
    }

    public void setYegsmc(String yegsmc) {
        this.yegsmc = yegsmc;
    }

    public void setYhzh(String yhzh) {
        this.yhzh = yhzh;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setSybfzmc(String sybfzmc) {
        this.sybfzmc = sybfzmc;
    }

    public void setXm(String xm) {
        this.xm = xm;
    }

    public void setJssydyrq(String jssydyrq) {
        this.jssydyrq = jssydyrq;
    }

    public void setJhsysslbmc(String jhsysslbmc) {
        this.jhsysslbmc = jhsysslbmc;
    }

    public void setTjsj(String tjsj) {
        this.tjsj = tjsj;
    }

    public void setFmfsmc(String fmfsmc) {
        this.fmfsmc = fmfsmc;
    }

    public void setTcmc(String tcmc) {
        this.tcmc = tcmc;
    }

    public void setStatemc(String statemc) {
        this.statemc = statemc;
    }

    public void setFpzs(String fpzs) {
        this.fpzs = fpzs;
    }
}
