/*
 * Fills home message rows with the title, time and tsxx text, plus a colored state dot.
 */
package cn.com.solvovex.mhsc.models_zhangqiu_medical.adapter;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models_zhangqiu_medical.entity.HomeMessage;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class HomeMessageAdapter extends BaseQuickAdapter<HomeMessage, BaseViewHolder> {
    public HomeMessageAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeMessage item) {
        helper.setText(R.id.tv_title,item.getTitle());
        helper.setText(R.id.tv_time,item.getTime());
        helper.setText(R.id.tv_des,item.getTsxx());
        // Only the state "unaudited" gives the red dot; any other state, null included, gives
        // green, because equals is called on the literal.
        if("unaudited".equals(item.getState())){
            helper.setImageResource(R.id.iv_state,R.drawable.shape_circle_point_red);
        }else{
            helper.setImageResource(R.id.iv_state,R.drawable.shape_circle_point_green);
        }
    }
}
