/*
 * Displays Suggest entries with content, channel, sjhm and time in four text views; the layout
 * given to the constructor must define tv_content, tv_channel, tv_phone and tv_time.
 */
package cn.com.solvovex.mhsc.models_zhangqiu_government.adapter;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models_zhangqiu_government.entity.Suggest;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * @Description : 工作动态-用户反馈
 */
public class SuggestListAdapter extends BaseQuickAdapter<Suggest,BaseViewHolder>{

    public SuggestListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, final Suggest item) {
        helper.setText(R.id.tv_content,item.getContent());
        helper.setText(R.id.tv_channel,item.getChannel());
        // sjhm is written into the view named tv_phone.
        helper.setText(R.id.tv_phone,item.getSjhm());
        helper.setText(R.id.tv_time,item.getTime());
    }
}
