/*
 * Middle level between ZaoZhuangTrusteeBean.dsjfjs and ZaoZhuangTrusteeInnerBean, holding one tip
 * string and a jfjs list of inner entries that stays null until something sets it.
 */
package cn.com.solvovex.mhsc.models.bank.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

import java.util.List;

public class ZaoZhuangTrusteeItemBean extends JsonBean {
    private List<ZaoZhuangTrusteeInnerBean> jfjs;
    private String              tip;

    public List<ZaoZhuangTrusteeInnerBean> getJfjs() {
        return jfjs;
    }

    public String getTip() {
        return tip;
    }

    public void setJfjs(List<ZaoZhuangTrusteeInnerBean> jfjs) {
        this.jfjs = jfjs;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }
}
