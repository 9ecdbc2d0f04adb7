/*
 * Expense tab of the record pager. It requests trade type "1", shows rows as SiCardCostItem,
 * reports 2017 as its minimum year and opens CostDetailActivity for a tapped row.
 */
package cn.com.solvovex.mhsc.models_zaozhuang.sicard_record.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import cn.com.solvovex.mhsc.global.Flavor;
import cn.com.solvovex.mhsc.models_zaozhuang.sicard_record.activity.CostDetailActivity;
import cn.com.solvovex.mhsc.models_zaozhuang.sicard_record.item.SiCardCostItem;

/**
 * 枣庄: 支出
 */
public class SiCardRecordCostFragment extends SiCardRecordBaseFragment<SiCardCostItem> {
    @Override
    public String getTabTitle() {
        return "支出";
    }

    @Override
    protected String getTradeType() {
        return "1";
    }

    @Override
    protected Class<SiCardCostItem> getItemClass() {
        return SiCardCostItem.class;
    }

    @Override
    protected boolean allowsYearBeforeMin() {
        return Flavor.zaoZhuang.match();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onItemCLick(SiCardCostItem item, int position) {
        String serialNo = item.getData().getJylsh();
        Intent intent = new Intent(activity, CostDetailActivity.class);
        // Only the serial number is sent, so the detail screen shows its default title; an empty
        // serial number makes it close with a toast.
        intent.putExtra("jylsh", serialNo);
        activity.startActivity(intent);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser){
            // Calls loadInitialData on every switch to visible, not only the first one.
            loadInitialData();
        }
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
