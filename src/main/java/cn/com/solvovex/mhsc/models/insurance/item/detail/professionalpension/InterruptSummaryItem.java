/*
 * Shows the interrupted-payment summary as one row. InterruptSummaryBean receives the three
 * summary values as top-level response members, and getList wraps them in a single
 * InterruptSummaryData. bindDataToView then writes those values, unformatted, into the three
 * TextViews of VH. typeMatch guards the cast to VH, and viewType is 0 like the other items shown.
 */
package cn.com.solvovex.mhsc.models.insurance.item.detail.professionalpension;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.adapter.SimpleViewHolder;
import cn.com.solvovex.mhsc.models.insurance.item.detail.DetailDataBase;
import cn.com.solvovex.mhsc.models.insurance.item.detail.DetailItemBase;
import cn.com.solvovex.mhsc.models.insurance.item.detail.DetailResponseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 中断缴费汇总 详情项
 */
public class InterruptSummaryItem extends DetailItemBase<InterruptSummaryItem.InterruptSummaryData> {

    @Override
    public int viewType() {
        return 0;
    }

    @Override
    protected int itemLayoutRes() {
        return R.layout.item_professional_pension_interrupt_summary;
    }

    @Override
    public SimpleViewHolder createViewHolder(View itemView) {
        return new VH(itemView);
    }

    @Override
    protected boolean typeMatch(SimpleViewHolder vh) {
        return vh instanceof VH;
    }

    @Override
    protected boolean bindDataToView(SimpleViewHolder vh, InterruptSummaryData data, int pos) {
        // A null entry leaves the holder unchanged yet still returns true; the strings are passed
        // to setText exactly as received, with no date formatting.
        if (data != null) {
            VH holder = (VH) vh;
            holder.tvInterruptMonth.setText(data.zdzys);
            holder.tvStartDate.setText(data.jfminny);
            holder.tvEndDate.setText(data.jfmaxny);
        }
        return true;
    }

    class VH extends SimpleViewHolder {

        @BindView(R.id.tv_interrupt_month)
        TextView tvInterruptMonth;
        @BindView(R.id.tv_start_date)
        TextView tvStartDate;
        @BindView(R.id.tv_end_date)
        TextView tvEndDate;

        public VH(View itemView) {
            super(itemView);
        }
    }

    public static class InterruptSummaryBean extends DetailResponseBean<InterruptSummaryData> {

        private String zdzys;   // 中断总月数
        private String jfminny; // 缴费起始年月
        private String jfmaxny; // 缴费结束年月

        @Override
        public List<InterruptSummaryData> getList() {
            // Returns exactly one entry on every call, even when all three members are null, so
            // the list handed out is never empty.
            ArrayList<InterruptSummaryData> list = new ArrayList<>();
            InterruptSummaryData data = new InterruptSummaryData();
            data.zdzys = zdzys;
            data.jfmaxny = jfmaxny;
            data.jfminny = jfminny;
            list.add(data);
            return list;
        }
    }

    public static class InterruptSummaryData extends DetailDataBase {
        String zdzys;
        String jfmaxny;
        String jfminny;
    }

}
