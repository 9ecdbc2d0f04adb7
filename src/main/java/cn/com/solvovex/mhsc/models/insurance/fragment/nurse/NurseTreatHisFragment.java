/*
 * Drives the benefit-history list by giving DetailListBaseFragment the employeemedical
 * TreatHistoryItem row, its TreatHistoryBean, and the shared TreatHisData from the insurance beans
 * package as the data type. Data is fetched from secure/businessQuery/queryEmpNurseGivHis with the
 * same five form fields as the other lists. The supplied listener receives the reply.
 */
package cn.com.solvovex.mhsc.models.insurance.fragment.nurse;

import cn.com.solvovex.library.android.utils.http.ResponseDealer;
import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.models.insurance.beans.TreatHisData;
import cn.com.solvovex.mhsc.models.insurance.fragment.DetailListBaseFragment;
import cn.com.solvovex.mhsc.models.insurance.item.detail.employeemedical.TreatHistoryItem;
import cn.com.solvovex.mhsc.utils.HttpRequestManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 护理保险->待遇享受
 */
public class NurseTreatHisFragment extends DetailListBaseFragment<TreatHistoryItem.TreatHistoryBean
        , TreatHisData, TreatHistoryItem> {

    @Override
    protected Class<TreatHistoryItem> getItemClass() {
        return TreatHistoryItem.class;
    }

    @Override
    protected void requestData(int page, int pageSize, String startDate, String endDate, ResponseDealer.DealResponseListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("rydjid", type);
        params.put("page", String.valueOf(page));
        params.put("count", String.valueOf(pageSize));
        params.put("qsny", startDate);
        params.put("zzny", endDate);
        // The path is joined onto apiRoot with plain string concatenation.
        HttpRequestManager.getInstanceForActivity(activity)
                .post(BaseApplication.apiRoot + "secure/businessQuery/queryEmpNurseGivHis", params, listener);
    }

    @Override
    protected Class<TreatHistoryItem.TreatHistoryBean> getResponseClass() {
        return TreatHistoryItem.TreatHistoryBean.class;
    }

    @Override
    public String getDetailType() {
        return "待遇享受";
    }
}
