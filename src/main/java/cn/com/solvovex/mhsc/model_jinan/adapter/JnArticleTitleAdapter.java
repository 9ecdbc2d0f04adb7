/*
 * Binds each QueryCode.DsBean to a row of the given layout by putting its content text into
 * tv_item_verticalsegment_title, so the layout must contain that view.
 */
package cn.com.solvovex.mhsc.model_jinan.adapter;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models_taian.consultation.entity.QueryCode;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class JnArticleTitleAdapter extends BaseQuickAdapter<QueryCode.DsBean, BaseViewHolder> {


    public JnArticleTitleAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, QueryCode.DsBean item) {
        helper.setText(R.id.tv_item_verticalsegment_title, item.getContent());
    }
}
