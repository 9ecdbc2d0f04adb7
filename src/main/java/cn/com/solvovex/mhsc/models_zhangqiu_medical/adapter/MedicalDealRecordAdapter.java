/*
 * Fills medical record rows by copying four string fields of each RecordItem into four TextViews.
 */
package cn.com.solvovex.mhsc.models_zhangqiu_medical.adapter;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models_zhangqiu_medical.entity.MedicalRecord;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class MedicalDealRecordAdapter extends BaseQuickAdapter<MedicalRecord.RecordItem,BaseViewHolder> {
    public MedicalDealRecordAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, MedicalRecord.RecordItem item) {
        // Values are shown exactly as the getters return them, with no formatting or checks.
        helper.setText(R.id.tv_yymc,item.getYymc());
        helper.setText(R.id.tv_tclb,item.getYltclbmc());
        helper.setText(R.id.tv_je,item.getJe());
        helper.setText(R.id.tv_sj,item.getJbsj());
    }
}
