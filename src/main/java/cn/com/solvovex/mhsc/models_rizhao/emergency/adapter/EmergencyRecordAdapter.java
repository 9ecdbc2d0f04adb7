/*
 * Binds one record row by writing its four text fields into tv_time, tv_status, tv_result and
 * tv_suggest. The status value then decides whether the result and suggestion rows are visible and
 * whether the status text is orange or green.
 */
package cn.com.solvovex.mhsc.models_rizhao.emergency.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models_rizhao.emergency.bean.EmergencyRecord;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 急救记录 Adapter
 */
public class EmergencyRecordAdapter extends BaseQuickAdapter<EmergencyRecord.Data, BaseViewHolder> {

    public EmergencyRecordAdapter(int layoutResId, @Nullable List<EmergencyRecord.Data> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EmergencyRecord.Data item) {
        // All four texts are set on every bind, even for rows hidden below, so a recycled view
        // never shows stale values.
        helper.setText(R.id.tv_time, item.getTjsj());
        helper.setText(R.id.tv_status, item.getState());
        helper.setText(R.id.tv_result, item.getShjg());
        helper.setText(R.id.tv_suggest, item.getShyj());

        View ll_result = helper.getView(R.id.ll_result);
        View ll_suggest = helper.getView(R.id.ll_suggest);

        // Only a state exactly equal to "未审核" hides both rows and colors the status orange. Any
        // other value, including null, shows both rows in green. Each branch sets both visibility
        // and color because row views are recycled.
        if ("未审核".equals(item.getState())) {
            ll_result.setVisibility(View.GONE);
            ll_suggest.setVisibility(View.GONE);

            helper.setTextColor(R.id.tv_status, ll_result.getContext().getResources().getColor(R.color.Orange));
        } else {
            helper.setTextColor(R.id.tv_status, ll_result.getContext().getResources().getColor(R.color.Green));

            ll_result.setVisibility(View.VISIBLE);
            ll_suggest.setVisibility(View.VISIBLE);
        }
    }
}
