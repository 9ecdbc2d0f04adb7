/*
 * Shows one cost record from a SICardRecordBean as a list row on the ListItemBase framework.
 * createViewHolder wraps the inflated item_sicard_costs_zz view in a VH, typeMatch checks that a
 * holder is a VH before reuse, and bindDataToView writes four bean strings into the holder's text
 * views. The VH sends taps on its detail layout to the enclosing item as click listener, and
 * needClick returns true.
 */
package cn.com.solvovex.mhsc.models_zaozhuang.sicard_record.item;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.adapter.SimpleViewHolder;
import cn.com.solvovex.mhsc.base.view.baselistfragment.ListItemBase;
import cn.com.solvovex.mhsc.models_zaozhuang.sicard_record.bean.SICardRecordBean;

public class SiCardCostItem extends ListItemBase<SICardRecordBean> {

    @Override
    public SimpleViewHolder createViewHolder(View itemView) {
        return new VH(itemView);
    }


    class VH extends SimpleViewHolder {

        @BindView(R.id.tv_date)
        TextView dateTv;
        @BindView(R.id.tv_amount)
        TextView amountTv;
        @BindView(R.id.tv_trade_type)
        TextView tradeTypeTv;
        @BindView(R.id.tv_trade_address)
        TextView addressTv;
        @BindView(R.id.layout_detail)
        LinearLayout detailLayout;

        public VH(View itemView) {
            super(itemView);
            // This relies on super(itemView) having already filled the @BindView fields; if
            // detailLayout were still null here, the constructor would throw.
            detailLayout.setOnClickListener(SiCardCostItem.this);
        }
    }

    @Override
    protected boolean typeMatch(SimpleViewHolder holder) {
        return holder instanceof VH;
    }

    @Override
    protected boolean bindDataToView(SimpleViewHolder holder, SICardRecordBean data, int pos) {
        // The unchecked cast depends on the holder being a VH, which is what typeMatch tests with
        // instanceof.
        VH vh = (VH) holder;
        vh.dateTv.setText(data.getJysj());
        vh.amountTv.setText(data.getJyje());
        vh.tradeTypeTv.setText(data.getJylb());
        vh.addressTv.setText(data.getJydd());
        return true;
    }

    @Override
    public boolean needClick() {
        return true;
    }


    @Override
    protected int itemLayoutRes() {
        return R.layout.item_sicard_costs_zz;
    }

    @Override
    public int viewType() {
        // All three items in this package return 0 here.
        return 0;
    }

}
