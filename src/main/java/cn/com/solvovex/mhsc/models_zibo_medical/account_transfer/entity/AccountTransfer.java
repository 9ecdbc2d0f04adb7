/*
 * Wraps the baxxds list of transfer rows that AccountTransferActivity parses from the
 * getTransferList reply with JsonBean.fromJson.
 */
package cn.com.solvovex.mhsc.models_zibo_medical.account_transfer.entity;

import cn.com.solvovex.mhsc.base.JsonBean;

import java.util.List;

public class AccountTransfer extends JsonBean {
    private List<AccountTransferItem> baxxds;

    public List<AccountTransferItem> getBaxxds() {
        return baxxds;
    }

    public void setBaxxds(List<AccountTransferItem> baxxds) {
        this.baxxds = baxxds;
    }
}
