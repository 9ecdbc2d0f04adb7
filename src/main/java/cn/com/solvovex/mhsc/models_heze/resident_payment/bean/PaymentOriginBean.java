/*
 * Holds the outer response whose data field carries the order details as JSON text.
 */
package cn.com.solvovex.mhsc.models_heze.resident_payment.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

/**
 * 响应外层：data为订单信息的JSON文本
 */
public class PaymentOriginBean extends JsonBean {
    private String data;

    public String getData() {
        return data;
    }
}
