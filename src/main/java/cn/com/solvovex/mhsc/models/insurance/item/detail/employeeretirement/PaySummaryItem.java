/*
 * Defines the pay summary row of an insurance detail list: how its records are obtained and how
 * each one is shown. PaySummaryBean holds the records as JSON array text in data, and getList
 * parses that text into PaySummaryData records. Each record is then bound into a VH by
 * bindDataToView. The inherited personalTotal value, set through setPersonalTotal, is the same for
 * every row of this item. It is shown only in the zaoZhuang flavor; other flavors hide the
 * personal-total row.
 */
package cn.com.solvovex.mhsc.models.insurance.item.detail.employeeretirement;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.adapter.SimpleViewHolder;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.global.Flavor;
import cn.com.solvovex.mhsc.models.insurance.item.detail.DetailDataBase;
import cn.com.solvovex.mhsc.models.insurance.item.detail.DetailItemBase;
import cn.com.solvovex.mhsc.models.insurance.item.detail.DetailResponseBean;
import cn.com.solvovex.mhsc.utils.AppDateUtils;
import cn.com.solvovex.mhsc.utils.MoneyFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * 缴费总况
 */
public class PaySummaryItem extends DetailItemBase<PaySummaryItem.PaySummaryData> {

    /**
     * Stores the value in the inherited personalTotal field. bindDataToView reads it each time it
     * runs, so a value set after binding appears only once rows are bound again.
     */
    @Override
    public void setPersonalTotal(String personalTotal) {
        this.personalTotal = personalTotal;
    }

    @Override
    public int viewType() {
        return 0;
    }

    @Override
    protected int itemLayoutRes() {
        return R.layout.item_employee_retirement_pay_summary;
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
     * Shows one summary record: the month, a "start - end" period, and the company and personal
     * amounts formatted with formatMoneyOrZero. Null data leaves the row untouched, and the method
     * still returns true.
     */
    @Override
    protected boolean bindDataToView(SimpleViewHolder holder, PaySummaryData data, int position) {
        if (data != null) {
            VH vh = (VH) holder;
            vh.monthTv.setText(AppDateUtils.normalizeDate(data.jfys));
            // Each end of the period is normalized separately and then joined with " - ".
            vh.startEndDateTv.setText(AppDateUtils.normalizeDate(data.minny)
                    + " - " + AppDateUtils.normalizeDate(data.maxny));
            vh.companyAmountTv.setText(MoneyFormatter.formatMoneyOrZero(data.dwjfe));
            vh.personalAmountTv.setText(MoneyFormatter.formatMoneyOrZero(data.grjfe));
            // The flavor check runs on every bind. In zaoZhuang the shared personalTotal fills the
            // row; otherwise personLl is set to GONE so it takes no space.
            if (Flavor.zaoZhuang.match()) {
                vh.personalTotalTv.setText(MoneyFormatter.formatMoneyOrZero(personalTotal));
            } else {
                vh.personLl.setVisibility(View.GONE);
            }
        }
        return true;
    }

    public static class PaySummaryBean extends DetailResponseBean<PaySummaryData> {

        private String data;

        /**
         * Returns the parsed list, or a new empty list when data is null, so callers receive a
         * list in both cases.
         */
        @Override
        public List<PaySummaryData> getList() {
            List<PaySummaryData> list = new ArrayList<>();
            if (data != null) {
                // data holds a JSON array as a string; wrap it in an object to parse it
                PaySummaryListBean b = JsonBean.fromJson("{\"data\":" + data + "}",
                        PaySummaryListBean.class);
                // If the parsed wrapper has no data list, b.data is null and the empty list from
                // above is kept.
                if (b.data != null) {
                    list = b.data;
                }
            }
            return list;
        }

        /**
         * Matches the shape of the wrapped object, so the parser reads the array under the key
         * data.
         */
        static class PaySummaryListBean extends JsonBean {
            List<PaySummaryData> data;
        }

    }

    /**
     * Package-private fields that bindDataToView reads directly; they are filled when getList
     * parses the response text.
     */
    public static class PaySummaryData extends DetailDataBase {

        String jfys;
        String minny;
        String maxny;
        String dwjfe;
        String grjfe;

    }

    class VH extends SimpleViewHolder {

        @BindView(R.id.tv_month)
        TextView monthTv;
        @BindView(R.id.tv_start_end_date)
        TextView startEndDateTv;
        @BindView(R.id.tv_company_amount)
        TextView companyAmountTv;
        @BindView(R.id.tv_personal_amount)
        TextView personalAmountTv;
        @BindView(R.id.tv_personal_total)
        TextView personalTotalTv;
        @BindView(R.id.ll_person)
        LinearLayout personLl;

        public VH(View itemView) {
            super(itemView);
        }
    }

}
