/*
 * Plain holder for six text fields, and MedicalNoticeList holds these objects as its entries.
 */
package cn.com.solvovex.mhsc.models_zhangqiu_government.entity;

import cn.com.solvovex.mhsc.base.JsonBean;

public class MedicalNotice extends JsonBean {
    /**
     * Kept as a String like the other fields, so it is compared as text and not as a number.
     */
    private String id;
    private String jcry;
    private String jcsj;
    private String jcwt;
    private String ydfzr;
    /**
     * Every field starts as null until its setter is called.
     */
    private String ydmc;


    public String getId() {
        return id;
    }

    public String getJcry() {
        return jcry;
    }

    public String getJcsj() {
        return jcsj;
    }

    public String getJcwt() {
        return jcwt;
    }

    public String getYdfzr() {
        return ydfzr;
    }

    public String getYdmc() {
        return ydmc;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setJcry(String jcry) {
        this.jcry = jcry;
    }

    public void setJcsj(String jcsj) {
        this.jcsj = jcsj;
    }

    public void setJcwt(String jcwt) {
        this.jcwt = jcwt;
    }

    public void setYdfzr(String ydfzr) {
        this.ydfzr = ydfzr;
    }

    public void setYdmc(String ydmc) {
        // Stores the value as given, with no checks.
        this.ydmc = ydmc;
    }
}
