/*
 * Holds the token and usertype carried by a login callback; MyJisLoginModule fills it from the
 * JSON string through the inherited fromJson and posts it on the default EventBus.
 */
package cn.com.solvovex.mhsc.view.viewmodules.JisLogin;

import cn.com.solvovex.mhsc.base.JsonBean;

public class JisLoginEvent extends JsonBean {
    private String token;
    private String usertype;

    public JisLoginEvent(String token, String usertype) {
        this.token = token;
        this.usertype = usertype;
    }

    public String getToken() {
        return token;
    }

    public String getUsertype() {
        return usertype;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUsertype(String usertype) {
        this.usertype = usertype;
    }
}
