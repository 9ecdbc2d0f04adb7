/*
 * Shows each category row as just its content text; the row click that returns a choice is
 * attached by MedicalTypeActivity.
 */
package cn.com.solvovex.mhsc.models_rizhao.emergency.adapter;

import android.support.annotation.Nullable;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models_rizhao.emergency.bean.MedicalType;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 选择医疗统筹类别 Adapter
 */
public class MedicalTypeAdapter extends BaseQuickAdapter<MedicalType.Data, BaseViewHolder> {

    public MedicalTypeAdapter(int layoutResId, @Nullable List<MedicalType.Data> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MedicalType.Data item) {
        // No label is added here, unlike HospitalListAdapter, so the content string is shown
        // exactly as received.
        helper.setText(R.id.tv_name, item.getContent());
    }
}
