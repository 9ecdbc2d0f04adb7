/*
 * Binds each LeaveMessage to a list row with its title, masked identifier, date and content, plus
 * an operator button that is hidden when itemType is 3 and registered as a child click for the
 * adapter's listener.
 */
package cn.com.solvovex.mhsc.models_gansu.leave_message.adapter;

import android.support.annotation.LayoutRes;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models_gansu.leave_message.entity.LeaveMessage;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class LeaveMessageAdapter extends BaseQuickAdapter<LeaveMessage, BaseViewHolder> {
    public LeaveMessageAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, LeaveMessage item) {
        helper.setText(R.id.tv_title, item.getTitle());
        // Keeps characters 0–5 and 14–17 around eight asterisks, so an 18-character value stays 18
        // long; a value shorter than 18 characters makes substring throw.
        helper.setText(R.id.tv_sfzhm_other, item.getTwrsfzhm()
                .substring(0, 6) + "********" + item.getTwrsfzhm().substring(14, 18));
        helper.setText(R.id.tv_date_other, item.getTjsj());
        helper.setText(R.id.tv_content_other, item.getWtnr());

        helper.setVisible(R.id.btn_operator, item.getItemType() != 3);
        helper.addOnClickListener(R.id.btn_operator);
    }
}
