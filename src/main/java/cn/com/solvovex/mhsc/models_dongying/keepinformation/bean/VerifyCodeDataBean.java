/*
 * Holds the id of a sent verification code, read from the nested JSON that VerifyCodeOriginBean
 * carries as text.
 */
package cn.com.solvovex.mhsc.models_dongying.keepinformation.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

/**
 * 已发送的验证码的id，确认时随验证码一并提交
 */
public class VerifyCodeDataBean extends JsonBean {
    private String id;

    public String getId() {
        return id;
    }
}
