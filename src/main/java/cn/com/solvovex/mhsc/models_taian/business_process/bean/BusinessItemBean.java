/*
 * Holds one business item as the strings fwjj, ywbh and ywmc and the integer sxh, each with a
 * plain getter and setter; no value is checked, so nulls pass through.
 */
package cn.com.solvovex.mhsc.models_taian.business_process.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

public class BusinessItemBean extends JsonBean {
    private String fwjj;
    /**
     * Unlike BusinessDetailBean, this class is not Comparable, so sorting by sxh needs an explicit
     * comparator.
     */
    private int sxh;
    private String ywbh;// 业务编号
    private String ywmc;// 业务名称

    public String getFwjj() {
        return fwjj;
    }

    public int getSxh() {
        return sxh;
    }

    public String getYwbh() {
        return ywbh;
    }

    public String getYwmc() {
        return ywmc;
    }

    public void setFwjj(String fwjj) {
        this.fwjj = fwjj;
    }

    public void setSxh(int sxh) {
        this.sxh = sxh;
    }

    public void setYwbh(String ywbh) {
        this.ywbh = ywbh;
    }

    public void setYwmc(String ywmc) {
        this.ywmc = ywmc;
    }
}
