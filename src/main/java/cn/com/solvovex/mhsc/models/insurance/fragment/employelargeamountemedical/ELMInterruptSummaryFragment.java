/*
 * Wires DetailListBaseFragment to the ELMInterruptSummaryItem types and to
 * secure/businessQuery/queryEmpLargeMediPayZdhz. requestData turns its int page and pageSize into
 * strings and adds them to the inherited type and the two date strings. It then posts the form
 * through the manager tied to the inherited activity; the supplied listener gets the reply.
 */
package cn.com.solvovex.mhsc.models.insurance.fragment.employelargeamountemedical;

import cn.com.solvovex.library.android.utils.http.ResponseDealer;
import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.models.insurance.fragment.DetailListBaseFragment;
import cn.com.solvovex.mhsc.models.insurance.item.detail.employeelargeamountmedical.ELMInterruptSummaryItem;
import cn.com.solvovex.mhsc.utils.HttpRequestManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 职工大额医疗->中断汇总
 */
public class ELMInterruptSummaryFragment extends DetailListBaseFragment<ELMInterruptSummaryItem.InterruptSummaryBean
        , ELMInterruptSummaryItem.InterruptSummaryData, ELMInterruptSummaryItem> {

    @Override
    protected Class<ELMInterruptSummaryItem> getItemClass() {
        return ELMInterruptSummaryItem.class;
    }

    @Override
    protected void requestData(int page, int pageSize, String startDate, String endDate, ResponseDealer.DealResponseListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("rydjid", type);
        params.put("page", String.valueOf(page));
        params.put("count", String.valueOf(pageSize));
        params.put("qsny", startDate);
        params.put("zzny", endDate);
        // The path is appended directly to apiRoot, so apiRoot must end with a slash for the URL
        // to be well formed.
        HttpRequestManager.getInstanceForActivity(activity)
                .post(BaseApplication.apiRoot + "secure/businessQuery/queryEmpLargeMediPayZdhz", params, listener);
    }

    @Override
    protected Class<ELMInterruptSummaryItem.InterruptSummaryBean> getResponseClass() {
        return ELMInterruptSummaryItem.InterruptSummaryBean.class;
    }

    @Override
    public String getDetailType() {
        return "中断汇总";
    }
}
