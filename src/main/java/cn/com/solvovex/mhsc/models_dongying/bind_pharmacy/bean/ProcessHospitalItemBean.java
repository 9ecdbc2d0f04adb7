/*
 * Holds one designated hospital parsed from JSON. yybm and jbjgid identify it and its agency,
 * while dz, yyjb and dh hold address, level and phone. assigned comes from the server, but select
 * is only screen state.
 */
package cn.com.solvovex.mhsc.models_dongying.bind_pharmacy.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

/**
 * 定点医疗机构：名称、地址、级别、电话，是否已是本人签约的机构（assigned），以及页面上是否选中
 */
public class ProcessHospitalItemBean extends JsonBean {
    private String yybm;
    private String yymc;
    private String jbjgid;
    private String dz;
    private String yyjb;
    private String dh;
    /**
     * Comes from the reply and marks a hospital already bound to the person; it is false when
     * absent.
     */
    private boolean assigned;
    /**
     * Marked transient so it stays out of serialization. It starts false on every parsed row and
     * is changed only through setSelect.
     */
    private transient boolean select;

    public String getYybm() {
        return yybm;
    }

    public String getYymc() {
        return yymc;
    }

    public String getJbjgid() {
        return jbjgid;
    }

    public String getDz() {
        return dz;
    }

    public String getYyjb() {
        return yyjb;
    }

    public String getDh() {
        return dh;
    }

    public boolean isAssigned() {
        return assigned;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
