/*
 * Holds three string values for one entry of TrainAddressBean's list: jbjgid, pxdbh and pxdmc.
 * Each has a plain getter and setter with no validation, so unset values read as null.
 */
package cn.com.solvovex.mhsc.models.trainenrol.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

public class TrainAddressItemBean extends JsonBean {

    private String jbjgid;
    private String pxdbh;
    private String pxdmc;

    public String getJbjgid() {
        return jbjgid;
    }

    public String getPxdbh() {
        return pxdbh;
    }

    public String getPxdmc() {
        return pxdmc;
    }

    public void setJbjgid(String jbjgid) {
        this.jbjgid = jbjgid;
    }

    public void setPxdbh(String pxdbh) {
        this.pxdbh = pxdbh;
    }

    public void setPxdmc(String pxdmc) {
        this.pxdmc = pxdmc;
    }
}
