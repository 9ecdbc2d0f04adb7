/*
 * Plain data holder for three text values, each read and written through its own getter and
 * setter.
 */
package cn.com.solvovex.mhsc.models_zhangqiu_government.entity;

import cn.com.solvovex.mhsc.base.JsonBean;

public class AgencyAuditData extends JsonBean {
    /**
     * All three fields are Strings that start out null; nothing here parses or checks them.
     */
    private String jcqkjl;
    private String jcsj;
    private String yljgmc;

    public String getJcqkjl() {
        return jcqkjl;
    }

    public String getJcsj() {
        return jcsj;
    }

    public String getYljgmc() {
        return yljgmc;
    }

    public void setJcqkjl(String jcqkjl) {
        this.jcqkjl = jcqkjl;
    }

    public void setJcsj(String jcsj) {
        this.jcsj = jcsj;
    }

    /**
     * Stores the value as given, and null is accepted.
     */
    public void setYljgmc(String yljgmc) {
        this.yljgmc = yljgmc;
    }
}
