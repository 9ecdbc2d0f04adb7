/*
 * Holds one record of string values plus a nested list of InfoBaseDatg entries under xzds. No
 * field is initialized, so every getter returns null until its setter runs, and setters store
 * values without checks. toString prints every field, expanding xzds through each InfoBaseDatg's
 * own toString.
 */
package cn.com.solvovex.mhsc.models.bank.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

import java.util.List;

public class InfoBase extends JsonBean {
    String dname;
    String piid;
    /**
     * jfje is kept as text, so no rounding or number format is applied here.
     */
    String jfje;//金额
    String xm;
    String jfnd;
    String jysj;
    String jfrylb;
    String ddzt;
    String jfrylbmc;
    String pdname;
    String jfjs;
    String sfzhm;//身份证号码
    String jflb;//缴费类别
    String hj;//缴费人员
    /**
     * qsny and zzny hold text as received; nothing here checks that one comes before the other.
     */
    String qsny;//起始年月
    String zzny;//终止年月
    String jfrs;//缴费人数
    String znj;
    /**
     * Unlike the copy-in list setters of CompanyEntityList, setXzds keeps the caller's list
     * itself, so the list may be null and code that iterates getXzds() must check for that.
     */
    List<InfoBaseDatg> xzds;

    public String getDdzt() {
        return ddzt;
    }

    public String getDname() {
        return dname;
    }

    public String getHj() {
        return hj;
    }

    public String getJfje() {
        return jfje;
    }

    public String getJfjs() {
        return jfjs;
    }

    public String getJflb() {
        return jflb;
    }

    public String getJfnd() {
        return jfnd;
    }

    public String getJfrs() {
        return jfrs;
    }

    public String getJfrylb() {
        return jfrylb;
    }

    public String getJfrylbmc() {
        return jfrylbmc;
    }

    public String getJysj() {
        return jysj;
    }

    public String getPdname() {
        return pdname;
    }

    public String getPiid() {
        return piid;
    }

    public String getQsny() {
        return qsny;
    }

    public String getSfzhm() {
        return sfzhm;
    }

    public String getXm() {
        return xm;
    }

    /**
     * Returns the stored list, not a copy, so adding or removing through it changes this record.
     */
    public List<InfoBaseDatg> getXzds() {
        return xzds;
    }

    public String getZnj() {
        return znj;
    }

    public String getZzny() {
        return zzny;
    }

    /**
     * Each setter replaces exactly one field, so they can be called in any order with the same
     * result.
     */
    public void setDdzt(String ddzt) {
        this.ddzt = ddzt;
    }

    public void setDname(String dname) {
        this.dname = dname;
    }

    public void setHj(String hj) {
        this.hj = hj;
    }

    public void setJfje(String jfje) {
        this.jfje = jfje;
    }

    public void setJfjs(String jfjs) {
        this.jfjs = jfjs;
    }

    public void setJflb(String jflb) {
        this.jflb = jflb;
    }

    public void setJfnd(String jfnd) {
        this.jfnd = jfnd;
    }

    public void setJfrs(String jfrs) {
        this.jfrs = jfrs;
    }

    public void setJfrylb(String jfrylb) {
        this.jfrylb = jfrylb;
    }

    public void setJfrylbmc(String jfrylbmc) {
        this.jfrylbmc = jfrylbmc;
    }

    public void setJysj(String jysj) {
        this.jysj = jysj;
    }

    public void setPdname(String pdname) {
        this.pdname = pdname;
    }

    public void setPiid(String piid) {
        this.piid = piid;
    }

    public void setQsny(String qsny) {
        this.qsny = qsny;
    }

    public void setSfzhm(String sfzhm) {
        this.sfzhm = sfzhm;
    }

    public void setXm(String xm) {
        this.xm = xm;
    }

    public void setXzds(List<InfoBaseDatg> xzds) {
        this.xzds = xzds;
    }

    public void setZnj(String znj) {
        this.znj = znj;
    }

    public void setZzny(String zzny) {
        this.zzny = zzny;
    }

    /**
     * Field order differs from declaration: xzds is printed after sfzhm and before jflb. With
     * nothing set, the result begins InfoBase{dname='null', piid='null' and shows xzds=null
     * without quotes, since only the string fields are wrapped in single quotes.
     */
    @Override
    public String toString() {
        return "InfoBase{" +
                "dname='" + dname + '\'' +
                ", piid='" + piid + '\'' +
                ", jfje='" + jfje + '\'' +
                ", xm='" + xm + '\'' +
                ", jfnd='" + jfnd + '\'' +
                ", jysj='" + jysj + '\'' +
                ", jfrylb='" + jfrylb + '\'' +
                ", ddzt='" + ddzt + '\'' +
                ", jfrylbmc='" + jfrylbmc + '\'' +
                ", pdname='" + pdname + '\'' +
                ", jfjs='" + jfjs + '\'' +
                ", sfzhm='" + sfzhm + '\'' +
                ", xzds=" + xzds +
                ", jflb='" + jflb + '\'' +
                ", hj='" + hj + '\'' +
                ", qsny='" + qsny + '\'' +
                ", zzny='" + zzny + '\'' +
                ", jfrs='" + jfrs + '\'' +
                ", znj='" + znj + '\'' +
                '}';
    }
}
