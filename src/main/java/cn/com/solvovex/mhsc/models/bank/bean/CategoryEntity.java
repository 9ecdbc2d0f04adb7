/*
 * Carries one row of string values plus a checked flag, built either empty or through a
 * six-argument constructor, and extends JsonBean like the other beans in this package. Every
 * string field starts as an empty string, so getters on a fresh instance return "" rather than
 * null. Null appears only if a setter or the constructor is given null.
 */
package cn.com.solvovex.mhsc.models.bank.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

public class CategoryEntity extends JsonBean {
    String xzmc="";
    String qsny="";
    String zzny="";
    String money="";
    String ratio="";
    String bxbz="";
    String xzbz="";
    String hint="";
    String dwjfe="";
    String grjfe="";
    String jfrylb="";
    /**
     * The one non-string field; it starts false, is read by isChecked() and written by
     * setChecked(), and neither constructor touches it.
     */
    boolean isChecked=false;

    public CategoryEntity() {
    }

    public String getBxbz() {
        return bxbz;
    }

    public String getDwjfe() {
        return dwjfe;
    }

    public String getGrjfe() {
        return grjfe;
    }

    public String getHint() {
        return hint;
    }

    public String getJfrylb() {
        return jfrylb;
    }

    public String getMoney() {
        return money;
    }

    public String getQsny() {
        return qsny;
    }

    public String getRatio() {
        return ratio;
    }

    public String getXzbz() {
        return xzbz;
    }

    public String getXzmc() {
        return xzmc;
    }

    public String getZzny() {
        return zzny;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setBxbz(String bxbz) {
        this.bxbz = bxbz;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setDwjfe(String dwjfe) {
        this.dwjfe = dwjfe;
    }

    public void setGrjfe(String grjfe) {
        this.grjfe = grjfe;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setQsny(String qsny) {
        this.qsny = qsny;
    }

    public void setRatio(String ratio) {
        this.ratio = ratio;
    }

    public void setXzbz(String xzbz) {
        this.xzbz = xzbz;
    }

    public void setXzmc(String xzmc) {
        this.xzmc = xzmc;
    }

    public void setZzny(String zzny) {
        this.zzny = zzny;
    }

    /**
     * Assigns only xzmc, qsny, zzny, money, ratio and bxbz, in parameter order; xzbz, hint, dwjfe,
     * grjfe and jfrylb keep their empty-string defaults and isChecked stays false.
     */
    public CategoryEntity(String xzmc, String qsny, String zzny, String money, String ratio, String bxbz) {
        this.xzmc = xzmc;
        this.qsny = qsny;
        this.zzny = zzny;
        this.money = money;
        this.ratio = ratio;
        this.bxbz = bxbz;
    }


}
