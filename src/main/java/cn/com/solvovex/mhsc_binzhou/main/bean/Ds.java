/*
 * Holds one result row as seven string fields, which Gson fills by matching JSON keys to field
 * names when it parses Response's ds list. QueryPersonPayFragment also builds an instance by hand,
 * putting caption text in six of the fields, to serve as the table's header row; zzny stays null
 * in that row. toString prints the fields in a different order from their declarations.
 */
package cn.com.solvovex.mhsc_binzhou.main.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

public class Ds extends JsonBean {
    String jfje;
    String jfjs;
    String lx;
    String qsny;
    String xzbzmc;
    String znj;
    String zzny;

    public String getJfje() {
        return jfje;
    }

    public String getJfjs() {
        return jfjs;
    }

    public String getLx() {
        return lx;
    }

    public String getQsny() {
        return qsny;
    }

    public String getXzbzmc() {
        return xzbzmc;
    }

    public String getZnj() {
        return znj;
    }

    public String getZzny() {
        return zzny;
    }

    public void setJfje(String jfje) {
        this.jfje = jfje;
    }

    public void setJfjs(String jfjs) {
        this.jfjs = jfjs;
    }

    public void setLx(String lx) {
        this.lx = lx;
    }

    public void setQsny(String qsny) {
        this.qsny = qsny;
    }

    public void setXzbzmc(String xzbzmc) {
        this.xzbzmc = xzbzmc;
    }

    public void setZnj(String znj) {
        this.znj = znj;
    }

    public void setZzny(String zzny) {
        this.zzny = zzny;
    }

    @Override
    public String toString() {
        return "Ds{" +
                "jfjs='" + jfjs + '\'' +
                ", jfje='" + jfje + '\'' +
                ", xzbzmc='" + xzbzmc + '\'' +
                ", lx='" + lx + '\'' +
                ", znj='" + znj + '\'' +
                ", qsny='" + qsny + '\'' +
                ", zzny='" + zzny + '\'' +
                '}';
    }
}
