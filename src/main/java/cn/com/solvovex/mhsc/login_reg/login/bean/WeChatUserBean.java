/*
 * Holds the sfzhm and xm strings, exposed only through getters; nothing shown here assigns them.
 */
package cn.com.solvovex.mhsc.login_reg.login.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

/**
 * 微信认证前取回的本人身份证号码（sfzhm）与姓名（xm）
 */
public class WeChatUserBean extends JsonBean {
    private String sfzhm;
    private String xm;

    public String getSfzhm() {
        return sfzhm;
    }

    public String getXm() {
        return xm;
    }
}
