/*
 * Defines a list row that shows one date and one amount per record. GiveHistoryBean exposes its
 * parsed list ds through getList, substituting an empty list when ds is null. bindDataToView then
 * writes each GiveHisData record into a VH made by createViewHolder.
 */
package cn.com.solvovex.mhsc.models.insurance.item.detail.employeeunemployment;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.adapter.SimpleViewHolder;
import cn.com.solvovex.mhsc.models.insurance.item.detail.DetailDataBase;
import cn.com.solvovex.mhsc.models.insurance.item.detail.DetailItemBase;
import cn.com.solvovex.mhsc.models.insurance.item.detail.DetailResponseBean;
import cn.com.solvovex.mhsc.utils.AppDateUtils;
import cn.com.solvovex.mhsc.utils.MoneyFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * 领取历史 item
 */
public class GiveHistoryItem extends DetailItemBase<GiveHistoryItem.GiveHisData> {

    @Override
    public int viewType() {
        return 0;
    }

    @Override
    protected int itemLayoutRes() {
        return R.layout.item_employee_unemployment_give_his;
    }

    @Override
    protected boolean typeMatch(SimpleViewHolder holder) {
        return holder instanceof VH;
    }

    @Override
    public SimpleViewHolder createViewHolder(View itemView) {
        return new VH(itemView);
    }

    /**
     * A null record leaves the row unchanged. The amount goes through formatMoneyOrZero and,
     * unlike in PayDetailItem6105, gets no currency suffix.
     */
    @Override
    protected boolean bindDataToView(SimpleViewHolder holder, GiveHisData data, int position) {
        if (data != null) {
            VH vh = (VH) holder;
            vh.dateTv.setText(AppDateUtils.normalizeDate(data.ffny));
            vh.amountTv.setText(MoneyFormatter.formatMoneyOrZero(data.ffje));
        }
        return true;
    }

    public static class GiveHistoryBean extends DetailResponseBean<GiveHisData> {

        private List<GiveHisData> ds;

        /**
         * Returns ds itself when it is present, so changes to the returned list also change the
         * bean's list. The fresh empty list is used only when ds is null.
         */
        @Override
        public List<GiveHisData> getList() {
            List<GiveHisData> list = new ArrayList<>();
            if (ds != null) {
                list = ds;
            }
            return list;
        }

    }

    /**
     * bindDataToView shows ffny as the date, after normalizeDate, and ffje as the amount.
     */
    public static class GiveHisData extends DetailDataBase {

        String ffje;
        String ffny;

    }

    /**
     * The ids here match the two lookups in GiveHistoryItem$VH_ViewBinding.
     */
    class VH extends SimpleViewHolder {

        @BindView(R.id.tv_date)
        TextView dateTv;
        @BindView(R.id.tv_amount)
        TextView amountTv;

        public VH(View itemView) {
            super(itemView);
        }
    }

}
