/*
 * Shared base for the income and cost record tabs. It fetches pages of SICardRecordBean through
 * CommonApi.getSiRecordList and declares SiCardRecordResponse as the response type. The tab label
 * and the trade type are left to subclasses.
 */
package cn.com.solvovex.mhsc.models_zaozhuang.sicard_record.fragment;

import cn.com.solvovex.library.android.utils.http.ResponseDealer;
import cn.com.solvovex.mhsc.base.view.baselistfragment.BaseListFragment;
import cn.com.solvovex.mhsc.base.view.baselistfragment.ListItemBase;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.models_zaozhuang.sicard_record.bean.SICardRecordBean;
import cn.com.solvovex.mhsc.models_zaozhuang.sicard_record.bean.SiCardRecordResponse;

public abstract class SiCardRecordBaseFragment<D extends ListItemBase<SICardRecordBean>> extends BaseListFragment<SiCardRecordResponse, SICardRecordBean, D> {
    @Override
    protected void requestPage(int pageNum, int pageSize, int beginTimeInYear, ResponseDealer.DealResponseListener dealResponseListener) {
        // Numbers are sent as strings, and the same beginTimeInYear goes into both the fourth and
        // fifth arguments; for example, 2018 gives "2018", "2018".
        CommonApi
                .getSiRecordList(activity,
                        false,
                        getTradeType(),
                        beginTimeInYear + "",
                        beginTimeInYear + "",
                        pageNum + "",
                        pageSize+ "",
                        dealResponseListener);
    }

    @Override
    protected Class<SiCardRecordResponse> getResponseClass() {
        return SiCardRecordResponse.class;
    }

    @Override
    protected boolean isBottomBarShown() {
        return true;
    }

    /**
     * 返回 “收入”，“支出” …
     */
    public abstract String getTabTitle();

    /**
     * Sent as the third argument of the record request; the cost tab returns "1" and the income
     * tab returns "0".
     */
    protected abstract String getTradeType();
}
