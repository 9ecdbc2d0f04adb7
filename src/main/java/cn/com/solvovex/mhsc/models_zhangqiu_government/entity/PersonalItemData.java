/*
 * Plain holder for four text values, and PersonalList holds these objects as its entries.
 */
package cn.com.solvovex.mhsc.models_zhangqiu_government.entity;

import cn.com.solvovex.mhsc.base.JsonBean;

public class PersonalItemData extends JsonBean {


    /**
     * cbhzxm : 参保人姓名
     * jcbh : 检查编号
     * jcsj : 检查时间
     * yljgmc : 医疗机构名称
     */

    private String cbhzxm;
    /**
     * Every field starts as null and changes only through its setter.
     */
    private String jcbh;
    private String jcsj;
    private String yljgmc;

    public String getCbhzxm() {
        return cbhzxm;
    }

    public String getJcbh() {
        return jcbh;
    }

    public String getJcsj() {
        return jcsj;
    }

    public String getYljgmc() {
        return yljgmc;
    }

    public void setCbhzxm(String cbhzxm) {
        this.cbhzxm = cbhzxm;
    }

    public void setJcbh(String jcbh) {
        this.jcbh = jcbh;
    }

    public void setJcsj(String jcsj) {
        this.jcsj = jcsj;
    }

    public void setYljgmc(String yljgmc) {
        // Stores the value with no trimming or validation.
        this.yljgmc = yljgmc;
    }
}
