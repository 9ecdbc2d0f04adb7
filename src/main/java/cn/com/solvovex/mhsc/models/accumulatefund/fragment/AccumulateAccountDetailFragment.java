/*
 * Shows the account's detail records as a paged list by plugging into BaseListFragment. It names
 * the response class and the row item class, and it states the request to make for each page.
 * Paging, pull-to-refresh and the bottom bar are all switched on, so the base class asks for
 * further pages through requestPage.
 */
package cn.com.solvovex.mhsc.models.accumulatefund.fragment;

import cn.com.solvovex.library.android.utils.http.ResponseDealer;
import cn.com.solvovex.mhsc.base.view.baselistfragment.BaseListFragment;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.models.accumulatefund.bean.AccumulateAccountDetailBean;
import cn.com.solvovex.mhsc.models.accumulatefund.item.AccumulateAccountDetailItem;

public class AccumulateAccountDetailFragment extends BaseListFragment<AccumulateAccountDetailBean, AccumulateAccountDetailItem.AccountDetail, AccumulateAccountDetailItem>{

    @Override
    protected Class<AccumulateAccountDetailItem> getItemClass(){
        return AccumulateAccountDetailItem.class;
    }

    @Override
    public void onItemCLick(AccumulateAccountDetailItem item, int pos){

    }

    @Override
    protected void requestPage(int pageNo, int pageSize, int year, ResponseDealer.DealResponseListener listener){
        // The year, page number and page size are passed to CommonApi exactly as received, along
        // with the listener.
        CommonApi.requestAccumulateAccountDetail(context, false, year, pageNo, pageSize, listener);
    }

    @Override
    protected Class<AccumulateAccountDetailBean> getResponseClass(){
        return AccumulateAccountDetailBean.class;
    }

    @Override
    protected boolean isLoadMoreEnabled(){
        return true;
    }

    @Override
    protected boolean isRefreshEnabled(){
        return true;
    }

    @Override
    protected boolean isBottomBarShown(){
        return true;
    }

}
