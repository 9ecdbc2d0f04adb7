/*
 * Binds one hospital row by writing six hospital fields, each after a fixed Chinese label, into
 * six TextViews.
 */
package cn.com.solvovex.mhsc.models_rizhao.emergency.adapter;

import android.support.annotation.Nullable;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models_rizhao.emergency.bean.EmergencyHospital;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 医院名称 Adapter
 */
public class HospitalListAdapter extends BaseQuickAdapter<EmergencyHospital.Hospital, BaseViewHolder> {

    public HospitalListAdapter(int layoutResId, @Nullable List<EmergencyHospital.Hospital> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EmergencyHospital.Hospital item) {
        // String concatenation turns a null field into the text "null" after its label, so a
        // missing value shows as, for example, "属地: null".
        helper.setText(R.id.tv_code, "医院编码: " + item.getYybm());
        helper.setText(R.id.tv_name, "医院名称: " + item.getYymc());
        helper.setText(R.id.tv_level, "医院级别: " + item.getYyjb());
        helper.setText(R.id.tv_area, "属地: " + item.getSd());
        helper.setText(R.id.tv_phone, "联系电话: " + item.getDh());
        helper.setText(R.id.tv_address, "经办机构名称: " + item.getJbjgmc());
    }
}
