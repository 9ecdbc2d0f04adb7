/*
 * Hands the page's rows to ListResponseBean by returning the ds list from getList, exactly as it
 * holds it, null included.
 */
package cn.com.solvovex.mhsc.models.accumulatefund.bean;

import cn.com.solvovex.mhsc.base.view.baselistfragment.ListResponseBean;
import cn.com.solvovex.mhsc.models.accumulatefund.item.AccumulateAccountDetailItem;

import java.util.List;

public class AccumulateAccountDetailBean extends ListResponseBean<AccumulateAccountDetailItem.AccountDetail> {

    private List<AccumulateAccountDetailItem.AccountDetail> ds;
    @Override
    public List<AccumulateAccountDetailItem.AccountDetail> getList(){
        return ds;
    }
}
