/*
 * Plain container of twenty-two String fields, each with a getter and a setter that read or write
 * it directly and do nothing else, extending JsonBean without adding behaviour of its own. No
 * setter checks or converts its argument, so null, empty or any other text is stored exactly as
 * given. A field that was never set reads back as null. No field depends on another, so setters
 * can be called in any order. Because the object is mutable, every holder of a shared instance
 * sees each later set.
 */
package cn.com.solvovex.mhsc.models_binzhou.activate_card.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

/**
 * No constructor is declared, so only the implicit no-argument one exists and every field starts
 * as null.
 */
public class CardInfo extends JsonBean {
    /**
     * Every field is a String, ye included; nothing here parses any of them, so whatever format
     * arrives is kept as unparsed text.
     */
    private String sfzhm;
    private String ryid;
    private String xm;
    private String sjhm;
    private String yhbh;
    private String yhmc;
    private String yhcdh;
    private String khpcid;
    private String khpch;
    private String kyhzh;
    private String kzhid;
    private String kzt;
    private String kztmc;
    private String zklx;
    private String kh;
    private String kid;
    private String zkjbjgid;
    /**
     * errorcode and errortext are stored like every other field; nothing in this class inspects
     * them or throws on them, so a caller has to read and act on them itself.
     */
    private String errorcode;
    private String errortext;
    private String kplx;
    private String kplxmc;
    private String ye;

    /**
     * Getters run in alphabetical order rather than field order; each returns the stored value
     * unchanged, which is null until its setter has run.
     */
    public String getErrorcode() {
        return errorcode;
    }

    public String getErrortext() {
        return errortext;
    }

    public String getKh() {
        return kh;
    }

    public String getKhpch() {
        return khpch;
    }

    public String getKhpcid() {
        return khpcid;
    }

    public String getKid() {
        return kid;
    }

    public String getKplx() {
        return kplx;
    }

    public String getKplxmc() {
        return kplxmc;
    }

    public String getKyhzh() {
        return kyhzh;
    }

    public String getKzhid() {
        return kzhid;
    }

    public String getKzt() {
        return kzt;
    }

    public String getKztmc() {
        return kztmc;
    }

    public String getRyid() {
        return ryid;
    }

    public String getSfzhm() {
        return sfzhm;
    }

    public String getSjhm() {
        return sjhm;
    }

    public String getXm() {
        return xm;
    }

    public String getYe() {
        return ye;
    }

    public String getYhbh() {
        return yhbh;
    }

    public String getYhcdh() {
        return yhcdh;
    }

    public String getYhmc() {
        return yhmc;
    }

    public String getZkjbjgid() {
        return zkjbjgid;
    }

    public String getZklx() {
        return zklx;
    }

    /**
     * Setters follow the same alphabetical order and overwrite the previous value with no check,
     * so passing null clears a field.
     */
    public void setErrorcode(String errorcode) {
        this.errorcode = errorcode;
    }

    public void setErrortext(String errortext) {
        this.errortext = errortext;
    }

    public void setKh(String kh) {
        this.kh = kh;
    }

    public void setKhpch(String khpch) {
        this.khpch = khpch;
    }

    public void setKhpcid(String khpcid) {
        this.khpcid = khpcid;
    }

    public void setKid(String kid) {
        this.kid = kid;
    }

    public void setKplx(String kplx) {
        this.kplx = kplx;
    }

    public void setKplxmc(String kplxmc) {
        this.kplxmc = kplxmc;
    }

    public void setKyhzh(String kyhzh) {
        this.kyhzh = kyhzh;
    }

    public void setKzhid(String kzhid) {
        this.kzhid = kzhid;
    }

    public void setKzt(String kzt) {
        this.kzt = kzt;
    }

    public void setKztmc(String kztmc) {
        this.kztmc = kztmc;
    }

    public void setRyid(String ryid) {
        this.ryid = ryid;
    }

    public void setSfzhm(String sfzhm) {
        this.sfzhm = sfzhm;
    }

    public void setSjhm(String sjhm) {
        this.sjhm = sjhm;
    }

    public void setXm(String xm) {
        this.xm = xm;
    }

    public void setYe(String ye) {
        this.ye = ye;
    }

    public void setYhbh(String yhbh) {
        this.yhbh = yhbh;
    }

    public void setYhcdh(String yhcdh) {
        this.yhcdh = yhcdh;
    }

    public void setYhmc(String yhmc) {
        this.yhmc = yhmc;
    }

    public void setZkjbjgid(String zkjbjgid) {
        this.zkjbjgid = zkjbjgid;
    }

    public void setZklx(String zklx) {
        this.zklx = zklx;
    }
}
