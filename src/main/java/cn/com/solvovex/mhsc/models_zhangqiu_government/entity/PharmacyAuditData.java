/*
 * Plain holder for nineteen text fields with one getter and one setter each, and no logic between
 * them. Because every field is a String, any value that looks numeric arrives as text and must be
 * parsed by the caller before arithmetic.
 */
package cn.com.solvovex.mhsc.models_zhangqiu_government.entity;

import cn.com.solvovex.mhsc.base.JsonBean;

public class PharmacyAuditData extends JsonBean {
    /**
     * All nineteen fields start as null, and none is required by this class.
     */
    private String bjpgts;
    private String bjpgtszb;
    private String bjpxsjezb;
    private String bjpyxsje;
    private String fzr;
    private String jcsj;
    private String lxfs;
    private String nfyxsje;
    private String nfyxsjezb;
    private String rypdfyylsp;
    private String ydmc;
    private String ysbzgyy;
    private String yszgqk;
    private String ywcfsbk;
    private String ywfyylsp;
    private String ywqtwgxw;
    private String ywtqybjjxw;
    private String zczyys;
    /**
     * Field types are all String, so a missing value and an empty value are different states: null
     * versus "".
     */
    private String zgzyys;

    public String getBjpgts() {
        return bjpgts;
    }

    public String getBjpgtszb() {
        return bjpgtszb;
    }

    public String getBjpxsjezb() {
        return bjpxsjezb;
    }

    public String getBjpyxsje() {
        return bjpyxsje;
    }

    public String getFzr() {
        return fzr;
    }

    public String getJcsj() {
        return jcsj;
    }

    public String getLxfs() {
        return lxfs;
    }

    public String getNfyxsje() {
        return nfyxsje;
    }

    public String getNfyxsjezb() {
        return nfyxsjezb;
    }

    public String getRypdfyylsp() {
        return rypdfyylsp;
    }

    public String getYdmc() {
        return ydmc;
    }

    public String getYsbzgyy() {
        return ysbzgyy;
    }

    public String getYszgqk() {
        return yszgqk;
    }

    public String getYwcfsbk() {
        return ywcfsbk;
    }

    public String getYwfyylsp() {
        return ywfyylsp;
    }

    public String getYwqtwgxw() {
        return ywqtwgxw;
    }

    public String getYwtqybjjxw() {
        return ywtqybjjxw;
    }

    public String getZczyys() {
        return zczyys;
    }

    public String getZgzyys() {
        // Returns the last value set, or null if none was set.
        return zgzyys;
    }

    /**
     * Stores the text exactly as given, so a caller needing a number must parse it and handle
     * failures itself.
     */
    public void setBjpgts(String bjpgts) {
        this.bjpgts = bjpgts;
    }

    public void setBjpgtszb(String bjpgtszb) {
        this.bjpgtszb = bjpgtszb;
    }

    public void setBjpxsjezb(String bjpxsjezb) {
        this.bjpxsjezb = bjpxsjezb;
    }

    public void setBjpyxsje(String bjpyxsje) {
        this.bjpyxsje = bjpyxsje;
    }

    public void setFzr(String fzr) {
        this.fzr = fzr;
    }

    public void setJcsj(String jcsj) {
        this.jcsj = jcsj;
    }

    public void setLxfs(String lxfs) {
        this.lxfs = lxfs;
    }

    public void setNfyxsje(String nfyxsje) {
        this.nfyxsje = nfyxsje;
    }

    public void setNfyxsjezb(String nfyxsjezb) {
        this.nfyxsjezb = nfyxsjezb;
    }

    public void setRypdfyylsp(String rypdfyylsp) {
        this.rypdfyylsp = rypdfyylsp;
    }

    public void setYdmc(String ydmc) {
        this.ydmc = ydmc;
    }

    public void setYsbzgyy(String ysbzgyy) {
        this.ysbzgyy = ysbzgyy;
    }

    public void setYszgqk(String yszgqk) {
        this.yszgqk = yszgqk;
    }

    public void setYwcfsbk(String ywcfsbk) {
        this.ywcfsbk = ywcfsbk;
    }

    public void setYwfyylsp(String ywfyylsp) {
        this.ywfyylsp = ywfyylsp;
    }

    public void setYwqtwgxw(String ywqtwgxw) {
        this.ywqtwgxw = ywqtwgxw;
    }

    public void setYwtqybjjxw(String ywtqybjjxw) {
        this.ywtqybjjxw = ywtqybjjxw;
    }

    public void setZczyys(String zczyys) {
        this.zczyys = zczyys;
    }

    public void setZgzyys(String zgzyys) {
        // Stores the value unchanged, with no range or format check.
        this.zgzyys = zgzyys;
    }
}
