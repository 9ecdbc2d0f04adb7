/*
 * Binds each TransferItem to one list row. The zrdxzqhmc, zyjjze and zyrq values fill three text
 * views as given.
 */
package cn.com.solvovex.mhsc.models_dongying.age_transfer.adapter;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models_dongying.age_transfer.entity.TransferItem;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class AgeTransferAdapter extends BaseQuickAdapter<TransferItem, BaseViewHolder>{
    public AgeTransferAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, TransferItem bean) {
        holder.setText(R.id.tv_address, bean.getZrdxzqhmc());
        holder.setText(R.id.tv_money , bean.getZyjjze());
        holder.setText(R.id.tv_date, bean.getZyrq());
        // Registers tv_browse for child clicks so the listener set in AgeTransferActivity receives
        // taps on that view.
        holder.addOnClickListener(R.id.tv_browse);
    }
}
