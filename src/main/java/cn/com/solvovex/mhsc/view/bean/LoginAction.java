/*
 * Stores logonaction and logontime as two strings in a JsonBean, with one getter and one setter
 * each and no other logic.
 */
package cn.com.solvovex.mhsc.view.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

public class LoginAction extends JsonBean {

    private String logonaction;
    private String logontime;

    public String getLogonaction() {
        return logonaction;
    }

    public String getLogontime() {
        return logontime;
    }

    public void setLogonaction(String logonaction) {
        this.logonaction = logonaction;
    }

    public void setLogontime(String logontime) {
        this.logontime = logontime;
    }
}
