/*
 * One name-value row of an insurance type's details, filled from JSON through the key and value
 * fields.
 */
package cn.com.solvovex.mhsc.models_taian.insurance.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

/**
 * 险种详情的一行：名称和值
 */
public class InsuranceInfoBean extends JsonBean {
    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
