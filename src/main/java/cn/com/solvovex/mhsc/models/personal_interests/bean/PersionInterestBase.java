/*
 * Holds one person's record that Gson fills from the object found under the data key in
 * PersonInterestData, matching each JSON key to the field of the same name.
 * PersonInterestBean.getData produces instances by re-parsing its raw text on every call, so
 * callers get a new object each time and edits to one are not kept. The getters and setters only
 * copy values in and out; nothing here checks, converts or formats any field, so all text stays
 * exactly as parsed.
 */
package cn.com.solvovex.mhsc.models.personal_interests.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

import java.io.Serializable;

/**
 * Implements Serializable so instances can pass through Java serialization; the stream id is
 * computed from the class shape, so adding, removing or retyping a field stops older serialized
 * copies from loading.
 */
public class PersionInterestBase extends JsonBean implements Serializable {
    /**
     * These three are primitive ints, so when their keys are missing from the JSON Gson leaves
     * them at 0, and a missing key cannot be told apart from an explicit 0.
     */
    int isjmaged;
    int isjmmedi;
    int iszg;

    /**
     * Every remaining field is a String, so values sent as JSON numbers are kept as their text and
     * any arithmetic needs the caller to parse them first.
     */
    String cbrq;
    String cbrylb;
    String cbrylbmc;
    String cbzt;

    /**
     * Gson maps by field name, not by getter, so renaming any of these fields, even by one letter,
     * makes that key silently stay null after parsing.
     */
    String jbjgmc;
    String sfzhm;
    String tblb;
    String rydjid;
    String tblbmc;
    String cmjbjgbh;
    String xm;
    String xbmc;
    String cmjbjgmc;
    String mzmc;
    String cmgrbh;
    String mz;
    String cmcbrylb;
    String cmcbrylbmc;
    String txdz;
    String xb;
    String csrq;
    String dyxszt;
    String dyxsztmc;

    /**
     * Getters return the stored value unchanged, null included, and Gson never calls them, so
     * changing a getter affects only code that reads the bean, not parsing.
     */
    public String getCbrq() {
        return cbrq;
    }

    public String getCbrylb() {
        return cbrylb;
    }

    public String getCbrylbmc() {
        return cbrylbmc;
    }

    public String getCbzt() {
        return cbzt;
    }

    public String getCmcbrylb() {
        return cmcbrylb;
    }

    public String getCmcbrylbmc() {
        return cmcbrylbmc;
    }

    public String getCmgrbh() {
        return cmgrbh;
    }

    public String getCmjbjgbh() {
        return cmjbjgbh;
    }

    public String getCmjbjgmc() {
        return cmjbjgmc;
    }

    public String getCsrq() {
        return csrq;
    }

    public String getDyxszt() {
        return dyxszt;
    }

    public String getDyxsztmc() {
        return dyxsztmc;
    }

    public int getIsjmaged() {
        return isjmaged;
    }

    public int getIsjmmedi() {
        return isjmmedi;
    }

    public int getIszg() {
        return iszg;
    }

    public String getJbjgmc() {
        return jbjgmc;
    }

    public String getMz() {
        return mz;
    }

    public String getMzmc() {
        return mzmc;
    }

    public String getRydjid() {
        return rydjid;
    }

    public String getSfzhm() {
        return sfzhm;
    }

    public String getTblb() {
        return tblb;
    }

    public String getTblbmc() {
        return tblbmc;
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

    public void setCbrq(String cbrq) {
        this.cbrq = cbrq;
    }

    public void setCbrylb(String cbrylb) {
        this.cbrylb = cbrylb;
    }

    public void setCbrylbmc(String cbrylbmc) {
        this.cbrylbmc = cbrylbmc;
    }

    public void setCbzt(String cbzt) {
        this.cbzt = cbzt;
    }

    public void setCmcbrylb(String cmcbrylb) {
        this.cmcbrylb = cmcbrylb;
    }

    public void setCmcbrylbmc(String cmcbrylbmc) {
        this.cmcbrylbmc = cmcbrylbmc;
    }

    public void setCmgrbh(String cmgrbh) {
        this.cmgrbh = cmgrbh;
    }

    public void setCmjbjgbh(String cmjbjgbh) {
        this.cmjbjgbh = cmjbjgbh;
    }

    public void setCmjbjgmc(String cmjbjgmc) {
        this.cmjbjgmc = cmjbjgmc;
    }

    public void setCsrq(String csrq) {
        this.csrq = csrq;
    }

    public void setDyxszt(String dyxszt) {
        this.dyxszt = dyxszt;
    }

    public void setDyxsztmc(String dyxsztmc) {
        this.dyxsztmc = dyxsztmc;
    }

    public void setIsjmaged(int isjmaged) {
        this.isjmaged = isjmaged;
    }

    public void setIsjmmedi(int isjmmedi) {
        this.isjmmedi = isjmmedi;
    }

    public void setIszg(int iszg) {
        this.iszg = iszg;
    }

    public void setJbjgmc(String jbjgmc) {
        this.jbjgmc = jbjgmc;
    }

    public void setMz(String mz) {
        this.mz = mz;
    }

    public void setMzmc(String mzmc) {
        this.mzmc = mzmc;
    }

    public void setRydjid(String rydjid) {
        this.rydjid = rydjid;
    }

    public void setSfzhm(String sfzhm) {
        this.sfzhm = sfzhm;
    }

    public void setTblb(String tblb) {
        this.tblb = tblb;
    }

    public void setTblbmc(String tblbmc) {
        this.tblbmc = tblbmc;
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

    /**
     * Lists every field; null strings print as null inside the quotes, for example cbrq='null',
     * because string concatenation turns a null reference into that text.
     */
    @Override
    public String toString() {
        return "PersionInterestBase{" +
                "isjmaged=" + isjmaged +
                ", isjmmedi=" + isjmmedi +
                ", iszg=" + iszg +
                ", cbrq='" + cbrq + '\'' +
                ", cbrylb='" + cbrylb + '\'' +
                ", dyxsztmc='" + dyxsztmc + '\'' +
                ", dyxszt='" + dyxszt + '\'' +
                ", cbzt='" + cbzt + '\'' +
                ", cbrylbmc='" + cbrylbmc + '\'' +
                ", jbjgmc='" + jbjgmc + '\'' +
                ", sfzhm='" + sfzhm + '\'' +
                ", tblb='" + tblb + '\'' +
                ", rydjid='" + rydjid + '\'' +
                ", tblbmc='" + tblbmc + '\'' +
                ", cmjbjgbh='" + cmjbjgbh + '\'' +
                ", xm='" + xm + '\'' +
                ", xbmc='" + xbmc + '\'' +
                ", cmjbjgmc='" + cmjbjgmc + '\'' +
                ", mzmc='" + mzmc + '\'' +
                ", cmgrbh='" + cmgrbh + '\'' +
                ", mz='" + mz + '\'' +
                ", cmcbrylb='" + cmcbrylb + '\'' +
                ", cmcbrylbmc='" + cmcbrylbmc + '\'' +
                ", txdz='" + txdz + '\'' +
                ", xb='" + xb + '\'' +
                ", csrq='" + csrq + '\'' +
                '}';
    }
}
