/*
 * Shows the same give-history listing as RRGiveHisFragment, with the same
 * queryResidentRetirementGiveHistory call. The response is decoded into the GiveHistoryItem3709
 * bean, GiveHistoryData and item types instead.
 */
package cn.com.solvovex.mhsc.models.insurance.fragment.residentretirement;

import cn.com.solvovex.library.android.utils.http.ResponseDealer;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.models.insurance.fragment.DetailListBaseFragment;
import cn.com.solvovex.mhsc.models.insurance.item.detail.residentretirement.GiveHistoryItem3709;

/**
 * 居民养老->发放历史
 */
public class RRGiveHisFragment3709 extends DetailListBaseFragment<GiveHistoryItem3709.GiveHistoryBean
        , GiveHistoryItem3709.GiveHistoryData, GiveHistoryItem3709> {

    @Override
    protected Class<GiveHistoryItem3709> getItemClass() {
        return GiveHistoryItem3709.class;
    }

    @Override
    protected void requestData(int page, int pageSize, String startDate, String endDate, ResponseDealer.DealResponseListener listener) {
        CommonApi.queryResidentRetirementGiveHistory(activity, false, page, pageSize, startDate, endDate, this.year, listener);
    }

    @Override
    protected Class<GiveHistoryItem3709.GiveHistoryBean> getResponseClass() {
        return GiveHistoryItem3709.GiveHistoryBean.class;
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
