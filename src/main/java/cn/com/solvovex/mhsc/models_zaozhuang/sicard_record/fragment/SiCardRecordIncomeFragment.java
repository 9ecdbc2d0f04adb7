/*
 * Income tab of the record pager. It requests trade type "0", shows rows as SiCardIncomeItem,
 * reports 2017 as its minimum year and ignores taps. Unlike the cost tab, it overrides neither
 * setUserVisibleHint nor onViewCreated.
 */
package cn.com.solvovex.mhsc.models_zaozhuang.sicard_record.fragment;

import cn.com.solvovex.mhsc.global.Flavor;
import cn.com.solvovex.mhsc.models_zaozhuang.sicard_record.item.SiCardIncomeItem;

/**
 * 枣庄：收入
 */
public class SiCardRecordIncomeFragment extends SiCardRecordBaseFragment<SiCardIncomeItem> {

    @Override
    public String getTabTitle() {
        return "收入";
    }

    @Override
    protected String getTradeType() {
        return "0";
    }

    @Override
    protected Class<SiCardIncomeItem> getItemClass() {
        return SiCardIncomeItem.class;
    }

    @Override
    protected boolean allowsYearBeforeMin() {
        return Flavor.zaoZhuang.match();
    }

    @Override
    public void onItemCLick(SiCardIncomeItem item, int position) {

    }

    @Override
    protected int getMinYear() {
        return 2017;
    }

    @Override
    protected boolean isRefreshEnabled() {
        return true;
    }
}
