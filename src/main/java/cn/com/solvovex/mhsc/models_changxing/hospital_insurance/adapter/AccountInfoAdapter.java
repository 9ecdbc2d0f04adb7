/*
 * Shows a list of AccountInfoBean rows, one row per bean, on top of BaseListAdapter's list
 * handling. The three overrides give the base class a layout id, a factory for the holder, and a
 * bind step. The holder caches four text views, and the bind step fills them from the bean at the
 * given position.
 */
package cn.com.solvovex.mhsc.models_changxing.hospital_insurance.adapter;

import android.view.View;
import android.widget.TextView;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.BaseListAdapter;
import cn.com.solvovex.mhsc.base.BaseViewHolder2;
import cn.com.solvovex.mhsc.models_changxing.hospital_insurance.bean.AccountInfoBean;
import cn.com.solvovex.mhsc.utils.MoneyFormatter;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import java.util.List;

public class AccountInfoAdapter extends BaseListAdapter<AccountInfoBean, AccountInfoAdapter.AccountViewHolder> {

    public AccountInfoAdapter(BaseActivity activity, List<AccountInfoBean> list) {
        super(activity, list);
    }

    @Override
    protected AccountViewHolder createViewHolder(View view) {
        return new AccountViewHolder(view);
    }

    @Override
    protected void bindViewHolder(AccountViewHolder holder, AccountInfoBean item, int position) {
        // Reads from the inherited items list at position rather than from the item argument. The
        // year text is set as is, with no null check or formatting.
        holder.yearLabel.setText(items.get(position).getNd());
        String dnzhye = items.get(position).getDnzhye();
        String lnzhye = items.get(position).getLnzhye();
        String grzhye = items.get(position).getGrzhye();
        // Each balance string goes straight to MoneyFormatter.formatMoneyOrZero. Unlike
        // MediCureAdapter, there is no null check here.
        holder.currentYearBalance.setText(MoneyFormatter.formatMoneyOrZero(dnzhye));
        holder.lastYearBalance.setText(MoneyFormatter.formatMoneyOrZero(lnzhye));
        holder.personalBalance.setText(MoneyFormatter.formatMoneyOrZero(grzhye));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_hospital_insurance_account;
    }


    /**
     * Looks up the four text views once per inflated row, so binding does no view lookups.
     * tv_item_1 to tv_item_4 take the year and then the three balances, in that order.
     */
    public class AccountViewHolder extends BaseViewHolder2{
        TextView yearLabel,currentYearBalance,lastYearBalance,personalBalance;
        public AccountViewHolder(View itemView) {
            super(itemView);
            yearLabel = (TextView) itemView.findViewById(R.id.tv_item_1);
            currentYearBalance = (TextView) itemView.findViewById(R.id.tv_item_2);
            lastYearBalance = (TextView) itemView.findViewById(R.id.tv_item_3);
            personalBalance = (TextView) itemView.findViewById(R.id.tv_item_4);
        }
    }
}
