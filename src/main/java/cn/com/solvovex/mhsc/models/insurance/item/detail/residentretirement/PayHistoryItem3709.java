/*
 * Renders one row of the 3709 resident pension payment history with the same flow as
 * PayHistoryItem: PayHistoryBean.getList supplies records, VH holds six TextViews looked up once,
 * and bindDataToView copies a record into them. The nested PayHisData and PayHistoryBean share
 * names with PayHistoryItem's but are separate classes with different keys, so data parsed for one
 * row type cannot be bound by the other.
 */
package cn.com.solvovex.mhsc.models.insurance.item.detail.residentretirement;

import android.view.View;
import android.widget.TextView;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.adapter.SimpleViewHolder;
import cn.com.solvovex.mhsc.models.insurance.item.detail.DetailDataBase;
import cn.com.solvovex.mhsc.models.insurance.item.detail.DetailItemBase;
import cn.com.solvovex.mhsc.models.insurance.item.detail.DetailResponseBean;
import cn.com.solvovex.mhsc.utils.AppDateUtils;
import cn.com.solvovex.mhsc.utils.MoneyFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * 居民养老缴费历史的一行（3709）：缴费年度、档次、个人缴费、省级和县级补贴、到账日期。
 */
public class PayHistoryItem3709 extends DetailItemBase<PayHistoryItem3709.PayHisData> {
    /**
     * Returns the same 0 as the other resident pension rows; typeMatch is what separates this
     * row's holder.
     */
    @Override
    public int viewType() {
        return 0;
    }

    @Override
    public SimpleViewHolder createViewHolder(View view) {
        return new VH(view);
    }

    @Override
    protected boolean typeMatch(SimpleViewHolder holder) {
        return holder instanceof VH;
    }

    @Override
    protected int itemLayoutRes() {
        return R.layout.item_resident_retirement_pay_his_3709;
    }

    @Override
    protected boolean bindDataToView(SimpleViewHolder holder, PayHisData data, int position) {
        // Null data leaves the views untouched while still returning true.
        if (data != null) {
            VH vh = (VH) holder;
            vh.yearTv.setText(data.nd);
            vh.levelTv.setText(data.jfdc);
            // grjfje, sjbt and xjbt are formatted as money only here; nd and jfdc are shown as
            // received, and dzrq goes through normalizeDate.
            vh.personalTv.setText(MoneyFormatter.formatMoneyOrZero(data.grjfje));
            vh.provinceTv.setText(MoneyFormatter.formatMoneyOrZero(data.sjbt));
            vh.countyTv.setText(MoneyFormatter.formatMoneyOrZero(data.xjbt));
            vh.dateTv.setText(AppDateUtils.normalizeDate(data.dzrq));
        }
        return true;
    }

    class VH extends SimpleViewHolder {
        TextView yearTv;
        TextView levelTv;
        TextView personalTv;
        TextView provinceTv;
        TextView countyTv;
        TextView dateTv;

        public VH(View itemView) {
            super(itemView);
            yearTv = (TextView) itemView.findViewById(R.id.tv_year);
            levelTv = (TextView) itemView.findViewById(R.id.tv_level);
            personalTv = (TextView) itemView.findViewById(R.id.tv_personal_amount);
            // If either id is missing from item_resident_retirement_pay_his_3709, findViewById
            // returns null and the matching setText in bindDataToView throws.
            provinceTv = (TextView) itemView.findViewById(R.id.tv_province_subsidy);
            countyTv = (TextView) itemView.findViewById(R.id.tv_county_subsidy);
            dateTv = (TextView) itemView.findViewById(R.id.tv_date);
        }
    }

    public static class PayHistoryBean extends DetailResponseBean<PayHisData> {
        private List<PayHisData> ds;
        private String tips;

        @Override
        public List<PayHisData> getList() {
            // Swaps a missing list for an empty one that is kept, so iteration needs no null
            // check.
            if (ds == null)
                ds = new ArrayList<>();
            return ds;
        }

        @Override
        public String getTips() {
            return tips;
        }
    }

    /**
     * These fields are filled only by JSON parsing, so their names must match the payload keys.
     */
    public static class PayHisData extends DetailDataBase {
        String nd;
        String jfdc;
        String grjfje;
        String sjbt;
        String xjbt;
        String dzrq;
    }
}
