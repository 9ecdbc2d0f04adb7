/*
 * Renders PersonalItemData rows with four text fields, jcbh, yljgmc, cbhzxm and jcsj, sharing
 * three view ids with the agency rows and adding tv_cbhzxm.
 */
package cn.com.solvovex.mhsc.models_zhangqiu_government.adapter;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models_zhangqiu_government.entity.PersonalItemData;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * @Description : 检查记录-个人
 */
public class PersonalAdapter extends BaseQuickAdapter<PersonalItemData,BaseViewHolder>{
    public PersonalAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, PersonalItemData item) {
        helper.setText(R.id.tv_jcbh, item.getJcbh());
        helper.setText(R.id.tv_yljgmc, item.getYljgmc());
        // The layout must also define tv_cbhzxm, the one field the agency adapter does not set.
        helper.setText(R.id.tv_cbhzxm, item.getCbhzxm());
        helper.setText(R.id.tv_jcsj, item.getJcsj());
    }
}
