/*
 * One card transaction record with every value kept as a string; getJylsh supplies the serial
 * number the cost tab passes to CostDetailActivity.
 */
package cn.com.solvovex.mhsc.models_zaozhuang.sicard_record.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

/**
 * 枣庄: 医保卡交易记录
 */
public class SICardRecordBean extends JsonBean{
    private String jylb;//交易类别
    private String jydd;//交易地点
    private String jysj;//交易时间
    private String jyje;//交易金额
    private String jylsh;//交易流水号
    private String jye;//余额
    private String dwjze;//单位缴纳金额
    private String grjze;//个人缴纳金额

    public String getJylb() {
        return jylb;
    }

    public String getJydd() {
        return jydd;
    }

    public String getJysj() {
        return jysj;
    }

    public String getJyje() {
        return jyje;
    }

    public String getJylsh() {
        return jylsh;
    }

    public String getJye() {
        return jye;
    }

    public String getDwjze() {
        return dwjze;
    }

    /**
     * Only the two contribution amounts have setters; the other fields are exposed through getters
     * alone.
     */
    public void setDwjze(String dwjze) {
        this.dwjze = dwjze;
    }

    public String getGrjze() {
        return grjze;
    }

    public void setGrjze(String grjze) {
        this.grjze = grjze;
    }
}
