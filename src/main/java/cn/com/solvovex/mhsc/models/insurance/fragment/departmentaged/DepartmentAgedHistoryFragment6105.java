/*
 * Binds DetailListBaseFragment6105 to a yearly list. requestData receives a page number, row count
 * and year and turns them into a POST to queryDepartmentAgedPayHis6105. getItemClass and
 * getBeanClass hand the base the DepartmentAgedPayDetailItem6105 item and bean types it is
 * parameterised with, and getDetailType supplies the label text.
 */
package cn.com.solvovex.mhsc.models.insurance.fragment.departmentaged;

import cn.com.solvovex.library.android.utils.http.ResponseDealer;
import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.models.insurance.fragment.DetailListBaseFragment6105;
import cn.com.solvovex.mhsc.models.insurance.item.detail.departmentaged.DepartmentAgedPayDetailItem6105;
import cn.com.solvovex.mhsc.utils.HttpRequestManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 机关养老->缴费历史（按年）
 */
public class DepartmentAgedHistoryFragment6105 extends DetailListBaseFragment6105<DepartmentAgedPayDetailItem6105.PayDetailBean
        , DepartmentAgedPayDetailItem6105.PayDetailData, DepartmentAgedPayDetailItem6105> {

    @Override
    protected Class<DepartmentAgedPayDetailItem6105> getItemClass() {
        return DepartmentAgedPayDetailItem6105.class;
    }

    /**
     * Rows is sent under the key count, and the inherited type field is sent as rydjid. The
     * listener is passed straight to post, so this class does not handle the reply itself.
     */
    @Override
    protected void requestData(int page, int rows, String year, ResponseDealer.DealResponseListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("rydjid", type);
        params.put("page", String.valueOf(page));
        params.put("count", String.valueOf(rows));
        params.put("year", year);
        HttpRequestManager.getInstanceForActivity(activity)
                .post(BaseApplication.apiRoot + "secure/businessQuery/queryDepartmentAgedPayHis6105", params, listener);
    }

    @Override
    protected Class<DepartmentAgedPayDetailItem6105.PayDetailBean> getBeanClass() {
        return DepartmentAgedPayDetailItem6105.PayDetailBean.class;
    }

    /**
     * Fixed label for this list, the same text ERGiveHisFragment6105 returns.
     */
    @Override
    public String getDetailType() {
        return "缴费历史";
    }
}
