/*
 * Holds one medicine search result row as twelve string fields, with plain getters and setters
 * that do no checks or conversions. MedicineSearchAdapter reads three of them: ylxmmc as the row's
 * name, and sxzfbl and xj as values it passes through MoneyFormatter before display.
 */
package cn.com.solvovex.mhsc.models_zaozhuang.medicine_search.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

public class MedicineSearchItemBean extends JsonBean {

    private String bz;
    private String ckj;
    private String gg;
    private String jldw;
    private String jsxmbh;
    private String jsxmmc;
    private String jxm;
    private String scqy;
    /**
     * Kept as text and handed unchanged to MoneyFormatter.formatMoneyOrZero by the adapter, which
     * then appends a unit sign.
     */
    private String sxzfbl;
    private String xj;
    private String ylxmbm;
    /**
     * Shown unformatted as the row's name, so a null value leaves that TextView empty.
     */
    private String ylxmmc;

    public String getBz() {
        return bz;
    }

    public void setBz(String bz) {
        this.bz = bz;
    }

    public String getCkj() {
        return ckj;
    }

    public void setCkj(String ckj) {
        this.ckj = ckj;
    }

    public String getGg() {
        return gg;
    }

    public void setGg(String gg) {
        this.gg = gg;
    }

    public String getJldw() {
        return jldw;
    }

    public void setJldw(String jldw) {
        this.jldw = jldw;
    }

    public String getJsxmbh() {
        return jsxmbh;
    }

    public void setJsxmbh(String jsxmbh) {
        this.jsxmbh = jsxmbh;
    }

    public String getJsxmmc() {
        return jsxmmc;
    }

    public void setJsxmmc(String jsxmmc) {
        this.jsxmmc = jsxmmc;
    }

    public String getJxm() {
        return jxm;
    }

    public void setJxm(String jxm) {
        this.jxm = jxm;
    }

    public String getScqy() {
        return scqy;
    }

    public void setScqy(String scqy) {
        this.scqy = scqy;
    }

    public String getSxzfbl() {
        return sxzfbl;
    }

    public void setSxzfbl(String sxzfbl) {
        this.sxzfbl = sxzfbl;
    }

    public String getXj() {
        return xj;
    }

    public void setXj(String xj) {
        this.xj = xj;
    }

    public String getYlxmbm() {
        return ylxmbm;
    }

    public void setYlxmbm(String ylxmbm) {
        this.ylxmbm = ylxmbm;
    }

    public String getYlxmmc() {
        return ylxmmc;
    }

    public void setYlxmmc(String ylxmmc) {
        this.ylxmmc = ylxmmc;
    }
}
