/*
 * Flat record of string values, all null by default, with a plain getter and setter for each field
 * and a toString for logging. The existing comments split the fields into three groups, and six
 * more fields follow without a group. Nothing here parses or validates the strings, so any numeric
 * content stays text and must be converted by whoever reads it.
 */
package cn.com.solvovex.mhsc.models.bank.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

public class CompanyEntity extends JsonBean {
    //单位数据
    String dwmc;
    String dwbh;
    String dwdjid;
    String dwid;
    String jflb;
    //险种数据
    String xh;
    String hj;
    String zzny;
    String jfrs;
    //公共数据
    String dwjfe;
    String grjfe;
    String znj;
    String qsny;
    String jfe;
    String jfzje;

    /**
     * These six sit outside the commented groups; four of them, ztid, zzrs, zzjfrs and sbjgbh, are
     * also left out of toString, so a logged instance will not show their values.
     */
    String ztid;
    String zzrs;
    String zzjfrs;
    String rs;
    String xzmc;
    String sbjgbh;

    /**
     * Getters return the stored reference as is, which is null for any field never set.
     */
    public String getDwbh() {
        return dwbh;
    }

    public String getDwdjid() {
        return dwdjid;
    }

    public String getDwid() {
        return dwid;
    }

    public String getDwjfe() {
        return dwjfe;
    }

    public String getDwmc() {
        return dwmc;
    }

    public String getGrjfe() {
        return grjfe;
    }

    public String getHj() {
        return hj;
    }

    public String getJfe() {
        return jfe;
    }

    public String getJflb() {
        return jflb;
    }

    public String getJfrs() {
        return jfrs;
    }

    public String getJfzje() {
        return jfzje;
    }

    public String getQsny() {
        return qsny;
    }

    public String getRs() {
        return rs;
    }

    public String getSbjgbh() {
        return sbjgbh;
    }

    public String getXh() {
        return xh;
    }

    public String getXzmc() {
        return xzmc;
    }

    public String getZnj() {
        return znj;
    }

    public String getZtid() {
        return ztid;
    }

    public String getZzjfrs() {
        return zzjfrs;
    }

    public String getZzny() {
        return zzny;
    }

    public String getZzrs() {
        return zzrs;
    }

    /**
     * Setters assign without checks, so null, empty or malformed text is stored unchanged.
     */
    public void setDwbh(String dwbh) {
        this.dwbh = dwbh;
    }

    public void setDwdjid(String dwdjid) {
        this.dwdjid = dwdjid;
    }

    public void setDwid(String dwid) {
        this.dwid = dwid;
    }

    public void setDwjfe(String dwjfe) {
        this.dwjfe = dwjfe;
    }

    public void setDwmc(String dwmc) {
        this.dwmc = dwmc;
    }

    public void setGrjfe(String grjfe) {
        this.grjfe = grjfe;
    }

    public void setHj(String hj) {
        this.hj = hj;
    }

    public void setJfe(String jfe) {
        this.jfe = jfe;
    }

    public void setJflb(String jflb) {
        this.jflb = jflb;
    }

    public void setJfrs(String jfrs) {
        this.jfrs = jfrs;
    }

    public void setJfzje(String jfzje) {
        this.jfzje = jfzje;
    }

    public void setQsny(String qsny) {
        this.qsny = qsny;
    }

    public void setRs(String rs) {
        this.rs = rs;
    }

    public void setSbjgbh(String sbjgbh) {
        this.sbjgbh = sbjgbh;
    }

    public void setXh(String xh) {
        this.xh = xh;
    }

    public void setXzmc(String xzmc) {
        this.xzmc = xzmc;
    }

    public void setZnj(String znj) {
        this.znj = znj;
    }

    public void setZtid(String ztid) {
        this.ztid = ztid;
    }

    public void setZzjfrs(String zzjfrs) {
        this.zzjfrs = zzjfrs;
    }

    public void setZzny(String zzny) {
        this.zzny = zzny;
    }

    public void setZzrs(String zzrs) {
        this.zzrs = zzrs;
    }

    /**
     * Concatenates fields in its own order, not declaration order: xzmc comes after znj, and rs
     * and jfe close the list. A null field prints as the text null inside quotes, so an untouched
     * instance starts as CompanyEntity{dwmc='null', dwbh='null' and so on.
     */
    @Override
    public String toString() {
        return "CompanyEntity{" +
                "dwmc='" + dwmc + '\'' +
                ", dwbh='" + dwbh + '\'' +
                ", dwdjid='" + dwdjid + '\'' +
                ", dwid='" + dwid + '\'' +
                ", jflb='" + jflb + '\'' +
                ", xh='" + xh + '\'' +
                ", hj='" + hj + '\'' +
                ", zzny='" + zzny + '\'' +
                ", jfrs='" + jfrs + '\'' +
                ", dwjfe='" + dwjfe + '\'' +
                ", grjfe='" + grjfe + '\'' +
                ", znj='" + znj + '\'' +
                ", xzmc='" + xzmc + '\'' +
                ", jfzje='" + jfzje + '\'' +
                ", qsny='" + qsny + '\'' +
                ", rs='" + rs + '\'' +
                ", jfe='" + jfe + '\'' +
                '}';
    }
}
