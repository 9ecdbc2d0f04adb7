/*
 * Holds one filing process from JSON. piid is sent when reminding, and shyj falls back to dqztmc
 * when shown.
 */
package cn.com.solvovex.mhsc.models_dongying.bind_pharmacy.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

/**
 * 一笔备案业务：业务号、疾病名称、当前状态（代码和名称）、提交时间、审核结果和能否催办（bsbz 为 true）。
 */
public class ProcessListItemBean extends JsonBean {
    private String piid;
    private String jbmc;
    private String dqzt;
    private String dqztmc;
    private String tjsj;
    private String shyj;
    /**
     * Kept as text rather than boolean, so callers must compare strings to decide whether
     * reminding is allowed.
     */
    private String bsbz;

    public String getPiid() {
        return piid;
    }

    public String getJbmc() {
        return jbmc;
    }

    public String getDqzt() {
        return dqzt;
    }

    public String getDqztmc() {
        return dqztmc;
    }

    public String getTjsj() {
        return tjsj;
    }

    public String getShyj() {
        return shyj;
    }

    public String getBsbz() {
        return bsbz;
    }
}
