/*
 * Shows one row per payment record, with date ffny and amount ffje. GiveHistoryBean exposes the
 * parsed ds list to the base class. bindDataToView formats each record into the VH that
 * createViewHolder builds and typeMatch recognises.
 */
package cn.com.solvovex.mhsc.models.insurance.item.detail.residentretirement;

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

public class GiveHistoryItem extends DetailItemBase<GiveHistoryItem.GiveHisData> {
    @Override
    public int viewType() {
        // Returns 0 like the other items here, so the view type alone does not tell these rows
        // apart; typeMatch checks the holder class.
        return 0;
    }

    @Override
    public SimpleViewHolder createViewHolder(View view) {
        return new VH(view);
    }

    @Override
    protected boolean typeMatch(SimpleViewHolder holder) {
        return holder instanceof VH;
    }

    @Override
    protected int itemLayoutRes() {
        return R.layout.item_resident_retirement_give_his;
    }

    @Override
    protected boolean bindDataToView(SimpleViewHolder holder, GiveHisData data, int position) {
        // Null data is skipped and true is still returned, so a reused holder keeps its old text.
        if (data != null) {
            VH vh = (VH) holder;
            vh.dateTv.setText(AppDateUtils.normalizeDate(data.ffny));
            vh.amountTv.setText(MoneyFormatter.formatMoneyOrZero(data.ffje));
        }
        return true;
    }

    public static class GiveHistoryBean extends DetailResponseBean<GiveHisData> {
        /**
         * Filled from the response's ds array; stays null when the array is absent.
         */
        private List<GiveHisData> ds;

        @Override
        public List<GiveHisData> getList() {
            List<GiveHisData> list = new ArrayList<>();
            // Returns the stored ds list itself when present. Otherwise it returns a fresh empty
            // list that is not stored, so each call with null ds gets a new list.
            if (ds != null)
                list = ds;
            return list;
        }
    }

    public static class GiveHisData extends DetailDataBase {
        String ffny;
        String ffje;
    }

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
