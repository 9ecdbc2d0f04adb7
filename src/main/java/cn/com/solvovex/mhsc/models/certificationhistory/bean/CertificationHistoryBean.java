/*
 * Response wrapper for one page of certification history, with its entries held in vds.
 */
package cn.com.solvovex.mhsc.models.certificationhistory.bean;

import cn.com.solvovex.mhsc.base.view.baselistfragment.ListResponseBean;

import java.util.ArrayList;
import java.util.List;

public class CertificationHistoryBean extends ListResponseBean<CertificationHistoryItemBean> {
    private List<CertificationHistoryItemBean> vds;

    @Override
    public List<CertificationHistoryItemBean> getList() {
        List<CertificationHistoryItemBean> list = new ArrayList<>();
        if (vds != null) {
            return vds;
        }
        return list;
    }
}
