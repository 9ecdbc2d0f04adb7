/*
 * Holds two string values, dmbh and piid, each written and read through a plain setter and getter
 * with no checks; both start as null.
 */
package cn.com.solvovex.mhsc.models.injuryidentify.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

public class InjuryBean extends JsonBean {
    private String dmbh;
    private String piid;

    public InjuryBean() {
    }

    public String getDmbh() {
        return dmbh;
    }

    public String getPiid() {
        return piid;
    }

    public void setDmbh(String dmbh) {
        this.dmbh = dmbh;
    }

    public void setPiid(String piid) {
        this.piid = piid;
    }
}
