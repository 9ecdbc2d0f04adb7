/*
 * Holds three string values, jbjgid, pxjgbh and pxjgmc, with plain getters and setters and no
 * validation. jbjgid also appears in TrainAddressItemBean and TrainSelectItemBean, but nothing
 * here links them.
 */
package cn.com.solvovex.mhsc.models.trainenrol.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

public class TrainOrgItemBean extends JsonBean{

    private String jbjgid;
    private String pxjgbh;
    private String pxjgmc;

    public String getJbjgid() {
        return jbjgid;
    }

    public String getPxjgbh() {
        return pxjgbh;
    }

    public String getPxjgmc() {
        return pxjgmc;
    }

    public void setJbjgid(String jbjgid) {
        this.jbjgid = jbjgid;
    }

    public void setPxjgbh(String pxjgbh) {
        this.pxjgbh = pxjgbh;
    }

    public void setPxjgmc(String pxjgmc) {
        this.pxjgmc = pxjgmc;
    }
}
