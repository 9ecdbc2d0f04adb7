/*
 * Holds one item of a pending payment. Its amount btje is a double, and DsFFXMBean.getZje adds
 * these amounts to get the shown total; the other fields are strings passed through unchanged.
 */
package cn.com.solvovex.mhsc.models.personal_interests.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

/**
 * 待发放项目
 */
public class FFMBean extends JsonBean {
    private String TAG = "Debug_" + FFMBean.class.getSimpleName();

    /**
     * Defaults to 0.0 when never set, so such an item adds nothing to the summed total.
     */
    private double btje;
    private String ffny;
    private String ffcmbh;
    private String ffxmmc;
    private String ffxmvalue;
  
    public double getBtje() {
        return btje;
    }

    public String getFfcmbh() {
        return ffcmbh;
    }

    public String getFfny() {
        return ffny;
    }

    public String getFfxmmc() {
        return ffxmmc;
    }

    public String getFfxmvalue() {
        return ffxmvalue;
    }

    public void setBtje(double btje) {
        this.btje = btje;
    }

    public void setFfcmbh(String ffcmbh) {
        this.ffcmbh = ffcmbh;
    }

    public void setFfny(String ffny) {
        this.ffny = ffny;
    }

    public void setFfxmmc(String ffxmmc) {
        this.ffxmmc = ffxmmc;
    }

    public void setFfxmvalue(String ffxmvalue) {
        this.ffxmvalue = ffxmvalue;
    }


}
