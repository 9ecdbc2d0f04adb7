/*
 * Holds one message string, passed to the constructor and kept in a public field.
 */
package cn.com.solvovex.mhsc.models_gansu.login.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

public class StickyEvent extends JsonBean{
    public String msg;

    public StickyEvent(String msg) {
        this.msg = msg;
    }
}
