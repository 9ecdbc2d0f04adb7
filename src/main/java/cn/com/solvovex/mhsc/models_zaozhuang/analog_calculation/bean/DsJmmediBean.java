/*
 * Holds one row of two text values and one int, the same shape as DsJmagedBean without jfsj,
 * through plain accessors with no checks.
 */
package cn.com.solvovex.mhsc.models_zaozhuang.analog_calculation.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

public class DsJmmediBean extends JsonBean {

    private String jfdj;
    private String nd;
    /**
     * This reads 0 if never set.
     */
    private int sxh;

    public String getJfdj() {
        return jfdj;
    }

    public String getNd() {
        return nd;
    }

    public int getSxh() {
        return sxh;
    }

    public void setJfdj(String jfdj) {
        this.jfdj = jfdj;
    }

    public void setNd(String nd) {
        this.nd = nd;
    }

    public void setSxh(int sxh) {
        this.sxh = sxh;
    }
}
