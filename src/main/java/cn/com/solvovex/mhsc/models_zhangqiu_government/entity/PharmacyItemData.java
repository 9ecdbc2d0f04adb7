/*
 * Plain holder for three text values, and PharmacyList holds these objects as its entries.
 */
package cn.com.solvovex.mhsc.models_zhangqiu_government.entity;

import cn.com.solvovex.mhsc.base.JsonBean;

public class PharmacyItemData extends JsonBean {

    /**
     * jcbh : 检查编号
     * jcsj : 检查时间
     * ydmc : 医药机构名称
     */

    private String jcbh;
    /**
     * Each field starts as null until its setter is called.
     */
    private String jcsj;
    private String ydmc;

    public String getJcbh() {
        return jcbh;
    }

    public String getJcsj() {
        return jcsj;
    }

    public String getYdmc() {
        return ydmc;
    }

    public void setJcbh(String jcbh) {
        this.jcbh = jcbh;
    }

    public void setJcsj(String jcsj) {
        this.jcsj = jcsj;
    }

    public void setYdmc(String ydmc) {
        // Stores the value as given.
        this.ydmc = ydmc;
    }
}
