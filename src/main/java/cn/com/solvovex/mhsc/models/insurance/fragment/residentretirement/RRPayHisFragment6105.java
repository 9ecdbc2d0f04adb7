/*
 * Lists pay-history records with the PayHistoryItem6105 bean, data and item types. Paging and the
 * inherited type go to queryResidentRetirementPayHistory6105, while the base class is the same
 * date-range DetailListBaseFragment as the plain version.
 */
package cn.com.solvovex.mhsc.models.insurance.fragment.residentretirement;

import cn.com.solvovex.library.android.utils.http.ResponseDealer;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.models.insurance.fragment.DetailListBaseFragment;
import cn.com.solvovex.mhsc.models.insurance.item.detail.residentretirement.PayHistoryItem6105;

public class RRPayHisFragment6105 extends DetailListBaseFragment<PayHistoryItem6105.PayHistoryBean
        , PayHistoryItem6105.PayHisData, PayHistoryItem6105> {

    @Override
    protected Class<PayHistoryItem6105> getItemClass() {
        return PayHistoryItem6105.class;
    }

    @Override
    protected void requestData(int page, int pageSize, String startDate, String endDate, ResponseDealer.DealResponseListener listener) {
        CommonApi.queryResidentRetirementPayHistory6105(activity, false, type, page, pageSize, listener);
    }

    @Override
    protected Class<PayHistoryItem6105.PayHistoryBean> getResponseClass() {
        return PayHistoryItem6105.PayHistoryBean.class;
    }

    @Override
    protected boolean hasBottomBar() {
        return false;
    }

    @Override
    public String getDetailType() {
        return "缴费历史";
    }
}
