/*
 * Lists the line items of a single card transaction. requestPage asks CommonApi.getSiTradeDetail
 * for the page that serialNo identifies, and results are parsed as SiTradeDetailResponse into
 * SiCardTradeDetailItem rows. setSerialNo has to be called before any request.
 */
package cn.com.solvovex.mhsc.models_zaozhuang.sicard_record.fragment;

import cn.com.solvovex.library.android.utils.http.ResponseDealer;
import cn.com.solvovex.mhsc.base.view.baselistfragment.BaseListFragment;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.models_zaozhuang.sicard_record.bean.SiTradeDetailBean;
import cn.com.solvovex.mhsc.models_zaozhuang.sicard_record.bean.SiTradeDetailResponse;
import cn.com.solvovex.mhsc.models_zaozhuang.sicard_record.item.SiCardTradeDetailItem;

/**
 * 枣庄: 医保卡刷卡记录详情
 */
public class SiCardTradeDetailFragment extends BaseListFragment<SiTradeDetailResponse, SiTradeDetailBean, SiCardTradeDetailItem> {

    /**
     * Not kept in the fragment's arguments; CostDetailActivity sets it right after construction,
     * and it is null until then.
     */
    private String serialNo;

    @Override
    protected Class<SiCardTradeDetailItem> getItemClass() {
        return SiCardTradeDetailItem.class;
    }

    @Override
    protected void requestPage(int pageNum, int pageSize, int beginTimeInYear, ResponseDealer.DealResponseListener dealResponseListener) {
        CommonApi.getSiTradeDetail(activity,
                false,
                serialNo,
                pageNum + "",
                pageSize + "",
                dealResponseListener);
    }

    @Override
    public void onItemCLick(SiCardTradeDetailItem item, int position) {

    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    @Override
    protected Class<SiTradeDetailResponse> getResponseClass() {
        return SiTradeDetailResponse.class;
    }

}
