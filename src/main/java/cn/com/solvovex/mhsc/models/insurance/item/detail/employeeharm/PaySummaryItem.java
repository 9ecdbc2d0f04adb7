/*
 * Displays summed payment figures: PaySummaryBean expands its JSON array text into PaySummaryData
 * records, and bindDataToView places each in a VH inflated from item_employee_harm_pay_summary.
 * jfys, minny and maxny pass through AppDateUtils.normalizeDate and dwjfe through
 * MoneyFormatter.formatMoneyOrZero; the two range ends are joined into one line of text.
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
import cn.com.solvovex.mhsc.utils.MoneyFormatter;

import java.util.ArrayList;
import java.util.List;

/*
缴费汇总
 */
public class PaySummaryItem extends DetailItemBase<PaySummaryItem.PaySummaryData> {
    class VH extends SimpleViewHolder {
        @BindView(R.id.tv_month)
        TextView monthTv;
        @BindView(R.id.tv_start_end_date)
        TextView startEndDateTv;
        @BindView(R.id.tv_company_amount)
        TextView companyAmountTv;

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
        return R.layout.item_employee_harm_pay_summary;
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
    protected boolean bindDataToView(SimpleViewHolder viewHolder, PaySummaryData data, int count) {
        // Null data skips every setText, yet the result is still true.
        if (data != null) {
            VH holder = (VH) viewHolder;
            // jfys goes through the same date normalizer as the range ends before it is shown.
            holder.monthTv.setText(AppDateUtils.normalizeDate(data.jfys));
            String start = AppDateUtils.normalizeDate(data.minny);
            String end = AppDateUtils.normalizeDate(data.maxny);
            // If normalizeDate gives A for minny and B for maxny the text reads A - B; the
            // separator is added even when either end is empty.
            String startEnd = start + " - " + end;
            holder.startEndDateTv.setText(startEnd);
            holder.companyAmountTv.setText(MoneyFormatter.formatMoneyOrZero(data.dwjfe));
        }
        return true;
    }


    public static class PaySummaryData extends DetailDataBase {
        String jfys; // 缴费月数
        String minny; // 起始日期
        String maxny; //终止日期
        String dwjfe; //本月单位缴费额
    }

    public static class PaySummaryBean extends DetailResponseBean<PaySummaryData> {
        /**
         * Stores the array as raw JSON text, parsed anew on every getList call, so results are not
         * cached.
         */
        private String data;

        @Override
        public List<PaySummaryData> getList() {
            List<PaySummaryData> bs = new ArrayList<>();
            if (data != null) {
                // For example [{"jfys":"12"}] becomes {"data":[{"jfys":"12"}]}, giving a list of
                // one PaySummaryData.
                String json = "{\"data\":" + data + "}";
                PaySummaryListBean listBean = JsonBean.fromJson(json, PaySummaryListBean.class);
                // Without a data list in the parsed wrapper the empty list from above is returned,
                // never null.
                if (listBean.data != null) {
                    bs = listBean.data;
                }
            }
            return bs;
        }

        static class PaySummaryListBean extends JsonBean {
            List<PaySummaryData> data;
        }
    }
}
