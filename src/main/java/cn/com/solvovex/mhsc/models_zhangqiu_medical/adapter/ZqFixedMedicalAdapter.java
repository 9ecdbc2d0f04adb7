/*
 * Fills each fixed medical row with only the item's name in tv_name; the row layout id comes from
 * the constructor argument.
 */
package cn.com.solvovex.mhsc.models_zhangqiu_medical.adapter;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models_zhangqiu_medical.entity.FixedMedical;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ZqFixedMedicalAdapter extends BaseQuickAdapter<FixedMedical,BaseViewHolder> {

    public ZqFixedMedicalAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, FixedMedical fixedMedical) {
        helper.setText(R.id.tv_name,fixedMedical.getName());
    }
}
