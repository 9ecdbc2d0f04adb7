/*
 * Renders AgencyItemData rows by copying jcbh, yljgmc and jcsj into three text views of the layout
 * passed to the constructor; rows have no child click targets.
 */
package cn.com.solvovex.mhsc.models_zhangqiu_government.adapter;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models_zhangqiu_government.entity.AgencyItemData;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * @Description : 检查记录-机构
 */
public class AgencyAdapter extends BaseQuickAdapter<AgencyItemData,BaseViewHolder>{
    /**
     * The layout must contain tv_jcbh, tv_yljgmc and tv_jcsj, since convert looks them up on every
     * bind.
     */
    public AgencyAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, AgencyItemData item) {
        helper.setText(R.id.tv_jcbh, item.getJcbh());
        helper.setText(R.id.tv_yljgmc, item.getYljgmc());
        helper.setText(R.id.tv_jcsj, item.getJcsj());
    }
}
