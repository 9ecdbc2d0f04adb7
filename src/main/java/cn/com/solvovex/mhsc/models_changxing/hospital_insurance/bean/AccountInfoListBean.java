/*
 * Wraps a list of AccountInfoBean under ds. getDs returns the stored list itself, or null when
 * none was set.
 */
package cn.com.solvovex.mhsc.models_changxing.hospital_insurance.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

import java.util.List;

public class AccountInfoListBean extends JsonBean {

    private List<AccountInfoBean> ds;

    public List<AccountInfoBean> getDs() {
        return ds;
    }

    public void setDs(List<AccountInfoBean> ds) {
        this.ds = ds;
    }
}
