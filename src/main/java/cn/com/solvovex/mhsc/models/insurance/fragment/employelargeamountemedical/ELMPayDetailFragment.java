/*
 * Sets DetailListBaseFragment up for the ELMPayDetailItem rows: it returns their item and bean
 * classes, the label text, and posts the paged query to
 * secure/businessQuery/queryEmpLargeMediPayMx. Only the path and types differ from the other list
 * fragments here; the five form keys and the way they are filled are the same.
 */
package cn.com.solvovex.mhsc.models.insurance.fragment.employelargeamountemedical;

import cn.com.solvovex.library.android.utils.http.ResponseDealer;
import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.models.insurance.fragment.DetailListBaseFragment;
import cn.com.solvovex.mhsc.models.insurance.item.detail.employeelargeamountmedical.ELMPayDetailItem;
import cn.com.solvovex.mhsc.utils.HttpRequestManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 职工大额医疗->缴费明细
 */
public class ELMPayDetailFragment extends DetailListBaseFragment<ELMPayDetailItem.PayDetailBean
        , ELMPayDetailItem.PayDetailData, ELMPayDetailItem> {

    @Override
    protected Class<ELMPayDetailItem> getItemClass() {
        return ELMPayDetailItem.class;
    }

    /**
     * String.valueOf(0) gives "0", so a zero page is sent as is; any paging base is left to the
     * caller and the server.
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
                .post(BaseApplication.apiRoot + "secure/businessQuery/queryEmpLargeMediPayMx", params, listener);
    }

    /**
     * The returned class must be the first generic argument, which the
     * Class<ELMPayDetailItem.PayDetailBean> return type enforces at compile time.
     */
    @Override
    protected Class<ELMPayDetailItem.PayDetailBean> getResponseClass() {
        return ELMPayDetailItem.PayDetailBean.class;
    }

    @Override
    public String getDetailType() {
        return "缴费明细";
    }
}
