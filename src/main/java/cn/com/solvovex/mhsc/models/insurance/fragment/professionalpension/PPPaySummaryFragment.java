/*
 * Gives DetailListBaseFragment the professionalpension PaySummaryItem row and bean classes, a
 * label, and a request to secure/businessQuery/queryProfPensionPayHz. The request is a five-field
 * form built fresh on each call and posted through the manager tied to the inherited activity. The
 * listener argument is forwarded unchanged, so reply handling lies outside this class.
 */
package cn.com.solvovex.mhsc.models.insurance.fragment.professionalpension;

import cn.com.solvovex.library.android.utils.http.ResponseDealer;
import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.models.insurance.fragment.DetailListBaseFragment;
import cn.com.solvovex.mhsc.models.insurance.item.detail.professionalpension.PaySummaryItem;
import cn.com.solvovex.mhsc.utils.HttpRequestManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 职业年金->缴费汇总
 */
public class PPPaySummaryFragment extends DetailListBaseFragment<PaySummaryItem.PaySummaryBean
        , PaySummaryItem.PaySummaryData, PaySummaryItem> {

    @Override
    protected Class<PaySummaryItem> getItemClass() {
        return PaySummaryItem.class;
    }

    /**
     * Example: page 2 with pageSize 30 gives page=2 and count=30; a null date is stored in the map
     * as null.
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
                .post(BaseApplication.apiRoot + "secure/businessQuery/queryProfPensionPayHz", params, listener);
    }

    /**
     * This must name the bean nested in the professionalpension PaySummaryItem, which the return
     * type enforces.
     */
    @Override
    protected Class<PaySummaryItem.PaySummaryBean> getResponseClass() {
        return PaySummaryItem.PaySummaryBean.class;
    }

    @Override
    public String getDetailType() {
        return "缴费汇总";
    }
}
