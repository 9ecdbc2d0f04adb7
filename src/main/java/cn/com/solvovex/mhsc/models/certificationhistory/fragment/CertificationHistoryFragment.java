/*
 * Shows a refreshable list of certification history entries with load-more enabled. The response
 * class is CertificationHistoryBean, and each entry is shown as a CertificationHistoryItem. In
 * requestPage, the Flavor decides whether the id card number comes from the fragment arguments or
 * from the logged-in user. That number is then passed to CommonApi.queryCertificationHistory
 * together with the page, the total count and the listener.
 */
package cn.com.solvovex.mhsc.models.certificationhistory.fragment;

import android.os.Bundle;

import cn.com.solvovex.library.android.utils.http.ResponseDealer;
import cn.com.solvovex.mhsc.base.view.baselistfragment.BaseListFragment;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.global.Flavor;
import cn.com.solvovex.mhsc.global.UserLoginStore;
import cn.com.solvovex.mhsc.models.certificationhistory.bean.CertificationHistoryBean;
import cn.com.solvovex.mhsc.models.certificationhistory.bean.CertificationHistoryItemBean;
import cn.com.solvovex.mhsc.models.certificationhistory.item.CertificationHistoryItem;

public class CertificationHistoryFragment extends BaseListFragment<CertificationHistoryBean, CertificationHistoryItemBean, CertificationHistoryItem> {
    @Override
    protected Class<CertificationHistoryBean> getResponseClass() {
        return CertificationHistoryBean.class;
    }

    @Override
    protected Class<CertificationHistoryItem> getItemClass() {
        return CertificationHistoryItem.class;
    }

    /**
     * Tapping an entry has no effect.
     */
    @Override
    public void onItemCLick(CertificationHistoryItem item, int position) {

    }

    @Override
    protected boolean isRefreshEnabled() {
        return true;
    }

    @Override
    protected boolean isLoadMoreEnabled() {
        return true;
    }

    @Override
    protected void requestPage(int page, int totalCount, final int previousPageItemCount,
                               ResponseDealer.DealResponseListener listener) {
        // Starts empty; under zaoZhuang, a cerType other than benren or taren leaves it empty.
        String sfzhm = "";
        if (Flavor.zaoZhuang.match()) {
            Bundle bundle = getArguments();
            String sfzhm_temp = bundle.getString("sfzhm");
            String cerType_temp = bundle.getString("cerType");
            // benren queries the logged-in user's own number and ignores the passed sfzhm; taren
            // uses the number passed in from the activity.
            if (!cerType_temp.isEmpty() && cerType_temp.equals("benren")) {
                sfzhm = new UserLoginStore(context).getIdcard();
            } else if (!cerType_temp.isEmpty() && cerType_temp.equals("taren")) {
                sfzhm = sfzhm_temp;
            }
        } else if (Flavor.heZe.match()){
            // heZe reads the sfzhm argument; a null value leaves sfzhm empty.
            String sfzhm_temp = getArguments().getString("sfzhm");
            if(sfzhm_temp != null && sfzhm_temp != ""){
                sfzhm = sfzhm_temp;
            }
        }else if(Flavor.deZhou.match()){
            // deZhou follows the same rule as heZe; a null argument leaves sfzhm empty.
            String sfzhm_temp = getArguments().getString("sfzhm");
            if(sfzhm_temp != null && sfzhm_temp != ""){
                sfzhm = sfzhm_temp;
            }
        }
        else {
            // Flavors that set no arguments in the activity reach this branch and query the
            // logged-in user's number.
            sfzhm = new UserLoginStore(context).getIdcard();
        }

        CommonApi.queryCertificationHistory(
                context,
                page,
                totalCount,
                sfzhm,
                false,
                listener);
    }
}
