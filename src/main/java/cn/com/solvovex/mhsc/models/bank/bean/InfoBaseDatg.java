/*
 * Six string fields for one entry of the xzds list in InfoBase, each null until set, with plain
 * accessors and a toString that lists every field in declaration order.
 */
package cn.com.solvovex.mhsc.models.bank.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

public class InfoBaseDatg extends JsonBean {
    String xzbz;
    String je;
    String jfbl;
    /**
     * qsny and zzny are kept as given; no range check ties them together.
     */
    String qsny;
    String zzny;
    String xzmc;

    public String getJe() {
        return je;
    }

    public String getJfbl() {
        return jfbl;
    }

    public String getQsny() {
        return qsny;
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

    public void setJe(String je) {
        this.je = je;
    }

    public void setJfbl(String jfbl) {
        this.jfbl = jfbl;
    }

    public void setQsny(String qsny) {
        this.qsny = qsny;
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
     * With no field set, the output is InfoBaseDatg{xzbz='null', je='null', jfbl='null',
     * qsny='null', zzny='null', xzmc='null'}, since concatenating a null String yields the text
     * null.
     */
    @Override
    public String toString() {
        return "InfoBaseDatg{" +
                "xzbz='" + xzbz + '\'' +
                ", je='" + je + '\'' +
                ", jfbl='" + jfbl + '\'' +
                ", qsny='" + qsny + '\'' +
                ", zzny='" + zzny + '\'' +
                ", xzmc='" + xzmc + '\'' +
                '}';
    }
}
