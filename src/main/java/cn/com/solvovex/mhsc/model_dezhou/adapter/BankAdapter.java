/*
 * Binds each BankBean to one row of the given layout and writes its csmc value into the view with
 * id tv_name; csz is not shown.
 */
package cn.com.solvovex.mhsc.model_dezhou.adapter;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.model_dezhou.entity.BankBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class BankAdapter extends BaseQuickAdapter<BankBean, BaseViewHolder> {

    public BankAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, BankBean item) {
        helper.setText(R.id.tv_name, item.getCsmc());
    }
}
