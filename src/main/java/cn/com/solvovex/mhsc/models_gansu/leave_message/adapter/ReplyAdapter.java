/*
 * Binds each Reply to a row with a masked identifier (first six characters and characters 14–17,
 * so at least 18 are needed), its date and its text; the delete button shows only when itemType is
 * 2, and its clicks reach the item-child listener that MessageDetailActivity sets.
 */
package cn.com.solvovex.mhsc.models_gansu.leave_message.adapter;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models_gansu.leave_message.entity.Reply;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ReplyAdapter extends BaseQuickAdapter<Reply, BaseViewHolder> {
    public ReplyAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, Reply item) {
        helper.setText(R.id.tv_sfzhm, item.getHfrsfzhm()
                .substring(0, 6) + "********" + item.getHfrsfzhm().substring(14, 18));
        helper.setText(R.id.tv_date, item.getTjsj());
        helper.setText(R.id.tv_content, item.getHfnr());

        helper.setVisible(R.id.btn_delete, item.getItemType() == 2);
        helper.addOnClickListener(R.id.btn_delete);
    }
}
