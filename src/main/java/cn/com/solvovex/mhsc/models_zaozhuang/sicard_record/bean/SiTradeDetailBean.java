/*
 * One line of a transaction's detail list; every value, amounts included, is held as a string and
 * has a getter only.
 */
package cn.com.solvovex.mhsc.models_zaozhuang.sicard_record.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

/**
 * 枣庄: 医保卡交易详情
 */
public class SiTradeDetailBean extends JsonBean{
    private String sl;//数量
    private String xm;//项目
    private String dj;//单价
    private String zje;//总金额

    public String getSl() {
        return sl;
    }

    public String getXm() {
        return xm;
    }

    public String getDj() {
        return dj;
    }

    public String getZje() {
        return zje;
    }
}
