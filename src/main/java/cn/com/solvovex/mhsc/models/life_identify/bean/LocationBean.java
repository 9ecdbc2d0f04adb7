/*
 * Holds a pair of strings, xzqhdm and xzqhmc, for one area entry; FillInfoFragment gets lists of
 * these from AreaDataSource and shows the xzqhmc values in its pickers.
 */
package cn.com.solvovex.mhsc.models.life_identify.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

/**
 * Description 地区bean
 */
public class LocationBean extends JsonBean {

    private String xzqhdm;
    private String xzqhmc;

    public LocationBean(String xzqhdm, String xzqhmc) {
        this.xzqhdm = xzqhdm;
        this.xzqhmc = xzqhmc;
    }

    public String getXzqhdm() {
        return xzqhdm;
    }

    public String getXzqhmc() {
        return xzqhmc;
    }

    public void setXzqhdm(String xzqhdm) {
        this.xzqhdm = xzqhdm;
    }

    public void setXzqhmc(String xzqhmc) {
        this.xzqhmc = xzqhmc;
    }

    /**
     * Prints both fields in quotes, with a null field shown as null.
     */
    @Override
    public String toString() {
        return "LocationBean{" +
                "xzqhdm='" + xzqhdm + '\'' +
                ", xzqhmc='" + xzqhmc + '\'' +
                '}';
    }
}
