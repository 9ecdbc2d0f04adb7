/*
 * Stores one payment action as three strings; params holds raw JSON text that this class never
 * parses, so whoever reads it must parse it.
 */
package cn.com.solvovex.mhsc.nymph.payment.models;

import cn.com.solvovex.mhsc.base.JsonBean;

/**
 * 网页上的一次缴费操作：动作（act_show_payment 查看缴费单、act_do_payment 去缴费）、按钮上的动作名和它的参数 JSON。
 */
public class PayClickModel extends JsonBean {
    private String actionId;
    private String actionName;
    private String params;

    public String getActionId() {
        return actionId;
    }

    public void setActionId(String actionId) {
        this.actionId = actionId;
    }

    public String getActionName() {
        return actionName;
    }

    public void setActionName(String actionName) {
        this.actionName = actionName;
    }

    public String getParams() {
        return params;
    }

    public void setParams(String params) {
        this.params = params;
    }
}
