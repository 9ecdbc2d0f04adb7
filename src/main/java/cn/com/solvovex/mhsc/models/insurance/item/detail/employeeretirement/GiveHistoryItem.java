/*
 * A list item that shows one payout record as a date and an amount. The overridden hooks give the
 * layout resource, create and recognise the holder, and copy a GiveHisData record into its two
 * text views. GiveHistoryBean hands the parsed records to the list as a ready List, whose elements
 * are GiveHisData entries holding the raw strings.
 */
package cn.com.solvovex.mhsc.models.insurance.item.detail.employeeretirement;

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
        // Every item type in this package returns 0 here, so the view type alone does not tell
        // them apart.
        return 0;
    }

    @Override
    public SimpleViewHolder createViewHolder(View parent) {
        return new VH(parent);
    }

    @Override
    protected boolean typeMatch(SimpleViewHolder vh) {
        // Only holders built by this class's createViewHolder pass. Holders from the other item
        // types in this package fail the check even though they share the view type.
        return vh instanceof VH;
    }

    @Override
    protected boolean bindDataToView(SimpleViewHolder vh, GiveHisData data, int position) {
        // A null record leaves whatever the recycled holder showed before, and the method still
        // reports success.
        if (data != null) {
            VH holder = (GiveHistoryItem.VH) vh;

            // The date string goes through normalizeDate and the amount through formatMoneyOrZero.
            // Both are shown without a unit suffix, unlike the 6105 variant.
            holder.dateTv.setText(AppDateUtils.normalizeDate(data.ffny));
            holder.amountTv.setText(MoneyFormatter.formatMoneyOrZero(data.ffje));
        }
        return true;
    }

    @Override
    protected int itemLayoutRes() {
        return R.layout.item_employee_retirement_give_his;
    }

    class VH extends SimpleViewHolder {
        @BindView(R.id.tv_date)
        TextView dateTv;

        @BindView(R.id.tv_amount)
        TextView amountTv;

        public VH(View parent) {
            super(parent);
        }
    }

    public static class GiveHistoryBean extends DetailResponseBean<GiveHisData> {
        private List<GiveHisData> ds;

        @Override
        public List<GiveHisData> getList() {
            // Returns the ds list itself, not a copy, so changes made by the caller reach the
            // bean. When ds is null, it returns a fresh empty list, so callers never receive null.
            List<GiveHisData> list = new ArrayList<>();
            if (ds != null) {
                list = ds;
            }
            return list;
        }
    }

    /**
     * ffny feeds the date view and ffje the amount view.
     */
    public static class GiveHisData extends DetailDataBase {
        String ffny;
        String ffje;
    }
}
