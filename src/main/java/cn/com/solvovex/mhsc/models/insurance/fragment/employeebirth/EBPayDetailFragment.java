/*
 * Supplies DetailListBaseFragment with the PayDetailItem types and a requestData that posts to
 * queryEmpBirthPayMx. requestData receives the page, page size and start and end dates, and
 * forwards the listener it is given along with the request. The class declares no fields of its
 * own and relies on the inherited type and activity.
 */
package cn.com.solvovex.mhsc.models.insurance.fragment.employeebirth;

import cn.com.solvovex.library.android.utils.http.ResponseDealer;
import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.models.insurance.fragment.DetailListBaseFragment;
import cn.com.solvovex.mhsc.models.insurance.item.detail.employeebirth.PayDetailItem;
import cn.com.solvovex.mhsc.utils.HttpRequestManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 职工生育->缴费明细
 */
public class EBPayDetailFragment extends DetailListBaseFragment<PayDetailItem.PayDetailBean
        , PayDetailItem.PayDetailData, PayDetailItem> {

    @Override
    protected Class<PayDetailItem> getItemClass() {
        return PayDetailItem.class;
    }

    /**
     * pageSize goes out as count and the two dates as qsny and zzny, while the inherited type
     * field fills rydjid.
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
                .post(BaseApplication.apiRoot + "secure/businessQuery/queryEmpBirthPayMx", params, listener);
    }

    @Override
    protected Class<PayDetailItem.PayDetailBean> getResponseClass() {
        return PayDetailItem.PayDetailBean.class;
    }

    @Override
    public String getDetailType() {
        return "缴费明细";
    }
}
