/*
 * Shows one summary row per record parsed from JSON text. PaySummaryBean.getList turns the
 * response string into PaySummaryData records, and bindDataToView writes a normalized month, a
 * start-to-end date range built from two normalized values, and a formatted amount. VH is the
 * matching holder, and PaySummaryItem$VH_ViewBinding fills it.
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
import cn.com.solvovex.mhsc.utils.MoneyFormatter;

import java.util.ArrayList;
import java.util.List;

public class PaySummaryItem extends DetailItemBase<PaySummaryItem.PaySummaryData> {

    @Override
    public SimpleViewHolder createViewHolder(View v) {
        return new VH(v);
    }

    @Override
    protected boolean typeMatch(SimpleViewHolder viewHolder) {
        return viewHolder instanceof VH;
    }

    @Override
    protected boolean bindDataToView(SimpleViewHolder viewHolder, PaySummaryData data,
            int position) {
        if (data != null) {
            VH vh = (VH) viewHolder;
            vh.monthTv.setText(AppDateUtils.normalizeDate(data.jfys));
            // Both ends are normalized separately and then joined with a spaced dash; if minny and
            // maxny normalize to A and B, the view reads A - B.
            vh.startEndDateTv.setText(
                    AppDateUtils.normalizeDate(data.minny) + " - " + AppDateUtils.normalizeDate(
                            data.maxny));
            // Only dwjfe is shown as an amount, formatted through formatMoneyOrZero like the
            // amounts in the other items.
            vh.companyAmountTv.setText(MoneyFormatter.formatMoneyOrZero(data.dwjfe));
        }
        return true;
    }

    @Override
    protected int itemLayoutRes() {
        return R.layout.item_employee_birth_pay_summary;
    }

    @Override
    public int viewType() {
        return 0;
    }

    public static class PaySummaryBean extends DetailResponseBean<PaySummaryData> {
        /**
         * This field holds the records as JSON text, and every getList call parses it again.
         */
        private String data;

        @Override
        public List<PaySummaryData> getList() {
            List<PaySummaryData> result = new ArrayList<>();
            if (data != null) {
                // The text is placed under a data key so that PaySummaryListBean.data receives the
                // list; for example, [{...}] becomes {"data":[{...}]}.
                PaySummaryListBean bean = JsonBean.fromJson("{\"data\":" + data + "}",
                        PaySummaryListBean.class);
                List<PaySummaryData> list = bean.data;
                // A null parsed list leaves the empty ArrayList in place, so the method returns an
                // empty list rather than null.
                result = list != null ? list : result;
            }
            return result;
        }

        /**
         * This class is used only as the parse target; its field must stay named data to match the
         * wrapper key.
         */
        static class PaySummaryListBean extends JsonBean {
            List<PaySummaryData> data;
        }
    }

    public static class PaySummaryData extends DetailDataBase {
        /**
         * These four package-private strings are not assigned in this file, so each may be null
         * when passed to the formatters.
         */
        String jfys;
        String minny;
        String maxny;
        String dwjfe;
    }

    /**
     * VH is a non-static inner class and keeps a reference to its PaySummaryItem.
     */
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
}
