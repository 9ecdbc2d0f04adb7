/*
 * Groups four CompanyEntity lists with three strings. The lists are created with the object, and
 * three of the list setters refill that same list in place, so a reference taken earlier from a
 * getter keeps seeing the current contents. setDsdwqxfw instead swaps in the caller's list.
 */
package cn.com.solvovex.mhsc.models.bank.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

import java.util.ArrayList;
import java.util.List;

public class CompanyEntityList extends JsonBean {
    List<CompanyEntity> dsdw = new ArrayList<CompanyEntity>();//单位详细信息，总体上的单位信息
    List<CompanyEntity> dsdwqxfw = new ArrayList<CompanyEntity>();//单位权限范围
    List<CompanyEntity> xhds = new ArrayList<CompanyEntity>();//险种对象集合
    List<CompanyEntity> dsbillfillinfo = new ArrayList<CompanyEntity>();
    String dwbh;
    String dwmc;
    String jfzje;

    public List<CompanyEntity> getDsbillfillinfo() {
        return dsbillfillinfo;
    }

    public List<CompanyEntity> getDsdw() {
        return dsdw;
    }

    public List<CompanyEntity> getDsdwqxfw() {
        return dsdwqxfw;
    }

    public String getDwbh() {
        return dwbh;
    }

    public String getDwmc() {
        return dwmc;
    }

    public String getJfzje() {
        return jfzje;
    }

    public List<CompanyEntity> getXhds() {
        return xhds;
    }

    public void setDsbillfillinfo(List<CompanyEntity> dsbillfillinfo) {
        // clear runs before addAll, so a null argument throws NullPointerException after the list
        // is already empty, and passing this list's own getter result, as in
        // setDsbillfillinfo(getDsbillfillinfo()), leaves it empty.
        this.dsbillfillinfo.clear();
        this.dsbillfillinfo.addAll(dsbillfillinfo);
    }

    public void setDsdw(List<CompanyEntity> dsdw) {
        this.dsdw.clear();
        this.dsdw.addAll(dsdw);
    }

    public void setDsdwqxfw(List<CompanyEntity> dsdwqxfw) {
        // Stores the reference, so null is accepted and later changes to the caller's list show
        // through here.
        this.dsdwqxfw = dsdwqxfw;
    }

    public void setDwbh(String dwbh) {
        this.dwbh = dwbh;
    }

    public void setDwmc(String dwmc) {
        this.dwmc = dwmc;
    }

    public void setJfzje(String jfzje) {
        this.jfzje = jfzje;
    }

    public void setXhds(List<CompanyEntity> xhds) {
        this.xhds.clear();
        this.xhds.addAll(xhds);
    }

    /**
     * dsdwqxfw is not included in the output.
     */
    @Override
    public String toString() {
        return "CompanyEntityList{" +
                "dsdw=" + dsdw +
                ", xhds=" + xhds +
                ", dsbillfillinfo=" + dsbillfillinfo +
                ", dwbh='" + dwbh + '\'' +
                ", dwmc='" + dwmc + '\'' +
                ", jfzje='" + jfzje + '\'' +
                '}';
    }
}
