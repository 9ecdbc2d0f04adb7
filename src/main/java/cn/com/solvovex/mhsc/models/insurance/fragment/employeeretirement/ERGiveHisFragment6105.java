/*
 * Plugs GiveHistoryItem6105 into DetailListBaseFragment6105. requestData receives a page, row
 * count and single year and posts them to queryEmpAgedPayHis6105, and getItemClass and
 * getBeanClass return the item and bean classes. Its endpoint and label pair with the
 * payment-history query of DepartmentAgedHistoryFragment6105.
 */
package cn.com.solvovex.mhsc.models.insurance.fragment.employeeretirement;

import cn.com.solvovex.library.android.utils.http.ResponseDealer;
import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.models.insurance.fragment.DetailListBaseFragment6105;
import cn.com.solvovex.mhsc.models.insurance.item.detail.employeeretirement.GiveHistoryItem6105;
import cn.com.solvovex.mhsc.utils.HttpRequestManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 职工养老->缴费历史（按年）
 */
public class ERGiveHisFragment6105 extends DetailListBaseFragment6105<GiveHistoryItem6105.GiveHistoryBean
        , GiveHistoryItem6105.GiveHisData, GiveHistoryItem6105> {

    @Override
    protected Class<GiveHistoryItem6105> getItemClass() {
        return GiveHistoryItem6105.class;
    }

    /**
     * rows is sent under count, year under year and type as rydjid; this variant sends no date
     * range.
     */
    @Override
    protected void requestData(int page, int rows, String year, ResponseDealer.DealResponseListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("rydjid", type);
        params.put("page", String.valueOf(page));
        params.put("count", String.valueOf(rows));
        params.put("year", year);
        HttpRequestManager.getInstanceForActivity(activity)
                .post(BaseApplication.apiRoot + "secure/businessQuery/queryEmpAgedPayHis6105", params, listener);
    }

    @Override
    protected Class<GiveHistoryItem6105.GiveHistoryBean> getBeanClass() {
        return GiveHistoryItem6105.GiveHistoryBean.class;
    }

    @Override
    public String getDetailType() {
        return "缴费历史";
    }
}
