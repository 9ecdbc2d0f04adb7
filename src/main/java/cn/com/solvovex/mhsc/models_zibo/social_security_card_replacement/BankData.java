/*
 * Wraps the branch query JSON: its branchds list supplies the BankBean entries that the bank
 * activity copies into branchList and shows in its branch picker.
 */
package cn.com.solvovex.mhsc.models_zibo.social_security_card_replacement;

import cn.com.solvovex.mhsc.base.JsonBean;

import java.util.List;

public class BankData extends JsonBean {

    private List<BankBean> branchds;

    public List<BankBean> getBranchds() {
        return branchds;
    }

    public void setBranchds(List<BankBean> branchds) {
        this.branchds = branchds;
    }
}
