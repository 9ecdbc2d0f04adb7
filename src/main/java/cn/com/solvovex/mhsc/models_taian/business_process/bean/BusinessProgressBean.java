/*
 * Holds one progress record as seven strings and the integer sxh, each with a plain getter and
 * setter. jbsj is kept as a string, so any parsing or formatting of it happens outside this class.
 */
package cn.com.solvovex.mhsc.models_taian.business_process.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

public class BusinessProgressBean extends JsonBean {
    private String bljg;// 办理结果
    private String blzt;// 办理状态
    private String jbsj;// 经办时间
    /**
     * Stands beside blzt with no link between them here; setting one never changes the other.
     */
    private String state;
    /**
     * Stored as given; nothing in this class orders records by it.
     */
    private int sxh;
    private String ywbh;// 业务编号
    private String ywlsh;// 业务流水号
    private String ywmc;// 业务名称

    public String getBljg() {
        return bljg;
    }

    public String getBlzt() {
        return blzt;
    }

    public String getJbsj() {
        return jbsj;
    }

    public String getState() {
        return state;
    }

    public int getSxh() {
        return sxh;
    }

    public String getYwbh() {
        return ywbh;
    }

    public String getYwlsh() {
        return ywlsh;
    }

    public String getYwmc() {
        return ywmc;
    }

    public void setBljg(String bljg) {
        this.bljg = bljg;
    }

    public void setBlzt(String blzt) {
        this.blzt = blzt;
    }

    public void setJbsj(String jbsj) {
        this.jbsj = jbsj;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setSxh(int sxh) {
        this.sxh = sxh;
    }

    public void setYwbh(String ywbh) {
        this.ywbh = ywbh;
    }

    public void setYwlsh(String ywlsh) {
        this.ywlsh = ywlsh;
    }

    public void setYwmc(String ywmc) {
        this.ywmc = ywmc;
    }
}
