/*
 * JSON data holder for records with three string fields, filled through the JsonBean base. The ds
 * list holds further instances of this same class, so one object can act as a container whose
 * nested items carry the fields.
 */
package cn.com.solvovex.mhsc.models_changxing.query_medic_org_drugstore.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

import java.util.List;

public class OrgOrDrugstoreBean extends JsonBean {
    private static final String TAG = "Debug_" + OrgOrDrugstoreBean.class.getSimpleName();

    /**
     * Self-typed list: each entry is itself an OrgOrDrugstoreBean and may hold its own ds list in
     * turn.
     */
    private List<OrgOrDrugstoreBean> ds;
    private String jgdj;
    private String jgdz;
    private String jgmc;

    public List<OrgOrDrugstoreBean> getDs() {
        return ds;
    }

    public String getJgdj() {
        return jgdj;
    }

    public String getJgdz() {
        return jgdz;
    }

    public String getJgmc() {
        return jgmc;
    }

    public void setDs(List<OrgOrDrugstoreBean> ds) {
        this.ds = ds;
    }

    public void setJgdj(String jgdj) {
        this.jgdj = jgdj;
    }

    public void setJgdz(String jgdz) {
        this.jgdz = jgdz;
    }

    public void setJgmc(String jgmc) {
        this.jgmc = jgmc;
    }
}
