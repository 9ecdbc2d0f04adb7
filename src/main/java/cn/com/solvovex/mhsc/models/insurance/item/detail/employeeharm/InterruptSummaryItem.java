/*
 * Shows interrupt summary rows: InterruptSummaryBean turns a JSON array held as text into
 * InterruptSummaryData records, and for each record bindDataToView fills a VH built from
 * item_employee_harm_interrupt_summary. Both dates pass through AppDateUtils.normalizeDate, while
 * zdsc is shown as received. typeMatch reports whether a holder is this item's VH, the type
 * bindDataToView casts to without checking.
 */
package cn.com.solvovex.mhsc.models.insurance.item.detail.employeeharm;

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

/*
中断汇总
 */
public class InterruptSummaryItem extends DetailItemBase<InterruptSummaryItem.InterruptSummaryData> {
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

    @Override
    public int viewType() {
        return 0;
    }

    @Override
    protected int itemLayoutRes() {
        return R.layout.item_employee_harm_interrupt_summary;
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
    protected boolean bindDataToView(SimpleViewHolder viewHolder, InterruptSummaryData data, int count) {
        // Null data leaves the views untouched; true is returned either way.
        if (data != null) {
            VH holder = (VH) viewHolder;
            holder.startDateTv.setText(AppDateUtils.normalizeDate(data.qsrq));
            holder.endDateTv.setText(AppDateUtils.normalizeDate(data.zzrq));
            // TextView accepts a null zdsc here and shows empty text.
            holder.interMonthTv.setText(data.zdsc);
        }
        return true;
    }

    public static class InterruptSummaryData extends DetailDataBase {
        String qsrq; // 起始日期
        String zzrq; // 终止日期
        String zdsc; // 中断时长
    }

    public static class InterruptSummaryBean extends DetailResponseBean<InterruptSummaryData> {
        /**
         * Holds the JSON array as a string rather than a parsed list; getList parses it anew on
         * every call.
         */
        private String data;

        @Override
        public List<InterruptSummaryData> getList() {
            List<InterruptSummaryData> bs = new ArrayList<>();
            if (data != null) {
                // Wrapping gives the text an object with a data key matching
                // InterruptSummaryListBean; for example [{"zdsc":"3"}] becomes
                // {"data":[{"zdsc":"3"}]}, which parses to a one-record list.
                String json = "{\"data\":" + data + "}";
                InterruptSummaryListBean listBean = JsonBean.fromJson(json, InterruptSummaryListBean.class);
                // An array of zero entries yields an empty list; a null data field in the wrapper
                // keeps the fresh empty list, so the result is never null.
                if (listBean.data != null) {
                    bs = listBean.data;
                }
            }
            return bs;
        }

        static class InterruptSummaryListBean extends JsonBean {
            List<InterruptSummaryData> data;
        }
    }
}
