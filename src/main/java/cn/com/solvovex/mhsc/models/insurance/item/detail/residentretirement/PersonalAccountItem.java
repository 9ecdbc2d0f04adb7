/*
 * Renders one year of the resident pension personal account in the detail list. AccountBean is the
 * parsed response, and its getList supplies AccountData records. createViewHolder wraps the row
 * view in VH, and bindDataToView copies one record into its six TextViews. Every value but the
 * year is formatted as money at bind time, so AccountData keeps the raw strings exactly as parsed.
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
 * 居民养老个人账户的一行：年度、个人缴费、政府补贴、集体补助、利息和年末账户余额。
 */
public class PersonalAccountItem extends DetailItemBase<PersonalAccountItem.AccountData> {
    /**
     * Shares 0 with the payment-history rows; typeMatch on the holder class is what keeps holders
     * from being mixed.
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
        return R.layout.item_resident_retirement_account;
    }

    @Override
    protected boolean bindDataToView(SimpleViewHolder holder, AccountData data, int position) {
        // Null data binds nothing and still returns true, leaving earlier text in place.
        if (data != null) {
            VH vh = (VH) holder;
            vh.yearTv.setText(data.nd);
            // Five amounts in a row, each through formatMoneyOrZero; only nd is set as received.
            vh.personalTv.setText(MoneyFormatter.formatMoneyOrZero(data.grjf));
            vh.subsidyTv.setText(MoneyFormatter.formatMoneyOrZero(data.zfbt));
            vh.collectiveTv.setText(MoneyFormatter.formatMoneyOrZero(data.jtbz));
            vh.interestTv.setText(MoneyFormatter.formatMoneyOrZero(data.lx));
            vh.balanceTv.setText(MoneyFormatter.formatMoneyOrZero(data.zhye));
        }
        return true;
    }

    /**
     * Each lookup runs once per row view; a missing id in item_resident_retirement_account leaves
     * a null field that throws on setText.
     */
    class VH extends SimpleViewHolder {
        TextView yearTv;
        TextView personalTv;
        TextView subsidyTv;
        TextView collectiveTv;
        TextView interestTv;
        TextView balanceTv;

        public VH(View itemView) {
            super(itemView);
            yearTv = (TextView) itemView.findViewById(R.id.tv_year);
            personalTv = (TextView) itemView.findViewById(R.id.tv_personal_amount);
            subsidyTv = (TextView) itemView.findViewById(R.id.tv_subsidy);
            collectiveTv = (TextView) itemView.findViewById(R.id.tv_collective);
            interestTv = (TextView) itemView.findViewById(R.id.tv_interest);
            balanceTv = (TextView) itemView.findViewById(R.id.tv_balance);
        }
    }

    public static class AccountBean extends DetailResponseBean<AccountData> {
        private List<AccountData> ds;
        private String tips;

        @Override
        public List<AccountData> getList() {
            // Lazily stores an empty list, so callers always get a non-null list and the same
            // instance on each call.
            if (ds == null)
                ds = new ArrayList<>();
            return ds;
        }

        @Override
        public String getTips() {
            // Returned as stored; null if it was never set.
            return tips;
        }
    }

    /**
     * These fields are filled only by JSON parsing, so their names must match the payload keys.
     */
    public static class AccountData extends DetailDataBase {
        String nd;
        String grjf;
        String zfbt;
        String jtbz;
        String lx;
        String zhye;
    }
}
