/*
 * Binds MedicalNotice items to rows, showing id, ydmc and jcsj in tv_bh, tv_ydmc and tv_jcsj of
 * the layout given to the constructor.
 */
package cn.com.solvovex.mhsc.models_zhangqiu_government.adapter;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models_zhangqiu_government.entity.MedicalNotice;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * @Description : 就医通知记录
 */
public class MedicalNoticeAdapter extends BaseQuickAdapter<MedicalNotice,BaseViewHolder> {

    public MedicalNoticeAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Nothing is registered for clicks here, so only the list's row click listener applies.
     */
    @Override
    protected void convert(BaseViewHolder helper, MedicalNotice item) {
        helper.setText(R.id.tv_bh,item.getId());
        helper.setText(R.id.tv_ydmc,item.getYdmc());
        helper.setText(R.id.tv_jcsj,item.getJcsj());
    }
}
