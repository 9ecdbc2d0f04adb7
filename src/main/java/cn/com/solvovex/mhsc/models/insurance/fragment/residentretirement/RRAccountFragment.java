/*
 * Plugs a paged account query into the generic detail list. The three type arguments and the two
 * class getters name the bean, data and item types for DetailListBaseFragment. requestData
 * forwards paging to CommonApi.queryResidentRetirementAccount, using the inherited activity and
 * type fields.
 */
package cn.com.solvovex.mhsc.models.insurance.fragment.residentretirement;

import cn.com.solvovex.library.android.utils.http.ResponseDealer;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.models.insurance.fragment.DetailListBaseFragment;
import cn.com.solvovex.mhsc.models.insurance.item.detail.residentretirement.PersonalAccountItem;

/**
 * 居民养老->个人账户
 */
public class RRAccountFragment extends DetailListBaseFragment<PersonalAccountItem.AccountBean
        , PersonalAccountItem.AccountData, PersonalAccountItem> {

    @Override
    protected Class<PersonalAccountItem> getItemClass() {
        return PersonalAccountItem.class;
    }

    @Override
    protected void requestData(int page, int pageSize, String startDate, String endDate, ResponseDealer.DealResponseListener listener) {
        CommonApi.queryResidentRetirementAccount(activity, false, type, page, pageSize, listener);
    }

    @Override
    protected Class<PersonalAccountItem.AccountBean> getResponseClass() {
        return PersonalAccountItem.AccountBean.class;
    }

    @Override
    protected boolean hasBottomBar() {
        return false;
    }

    @Override
    public String getDetailType() {
        return "个人账户";
    }
}
