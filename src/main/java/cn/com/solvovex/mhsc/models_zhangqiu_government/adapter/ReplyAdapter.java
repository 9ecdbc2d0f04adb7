/*
 * Lists Reply items as rows with the values from getTime and getContent in tv_date and tv_content
 * of the layout passed in; no other views are touched.
 */
package cn.com.solvovex.mhsc.models_zhangqiu_government.adapter;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models_zhangqiu_government.entity.Reply;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * @Description : 反馈记录-回复
 */
public class ReplyAdapter extends BaseQuickAdapter<Reply,BaseViewHolder> {
    public ReplyAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, Reply item) {
        helper.setText(R.id.tv_date,item.getTime());
        helper.setText(R.id.tv_content,item.getContent());
    }
}
