/*
 * Binds OutpatientList.Outpatient rows with id, mzmc and jcsj, using the same view ids as the
 * medical notice rows.
 */
package cn.com.solvovex.mhsc.models_zhangqiu_government.adapter;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models_zhangqiu_government.entity.OutpatientList;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * @Description : 门诊就诊通知单
 */
public class OutpatientNoticeAdapter extends BaseQuickAdapter<OutpatientList.Outpatient,BaseViewHolder> {

    public OutpatientNoticeAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, OutpatientList.Outpatient item) {
        helper.setText(R.id.tv_bh,item.getId());
        // mzmc goes into tv_ydmc, so one item layout with tv_bh, tv_ydmc and tv_jcsj fits both
        // adapters.
        helper.setText(R.id.tv_ydmc,item.getMzmc());
        helper.setText(R.id.tv_jcsj,item.getJcsj());
    }
}
