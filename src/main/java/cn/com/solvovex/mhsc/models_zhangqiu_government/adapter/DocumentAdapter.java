/*
 * Shows Document items as rows with pushcontent, xm and pushtime in tv_content, tv_name and
 * tv_time of the layout id passed to the constructor.
 */
package cn.com.solvovex.mhsc.models_zhangqiu_government.adapter;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models_zhangqiu_government.entity.Document;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * @Description : 通知公告
 */
public class DocumentAdapter extends BaseQuickAdapter<Document,BaseViewHolder> {
    public DocumentAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, Document item) {
        helper.setText(R.id.tv_content,item.getPushcontent());
        helper.setText(R.id.tv_name,item.getXm());
        helper.setText(R.id.tv_time,item.getPushtime());
    }
}
