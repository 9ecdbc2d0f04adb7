/*
 * Pairs the zwdlbh and zwdlmc strings with a flag, each with a plain getter and setter.
 * RootJobTypeBean holds a list of these.
 */
package cn.com.solvovex.mhsc.models_changxing.job_search.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

public class RootJobType extends JsonBean {
    /**
     * flag is the only field with a default. getFlag returns "0" rather than null until setFlag
     * runs, though setFlag(null) does make it null.
     */
    private String flag="0";
    private String zwdlbh;
    private String zwdlmc;

    public String getFlag() {
        return flag;
    }

    public String getZwdlbh() {
        return zwdlbh;
    }

    public String getZwdlmc() {
        return zwdlmc;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setZwdlbh(String zwdlbh) {
        this.zwdlbh = zwdlbh;
    }

    public void setZwdlmc(String zwdlmc) {
        this.zwdlmc = zwdlmc;
    }
}
