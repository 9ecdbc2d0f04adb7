/*
 * Shows accounts with a checkbox in each row and keeps each account's checked flag in the Account
 * object itself, so selection survives row recycling and can be read back from the data list. The
 * initial list may be null and is handed straight to the base adapter.
 */
package cn.com.solvovex.mhsc.models_zhangqiu_government.adapter;

import android.support.annotation.Nullable;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models_zhangqiu_government.entity.AccountList;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * @Description : 通知公告-推送人员
 */
public class PushmanAdapter extends BaseQuickAdapter<AccountList.Account,BaseViewHolder> {

    public PushmanAdapter(int layoutResId, @Nullable List<AccountList.Account> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final AccountList.Account account) {
        helper.setText(R.id.tv_name,account.getName());
        helper.setText(R.id.tv_sjhm,account.getSjhm());
        helper.setText(R.id.tv_department,account.getDepartment());
        CheckBox checkBox = helper.getView(R.id.cb);
        // The checkbox may be recycled from another row; clearing its listener first stops
        // setChecked below from writing this row's state into the previous row's account.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(account.isChecked());
        // The new listener captures this row's account, so a user toggle updates only that item.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                account.setChecked(isChecked);
            }
        });

    }
}
