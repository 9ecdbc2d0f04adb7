/*
 * Holds one time row of two text values and two float values, set and read only through plain
 * accessors.
 */
package cn.com.solvovex.mhsc.models_zaozhuang.analog_calculation.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

public class TimeItemBean extends JsonBean {

    private String jfqzny;
    private String sxh;
    /**
     * Unset floats read 0, and a float keeps about seven significant digits, so 12345678.9 is not
     * stored exactly.
     */
    private float zgbdx;
    private float zgfdx;

    public String getJfqzny() {
        return jfqzny;
    }

    public String getSxh() {
        return sxh;
    }

    public float getZgbdx() {
        return zgbdx;
    }

    public float getZgfdx() {
        return zgfdx;
    }

    public void setJfqzny(String jfqzny) {
        this.jfqzny = jfqzny;
    }

    public void setSxh(String sxh) {
        this.sxh = sxh;
    }

    public void setZgbdx(float zgbdx) {
        this.zgbdx = zgbdx;
    }

    public void setZgfdx(float zgfdx) {
        this.zgfdx = zgfdx;
    }
}
