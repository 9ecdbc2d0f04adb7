package cn.com.solvovex.mhsc.models_taian.insurance.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

/**
 * 参保信息查询的响应：data 为 InsuranceDataBean 的 JSON 文本
 */
public class InsuranceOriginBean extends JsonBean {
    private String data;

    public String getData() {
        return data;
    }
}
