/*
 * Shows interrupted-payment records as list rows. InterruptSummaryBean.getList turns the
 * response's data string, a JSON array, into InterruptSummaryData objects. The base item pairs
 * each record with a VH made by createViewHolder, and bindDataToView copies the record's two
 * normalized dates and its zdsc text into that holder's views. typeMatch lets the base class check
 * that a holder was made here before bindDataToView casts it.
 */
package cn.com.solvovex.mhsc.models.insurance.item.detail.employeemedical;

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

/**
 * 中断缴费 后台返回每一条数据是一个{@link InterruptSummaryData}
 *
 */

public class InterruptSummaryItem extends DetailItemBase<InterruptSummaryItem.InterruptSummaryData> {
    @Override
    public SimpleViewHolder createViewHolder(View itemView) {
        return new VH(itemView);
    }

    @Override
    protected boolean typeMatch(SimpleViewHolder viewHolder) {
        return viewHolder instanceof VH;
    }

    @Override
    protected boolean bindDataToView(SimpleViewHolder viewHolder, InterruptSummaryData listData, int position) {
        // A null record leaves the recycled views as they were, and the bind is still reported as
        // handled.
        if (listData != null) {
            final VH vh = (VH) viewHolder;
            vh.startDateTv.setText(AppDateUtils.normalizeDate(listData.qsrq));
            vh.endDateTv.setText(AppDateUtils.normalizeDate(listData.zzrq));
            vh.interMonthTv.setText(listData.zdsc);

        }
        return true;
    }

    @Override
    public int viewType() {
        return 0;
    }

    @Override
    protected int itemLayoutRes() {
        return R.layout.item_employee_medical_interrupt_summary;
    }

    public static class InterruptSummaryBean extends DetailResponseBean<InterruptSummaryData> {
        private String data;

        @Override
        public List<InterruptSummaryData> getList() {
            List<InterruptSummaryData> temp = new ArrayList<>();
            // The array text is wrapped as an object so it parses into InterruptSummaryListBean,
            // so data of [{...}] becomes {"data":[{...}]}.
            if (data!=null) {
                List<InterruptSummaryData> result = JsonBean.fromJson("{\"data\":"+data+"}", InterruptSummaryListBean.class).data;
                // A missing or null array leaves the fresh empty list, so callers get an empty
                // list rather than null.
                if (result != null) {
                    temp = result;
                }
            }
            return temp;
        }

        static class InterruptSummaryListBean extends JsonBean {
            List<InterruptSummaryData> data;
        }
    }

    public static class InterruptSummaryData extends DetailDataBase {
        String qsrq;
        String zzrq;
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
