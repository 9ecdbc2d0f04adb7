/*
 * Holds one settlement as thirteen String fields with plain getters and setters and no defaults,
 * so any field not set reads as null. PayInfoAdapter displays yymc, jsdd, yltclb, sjfsfyze and
 * brjsrq. It forwards all thirteen unchanged as Intent extras, keyed by string literals that match
 * these field names. Those literals do not follow a field rename, so renaming a field here needs
 * the matching key changed by hand.
 */
package cn.com.solvovex.mhsc.models_changxing.hospital_insurance.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

public class PayInfoBean extends JsonBean{

    private String bcnrtcfw;
    private String grzhzf;
    private String s;
    private String bfzf;
    private String bzs;
    private String xjzf;
    private String zchzhye;
    private String zcqzhye;
    private String yymc;
    private String jsdd;
    private String yltclb;
    /**
     * sjfsfyze is the only field here that PayInfoAdapter formats as money. The other values reach
     * the detail screen as raw strings.
     */
    private String sjfsfyze;
    /**
     * Kept as raw text in the yyyyMMddHHmmSS pattern that PayInfoAdapter passes to AppDateUtils.
     * Only the displayed copy is reformatted.
     */
    private String brjsrq;

    public String getBcnrtcfw() {
        return bcnrtcfw;
    }

    public String getBfzf() {
        return bfzf;
    }

    public String getBrjsrq() {
        return brjsrq;
    }

    public String getBzs() {
        return bzs;
    }

    public String getGrzhzf() {
        return grzhzf;
    }

    public String getJsdd() {
        return jsdd;
    }

    public String getS() {
        return s;
    }

    public String getSjfsfyze() {
        return sjfsfyze;
    }

    public String getXjzf() {
        return xjzf;
    }

    public String getYltclb() {
        return yltclb;
    }

    public String getYymc() {
        return yymc;
    }

    public String getZchzhye() {
        return zchzhye;
    }

    public String getZcqzhye() {
        return zcqzhye;
    }

    public void setBcnrtcfw(String bcnrtcfw) {
        this.bcnrtcfw = bcnrtcfw;
    }

    public void setBfzf(String bfzf) {
        this.bfzf = bfzf;
    }

    public void setBrjsrq(String brjsrq) {
        this.brjsrq = brjsrq;
    }

    public void setBzs(String bzs) {
        this.bzs = bzs;
    }

    public void setGrzhzf(String grzhzf) {
        this.grzhzf = grzhzf;
    }

    public void setJsdd(String jsdd) {
        this.jsdd = jsdd;
    }

    public void setS(String s) {
        this.s = s;
    }

    public void setSjfsfyze(String sjfsfyze) {
        this.sjfsfyze = sjfsfyze;
    }

    public void setXjzf(String xjzf) {
        this.xjzf = xjzf;
    }

    public void setYltclb(String yltclb) {
        this.yltclb = yltclb;
    }

    public void setYymc(String yymc) {
        this.yymc = yymc;
    }

    public void setZchzhye(String zchzhye) {
        this.zchzhye = zchzhye;
    }

    public void setZcqzhye(String zcqzhye) {
        this.zcqzhye = zcqzhye;
    }
}
