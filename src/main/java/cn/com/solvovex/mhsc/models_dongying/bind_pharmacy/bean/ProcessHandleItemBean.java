/*
 * Holds one filing service bound from JSON: ywbh is passed on when the service is chosen, bamc is
 * shown as its name, and balx gives its type.
 */
package cn.com.solvovex.mhsc.models_dongying.bind_pharmacy.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

/**
 * 可办理的备案业务：业务编号、备案名称和备案类型
 */
public class ProcessHandleItemBean extends JsonBean {
    private String ywbh;
    private String bamc;
    private String balx;

    public String getYwbh() {
        return ywbh;
    }

    public String getBamc() {
        return bamc;
    }

    public String getBalx() {
        return balx;
    }
}
