/*
 * Holds a card number, an ID number and a name as three strings. Their getters and setters do no
 * checking.
 */
package cn.com.solvovex.mhsc.models_zibo_medical.entity;

import cn.com.solvovex.mhsc.base.JsonBean;

/**
 * E卡办理
 */

public class EmedicalCardInfo extends JsonBean {

    /**
     * 门诊卡号/发卡号
     */
    private String medi_card_no;

    /**
     * 身份证号码
     */
    private String sfzhm;

    /**
     * 姓名
     */
    private String xm;

    /**
     * The accessor keeps the field's underscore spelling, getMedi_card_no, instead of camel case.
     */
    public String getMedi_card_no() {
        return medi_card_no;
    }

    public String getSfzhm() {
        return sfzhm;
    }

    public String getXm() {
        return xm;
    }

    public void setMedi_card_no(final String medi_card_no) {
        this.medi_card_no = medi_card_no;
    }

    public void setSfzhm(final String sfzhm) {
        this.sfzhm = sfzhm;
    }

    public void setXm(final String xm) {
        this.xm = xm;
    }
}
