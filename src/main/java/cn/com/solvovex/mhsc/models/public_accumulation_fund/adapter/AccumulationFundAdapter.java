/*
 * Shows the given list of AccumulationFundItemBean rows in a RecyclerView, one inflated
 * item_accumulation_fund layout per row. onCreateViewHolder inflates a row and VH binds its
 * TextViews through ButterKnife; onBindViewHolder then fills them from the item at that position.
 * Amount fields pass through MoneyFormatter, the month is reformatted, and the account, state,
 * start date and unit are shown as received.
 */
package cn.com.solvovex.mhsc.models.public_accumulation_fund.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models.public_accumulation_fund.bean.AccumulationFundItemBean;
import cn.com.solvovex.mhsc.utils.MoneyFormatter;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class AccumulationFundAdapter extends RecyclerView.Adapter<AccumulationFundAdapter.VH> {
    private List<AccumulationFundItemBean> items;

    /**
     * The list is kept by reference, not copied, so later changes to it show up once the adapter
     * is notified.
     */
    public AccumulationFundAdapter(List<AccumulationFundItemBean> items) {
        this.items = items;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        AccumulationFundItemBean item = items.get(position);
        // hjny must have at least four characters, or insert(4, ...) throws; when it is null the
        // month text is not set at all.
        if (item.getHjny() != null) {
            // Inserts the year mark after the fourth character and then appends the month mark;
            // "201905" becomes "2019年05月".
            String s = new StringBuilder(item.getHjny()).insert(4, "年").toString();
            holder.tv_month.setText(s + "月");
        }
        holder.tv_base_value.setText(MoneyFormatter.formatMoneyOrZero(item.getZgye()));
        holder.tv_company_amount.setText(MoneyFormatter.formatMoneyOrZero(item.getDwjfje()));
        holder.tv_personal_amount.setText(MoneyFormatter.formatMoneyOrZero(item.getGrjfje()));
        holder.tv_base_amount.setText(MoneyFormatter.formatMoneyOrZero(item.getGjjjfjs()));
        // The ratio is formatted like an amount and then gets a percent sign appended.
        holder.tv_ratio.setText(MoneyFormatter.formatMoneyOrZero(item.getJnbl()) + "%");
        holder.tv_account_number.setText(item.getGrjfzh());
        holder.tv_current_state.setText(item.getDqzhzt());
        holder.tv_start_date.setText(item.getKhrq());
        holder.tv_pay_unit.setText(item.getJcdw());
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; the parent is
        // still passed so the layout params are resolved.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_accumulation_fund, parent, false);
        return new VH(inflate);
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of throwing.
        return items != null ? items.size() : 0;
    }

    public class VH extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_month)
        TextView tv_month;
        @BindView(R.id.tv_base_value)
        TextView tv_base_value;
        @BindView(R.id.tv_company_amount)
        TextView tv_company_amount;
        @BindView(R.id.tv_personal_amount)
        TextView tv_personal_amount;
        @BindView(R.id.tv_base_amount)
        TextView tv_base_amount;
        @BindView(R.id.tv_ratio)
        TextView tv_ratio;
        @BindView(R.id.tv_account_number)
        TextView tv_account_number;
        @BindView(R.id.tv_current_state)
        TextView tv_current_state;
        @BindView(R.id.tv_start_date)
        TextView tv_start_date;
        @BindView(R.id.tv_pay_unit)
        TextView tv_pay_unit;

        public VH(View itemView) {
            super(itemView);
            // Fills the @BindView fields before AutoUtils resizes the row view.
            ButterKnife.bind(this, itemView);
            AutoUtils.autoSize(itemView);
        }
    }
}
