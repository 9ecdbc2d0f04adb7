/*
 * Shows the same pay-history listing as RRPayHisFragment, with the same
 * queryResidentRetirementPayHistory call. The response is decoded into the PayHistoryItem3709
 * bean, data and item types.
 */
package cn.com.solvovex.mhsc.models.insurance.fragment.residentretirement;

import cn.com.solvovex.library.android.utils.http.ResponseDealer;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.models.insurance.fragment.DetailListBaseFragment;
import cn.com.solvovex.mhsc.models.insurance.item.detail.residentretirement.PayHistoryItem3709;

/**
 * 居民养老->缴费历史
 */
public class RRPayHisFragment3709 extends DetailListBaseFragment<PayHistoryItem3709.PayHistoryBean
        , PayHistoryItem3709.PayHisData, PayHistoryItem3709> {

    @Override
    protected Class<PayHistoryItem3709> getItemClass() {
        return PayHistoryItem3709.class;
    }

    @Override
    protected void requestData(int page, int pageSize, String startDate, String endDate, ResponseDealer.DealResponseListener listener) {
        CommonApi.queryResidentRetirementPayHistory(activity, false, type, page, pageSize, listener);
    }

    @Override
    protected Class<PayHistoryItem3709.PayHistoryBean> getResponseClass() {
        return PayHistoryItem3709.PayHistoryBean.class;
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
