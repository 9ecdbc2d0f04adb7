/*
 * Shows the contribution summary row: the number of paid months, the range from the first to the
 * last paid month, and the employer and personal amounts. ELMPaySummaryBean turns the response's
 * data string into ELMPaySummaryData records. createViewHolder wraps a row view in a VH, and
 * bindDataToView copies one record into it.
 */
package cn.com.solvovex.mhsc.models.insurance.item.detail.employeelargeamountmedical;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.adapter.SimpleViewHolder;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.models.insurance.item.detail.DetailDataBase;
import cn.com.solvovex.mhsc.models.insurance.item.detail.DetailItemBase;
import cn.com.solvovex.mhsc.models.insurance.item.detail.DetailResponseBean;
import cn.com.solvovex.mhsc.utils.AppDateUtils;
import cn.com.solvovex.mhsc.utils.MoneyFormatter;

import java.util.ArrayList;
import java.util.List;

public class ELMPaySummaryItem extends DetailItemBase<ELMPaySummaryItem.ELMPaySummaryData> {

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
    protected boolean bindDataToView(SimpleViewHolder holder, ELMPaySummaryData data, int position) {
        if (data != null) {
            VH vh = (VH)holder;
            vh.monthTv.setText(AppDateUtils.normalizeDate(data.jfys));
            // The range is built from two normalized months joined by a spaced dash. For example,
            // a minny of A and a maxny of B shows as "A - B" after each side is normalized.
            vh.startEndDateTv.setText(AppDateUtils.normalizeDate(data.minny) + " - " + AppDateUtils.normalizeDate(data.maxny));
            // Both amounts use formatMoneyOrZero, so the employer and personal amounts are
            // formatted in the same way.
            vh.companyAmountTv.setText(MoneyFormatter.formatMoneyOrZero(data.dwjfe));
            vh.personalAmountTv.setText(MoneyFormatter.formatMoneyOrZero(data.grjfe));
            // The person block is hidden on every bind that has a record, whatever the flavor. It
            // is never made visible again here.
            vh.personLl.setVisibility(View.GONE);
        }
        return true;
    }

    @Override
    protected int itemLayoutRes() {
        return R.layout.item_employee_medical_pay_summary;
    }

    public static class ELMPaySummaryData extends DetailDataBase {
        String jfys;//缴费月数
        String minny;//最小缴费年月
        String maxny;//最大缴费年月
        String dwjfe;//单位缴费额
        String grjfe;//个人缴费额
    }

    public static class ELMPaySummaryBean extends DetailResponseBean<ELMPaySummaryData> {

        private String data;

        @Override
        public List<ELMPaySummaryData> getList() {
            List<ELMPaySummaryData> list = new ArrayList<>();
            if (data != null) {
                // The data text is wrapped as {"data":<text>} so it can be read as a
                // SummaryListBean. For example, [{"jfys":...}] becomes {"data":[{"jfys":...}]}.
                SummaryListBean temp = JsonBean.fromJson("{\"data\":" + data + "}", SummaryListBean.class);
                // A missing list in the parsed bean leaves the empty list from above, so the
                // caller gets an empty list rather than null.
                if (temp.data != null)
                    list = temp.data;
            }
            return list;
        }

        static class SummaryListBean extends JsonBean {
            List<ELMPaySummaryData> data;
        }
    }


    /**
     * Holder whose fields are set by ELMPaySummaryItem$VH_ViewBinding from the ids in these
     * BindView annotations.
     */
    class VH extends SimpleViewHolder {
        @BindView(R.id.tv_month)
        TextView monthTv;//月数
        @BindView(R.id.tv_start_end_date)
        TextView startEndDateTv;//起始日期 - 结束日期
        @BindView(R.id.tv_company_amount)
        TextView companyAmountTv;//单位缴费
        @BindView(R.id.tv_personal_amount)
        TextView personalAmountTv;//个人缴费
        @BindView(R.id.tv_account_remain)
        TextView accountRemainTv;
        @BindView(R.id.ll_person)
        LinearLayout personLl;

        public VH(View itemView) {
            super(itemView);
        }
    }
}
