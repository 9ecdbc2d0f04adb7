/*
 * Lists pay-history records through DetailListBaseFragment. It supplies the PayHistoryItem bean,
 * data and item types and forwards paging plus the inherited type to
 * queryResidentRetirementPayHistory.
 */
package cn.com.solvovex.mhsc.models.insurance.fragment.residentretirement;

import cn.com.solvovex.library.android.utils.http.ResponseDealer;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.models.insurance.fragment.DetailListBaseFragment;
import cn.com.solvovex.mhsc.models.insurance.item.detail.residentretirement.PayHistoryItem;

/**
 * 居民养老->缴费历史
 */
public class RRPayHisFragment extends DetailListBaseFragment<PayHistoryItem.PayHistoryBean
        , PayHistoryItem.PayHisData, PayHistoryItem> {

    @Override
    protected Class<PayHistoryItem> getItemClass() {
        return PayHistoryItem.class;
    }

    @Override
    protected void requestData(int page, int pageSize, String startDate, String endDate, ResponseDealer.DealResponseListener listener) {
        CommonApi.queryResidentRetirementPayHistory(activity, false, type, page, pageSize, listener);
    }

    @Override
    protected Class<PayHistoryItem.PayHistoryBean> getResponseClass() {
        return PayHistoryItem.PayHistoryBean.class;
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
