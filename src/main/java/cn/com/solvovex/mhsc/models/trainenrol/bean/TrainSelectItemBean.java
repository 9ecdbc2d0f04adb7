/*
 * Holds nine string values for one entry of TrainSelectBean's list, combining names also found in
 * TrainOrgItemBean (pxjgbh, pxjgmc), TrainAddressItemBean (pxdbh, pxdmc) and MajorNameItemBean
 * (zybh, zymc), plus jbjgid, jd and wd. It also carries a boolean checked flag, and all accessors
 * are plain with no validation.
 */
package cn.com.solvovex.mhsc.models.trainenrol.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

public class TrainSelectItemBean extends JsonBean {

    private String jbjgid;
    private String jd;
    private String pxdbh;
    private String pxdmc;
    private String pxjgbh;
    private String pxjgmc;
    private String wd;
    private String zybh;
    private String zymc;

    /**
     * checked starts false for every new instance and changes only through setChecked, so each
     * item in a list keeps its own selection state apart from its string values.
     */
    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    private boolean checked = false;   // 表示是否被选中

    public String getJbjgid() {
        return jbjgid;
    }

    public String getJd() {
        return jd;
    }

    public String getPxdbh() {
        return pxdbh;
    }

    public String getPxdmc() {
        return pxdmc;
    }

    public String getPxjgbh() {
        return pxjgbh;
    }

    public String getPxjgmc() {
        return pxjgmc;
    }

    public String getWd() {
        return wd;
    }

    public String getZybh() {
        return zybh;
    }

    public String getZymc() {
        return zymc;
    }

    public void setJbjgid(String jbjgid) {
        this.jbjgid = jbjgid;
    }

    public void setJd(String jd) {
        this.jd = jd;
    }

    public void setPxdbh(String pxdbh) {
        this.pxdbh = pxdbh;
    }

    public void setPxdmc(String pxdmc) {
        this.pxdmc = pxdmc;
    }

    public void setPxjgbh(String pxjgbh) {
        this.pxjgbh = pxjgbh;
    }

    public void setPxjgmc(String pxjgmc) {
        this.pxjgmc = pxjgmc;
    }

    public void setWd(String wd) {
        this.wd = wd;
    }

    public void setZybh(String zybh) {
        this.zybh = zybh;
    }

    public void setZymc(String zymc) {
        this.zymc = zymc;
    }
}
