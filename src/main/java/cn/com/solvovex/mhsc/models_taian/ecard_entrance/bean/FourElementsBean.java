/*
 * Read-only response holder for the bank card number plus prompt texts for the mobile number and
 * the financial account; nothing here is validated or derived.
 */
package cn.com.solvovex.mhsc.models_taian.ecard_entrance.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

/**
 * 四要素信息：银行卡号和手机号码、金融账户的提示信息
 */
public class FourElementsBean extends JsonBean {
    private String yhkh;
    private String sjhmtsxx;
    private String jrzhtsxx;

    public String getYhkh() {
        return yhkh;
    }

    public String getSjhmtsxx() {
        return sjhmtsxx;
    }

    public String getJrzhtsxx() {
        return jrzhtsxx;
    }
}
