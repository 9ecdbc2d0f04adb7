/*
 * Describes one recycler row for a trade detail line, filled from a DetailItem read from JSON.
 * createViewHolder wraps the inflated item_trade_detail_list_zb layout in a VH, typeMatch accepts
 * only VH holders, and bindData copies the item's yyxmmc, zje, sl, dj and gg strings into the
 * name, amount, number, price and specification views.
 */
package cn.com.solvovex.mhsc.models_zibo.traderecord.bean;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.base.adapter.SimpleRvItem;
import cn.com.solvovex.mhsc.base.adapter.SimpleViewHolder;

public class DetailListItem extends SimpleRvItem<DetailListItem.DetailItem> {

    @Override
    public int viewType() {
        return 0;
    }

    @Override
    public SimpleViewHolder createViewHolder(View itemView) {
        return new VH(itemView);
    }

    @Override
    protected boolean typeMatch(SimpleViewHolder baseViewHolder) {
        return baseViewHolder instanceof VH;
    }

    @Override
    protected boolean bindData(SimpleViewHolder baseViewHolder, DetailItem item, int position) {
        // The cast holds for any holder that typeMatch accepted; the null check only skips a null
        // holder, and true is returned either way.
        VH vh = (VH) baseViewHolder;
        if (vh != null) {
            vh.nameTv.setText(item.yyxmmc);
            vh.amountTv.setText(item.zje);
            vh.numberTv.setText(item.sl);
            vh.priceTv.setText(item.dj);
            vh.specificationTv.setText(item.gg);
        }


        return true;
    }

    @Override
    protected int itemLayoutRes() {
        return R.layout.item_trade_detail_list_zb;
    }

    static class VH extends SimpleViewHolder {

        @BindView(R.id.tv_name)
        TextView nameTv;

        @BindView(R.id.tv_price)
        TextView priceTv;

        @BindView(R.id.tv_number)
        TextView numberTv;

        @BindView(R.id.tv_specification)
        TextView specificationTv;

        @BindView(R.id.tv_amount)
        TextView amountTv;

        public VH(View view) {
            super(view);
        }
    }

    /**
     * Has no accessors; in this file its private fields are read only by bindData in the outer
     * class.
     */
    static class DetailItem extends JsonBean {

        private String yyxmmc;
        private String dj;
        private String zje;
        private String gg;
        private String sl;
    }

}
