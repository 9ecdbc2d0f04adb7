/*
 * Plain holder for ten text fields, each read and written through its own getter and setter, with
 * no logic or checks.
 */
package cn.com.solvovex.mhsc.models_zhangqiu_government.entity;

import cn.com.solvovex.mhsc.base.JsonBean;

public class PersonalAuditData extends JsonBean {
    /**
     * Held as a String, not a number, so sorting or comparing ages compares text: "9" sorts after
     * "10".
     */
    private String age;
    private String cbhzxm;
    private String cblb;
    private String jcqkjl;
    private String jcsj;
    private String ks;
    private String rysj;
    private String ryzd;
    private String sex;
    /**
     * All ten fields start as null.
     */
    private String yljgmc;

    public String getAge() {
        return age;
    }

    public String getCbhzxm() {
        return cbhzxm;
    }

    public String getCblb() {
        return cblb;
    }

    public String getJcqkjl() {
        return jcqkjl;
    }

    public String getJcsj() {
        return jcsj;
    }

    public String getKs() {
        return ks;
    }

    public String getRysj() {
        return rysj;
    }

    public String getRyzd() {
        return ryzd;
    }

    public String getSex() {
        return sex;
    }

    public String getYljgmc() {
        return yljgmc;
    }

    /**
     * Accepts any text, including an empty string or null.
     */
    public void setAge(String age) {
        this.age = age;
    }

    public void setCbhzxm(String cbhzxm) {
        this.cbhzxm = cbhzxm;
    }

    public void setCblb(String cblb) {
        this.cblb = cblb;
    }

    public void setJcqkjl(String jcqkjl) {
        this.jcqkjl = jcqkjl;
    }

    public void setJcsj(String jcsj) {
        this.jcsj = jcsj;
    }

    public void setKs(String ks) {
        this.ks = ks;
    }

    public void setRysj(String rysj) {
        this.rysj = rysj;
    }

    public void setRyzd(String ryzd) {
        this.ryzd = ryzd;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setYljgmc(String yljgmc) {
        // Stores the value as given.
        this.yljgmc = yljgmc;
    }
}
