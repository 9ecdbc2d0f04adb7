/*
 * Fills each row of a BaseQuickAdapter list by copying twelve string getters of
 * AccountTransferItem into twelve TextViews, one getter per view id. BaseQuickAdapter calls
 * convert once for each row it binds.
 */
package cn.com.solvovex.mhsc.models_zibo_medical.account_transfer.adapter;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models_zibo_medical.account_transfer.entity.AccountTransferItem;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class AccountTransferAdapter extends BaseQuickAdapter<AccountTransferItem,BaseViewHolder> {
    /**
     * The layout passed in must contain all twelve view ids that convert sets.
     */
    public AccountTransferAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, AccountTransferItem item) {
        helper.setText(R.id.tv_si_card_no,item.getSfzhm());
        helper.setText(R.id.tv_sfzhm,item.getDbrsfzhm());
        helper.setText(R.id.tv_name,item.getDbrxm());
        helper.setText(R.id.tv_relationship,item.getDbrgx());
        helper.setText(R.id.tv_money,item.getKhzhje());
        helper.setText(R.id.tv_reason,item.getFhyymc());
        helper.setText(R.id.tv_done_date,item.getSwhdcrq());
        helper.setText(R.id.tv_type,item.getYlzhjqlbmc());
        helper.setText(R.id.tv_state,item.getStatemc());
        helper.setText(R.id.tv_result,item.getShjgmc());
        helper.setText(R.id.tv_suggest,item.getShyj());
        helper.setText(R.id.tv_apply_state,item.getSqsj());
    }
}
