/*
 * Holds one element of the dsjfdc or dsjfxm lists in BankBase, which Gson builds from an object in
 * those JSON arrays using the no-argument constructor. Its eight String fields and its int color
 * are read and written directly by the accessors, and toString joins them into one line for
 * BankBase.toString to embed.
 */
package cn.com.solvovex.mhsc.models.bank.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

public class BankBase_Dsjfdc extends JsonBean {
    /**
     * The explicit 0 matches Java's default, so a missing color key and a color of 0 look the
     * same. Gson runs field initializers because it calls the constructor, so any other default
     * written here would be kept when the key is absent.
     */
    int color = 0;
    String dcid;
    String dcmc;
    String grjnje;
    String jfrylb;
    String jfrylbmc;
    String jfxmbh;
    String jfxmje;
    String jfxmmc;

    public BankBase_Dsjfdc() {
    }

    public int getColor() {
        return this.color;
    }

    public String getDcid() {
        return this.dcid;
    }

    public String getDcmc() {
        return this.dcmc;
    }

    public String getGrjnje() {
        return this.grjnje;
    }

    public String getJfrylb() {
        return this.jfrylb;
    }

    public String getJfrylbmc() {
        return this.jfrylbmc;
    }

    public String getJfxmbh() {
        return this.jfxmbh;
    }

    public String getJfxmje() {
        return this.jfxmje;
    }

    public String getJfxmmc() {
        return this.jfxmmc;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setDcid(String dcid) {
        this.dcid = dcid;
    }

    public void setDcmc(String dcmc) {
        this.dcmc = dcmc;
    }

    public void setGrjnje(String grjnje) {
        this.grjnje = grjnje;
    }

    public void setJfrylb(String jfrylb) {
        this.jfrylb = jfrylb;
    }

    public void setJfrylbmc(String jfrylbmc) {
        this.jfrylbmc = jfrylbmc;
    }

    public void setJfxmbh(String jfxmbh) {
        this.jfxmbh = jfxmbh;
    }

    public void setJfxmje(String jfxmje) {
        this.jfxmje = jfxmje;
    }

    public void setJfxmmc(String jfxmmc) {
        this.jfxmmc = jfxmmc;
    }

    public String toString() {
        return "BankBase_Dsjfdc{dcid='" + this.dcid + '\'' + ", dcmc='" + this.dcmc + '\'' + ", grjnje='" + this.grjnje + '\'' + ", jfxmbh='" + this.jfxmbh + '\'' + ", jfxmmc='" + this.jfxmmc + '\'' + ", jfxmje='" + this.jfxmje + '\'' + ", jfrylbmc='" + this.jfrylbmc + '\'' + ", jfrylb='" + this.jfrylb + '\'' + ", color=" + this.color + '}';
    }
}
