/*
 * Shows unemployment-insurance pay-summary rows. PaySummaryBean turns a response whose data member
 * holds JSON array text into a list of PaySummaryData, and this item binds each entry into a VH
 * built on its own layout. typeMatch lets bindDataToView cast a holder to VH only when this item
 * created it. bindDataToView formats the month and the date range through
 * AppDateUtils.normalizeDate and both amounts through MoneyFormatter.formatMoneyOrZero. viewType
 * returns 0, as do the other items shown.
 */
package cn.com.solvovex.mhsc.models.insurance.item.detail.employeeunemployment;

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

/**
 * 失业保险-缴费汇总 详情项
 */
public class PaySummaryItem extends DetailItemBase<PaySummaryItem.PaySummaryData> {

    @Override
    public int viewType() {
        return 0;
    }

    @Override
    protected int itemLayoutRes() {
        return R.layout.item_employee_unemploymentl_pay_summary;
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
        // A null entry leaves the holder's previous texts in place, but true is still returned as
        // if it were bound.
        if (data != null) {
            VH viewHolder = (VH) vh;
            viewHolder.monthTv.setText(AppDateUtils.normalizeDate(data.jfys));
            // The period is shown as normalized minny, then " - ", then normalized maxny, each
            // side converted separately.
            viewHolder.startEndDateTv.setText(AppDateUtils.normalizeDate(data.minny)
                    + " - " + AppDateUtils.normalizeDate(data.maxny));
            viewHolder.companyAmountTv.setText(MoneyFormatter.formatMoneyOrZero(data.dwjfe));
            viewHolder.personalAmountTv.setText(MoneyFormatter.formatMoneyOrZero(data.grjfe));
        }
        return true;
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

        public VH(View itemView) {
            super(itemView);
        }
    }

    public static class PaySummaryBean extends DetailResponseBean<PaySummaryData> {

        /**
         * Holds the list as raw JSON array text rather than parsed objects, so getList parses it
         * again on every call.
         */
        private String data;

        @Override
        public List<PaySummaryData> getList() {
            List<PaySummaryData> list = new ArrayList<>();
            // A null data yields the new empty list created above.
            if (data != null) {
                // the raw array string is wrapped into an object so it can be parsed as a bean
                String restoredData = "{\"data\":" + data + "}";
                // For example, data "[{...}]" becomes {"data":[{...}]}, whose data member then
                // fills PaySummaryListBean.data.
                PaySummaryListBean listBean = JsonBean.fromJson(restoredData, PaySummaryListBean.class);
                // If the wrapped JSON carries a null or absent data member, the empty list is
                // returned instead.
                if (listBean.data != null) {
                    list = listBean.data;
                }
            }
            return list;
        }

        static class PaySummaryListBean extends JsonBean {
            List<PaySummaryData> data;
        }

    }

    public static class PaySummaryData extends DetailDataBase {

        String jfys;
        String minny;
        String maxny;
        String dwjfe;
        String grjfe;

    }

}
