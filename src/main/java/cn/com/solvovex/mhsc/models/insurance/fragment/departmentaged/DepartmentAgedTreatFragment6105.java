/*
 * Binds DetailListBaseFragment6105 to a yearly list. requestData builds a POST to
 * queryDepartmentAgedTreatment6105 from the page, row count and year it receives, and the class
 * getters give the base the PersonalAccountItem6105 item and AccountBean types it is parameterised
 * with. The parameters match DepartmentAgedHistoryFragment6105, so only the endpoint, types and
 * label differ.
 */
package cn.com.solvovex.mhsc.models.insurance.fragment.departmentaged;

import cn.com.solvovex.library.android.utils.http.ResponseDealer;
import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.models.insurance.fragment.DetailListBaseFragment6105;
import cn.com.solvovex.mhsc.models.insurance.item.detail.departmentaged.PersonalAccountItem6105;
import cn.com.solvovex.mhsc.utils.HttpRequestManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 机关养老->待遇享受（按年）
 */
public class DepartmentAgedTreatFragment6105 extends DetailListBaseFragment6105<PersonalAccountItem6105.AccountBean
        , PersonalAccountItem6105.AccountData, PersonalAccountItem6105> {

    @Override
    protected Class<PersonalAccountItem6105> getItemClass() {
        return PersonalAccountItem6105.class;
    }

    /**
     * Row count travels under the key count and the inherited type value under rydjid; the
     * listener is handed to post unchanged.
     */
    @Override
    protected void requestData(int page, int rows, String year, ResponseDealer.DealResponseListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("rydjid", type);
        params.put("page", String.valueOf(page));
        params.put("count", String.valueOf(rows));
        params.put("year", year);
        HttpRequestManager.getInstanceForActivity(activity)
                .post(BaseApplication.apiRoot + "secure/businessQuery/queryDepartmentAgedTreatment6105", params, listener);
    }

    @Override
    protected Class<PersonalAccountItem6105.AccountBean> getBeanClass() {
        return PersonalAccountItem6105.AccountBean.class;
    }

    @Override
    public String getDetailType() {
        return "待遇享受";
    }
}
