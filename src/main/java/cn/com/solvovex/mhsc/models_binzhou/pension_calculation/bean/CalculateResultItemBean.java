/*
 * Carries one result row as five strings with plain accessors. ResultAdapter reads qsny and zzny
 * as yyyyMM months and btje as a money amount, and the class also implements Serializable.
 */
package cn.com.solvovex.mhsc.models_binzhou.pension_calculation.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

import java.io.Serializable;

public class CalculateResultItemBean extends JsonBean implements Serializable {
    private String qsny;
    private String zzny;
    private String btbh;
    private String btmc;
    private String btje;

    public String getBtbh() {
        return btbh;
    }

    public String getBtje() {
        return btje;
    }

    public String getBtmc() {
        return btmc;
    }

    public String getQsny() {
        return qsny;
    }

    public String getZzny() {
        return zzny;
    }

    public void setBtbh(String btbh) {
        this.btbh = btbh;
    }

    public void setBtje(String btje) {
        this.btje = btje;
    }

    public void setBtmc(String btmc) {
        this.btmc = btmc;
    }

    public void setQsny(String qsny) {
        this.qsny = qsny;
    }

    public void setZzny(String zzny) {
        this.zzny = zzny;
    }
}
