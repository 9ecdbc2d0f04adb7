/*
 * Wraps one ActiveCardBean as data beside errorCode and errorText fields; only data has a getter
 * and setter.
 */
package cn.com.solvovex.mhsc.models_dongying.active_card.bean;

import cn.com.solvovex.mhsc.base.BaseBean;

public class ActiveCardListBean extends BaseBean{
    private String errorCode;
    private String errorText;
    private ActiveCardBean data;

    public ActiveCardBean getData() {
        return data;
    }

    public void setData(ActiveCardBean data) {
        this.data = data;
    }
}
