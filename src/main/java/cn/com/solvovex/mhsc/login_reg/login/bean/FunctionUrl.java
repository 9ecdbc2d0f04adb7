/*
 * Holds one url string, exposed through a getter only.
 */
package cn.com.solvovex.mhsc.login_reg.login.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

public class FunctionUrl extends JsonBean {
    private String url;

    public String getUrl() {
        return url;
    }
}
