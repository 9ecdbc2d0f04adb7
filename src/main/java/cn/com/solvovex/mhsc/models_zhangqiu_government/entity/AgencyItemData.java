/*
 * Plain data holder for three text values, and AgencyList holds these objects as its entries.
 */
package cn.com.solvovex.mhsc.models_zhangqiu_government.entity;

import cn.com.solvovex.mhsc.base.JsonBean;

public class AgencyItemData extends JsonBean {

    /**
     * jcbh : 检查编号
     * jcsj : 检查时间
     * yljgmc : 医疗机构名称
     */

    private String jcbh;
    /**
     * Every field starts as null and is replaced only by its setter.
     */
    private String jcsj;
    private String yljgmc;

    public String getJcbh() {
        return jcbh;
    }

    public String getJcsj() {
        return jcsj;
    }

    /**
     * Returns whatever was last set, or null if no value was set.
     */
    public String getYljgmc() {
        return yljgmc;
    }

    public void setJcbh(String jcbh) {
        this.jcbh = jcbh;
    }

    public void setJcsj(String jcsj) {
        this.jcsj = jcsj;
    }

    public void setYljgmc(String yljgmc) {
        // Stores the value as given, with no trimming or validation.
        this.yljgmc = yljgmc;
    }
}
