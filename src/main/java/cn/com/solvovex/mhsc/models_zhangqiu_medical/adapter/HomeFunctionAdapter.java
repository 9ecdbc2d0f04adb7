/*
 * Renders AbsFunction entries as home cells showing the function's name and home icon.
 */
package cn.com.solvovex.mhsc.models_zhangqiu_medical.adapter;

import android.view.View;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.function.AbsFunction;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class HomeFunctionAdapter extends BaseQuickAdapter<AbsFunction, BaseViewHolder> {
    public HomeFunctionAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, AbsFunction function) {
        helper.setText(R.id.tv_name,function.getFunName());
        helper.setImageResource(R.id.iv_icon,function.getHomeIcon());
        // The tap on ll_content goes to the bound function itself, so each entry decides what a
        // tap does; the listener captures this row's function.
        helper.setOnClickListener(R.id.ll_content, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                function.onClick(v);
            }
        });

    }
}
