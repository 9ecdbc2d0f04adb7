/*
 * Holds the reply of the cancel-start request: the upload fragment keeps vpiid as its piid, shows
 * clsm as a tip, and passes vpiid, pdid and spbh on to the material-list query.
 */
package cn.com.solvovex.mhsc.models_zibo.relocation_record.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

/**
 * 备案审批信息：流程实例id、流程定义id、审批编号和材料说明
 */
public class SpbhBean extends JsonBean {
    private String vpiid;
    private String pdid;
    private String spbh;
    private String clsm;

    public String getVpiid() {
        return vpiid;
    }

    public String getPdid() {
        return pdid;
    }

    public String getSpbh() {
        return spbh;
    }

    public String getClsm() {
        return clsm;
    }
}
