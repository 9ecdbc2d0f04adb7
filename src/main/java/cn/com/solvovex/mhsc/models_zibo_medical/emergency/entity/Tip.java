/*
 * Holds a material description together with the material-list id and the approval code, all as
 * strings with unchecked accessors. Each field stays null until its setter runs.
 */
package cn.com.solvovex.mhsc.models_zibo_medical.emergency.entity;

import cn.com.solvovex.mhsc.base.JsonBean;

public class Tip extends JsonBean {
    /**
     * 材料说明
     */
    private String clsm;

    /**
     * 材料单id
     */
    private String pdid;

    /**
     * 审批编码
     */
    private String spbh;

    public String getClsm() {
        return clsm;
    }

    public String getPdid() {
        return pdid;
    }

    public String getSpbh() {
        return spbh;
    }

    public void setClsm(final String clsm) {
        this.clsm = clsm;
    }

    public void setPdid(final String pdid) {
        this.pdid = pdid;
    }

    public void setSpbh(final String spbh) {
        this.spbh = spbh;
    }
}
