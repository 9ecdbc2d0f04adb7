/*
 * Binds DetailListBaseFragment6105 to the PayDetailItem6105 list served by
 * queryEmpAgedTreatment6105. requestData gets a page, row count and year and posts them, and
 * getItemClass and getBeanClass return the item and PayDetailBean classes. The request matches
 * DepartmentAgedTreatFragment6105 except for the endpoint and types.
 */
package cn.com.solvovex.mhsc.models.insurance.fragment.employeeretirement;

import cn.com.solvovex.library.android.utils.http.ResponseDealer;
import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.models.insurance.fragment.DetailListBaseFragment6105;
import cn.com.solvovex.mhsc.models.insurance.item.detail.employeeretirement.PayDetailItem6105;
import cn.com.solvovex.mhsc.utils.HttpRequestManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 职工养老->待遇享受（按年）
 */
public class ERTreatmentFragment6105 extends DetailListBaseFragment6105<PayDetailItem6105.PayDetailBean
        , PayDetailItem6105.PayDetailData, PayDetailItem6105> {

    @Override
    protected Class<PayDetailItem6105> getItemClass() {
        return PayDetailItem6105.class;
    }

    /**
     * The map holds four entries, rydjid from type, page, count from rows, and year; no date range
     * is sent.
     */
    @Override
    protected void requestData(int page, int rows, String year, ResponseDealer.DealResponseListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("rydjid", type);
        params.put("page", String.valueOf(page));
        params.put("count", String.valueOf(rows));
        params.put("year", year);
        HttpRequestManager.getInstanceForActivity(activity)
                .post(BaseApplication.apiRoot + "secure/businessQuery/queryEmpAgedTreatment6105", params, listener);
    }

    @Override
    protected Class<PayDetailItem6105.PayDetailBean> getBeanClass() {
        return PayDetailItem6105.PayDetailBean.class;
    }

    @Override
    public String getDetailType() {
        return "待遇享受";
    }
}
