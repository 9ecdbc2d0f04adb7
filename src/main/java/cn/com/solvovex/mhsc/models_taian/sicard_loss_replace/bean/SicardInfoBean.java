/*
 * Holds ten string fields of a record, each with a plain getter and setter and no other logic. As
 * a JsonBean subclass it can be filled from a JSON string the same way the other beans here are,
 * through JsonBean.fromJson. Being Serializable lets an instance be put into an Intent or Bundle
 * as an extra.
 */
package cn.com.solvovex.mhsc.models_taian.sicard_loss_replace.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

import java.io.Serializable;

public class SicardInfoBean extends JsonBean implements Serializable {
    /**
     * All fields start as null and nothing here checks or converts them, so callers must handle
     * any field the input did not set.
     */
    private String ffdmc;
    private String kh;
    private String kplxmc;
    private String kzt;
    private String kztmc;
    private String sbkzt;
    private String sfzhm;
    private String tsxx;
    private String xm;
    private String ye;

    public String getFfdmc() {
        return ffdmc;
    }

    public String getKh() {
        return kh;
    }

    public String getKplxmc() {
        return kplxmc;
    }

    public String getKzt() {
        return kzt;
    }

    public String getKztmc() {
        return kztmc;
    }

    public String getSbkzt() {
        return sbkzt;
    }

    public String getSfzhm() {
        return sfzhm;
    }

    public String getTsxx() {
        return tsxx;
    }

    public String getXm() {
        return xm;
    }

    public String getYe() {
        return ye;
    }

    public void setFfdmc(String ffdmc) {
        this.ffdmc = ffdmc;
    }

    public void setKh(String kh) {
        this.kh = kh;
    }

    public void setKplxmc(String kplxmc) {
        this.kplxmc = kplxmc;
    }

    public void setKzt(String kzt) {
        this.kzt = kzt;
    }

    public void setKztmc(String kztmc) {
        this.kztmc = kztmc;
    }

    public void setSbkzt(String sbkzt) {
        this.sbkzt = sbkzt;
    }

    public void setSfzhm(String sfzhm) {
        this.sfzhm = sfzhm;
    }

    public void setTsxx(String tsxx) {
        this.tsxx = tsxx;
    }

    public void setXm(String xm) {
        this.xm = xm;
    }

    public void setYe(String ye) {
        this.ye = ye;
    }
}
