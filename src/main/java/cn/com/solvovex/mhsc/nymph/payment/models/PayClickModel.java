package cn.com.solvovex.mhsc.nymph.payment.models;

import cn.com.solvovex.mhsc.base.JsonBean;

/**
 * 网页上的一次缴费操作：动作（act_show_payment 查看缴费单、act_do_payment 去缴费）和它的参数 JSON。
 */
public class PayClickModel extends JsonBean {
    private String actionId;
    private String params;

    public String getActionId() {
        return actionId;
    }

    public void setActionId(String actionId) {
        this.actionId = actionId;
    }

    public String getParams() {
        return params;
    }

    public void setParams(String params) {
        this.params = params;
    }
}
