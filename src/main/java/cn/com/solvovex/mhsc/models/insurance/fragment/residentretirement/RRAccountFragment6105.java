/*
 * Lists the same account data as RRAccountFragment, but on DetailListBaseFragment6105. That base's
 * requestData takes a single year instead of a date range, and its bean getter is getBeanClass.
 * The year goes straight to queryResidentRetirementAccount6105, ahead of the flag, type and paging
 * values.
 */
package cn.com.solvovex.mhsc.models.insurance.fragment.residentretirement;

import cn.com.solvovex.library.android.utils.http.ResponseDealer;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.models.insurance.fragment.DetailListBaseFragment6105;
import cn.com.solvovex.mhsc.models.insurance.item.detail.residentretirement.PersonalAccountItem6105;

public class RRAccountFragment6105 extends DetailListBaseFragment6105<PersonalAccountItem6105.AccountBean
        , PersonalAccountItem6105.AccountData, PersonalAccountItem6105> {

    @Override
    protected Class<PersonalAccountItem6105> getItemClass() {
        return PersonalAccountItem6105.class;
    }

    @Override
    protected void requestData(int page, int pageSize, String year, ResponseDealer.DealResponseListener listener) {
        // The false flag comes after year here, a different argument order than in the plain
        // account query.
        CommonApi.queryResidentRetirementAccount6105(activity, year,false, type, page, pageSize, listener);
    }

    @Override
    protected Class<PersonalAccountItem6105.AccountBean> getBeanClass() {
        return PersonalAccountItem6105.AccountBean.class;
    }

    @Override
    protected boolean isBottomBarEnabled() {
        return true;
    }

    @Override
    public String getDetailType() {
        return "待遇享受";
    }
}
