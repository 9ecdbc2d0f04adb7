/*
 * Holds one medical institution record as six strings, which the adapter's row labels present as
 * code, name, level, grade, phone and address. It extends JsonBean, and DdyljgListBean carries a
 * list of these records under ds. The getters and setters do no checking, so any field may be
 * null.
 */
package cn.com.solvovex.mhsc.models_binzhou.fixed_medical.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

public class DdyljgBean extends JsonBean{
    public String getDh() {
        return dh;
    }

    public String getDz() {
        return dz;
    }

    public String getYybm() {
        return yybm;
    }

    public String getYydj() {
        return yydj;
    }

    public String getYyjb() {
        return yyjb;
    }

    public String getYymc() {
        return yymc;
    }

    public void setDh(String dh) {
        this.dh = dh;
    }

    public void setDz(String dz) {
        this.dz = dz;
    }

    public void setYybm(String yybm) {
        this.yybm = yybm;
    }

    public void setYydj(String yydj) {
        this.yydj = yydj;
    }

    public void setYyjb(String yyjb) {
        this.yyjb = yyjb;
    }

    public void setYymc(String yymc) {
        this.yymc = yymc;
    }

    private String yybm;
    private String yymc;
    private String yyjb;
    private String yydj;
    private String dh;
    private String dz;
}
