/*
 * Holds one record of 23 public String fields, most with a getter and setter that return or store
 * the value unchanged, and extends DetailDataBase. Because the class implements Serializable, its
 * fields can go through standard Java object serialization. With no serialVersionUID declared, the
 * runtime derives one from the class structure, so adding, removing or renaming members changes
 * that identifier and previously serialized forms no longer load.
 */
package cn.com.solvovex.mhsc.models.insurance.beans;

import cn.com.solvovex.mhsc.models.insurance.item.detail.DetailDataBase;

import java.io.Serializable;

public class TreatHisData extends DetailDataBase implements Serializable{
    /**
     * Fields are public, so code can read or assign them directly as well as through the
     * accessors. Both paths touch the same storage, neither checks or converts the text, and unset
     * fields stay null.
     */
    public String brjsrq;
    public String bxje;
    public String bzs;
    public String cyrq;
    public String dbjzje;
    public String dejzje;
    public String fyqsrq;
    public String fyze;
    public String fyzzrq;
    public String grfdje;
    public String grzfje;
    public String gwybzje;
    public String jbmc;
    public String jbtcje;
    public String jssj;
    public String s;
    public String sjfsfyze;
    public String summary;
    public String tclb;
    public String yltclbmc;
    public String yymc;
    public String zfje;
    public String zyrq;


    /**
     * Each getter returns its field exactly as stored, null included.
     */
    public String getBrjsrq() {
        return brjsrq;
    }

    public String getBxje() {
        return bxje;
    }

    public String getBzs() {
        return bzs;
    }

    public String getCyrq() {
        return cyrq;
    }

    public String getDbjzje() {
        return dbjzje;
    }

    public String getDejzje() {
        return dejzje;
    }

    public String getFyqsrq() {
        return fyqsrq;
    }

    public String getFyze() {
        return fyze;
    }

    public String getFyzzrq() {
        return fyzzrq;
    }

    public String getGrfdje() {
        return grfdje;
    }

    public String getGrzfje() {
        return grzfje;
    }

    public String getGwybzje() {
        return gwybzje;
    }

    public String getJbmc() {
        return jbmc;
    }

    public String getJbtcje() {
        return jbtcje;
    }

    public String getJssj() {
        return jssj;
    }

    public String getS() {
        return s;
    }

    public String getSjfsfyze() {
        return sjfsfyze;
    }

    public String getTclb() {
        return tclb;
    }

    public String getYltclbmc() {
        return yltclbmc;
    }

    public String getYymc() {
        return yymc;
    }

    public String getZfje() {
        return zfje;
    }

    public String getZyrq() {
        return zyrq;
    }

    /**
     * Each setter assigns the argument as given, with no validation, so an empty or null value
     * replaces whatever was there.
     */
    public void setBrjsrq(String brjsrq) {
        this.brjsrq = brjsrq;
    }

    public void setBxje(String bxje) {
        this.bxje = bxje;
    }

    public void setBzs(String bzs) {
        this.bzs = bzs;
    }

    public void setCyrq(String cyrq) {
        this.cyrq = cyrq;
    }

    public void setDbjzje(String dbjzje) {
        this.dbjzje = dbjzje;
    }

    public void setDejzje(String dejzje) {
        this.dejzje = dejzje;
    }

    public void setFyqsrq(String fyqsrq) {
        this.fyqsrq = fyqsrq;
    }

    public void setFyze(String fyze) {
        this.fyze = fyze;
    }

    public void setFyzzrq(String fyzzrq) {
        this.fyzzrq = fyzzrq;
    }

    public void setGrfdje(String grfdje) {
        this.grfdje = grfdje;
    }

    public void setGrzfje(String grzfje) {
        this.grzfje = grzfje;
    }

    public void setGwybzje(String gwybzje) {
        this.gwybzje = gwybzje;
    }

    public void setJbmc(String jbmc) {
        this.jbmc = jbmc;
    }

    public void setJbtcje(String jbtcje) {
        this.jbtcje = jbtcje;
    }

    public void setJssj(String jssj) {
        this.jssj = jssj;
    }

    public void setS(String s) {
        this.s = s;
    }

    public void setSjfsfyze(String sjfsfyze) {
        this.sjfsfyze = sjfsfyze;
    }

    public void setTclb(String tclb) {
        this.tclb = tclb;
    }

    public void setYltclbmc(String yltclbmc) {
        this.yltclbmc = yltclbmc;
    }

    public void setYymc(String yymc) {
        this.yymc = yymc;
    }

    public void setZfje(String zfje) {
        this.zfje = zfje;
    }

    public void setZyrq(String zyrq) {
        this.zyrq = zyrq;
    }
}
