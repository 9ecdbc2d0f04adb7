/*
 * Shows the pension pay summary as a single row. PaySummaryBean keeps the summary values as
 * top-level response members, and getList copies them into one PaySummaryData. bindDataToView
 * writes the month count and the start and end values from that entry, as is, into VH. typeMatch
 * guards the cast to VH, and viewType is 0 like the other items shown.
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
 * 缴费汇总项
 */
public class PaySummaryItem extends DetailItemBase<PaySummaryItem.PaySummaryData> {

    @Override
    public int viewType() {
        return 0;
    }

    @Override
    protected int itemLayoutRes() {
        return R.layout.item_professional_pension_pay_summary;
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
    protected boolean bindDataToView(SimpleViewHolder vh, PaySummaryData data, int pos) {
        // A null entry leaves the holder untouched while true is still returned; the three strings
        // reach setText unformatted.
        if (data != null) {
            VH holder = (VH) vh;
            holder.tvPayMonth.setText(data.jfzys);
            holder.tvStartDate.setText(data.jfminny);
            holder.tvEndDate.setText(data.jfmaxny);
        }
        return true;
    }

    class VH extends SimpleViewHolder {

        @BindView(R.id.tv_pay_month)
        TextView tvPayMonth;
        @BindView(R.id.tv_start_date)
        TextView tvStartDate;
        @BindView(R.id.tv_end_date)
        TextView tvEndDate;

        public VH(View itemView) {
            super(itemView);
        }
    }

    public static class PaySummaryBean extends DetailResponseBean<PaySummaryData> {

        private String jfzys;
        private String jfminny;
        private String jfmaxny;
        private String jfxx;

        @Override
        public List<PaySummaryData> getList() {
            // Builds exactly one entry on every call, even if all four members are null, so the
            // returned list is never empty.
            ArrayList<PaySummaryData> list = new ArrayList<>();
            PaySummaryData data = new PaySummaryData();
            data.jfmaxny = jfmaxny;
            data.jfminny = jfminny;
            data.jfzys = jfzys;
            data.jfxx = jfxx;
            list.add(data);
            return list;
        }
    }

    public static class PaySummaryData extends DetailDataBase {

        String jfzys;
        String jfminny;
        String jfmaxny;
        String jfxx;
    }

}
