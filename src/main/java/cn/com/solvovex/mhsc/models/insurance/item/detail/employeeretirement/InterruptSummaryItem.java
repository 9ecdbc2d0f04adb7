/*
 * A list item that shows one interruption period: start date, end date, and its length as given.
 * The hooks supply the layout, create and recognise the holder, and copy an InterruptSummaryData
 * record into its three text views. InterruptSummaryBean keeps the records as raw JSON array text.
 * Its getList wraps that text, parses it, and returns the list, falling back to an empty list.
 */
package cn.com.solvovex.mhsc.models.insurance.item.detail.employeeretirement;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.base.adapter.SimpleViewHolder;
import cn.com.solvovex.mhsc.models.insurance.item.detail.DetailDataBase;
import cn.com.solvovex.mhsc.models.insurance.item.detail.DetailItemBase;
import cn.com.solvovex.mhsc.models.insurance.item.detail.DetailResponseBean;
import cn.com.solvovex.mhsc.utils.AppDateUtils;

import java.util.ArrayList;
import java.util.List;

public class InterruptSummaryItem extends DetailItemBase<InterruptSummaryItem.InterruptSummaryData> {


    @Override
    public int viewType() {
        return 0;
    }

    @Override
    public SimpleViewHolder createViewHolder(View parent) {
        return new VH(parent);
    }

    @Override
    protected boolean typeMatch(SimpleViewHolder vh) {
        return vh instanceof VH;
    }

    @Override
    protected boolean bindDataToView(SimpleViewHolder vh, InterruptSummaryData data, int position) {
        // A null record leaves the recycled holder's earlier text in place, and the method still
        // returns true.
        if (data != null) {
            VH holder = (VH) vh;

            holder.startDateTv.setText(AppDateUtils.normalizeDate(data.qsrq));
            holder.endDateTv.setText(AppDateUtils.normalizeDate(data.zzrq));
            // zdsc is shown exactly as received, with no date or number formatting. A null value
            // shows as empty text.
            holder.interMonthTv.setText(data.zdsc);
        }
        return true;
    }

    @Override
    protected int itemLayoutRes() {
        return R.layout.item_employee_retirement_interrupt_summary;
    }

    class VH extends SimpleViewHolder {
        @BindView(R.id.tv_start_date)
        TextView startDateTv;

        @BindView(R.id.tv_end_date)
        TextView endDateTv;

        @BindView(R.id.tv_interrupt_month)
        TextView interMonthTv;

        public VH(View parent) {
            super(parent);
        }
    }

    public static class InterruptSummaryBean extends DetailResponseBean<InterruptSummaryData> {
        /**
         * The record array arrives as JSON text, so it stays a String until getList parses it.
         */
        private String data;

        @Override
        public List<InterruptSummaryData> getList() {
            List<InterruptSummaryData> list = new ArrayList<>();
            if (data != null) {
                // wrap the raw array so it parses as {"data": [...]}
                InterruptSummaryListBean bean = JsonBean.fromJson("{\"data\":" + data + "}", InterruptSummaryListBean.class);
                // An absent data array in the parsed wrapper leaves the fresh empty list. For
                // example, data "[]" becomes {"data":[]}, and the result is empty.
                if (bean.data != null) {
                    list = bean.data;
                }
            }
            return list;
        }

        /**
         * A wrapper type whose only job is to receive the parsed array under the key data.
         */
        static class InterruptSummaryListBean extends JsonBean {
            List<InterruptSummaryData> data;
        }
    }

    /**
     * qsrq and zzrq are dates passed through normalizeDate, while zdsc is shown raw.
     */
    public static class InterruptSummaryData extends DetailDataBase {
        String zdsc;
        String qsrq;
        String zzrq;
    }
}
