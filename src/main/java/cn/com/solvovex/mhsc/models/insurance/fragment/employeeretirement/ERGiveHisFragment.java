/*
 * Connects the employeeretirement GiveHistoryItem list to DetailListBaseFragment. requestData
 * sends page, page size and a start and end date to queryEmpAgedGivHis, and the getters return the
 * item and response classes. ERGiveHisFragment6105, in the same package, filters by year instead,
 * through a different base class and endpoint.
 */
package cn.com.solvovex.mhsc.models.insurance.fragment.employeeretirement;

import cn.com.solvovex.library.android.utils.http.ResponseDealer;
import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.models.insurance.fragment.DetailListBaseFragment;
import cn.com.solvovex.mhsc.models.insurance.item.detail.employeeretirement.GiveHistoryItem;
import cn.com.solvovex.mhsc.utils.HttpRequestManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 职工养老->待遇发放
 */
public class ERGiveHisFragment extends DetailListBaseFragment<GiveHistoryItem.GiveHistoryBean
        , GiveHistoryItem.GiveHisData, GiveHistoryItem> {

    @Override
    protected Class<GiveHistoryItem> getItemClass() {
        return GiveHistoryItem.class;
    }

    /**
     * The dates are sent as qsny and zzny, pageSize as count and the inherited type as rydjid.
     */
    @Override
    protected void requestData(int page, int pageSize, String startDate, String endDate, ResponseDealer.DealResponseListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("rydjid", type);
        params.put("page", String.valueOf(page));
        params.put("count", String.valueOf(pageSize));
        params.put("qsny", startDate);
        params.put("zzny", endDate);
        HttpRequestManager.getInstanceForActivity(activity)
                .post(BaseApplication.apiRoot + "secure/businessQuery/queryEmpAgedGivHis", params, listener);
    }

    @Override
    protected Class<GiveHistoryItem.GiveHistoryBean> getResponseClass() {
        return GiveHistoryItem.GiveHistoryBean.class;
    }

    @Override
    public String getDetailType() {
        return "待遇发放";
    }
}
