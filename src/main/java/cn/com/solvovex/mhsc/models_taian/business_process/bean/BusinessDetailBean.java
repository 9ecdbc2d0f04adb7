/*
 * Holds one detail entry as plain string fields plus the integer sxh, each with a getter and
 * setter, and orders entries by sxh so a list of them can be sorted with Collections.sort.
 */
package cn.com.solvovex.mhsc.models_taian.business_process.bean;

import android.support.annotation.NonNull;

import cn.com.solvovex.mhsc.base.JsonBean;

public class BusinessDetailBean extends JsonBean implements Comparable<BusinessDetailBean> {
    private String bmiid;
    private String btbz;
    private String piid;
    private int sxh;// 序号
    private String value;
    private String xxbh;
    private String xxlx;
    private String xxmc;

    public String getBmiid() {
        return bmiid;
    }

    public String getBtbz() {
        return btbz;
    }

    public String getPiid() {
        return piid;
    }

    public int getSxh() {
        return sxh;
    }

    public String getValue() {
        return value;
    }

    public String getXxbh() {
        return xxbh;
    }

    public String getXxlx() {
        return xxlx;
    }

    public String getXxmc() {
        return xxmc;
    }

    public void setBmiid(String bmiid) {
        this.bmiid = bmiid;
    }

    public void setBtbz(String btbz) {
        this.btbz = btbz;
    }

    public void setPiid(String piid) {
        this.piid = piid;
    }

    public void setSxh(int sxh) {
        this.sxh = sxh;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setXxbh(String xxbh) {
        this.xxbh = xxbh;
    }

    public void setXxlx(String xxlx) {
        this.xxlx = xxlx;
    }

    public void setXxmc(String xxmc) {
        this.xxmc = xxmc;
    }

    @Override
    public int compareTo(@NonNull BusinessDetailBean o) {
        // Sorts ascending by sxh: an entry with sxh 3 compared with one with sxh 5 gives 3 - 5 =
        // -2, so it comes first; equal sxh gives 0 and leaves their relative order to the sort.
        return this.getSxh() - o.getSxh();
    }

}
