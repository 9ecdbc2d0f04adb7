/*
 * Shows one received-amount record per row: createViewHolder wraps an inflated
 * item_employee_retirement_give_his row in a VH, bindDataToView writes the record's date and
 * amount into it, and GiveHistoryBean hands the parsed records over as a list. The date passes
 * through AppDateUtils.normalizeDate and the amount through MoneyFormatter.formatMoneyOrZero
 * before display.
 */
package cn.com.solvovex.mhsc.models.insurance.item.detail.employeeharm;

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

/*
领取历史
 */
public class GiveHistoryItem extends DetailItemBase<GiveHistoryItem.GiveHisData> {
    /**
     * Its TextView fields are filled by GiveHistoryItem$VH_ViewBinding, not by this constructor.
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

    @Override
    public int viewType() {
        return 0;
    }

    @Override
    protected int itemLayoutRes() {
        return R.layout.item_employee_retirement_give_his;
    }

    @Override
    public SimpleViewHolder createViewHolder(View view) {
        return new VH(view);
    }

    @Override
    protected boolean typeMatch(SimpleViewHolder viewHolder) {
        return viewHolder instanceof VH;
    }

    @Override
    protected boolean bindDataToView(SimpleViewHolder viewHolder, GiveHisData data, int count) {
        // A null record leaves the row's views as they were, and the method still returns true.
        if (data != null) {
            // The cast throws ClassCastException for any holder that typeMatch would reject.
            VH holder = (VH) viewHolder;
            holder.dateTv.setText(AppDateUtils.normalizeDate(data.ffny));
            holder.amountTv.setText(MoneyFormatter.formatMoneyOrZero(data.ffje));
        }
        return true;
    }

    public static class GiveHisData extends DetailDataBase {
        String ffny;
        String ffje; //领取金额
    }

    public static class GiveHistoryBean extends DetailResponseBean<GiveHisData> {
        private List<GiveHisData> ds;

        @Override
        public List<GiveHisData> getList() {
            // Returns the ds list itself when present, so changes to the result change the bean; a
            // missing ds yields a fresh empty list, never null.
            List<GiveHisData> bs = new ArrayList<>();
            if (ds != null) {
                bs = ds;
            }
            return bs;
        }
    }
}
