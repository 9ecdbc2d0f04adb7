/*
 * Fills a user's suggestion rows with content and time, and shows or hides tv_channel according to
 * the hfbz value.
 */
package cn.com.solvovex.mhsc.models_zhangqiu_medical.adapter;

import android.view.View;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models_zhangqiu_medical.entity.Suggest;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class MySuggestAdapter extends BaseQuickAdapter<Suggest, BaseViewHolder> {
    public MySuggestAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, Suggest item) {
        helper.setText(R.id.tv_content,item.getContent());
        helper.setText(R.id.tv_time,item.getTime());
        View view=helper.getView(R.id.tv_channel);
        // Only the string "1" shows tv_channel; any other value, null included, sets it to GONE so
        // it takes no space.
        if("1".equals(item.getHfbz())){
            view.setVisibility(View.VISIBLE);
        }else{
            view.setVisibility(View.GONE);
        }
    }
}
