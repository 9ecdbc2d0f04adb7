/*
 * Renders AbsFunction entries as cells showing getSiIcon, unlike HomeFunctionAdapter, which uses
 * getHomeIcon.
 */
package cn.com.solvovex.mhsc.models_zhangqiu_medical.adapter;

import android.view.View;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.function.AbsFunction;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class HorFunctionAdapter extends BaseQuickAdapter<AbsFunction,BaseViewHolder> {
    public HorFunctionAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, AbsFunction function) {
        helper.setImageResource(R.id.iv_func_icon,function.getSiIcon());
        helper.setText(R.id.tv_func_name,function.getFunName());
        // Taps on ll_content are forwarded to the bound function's onClick along with the tapped
        // view.
        helper.setOnClickListener(R.id.ll_content, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                function.onClick(v);
            }
        });
    }
}
