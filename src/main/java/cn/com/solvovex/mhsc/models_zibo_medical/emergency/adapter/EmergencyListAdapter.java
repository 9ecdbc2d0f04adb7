/*
 * Fills one list row per Emergency record by copying nine of its string fields into text views of
 * the row layout passed to the constructor. That layout must contain every view id that convert
 * writes to.
 */
package cn.com.solvovex.mhsc.models_zibo_medical.emergency.adapter;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models_zibo_medical.emergency.entity.Emergency;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class EmergencyListAdapter extends BaseQuickAdapter<Emergency, BaseViewHolder> {

    public EmergencyListAdapter(final int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final Emergency item) {
        helper.setText(R.id.tv_name, item.getSqr());
        helper.setText(R.id.tv_phone, item.getSqrlxdh());
        helper.setText(R.id.tv_time, item.getGssqsj());
        helper.setText(R.id.tv_result, item.getShjgmc());
        helper.setText(R.id.tv_status, item.getState());
        helper.setText(R.id.tv_suggest, item.getShyj());
        helper.setText(R.id.tv_address, item.getBz());
        helper.setText(R.id.tv_hospital_name,item.getYgdwmc());
        helper.setText(R.id.tv_hospital_area,item.getDwmc());
    }
}
