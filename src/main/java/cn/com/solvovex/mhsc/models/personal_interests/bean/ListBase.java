/*
 * Holds a fee-payout response split into a summary list (ds_hz of MypastureBase) and a detail list
 * (ds_mx of FeeDetailBean). Both getters return null until the matching setter has been called.
 */
package cn.com.solvovex.mhsc.models.personal_interests.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 费用发放明细拆分ds_mx和ds_hz
 */
public class ListBase extends JsonBean {
    List<MypastureBase> ds_hz; List<FeeDetailBean> ds_mx;

    public List<MypastureBase> getDs_hz() {
        return ds_hz;
    }

    public List<FeeDetailBean> getDs_mx() {
        return ds_mx;
    }

    public void setDs_hz(List<MypastureBase> data) {
        // The setter makes its own list on the first call and then clears and refills it. Later
        // changes to the caller's list therefore do not show here, and a null argument makes
        // addAll throw a NullPointerException.
        if(ds_hz == null){
            ds_hz = new ArrayList<>();
        }
        ds_hz.clear();
        ds_hz.addAll(data);
    }

    public void setDs_mx(List<FeeDetailBean> data) {
        // Same copy-in behaviour as setDs_hz: the internal list is created once and then cleared
        // and refilled from the argument.
        if(ds_mx == null){
            ds_mx = new ArrayList<>();
        }
        ds_mx.clear();
        ds_mx.addAll(data);
    }
}
