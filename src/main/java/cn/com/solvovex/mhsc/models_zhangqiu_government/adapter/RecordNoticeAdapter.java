/*
 * Shows RecordNoticeList.Record rows with id, bjcrxm, qsjcsj and zzjcsj in tv_bh, tv_ydmc, tv_qssj
 * and tv_zzsj of the layout passed to the constructor.
 */
package cn.com.solvovex.mhsc.models_zhangqiu_government.adapter;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models_zhangqiu_government.entity.RecordNoticeList;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * @Description : 检查项目
 */
public class RecordNoticeAdapter extends BaseQuickAdapter<RecordNoticeList.Record,BaseViewHolder> {
    public RecordNoticeAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecordNoticeList.Record item) {
        helper.setText(R.id.tv_bh,item.getId());
        // bjcrxm is shown in the view named tv_ydmc, the same id the other notice rows use.
        helper.setText(R.id.tv_ydmc,item.getBjcrxm());
        helper.setText(R.id.tv_qssj,item.getQsjcsj());
        helper.setText(R.id.tv_zzsj,item.getZzjcsj());
    }
}
