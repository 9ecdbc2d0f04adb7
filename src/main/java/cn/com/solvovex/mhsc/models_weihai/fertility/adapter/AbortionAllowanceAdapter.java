/*
 * Fills one list row per AbortionAllowance, copying seven string fields into text views. It then
 * styles tv_state from the state and shjg codes.
 */
package cn.com.solvovex.mhsc.models_weihai.fertility.adapter;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models_weihai.fertility.entity.AbortionAllowance;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class AbortionAllowanceAdapter extends BaseQuickAdapter<AbortionAllowance, BaseViewHolder> {


    /**
     * The layout passed in must contain every id that convert sets, from tv_name through tv_tc.
     */
    public AbortionAllowanceAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, AbortionAllowance item) {
        helper.setText(R.id.tv_name, item.getXm());
        helper.setText(R.id.tv_id_card, item.getSfzhm());
        helper.setText(R.id.tv_sj, item.getJssydyrq());
        helper.setText(R.id.tv_sqsj, item.getTjsj());
        helper.setText(R.id.tv_state, item.getShjgmc());
        helper.setText(R.id.tv_fmfs, item.getFmfsmc());
        helper.setText(R.id.tv_tc, item.getTcmc());
        // When state is "0", tv_state shows statemc in place of shjgmc. When state is "1", shjg
        // picks the background. Any other combination clears the background.
        if (item.getState().equals("0")) {
            helper.setBackgroundRes(R.id.tv_state, R.drawable.bg_wsh);
            helper.setText(R.id.tv_state, item.getStatemc());
        } else if (item.getState().equals("1") && item.getShjg().equals("0")) {
            helper.setBackgroundRes(R.id.tv_state, R.drawable.bg_wtg);
        } else if (item.getState().equals("1") && item.getShjg().equals("1")) {
            helper.setBackgroundRes(R.id.tv_state, R.drawable.bg_pass);
        } else {
            // Resource 0 removes the background, which matters because rows are reused and would
            // otherwise keep the previous item's colour.
            helper.setBackgroundRes(R.id.tv_state, 0);
        }

    }
}
