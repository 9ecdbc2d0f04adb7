/*
 * Holds the reply to a send-code request. errorCode and errorText give the status, and data is
 * JSON text parsed separately.
 */
package cn.com.solvovex.mhsc.models_dongying.keepinformation.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

/**
 * 发送验证码的回复：data为VerifyCodeDataBean的JSON文本
 */
public class VerifyCodeOriginBean extends JsonBean {
    private String data;
    private String errorCode;
    private String errorText;

    public String getData() {
        return data;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorText() {
        return errorText;
    }
}
