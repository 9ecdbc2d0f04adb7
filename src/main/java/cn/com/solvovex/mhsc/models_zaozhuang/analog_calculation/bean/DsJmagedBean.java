/*
 * Holds one row as three text values and one int, set and read only through plain accessors.
 */
package cn.com.solvovex.mhsc.models_zaozhuang.analog_calculation.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

public class DsJmagedBean extends JsonBean {
    private String jfdj;
    private String jfsj;
    private String nd;
    /**
     * This defaults to 0 when unset while the text fields stay null; the field of the same name in
     * JfxqBean and TimeItemBean is a String.
     */
    private int sxh;

    public String getJfdj() {
        return jfdj;
    }

    public String getJfsj() {
        return jfsj;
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

    public void setJfsj(String jfsj) {
        this.jfsj = jfsj;
    }

    public void setNd(String nd) {
        this.nd = nd;
    }

    public void setSxh(int sxh) {
        this.sxh = sxh;
    }
}
