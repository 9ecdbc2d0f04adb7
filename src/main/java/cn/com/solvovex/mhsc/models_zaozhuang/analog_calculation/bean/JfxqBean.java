/*
 * Holds one detail row of eight values, all kept as String, so a caller doing arithmetic must
 * parse them and handle null or non-numeric text. It has accessors only, and nothing here checks a
 * field or derives one field from another.
 */
package cn.com.solvovex.mhsc.models_zaozhuang.analog_calculation.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

public class JfxqBean extends JsonBean {

    private String dwjfbl;
    private String dwjfe;
    private String grjfbl;
    private String grjfe;
    /**
     * Unlike the int field of the same name in DsJmagedBean, this is text, so sorting by it as
     * text would put "10" before "9".
     */
    private String sxh;
    private String xzbz;
    private String xzbzmc;
    private String zjfe;

    public String getDwjfbl() {
        return dwjfbl;
    }

    public String getDwjfe() {
        return dwjfe;
    }

    public String getGrjfbl() {
        return grjfbl;
    }

    public String getGrjfe() {
        return grjfe;
    }

    public String getSxh() {
        return sxh;
    }

    public String getXzbz() {
        return xzbz;
    }

    public String getXzbzmc() {
        return xzbzmc;
    }

    public String getZjfe() {
        return zjfe;
    }

    public void setDwjfbl(String dwjfbl) {
        this.dwjfbl = dwjfbl;
    }

    public void setDwjfe(String dwjfe) {
        this.dwjfe = dwjfe;
    }

    public void setGrjfbl(String grjfbl) {
        this.grjfbl = grjfbl;
    }

    public void setGrjfe(String grjfe) {
        this.grjfe = grjfe;
    }

    public void setSxh(String sxh) {
        this.sxh = sxh;
    }

    public void setXzbz(String xzbz) {
        this.xzbz = xzbz;
    }

    public void setXzbzmc(String xzbzmc) {
        this.xzbzmc = xzbzmc;
    }

    public void setZjfe(String zjfe) {
        this.zjfe = zjfe;
    }
}
