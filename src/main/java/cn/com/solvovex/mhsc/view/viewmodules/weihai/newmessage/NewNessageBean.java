/*
 * Carries one msg string, which this class exposes read-only with no setter.
 */
package cn.com.solvovex.mhsc.view.viewmodules.weihai.newmessage;

import cn.com.solvovex.mhsc.base.JsonBean;

/**
 * 一条个人提醒消息
 */
public class NewNessageBean extends JsonBean {
    private String msg;

    public String getMsg() {
        return msg;
    }
}
