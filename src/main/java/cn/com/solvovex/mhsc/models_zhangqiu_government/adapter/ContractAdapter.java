/*
 * Binds ContractList.Contract rows the same way accounts are bound: name, sjhm and department go
 * into text views and iv_edit is registered for child clicks.
 */
package cn.com.solvovex.mhsc.models_zhangqiu_government.adapter;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models_zhangqiu_government.entity.ContractList;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ContractAdapter extends BaseQuickAdapter<ContractList.Contract,BaseViewHolder>{

    public ContractAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ContractList.Contract item) {
        helper.setText(R.id.tv_name,item.getName());
        helper.setText(R.id.tv_sjhm,item.getSjhm());
        helper.setText(R.id.tv_department,item.getDepartment());
        // Only iv_edit reports child clicks; a tap elsewhere in the row goes to the ordinary item
        // click listener if one is set.
        helper.addOnClickListener(R.id.iv_edit);
    }
}
