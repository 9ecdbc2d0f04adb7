/*
 * Carries eight string values for one entry of TrainListResponseBean's list, each with a plain
 * getter and setter and no validation or conversion.
 */
package cn.com.solvovex.mhsc.models.trainenrol.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

public class TrainItemBean extends JsonBean {

    /**
     * No field has a default, so any value never set stays null, and readers of these getters must
     * allow for that.
     */
    private String lxdh;
    private String pxd;
    private String pxjgmc;
    private String pxsj;
    private String pxsm;
    private String sfpx;
    private String sqsj;
    private String zymc;

    public String getLxdh() {
        return lxdh;
    }

    public String getPxd() {
        return pxd;
    }

    public String getPxjgmc() {
        return pxjgmc;
    }

    public String getPxsj() {
        return pxsj;
    }

    public String getPxsm() {
        return pxsm;
    }

    public String getSfpx() {
        return sfpx;
    }

    public String getSqsj() {
        return sqsj;
    }

    public String getZymc() {
        return zymc;
    }

    /**
     * Setters store the reference exactly as given: an empty string stays empty rather than
     * becoming null, and nothing is trimmed or checked.
     */
    public void setLxdh(String lxdh) {
        this.lxdh = lxdh;
    }

    public void setPxd(String pxd) {
        this.pxd = pxd;
    }

    public void setPxjgmc(String pxjgmc) {
        this.pxjgmc = pxjgmc;
    }

    public void setPxsj(String pxsj) {
        this.pxsj = pxsj;
    }

    public void setPxsm(String pxsm) {
        this.pxsm = pxsm;
    }

    public void setSfpx(String sfpx) {
        this.sfpx = sfpx;
    }

    public void setSqsj(String sqsj) {
        this.sqsj = sqsj;
    }

    public void setZymc(String zymc) {
        this.zymc = zymc;
    }
}
