/*
 * Fills each bus row by putting the Bus title into tv_bus_name; the row layout id is supplied by
 * the caller.
 */
package cn.com.solvovex.mhsc.models_zhangqiu_medical.adapter;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models_zhangqiu_medical.entity.Bus;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class BusListAdapter extends BaseQuickAdapter<Bus,BaseViewHolder> {

    public BusListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, Bus item) {
        helper.setText(R.id.tv_bus_name,item.getTitle());
    }
}
