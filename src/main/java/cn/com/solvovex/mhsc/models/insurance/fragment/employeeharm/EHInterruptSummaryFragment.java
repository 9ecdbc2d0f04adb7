/*
 * Hooks the employeeharm InterruptSummaryItem into DetailListBaseFragment. requestData converts
 * the page, page size and date range into a POST to queryEmpHarmPayZdhz. The return types of
 * getItemClass and getResponseClass are fixed by the generic arguments, so swapping the item class
 * means changing the class declaration too.
 */
package cn.com.solvovex.mhsc.models.insurance.fragment.employeeharm;

import cn.com.solvovex.library.android.utils.http.ResponseDealer;
import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.models.insurance.fragment.DetailListBaseFragment;
import cn.com.solvovex.mhsc.models.insurance.item.detail.employeeharm.InterruptSummaryItem;
import cn.com.solvovex.mhsc.utils.HttpRequestManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 职工工伤->中断汇总
 */
public class EHInterruptSummaryFragment extends DetailListBaseFragment<InterruptSummaryItem.InterruptSummaryBean
        , InterruptSummaryItem.InterruptSummaryData, InterruptSummaryItem> {

    @Override
    protected Class<InterruptSummaryItem> getItemClass() {
        return InterruptSummaryItem.class;
    }

    /**
     * The map holds five entries, rydjid, page, count, qsny and zzny, filled from type, page,
     * pageSize, startDate and endDate.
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
                .post(BaseApplication.apiRoot + "secure/businessQuery/queryEmpHarmPayZdhz", params, listener);
    }

    @Override
    protected Class<InterruptSummaryItem.InterruptSummaryBean> getResponseClass() {
        return InterruptSummaryItem.InterruptSummaryBean.class;
    }

    @Override
    public String getDetailType() {
        return "中断汇总";
    }
}
