/*
 * Binds PharmacyItemData to rows by writing jcbh, ydmc and jcsj into tv_jcbh, tv_ydmc and tv_jcsj
 * of the layout supplied at construction.
 */
package cn.com.solvovex.mhsc.models_zhangqiu_government.adapter;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models_zhangqiu_government.entity.PharmacyItemData;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * @Description : 检查项目
 */
public class PharmacyAdapter extends BaseQuickAdapter<PharmacyItemData, BaseViewHolder>{
    public PharmacyAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * A plain text copy on each bind, with no click targets or state.
     */
    @Override
    protected void convert(BaseViewHolder helper, PharmacyItemData item) {
        helper.setText(R.id.tv_jcbh, item.getJcbh());
        helper.setText(R.id.tv_ydmc, item.getYdmc());
        helper.setText(R.id.tv_jcsj, item.getJcsj());
    }
}
