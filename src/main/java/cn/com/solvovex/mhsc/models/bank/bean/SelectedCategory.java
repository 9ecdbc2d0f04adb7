/*
 * Holds three strings, qsny, xzbz and zzny, each null until set, and serves as the element type of
 * the lists in SaveJfxztg and SelectedCategoryListBean; it defines no toString of its own.
 */
package cn.com.solvovex.mhsc.models.bank.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

public class SelectedCategory extends JsonBean {
    String qsny;
    String xzbz;
    String zzny;

    public String getQsny() {
        return qsny;
    }

    public String getXzbz() {
        return xzbz;
    }

    public String getZzny() {
        return zzny;
    }

    public void setQsny(String qsny) {
        this.qsny = qsny;
    }

    public void setXzbz(String xzbz) {
        this.xzbz = xzbz;
    }

    public void setZzny(String zzny) {
        this.zzny = zzny;
    }
}
