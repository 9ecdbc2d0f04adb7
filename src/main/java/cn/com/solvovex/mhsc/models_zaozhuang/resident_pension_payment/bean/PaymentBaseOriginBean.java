/*
 * Outer response whose data field is itself JSON text that needs a second parse.
 */
package cn.com.solvovex.mhsc.models_zaozhuang.resident_pension_payment.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

/**
 * 响应外层：data为缴费档次信息的JSON文本
 */
public class PaymentBaseOriginBean extends JsonBean {
    private String data;

    public String getData() {
        return data;
    }
}
