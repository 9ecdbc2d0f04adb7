/*
 * Builds rows from a response whose records arrive as JSON text. InterruptSummaryBean.getList
 * parses that text into InterruptSummaryData records, and bindDataToView then writes two
 * normalized dates and one unformatted value into the VH views. VH is matched by typeMatch and
 * filled by InterruptSummaryItem$VH_ViewBinding.
 */
package cn.com.solvovex.mhsc.models.insurance.item.detail.employeebirth;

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
    public SimpleViewHolder createViewHolder(View v) {
        return new VH(v);
    }

    @Override
    protected boolean typeMatch(SimpleViewHolder viewHolder) {
        return viewHolder instanceof VH;
    }

    @Override
    protected boolean bindDataToView(SimpleViewHolder viewHolder, InterruptSummaryData data, int position) {
        if (data != null) {
            VH vh = (VH) viewHolder;
            vh.startDateTv.setText(AppDateUtils.normalizeDate(data.qsrq));
            vh.endDateTv.setText(AppDateUtils.normalizeDate(data.zzrq));
            // zdsc is shown exactly as received, with no date or money formatting; passing null to
            // setText leaves the TextView empty.
            vh.interMonthTv.setText(data.zdsc);
        }
        return true;
    }

    @Override
    protected int itemLayoutRes() {
        return R.layout.item_employee_birth_interrupt_summary;
    }

    @Override
    public int viewType() {
        return 0;
    }

    public static class InterruptSummaryBean extends DetailResponseBean<InterruptSummaryData> {
        /**
         * This field holds the records as JSON text rather than parsed objects, so getList parses
         * it again on every call.
         */
        private String data;

        @Override
        public List<InterruptSummaryData> getList() {
            List<InterruptSummaryData> result = new ArrayList<>();
            if (data != null) {
                // The text is wrapped as the value of a data key so that it parses into
                // InterruptSummaryListBean's data field; for example, the text [{...}] becomes
                // {"data":[{...}]}.
                InterruptSummaryListBean bean = JsonBean.fromJson("{\"data\":" + data + "}",
                        InterruptSummaryListBean.class);
                List<InterruptSummaryData> list = bean.data;
                // If the parsed data field is null, the empty list is kept, so callers get an
                // empty list rather than null.
                result = list != null ? list : result;
            }
            return result;
        }

        /**
         * This class is only a parse target for the wrapped text; its field must stay named data
         * to match the key added in getList.
         */
        static class InterruptSummaryListBean extends JsonBean {
            List<InterruptSummaryData> data;
        }
    }

    public static class InterruptSummaryData extends DetailDataBase {
        String qsrq;
        String zzrq;
        /**
         * These package-private strings are never set in this file, so any of them may be null
         * when bound.
         */
        String zdsc;
    }

    class VH extends SimpleViewHolder {
        @BindView(R.id.tv_start_date)
        TextView startDateTv;
        @BindView(R.id.tv_end_date)
        TextView endDateTv;
        @BindView(R.id.tv_interrupt_month)
        TextView interMonthTv;

        public VH(View itemView) {
            super(itemView);
        }
    }
}
