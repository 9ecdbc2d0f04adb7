/*
 * Defines a list row that shows a start date, an end date and a length text for each record.
 * InterruptSummaryBean keeps the records as JSON array text in data. getList wraps and parses that
 * text into InterruptSummaryData records, and bindDataToView writes one record into a VH from
 * createViewHolder.
 */
package cn.com.solvovex.mhsc.models.insurance.item.detail.employeeunemployment;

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

/**
 * 中断缴费情况
 */
public class InterruptSummaryItem extends DetailItemBase<InterruptSummaryItem.InterruptSummaryData> {

    @Override
    public int viewType() {
        return 0;
    }

    @Override
    protected int itemLayoutRes() {
        return R.layout.item_employee_unemployment_interrupt_summary;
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
     * Both dates pass through AppDateUtils.normalizeDate. zdsc is set as received with no
     * formatting, so a null zdsc reaches setText as null, which a TextView shows as empty.
     */
    @Override
    protected boolean bindDataToView(SimpleViewHolder holder, InterruptSummaryData data, int position) {
        if (data != null) {
            VH vh = (VH) holder;
            vh.startDateTv.setText(AppDateUtils.normalizeDate(data.qsrq));
            vh.endDateTv.setText(AppDateUtils.normalizeDate(data.zzrq));
            vh.interMonthTv.setText(data.zdsc);
        }
        return true;
    }

    public static class InterruptSummaryBean extends DetailResponseBean<InterruptSummaryData> {

        private String data;

        /**
         * Gives a new empty list when data is null or the parsed wrapper has no data array;
         * otherwise it returns the parsed list. For example, data [{...}] is parsed as
         * {"data":[{...}]}.
         */
        @Override
        public List<InterruptSummaryData> getList() {
            List<InterruptSummaryData> list = new ArrayList<>();
            if (data != null) {
                // data holds a JSON array as a string; wrap it in an object to parse it
                InterruptSummaryListBean b = JsonBean.fromJson("{\"data\":" + data + "}",
                        InterruptSummaryListBean.class);
                if (b.data != null) {
                    list = b.data;
                }
            }
            return list;
        }

        /**
         * Shape of the wrapped object: one field named data, matching the key that getList adds.
         */
        static class InterruptSummaryListBean extends JsonBean {
            List<InterruptSummaryData> data;
        }
    }

    /**
     * Read directly by bindDataToView: qsrq fills the start date, zzrq the end date, and zdsc the
     * interrupt-month text.
     */
    public static class InterruptSummaryData extends DetailDataBase {

        String qsrq;
        String zzrq;
        String zdsc;

    }

    /**
     * The ids here match the lookups in InterruptSummaryItem$VH_ViewBinding.
     */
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
