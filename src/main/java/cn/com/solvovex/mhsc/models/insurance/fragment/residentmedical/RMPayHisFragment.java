/*
 * Sets up the payment-history list on DetailListBaseFragment with the residentmedical
 * PayHistoryItem types and the path secure/businessQuery/queryJmMediPayHis. requestData posts the
 * inherited type, the page, the page size and the date range as form fields, using the manager for
 * the inherited activity. The caller's listener receives the reply.
 */
package cn.com.solvovex.mhsc.models.insurance.fragment.residentmedical;

import cn.com.solvovex.library.android.utils.http.ResponseDealer;
import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.models.insurance.fragment.DetailListBaseFragment;
import cn.com.solvovex.mhsc.models.insurance.item.detail.residentmedical.PayHistoryItem;
import cn.com.solvovex.mhsc.utils.HttpRequestManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 居民医疗->缴费历史
 */
public class RMPayHisFragment extends DetailListBaseFragment<PayHistoryItem.PayHistoryBean
        , PayHistoryItem.PayHisData, PayHistoryItem> {

    @Override
    protected Class<PayHistoryItem> getItemClass() {
        return PayHistoryItem.class;
    }

    /**
     * String.valueOf turns page 5 and pageSize 20 into "5" and "20"; the dates are not checked or
     * reformatted here.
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
                .post(BaseApplication.apiRoot + "secure/businessQuery/queryJmMediPayHis", params, listener);
    }

    /**
     * The bean and data types are nested in PayHistoryItem, so renaming them there requires
     * editing this class.
     */
    @Override
    protected Class<PayHistoryItem.PayHistoryBean> getResponseClass() {
        return PayHistoryItem.PayHistoryBean.class;
    }

    @Override
    public String getDetailType() {
        return "缴费历史";
    }
}
