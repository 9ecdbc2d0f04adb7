/*
 * Carries a set of string values, an errorcode/errortext pair and the dsjfjs list of
 * TrusteeSelectZiboItemBean rows, each with a getter and setter. Every value, including max and
 * min, is kept as text, so any numeric use needs parsing by the caller, and a null or non-numeric
 * value has to be handled there. Callers can replace the whole list through setDsjfjs; no field is
 * checked or derived from another.
 */
package cn.com.solvovex.mhsc.models.bank.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

import java.util.List;

public class TrusteeSelectZiboBean extends JsonBean {

    private String               hint;
    private String               jfqzny; // 社保缴费操作截至年月
    private String               qsny; // 参予社保的起始年月
    /**
     * max and min are strings here, so an unset one is null rather than 0. This differs from maxjs
     * and minjs in ZaoZhuangTrusteeBean, which are doubles that default to 0.0.
     */
    private String               max;
    private String               min;
    private String               xm; // 姓名
    private String               zzny;
    private String               sfzhm;
    private String               jfbl; // 缴费比例
    private String               sndjfbl;
    private String               wxts;
    private String               jfrylb;
    private String               spgz;
    /**
     * errorcode and errortext sit beside the data fields in the same object, so one instance can
     * carry both; no code here ties them together.
     */
    private String               errorcode;
    private String               errortext;
    /**
     * The getter returns the stored list itself, not a copy, so changes made to it through the
     * getter change this object.
     */
    private List<TrusteeSelectZiboItemBean> dsjfjs; // 缴费基数，是列表数据

    public List<TrusteeSelectZiboItemBean> getDsjfjs() {
        return dsjfjs;
    }

    public String getErrorcode() {
        return errorcode;
    }

    public String getErrortext() {
        return errortext;
    }

    public String getHint() {
        return hint;
    }

    public String getJfbl() {
        return jfbl;
    }

    public String getJfqzny() {
        return jfqzny;
    }

    public String getJfrylb() {
        return jfrylb;
    }

    public String getMax() {
        return max;
    }

    public String getMin() {
        return min;
    }

    public String getQsny() {
        return qsny;
    }

    public String getSfzhm() {
        return sfzhm;
    }

    public String getSndjfbl() {
        return sndjfbl;
    }

    public String getSpgz() {
        return spgz;
    }

    public String getWxts() {
        return wxts;
    }

    public String getXm() {
        return xm;
    }

    public String getZzny() {
        return zzny;
    }

    /**
     * Replaces the reference only; the list passed in is kept as it is, so later changes by the
     * caller show up here.
     */
    public void setDsjfjs(List<TrusteeSelectZiboItemBean> dsjfjs) {
        this.dsjfjs = dsjfjs;
    }

    public void setErrorcode(String errorcode) {
        this.errorcode = errorcode;
    }

    public void setErrortext(String errortext) {
        this.errortext = errortext;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public void setJfbl(String jfbl) {
        this.jfbl = jfbl;
    }

    public void setJfqzny(String jfqzny) {
        this.jfqzny = jfqzny;
    }

    public void setJfrylb(String jfrylb) {
        this.jfrylb = jfrylb;
    }

    public void setMax(String max) {
        this.max = max;
    }

    public void setMin(String min) {
        this.min = min;
    }

    public void setQsny(String qsny) {
        this.qsny = qsny;
    }

    public void setSfzhm(String sfzhm) {
        this.sfzhm = sfzhm;
    }

    public void setSndjfbl(String sndjfbl) {
        this.sndjfbl = sndjfbl;
    }

    public void setSpgz(String spgz) {
        this.spgz = spgz;
    }

    public void setWxts(String wxts) {
        this.wxts = wxts;
    }

    public void setXm(String xm) {
        this.xm = xm;
    }

    public void setZzny(String zzny) {
        this.zzny = zzny;
    }
}
