/*
 * Holds one job-intention record as nine string fields with getters and setters, plus ds, a list
 * of further IntentionBean records. It declares no constructor, so the default one leaves every
 * field null. Unlike the other beans here it does not implement Parcelable, so it cannot be put
 * into an Intent or Bundle as a Parcelable.
 */
package cn.com.solvovex.mhsc.models_changxing.personal_resume.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

import java.util.List;

public class IntentionBean extends JsonBean {
    private static final String TAG = "Debug_" + IntentionBean.class.getSimpleName();

    private String cyns;    // 从业年数
    /**
     * This is typed as List, not ArrayList as in the other beans. getDs returns the stored
     * reference itself, so changes made through it alter this bean.
     */
    private List<IntentionBean> ds;
    private String gzdy; // 工作地域
    private String qzdq; // 期望地区
    private String qzdqyq; // 期望地区要求
    private String ygxs;
    private String yxbh; // 意向编号
    private String zwbh; // 职务编号
    private String zwmc; // 职务名称
    private String zwsm; // 职务说明


    public String getCyns() {
        return cyns;
    }

    public List<IntentionBean> getDs() {
        return ds;
    }

    public String getGzdy() {
        return gzdy;
    }

    public String getQzdq() {
        return qzdq;
    }

    public String getQzdqyq() {
        return qzdqyq;
    }

    public String getYgxs() {
        return ygxs;
    }

    public String getYxbh() {
        return yxbh;
    }

    public String getZwbh() {
        return zwbh;
    }

    public String getZwmc() {
        return zwmc;
    }

    public String getZwsm() {
        return zwsm;
    }

    public void setCyns(String cyns) {
        this.cyns = cyns;
    }

    public void setDs(List<IntentionBean> ds) {
        this.ds = ds;
    }

    public void setGzdy(String gzdy) {
        this.gzdy = gzdy;
    }

    public void setQzdq(String qzdq) {
        this.qzdq = qzdq;
    }

    public void setQzdqyq(String qzdqyq) {
        this.qzdqyq = qzdqyq;
    }

    public void setYgxs(String ygxs) {
        this.ygxs = ygxs;
    }

    public void setYxbh(String yxbh) {
        this.yxbh = yxbh;
    }

    public void setZwbh(String zwbh) {
        this.zwbh = zwbh;
    }

    public void setZwmc(String zwmc) {
        this.zwmc = zwmc;
    }

    public void setZwsm(String zwsm) {
        this.zwsm = zwsm;
    }
}
