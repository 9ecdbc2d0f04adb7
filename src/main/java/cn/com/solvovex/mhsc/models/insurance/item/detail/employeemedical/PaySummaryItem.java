/*
 * Shows summarised payment records as list rows. PaySummaryBean.getList parses the response's data
 * string, a JSON array, into PaySummaryData records. bindDataToView writes each record's month
 * field, a start-end range and two money amounts into its VH. The account row is the only part not
 * taken from the record: it shows personalTotal, which is shared by every row this item binds, and
 * it appears only in the zaoZhuang flavor.
 */
package cn.com.solvovex.mhsc.models.insurance.item.detail.employeemedical;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.base.adapter.SimpleViewHolder;
import cn.com.solvovex.mhsc.global.Flavor;
import cn.com.solvovex.mhsc.models.insurance.item.detail.DetailDataBase;
import cn.com.solvovex.mhsc.models.insurance.item.detail.DetailItemBase;
import cn.com.solvovex.mhsc.models.insurance.item.detail.DetailResponseBean;
import cn.com.solvovex.mhsc.utils.AppDateUtils;
import cn.com.solvovex.mhsc.utils.MoneyFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * 汇总缴费记录
 */

public class PaySummaryItem extends DetailItemBase<PaySummaryItem.PaySummaryData> {
    @Override
    public SimpleViewHolder createViewHolder(View itemView) {
        return new VH(itemView);
    }

    @Override
    protected boolean typeMatch(SimpleViewHolder viewHolder) {
        return viewHolder instanceof VH;
    }

    @Override
    protected boolean bindDataToView(SimpleViewHolder viewHolder, PaySummaryData listData, int position) {
        // A null record writes nothing, and the bind still reports true.
        if (listData != null) {
            final VH vh = (VH) viewHolder;
            vh.monthTv.setText(AppDateUtils.normalizeDate(listData.jfys));
            // minny and maxny are normalized separately and joined by space-dash-space, giving
            // text in the form "start - end".
            vh.startEndDateTv.setText(AppDateUtils.normalizeDate(listData.minny) + " - " + AppDateUtils.normalizeDate(listData.maxny));
            vh.companyAmountTv.setText(MoneyFormatter.formatMoneyOrZero(listData.dwjfe));
            vh.personalAmountTv.setText(MoneyFormatter.formatMoneyOrZero(listData.grjfe));
            // personalTotal is not declared in this class, so it is inherited from DetailItemBase,
            // and every record gets the same value. Other flavors hide personLl, and no branch
            // shows it again.
            if (Flavor.zaoZhuang.match()) {
                vh.accountRemainTv.setText(MoneyFormatter.formatMoneyOrZero(personalTotal));
            } else {
                vh.personLl.setVisibility(View.GONE);
            }
        }

        return true;
    }

    @Override
    public int viewType() {
        return 0;
    }

    @Override
    protected int itemLayoutRes() {
        return R.layout.item_employee_medical_pay_summary;
    }

    public static class PaySummaryBean extends DetailResponseBean<PaySummaryData> {
        private String data;

        @Override
        public List<PaySummaryData> getList() {
            List<PaySummaryData> temp = new ArrayList<>();
            if (data != null) {
                // The array text is wrapped so it parses into PaySummaryListBean's data list. A
                // null data string or a null parse result leaves an empty list, never null.
                List<PaySummaryData> result = JsonBean.fromJson("{\"data\":" + data + "}", PaySummaryListBean.class).data;
                if (result != null) {
                    temp = result;
                }
            }
            return temp;
        }

        static class PaySummaryListBean extends JsonBean {
            List<PaySummaryData> data;
        }
    }

    /**
     * All five fields stay raw strings; dates and amounts are formatted only when bound.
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
        @BindView(R.id.tv_account_remain)
        TextView accountRemainTv;
        @BindView(R.id.ll_person)
        LinearLayout personLl;

        public VH(View itemView) {
            super(itemView);
        }
    }
}
