/*
 * Adapts DetailListBaseFragment to the PaySummaryItem list. requestData builds a parameter map
 * from the paging values and date range and posts it to queryEmpBirthPayHz, while getResponseClass
 * and getItemClass tell the base which bean and item classes to use. It declares no fields; type
 * and activity come from the base fragment.
 */
package cn.com.solvovex.mhsc.models.insurance.fragment.employeebirth;

import cn.com.solvovex.library.android.utils.http.ResponseDealer;
import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.models.insurance.fragment.DetailListBaseFragment;
import cn.com.solvovex.mhsc.models.insurance.item.detail.employeebirth.PaySummaryItem;
import cn.com.solvovex.mhsc.utils.HttpRequestManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 职工生育->缴费汇总
 */
public class EBPaySummaryFragment extends DetailListBaseFragment<PaySummaryItem.PaySummaryBean
        , PaySummaryItem.PaySummaryData, PaySummaryItem> {

    @Override
    protected Class<PaySummaryItem> getItemClass() {
        return PaySummaryItem.class;
    }

    /**
     * Map keys are rydjid from type, page, count from pageSize, qsny from startDate and zzny from
     * endDate.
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
                .post(BaseApplication.apiRoot + "secure/businessQuery/queryEmpBirthPayHz", params, listener);
    }

    @Override
    protected Class<PaySummaryItem.PaySummaryBean> getResponseClass() {
        return PaySummaryItem.PaySummaryBean.class;
    }

    @Override
    public String getDetailType() {
        return "缴费汇总";
    }
}
