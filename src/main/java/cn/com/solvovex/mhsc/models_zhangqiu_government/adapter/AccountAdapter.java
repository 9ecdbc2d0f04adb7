/*
 * Binds each AccountList.Account to one row of the given layout, filling name, sjhm and department
 * text views and registering the edit icon as a child click target.
 */
package cn.com.solvovex.mhsc.models_zhangqiu_government.adapter;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models_zhangqiu_government.entity.AccountList;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * @Description : 账号
 */
public class AccountAdapter extends BaseQuickAdapter<AccountList.Account,BaseViewHolder> {

    public AccountAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, final AccountList.Account item) {
        helper.setText(R.id.tv_name,item.getName());
        helper.setText(R.id.tv_sjhm,item.getSjhm());
        helper.setText(R.id.tv_department,item.getDepartment());
        // Taps on iv_edit go to the adapter's item child click listener, with the row position,
        // instead of the ordinary row click listener.
        helper.addOnClickListener(R.id.iv_edit);
    }
}
