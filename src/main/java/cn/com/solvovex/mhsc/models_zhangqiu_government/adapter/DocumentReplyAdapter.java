/*
 * Lists DocumentReplyList.Reply entries, putting replytime, replycontent and replyxm into tv_date,
 * tv_content and tv_name of the supplied layout.
 */
package cn.com.solvovex.mhsc.models_zhangqiu_government.adapter;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models_zhangqiu_government.entity.DocumentReplyList;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * @Description : 通知内容回复
 */
public class DocumentReplyAdapter extends BaseQuickAdapter<DocumentReplyList.Reply,BaseViewHolder> {
    public DocumentReplyAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Runs on every bind and rebind of a row, so it only sets text and keeps no state of its own.
     */
    @Override
    protected void convert(BaseViewHolder helper, DocumentReplyList.Reply item) {
        helper.setText(R.id.tv_date,item.getReplytime());
        helper.setText(R.id.tv_content,item.getReplycontent());
        helper.setText(R.id.tv_name,item.getReplyxm());
    }
}
