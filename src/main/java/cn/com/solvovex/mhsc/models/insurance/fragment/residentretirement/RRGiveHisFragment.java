/*
 * Lists give-history records page by page. It binds the GiveHistoryItem bean, data and item types
 * into DetailListBaseFragment and sends paging, the date range and the inherited year field to
 * queryResidentRetirementGiveHistory.
 */
package cn.com.solvovex.mhsc.models.insurance.fragment.residentretirement;

import cn.com.solvovex.library.android.utils.http.ResponseDealer;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.models.insurance.fragment.DetailListBaseFragment;
import cn.com.solvovex.mhsc.models.insurance.item.detail.residentretirement.GiveHistoryItem;

/**
 * 居民养老->发放历史
 */
public class RRGiveHisFragment extends DetailListBaseFragment<GiveHistoryItem.GiveHistoryBean
        , GiveHistoryItem.GiveHisData, GiveHistoryItem> {

    @Override
    protected Class<GiveHistoryItem> getItemClass() {
        return GiveHistoryItem.class;
    }

    @Override
    protected void requestData(int page, int pageSize, String startDate, String endDate, ResponseDealer.DealResponseListener listener) {
        CommonApi.queryResidentRetirementGiveHistory(activity, false, page, pageSize, startDate, endDate, this.year, listener);
    }

    @Override
    protected Class<GiveHistoryItem.GiveHistoryBean> getResponseClass() {
        return GiveHistoryItem.GiveHistoryBean.class;
    }

    @Override
    protected boolean hasBottomBar() {
        return true;
    }

    @Override
    public String getDetailType() {
        return "待遇享受";
    }
}
