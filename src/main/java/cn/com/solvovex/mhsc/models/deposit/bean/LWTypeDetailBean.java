/*
 * Holds one entry read from JSON: the strings xzbz, xzmc, jfqsny and jfzzny, plus the list of
 * LWjfjsBean options the user picks from.
 */
package cn.com.solvovex.mhsc.models.deposit.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

import java.util.List;

public class LWTypeDetailBean extends JsonBean {
    private String jfqsny;
    private String jfzzny;
    private String xzbz;
    private String xzmc;
    /**
     * Options for this entry; goNext in the LaiWu fragment takes the first one marked selected and
     * sends its jfjs with this entry's xzbz, jfqsny and jfzzny.
     */
    private List<LWjfjsBean> jfjsarr;

    public String getJfqsny() {
        return jfqsny;
    }

    public void setJfqsny(String jfqsny) {
        this.jfqsny = jfqsny;
    }

    public String getJfzzny() {
        return jfzzny;
    }

    public void setJfzzny(String jfzzny) {
        this.jfzzny = jfzzny;
    }

    public String getXzbz() {
        return xzbz;
    }

    public void setXzbz(String xzbz) {
        this.xzbz = xzbz;
    }

    public String getXzmc() {
        return xzmc;
    }

    public void setXzmc(String xzmc) {
        this.xzmc = xzmc;
    }

    public List<LWjfjsBean> getJfjsarr() {
        return jfjsarr;
    }

    public void setJfjsarr(List<LWjfjsBean> jfjsarr) {
        this.jfjsarr = jfjsarr;
    }
}
