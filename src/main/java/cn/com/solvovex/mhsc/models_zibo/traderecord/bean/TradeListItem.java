/*
 * Describes one recycler row of the trade record list, filled from a TradeItem into the
 * item_trade_record_list_zb layout. createViewHolder builds a VH, typeMatch accepts only VH, and
 * bindData sets a bottom margin, the date, the money, an optional place and a combined title.
 * needClick is true only when xflsh is non-empty, clickTargetView returns the detail icon, and
 * bindData shows that icon under the same xflsh condition unless the jiNan flavor matches.
 */
package cn.com.solvovex.mhsc.models_zibo.traderecord.bean;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.base.adapter.SimpleRvItem;
import cn.com.solvovex.mhsc.base.adapter.SimpleViewHolder;
import cn.com.solvovex.mhsc.global.Flavor;
import cn.com.solvovex.mhsc.utils.display.DialogUtils;

public class TradeListItem extends SimpleRvItem<TradeListItem.TradeItem> {

    @Override
    public int viewType() {
        return 0;
    }

    @NonNull
    @Override
    protected View clickTargetView(SimpleViewHolder baseViewHolder) {
        // Returns detailIv as the view that receives clicks; the cast relies on the holder being a
        // VH.
        VH vh = (VH) baseViewHolder;
        return vh.detailIv;
    }

    @Override
    public boolean needClick() {
        return !TextUtils.isEmpty(data.xflsh);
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
    protected boolean bindData(SimpleViewHolder baseViewHolder, TradeItem item, int position) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) baseViewHolder.itemView.getLayoutParams();
        // The margin is either set to 64dp or reset to 0 on every bind, because a recycled holder
        // keeps the layout params of the row it showed before.
        if (baseViewHolder.getAdapterPosition() == position - 1) {
            params.bottomMargin = DialogUtils.dp2px(64);
        } else {
            params.bottomMargin = 0;
        }

        baseViewHolder.itemView.setLayoutParams(params);


        VH vh = (VH) baseViewHolder;
        vh.dateTv.setText(item.jysj);
        vh.moneyTv.setText(item.jye);

        // With an empty jydd the whole place layout is hidden, not just its text, so typeTv keeps
        // its old text but is not visible.
        if (!TextUtils.isEmpty(item.jydd)) {
            vh.placeLayout.setVisibility(View.VISIBLE);
            vh.typeTv.setText(item.jydd);
        } else {
            vh.placeLayout.setVisibility(View.GONE);
        }

        // Joins jylb and bz with a colon only when bz is non-empty: jylb "A" with bz "B" gives
        // "A:B", and with an empty bz gives just "A".
        vh.titleTv.setText(item.jylb + (TextUtils.isEmpty(item.bz) ? "" : ":" + item.bz) + "");

        if (TextUtils.isEmpty(item.xflsh)) {
            vh.detailIv.setVisibility(View.GONE);
        } else {
            if (Flavor.jiNan.match()) {
                vh.detailIv.setVisibility(View.GONE);
            } else {
                vh.detailIv.setVisibility(View.VISIBLE);
            }
        }

        return true;
    }

    @Override
    protected int itemLayoutRes() {
        return R.layout.item_trade_record_list_zb;
    }

    static class VH extends SimpleViewHolder {

        @BindView(R.id.tv_title)
        TextView titleTv;

        @BindView(R.id.tv_date)
        TextView dateTv;

        @BindView(R.id.tv_type)
        TextView typeTv;

        @BindView(R.id.tv_money)
        TextView moneyTv;

        @BindView(R.id.iv_detail)
        ImageView detailIv;

        @BindView(R.id.layout_place)
        LinearLayout placeLayout;

        public VH(View view) {
            super(view);
        }
    }

    public static class TradeItem extends JsonBean {

        private String jylb;
        private String jysj;
        private String bz;
        private String jye;
        private String jydd;
        private String xflsh;//交易流水号，查询明细用

        /**
         * Exposes xflsh under the name jshid, which matches the field name in
         * QueryCardScriptItemRequest.
         */
        public String getJshid() {
            return xflsh;
        }
    }

}
