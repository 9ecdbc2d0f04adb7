/*
 * Shows one row of interruption data: a start date, an end date and how long the interruption
 * lasted. InterruptSummaryBean turns the response's data string into a list of
 * InterruptSummaryData records. createViewHolder wraps a row view in a VH, and bindDataToView
 * copies one record into that holder's text views. typeMatch accepts only this item's own VH, so a
 * holder made by another item type is not handed to this binder.
 */
package cn.com.solvovex.mhsc.models.insurance.item.detail.employeelargeamountmedical;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.adapter.SimpleViewHolder;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.models.insurance.item.detail.DetailDataBase;
import cn.com.solvovex.mhsc.models.insurance.item.detail.DetailItemBase;
import cn.com.solvovex.mhsc.models.insurance.item.detail.DetailResponseBean;
import cn.com.solvovex.mhsc.utils.AppDateUtils;

import java.util.ArrayList;
import java.util.List;

public class ELMInterruptSummaryItem extends DetailItemBase<ELMInterruptSummaryItem.InterruptSummaryData> {
    @Override
    public int viewType() {
        return 0;
    }

    @Override
    protected boolean typeMatch(SimpleViewHolder holder) {
        return holder instanceof VH;
    }

    @Override
    public SimpleViewHolder createViewHolder(View view) {
        return new VH(view);
    }

    @Override
    protected boolean bindDataToView(SimpleViewHolder holder, InterruptSummaryData data, int position) {
        // A null record leaves whatever text the recycled row held before, yet the method still
        // returns true.
        if (data != null) {
            VH vh = (VH)holder;
            vh.startDateTv.setText(AppDateUtils.normalizeDate(data.qsrq));
            vh.endDateTv.setText(AppDateUtils.normalizeDate(data.zzrq));
            vh.interMonthTv.setText(data.zdsc);
        }
        return true;
    }

    @Override
    protected int itemLayoutRes() {
        return R.layout.item_employee_large_medical_interrupt_summary;
    }

    public static class InterruptSummaryData extends DetailDataBase {
        String qsrq;//起始日期
        String zzrq;//终止日期
        String zdsc;//中断时长
    }

    public static class InterruptSummaryBean extends DetailResponseBean<InterruptSummaryData> {

        private String data;

        @Override
        public List<InterruptSummaryData> getList() {
            List<InterruptSummaryData> list = new ArrayList<>();
            if (data != null) {
                // The raw data text is spliced in as the value of a data key so it can be read
                // into the list bean. For example, [{"qsrq":...}] becomes {"data":[{"qsrq":...}]}.
                // The text must therefore already be a JSON list.
                InterruptSummaryListBean temp = JsonBean.fromJson("{\"data\":" + data + "}", InterruptSummaryListBean.class);
                // If the parsed object carries no list, the empty list made above is returned, so
                // a missing data field gives an empty list rather than null.
                if (temp.data != null)
                    list = temp.data;
            }
            return list;
        }

        static class InterruptSummaryListBean extends JsonBean {
            List<InterruptSummaryData> data;
        }
    }

    class VH extends SimpleViewHolder {
        @BindView(R.id.tv_start_date)
        TextView startDateTv;//起始日期
        @BindView(R.id.tv_end_date)
        TextView endDateTv;//终止日期
        @BindView(R.id.tv_interrupt_month)
        TextView interMonthTv;//中断时长

        public VH(View itemView) {
            super(itemView);
        }
    }
}
