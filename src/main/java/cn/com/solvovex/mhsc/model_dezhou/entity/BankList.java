/*
 * Wraps the vds list of BankBean that BankListActivity parses from its response body.
 */
package cn.com.solvovex.mhsc.model_dezhou.entity;

import cn.com.solvovex.mhsc.base.JsonBean;

import java.util.List;

public class BankList extends JsonBean {

    private List<BankBean> vds;

    public List<BankBean> getVds() {
        return vds;
    }

    public void setVds(List<BankBean> vds) {
        this.vds = vds;
    }
}
