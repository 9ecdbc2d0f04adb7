/*
 * Shows one SiTradeDetailBean as a list row on the ListItemBase framework. createViewHolder wraps
 * the inflated item_si_trade_detail_zz view in a VH, typeMatch checks that a holder is a VH before
 * reuse, and bindDataToView writes four bean strings into its text views. needClick returns true,
 * although the VH sets no listener of its own.
 */
package cn.com.solvovex.mhsc.models_zaozhuang.sicard_record.item;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.adapter.SimpleViewHolder;
import cn.com.solvovex.mhsc.base.view.baselistfragment.ListItemBase;
import cn.com.solvovex.mhsc.models_zaozhuang.sicard_record.bean.SiTradeDetailBean;

public class SiCardTradeDetailItem extends ListItemBase<SiTradeDetailBean> {

    @Override
    public SimpleViewHolder createViewHolder(View itemView) {
        return new VH(itemView);
    }

    @Override
    protected boolean typeMatch(SimpleViewHolder holder) {
        return holder instanceof VH;
    }

    @Override
    protected boolean bindDataToView(SimpleViewHolder holder, SiTradeDetailBean data, int pos) {
        // The cast holds only for holders that typeMatch accepts, that is, VH instances.
        VH vh = (VH) holder;
        vh.nameTv.setText(data.getXm());
        vh.amountTv.setText(data.getZje());
        vh.priceTv.setText(data.getDj());
        vh.numberTv.setText(data.getSl());
        return true;
    }

    @Override
    public boolean needClick() {
        return true;
    }

    @Override
    protected int itemLayoutRes() {
        return R.layout.item_si_trade_detail_zz;
    }

    @Override
    public int viewType() {
        // This matches the 0 that the cost and income items return.
        return 0;
    }


    class VH extends SimpleViewHolder {

        @BindView(R.id.tv_name)
        TextView nameTv;
        @BindView(R.id.tv_amount)
        TextView amountTv;
        @BindView(R.id.tv_price)
        TextView priceTv;
        @BindView(R.id.tv_number)
        TextView numberTv;

        public VH(View itemView) {
            super(itemView);

        }
    }
}
