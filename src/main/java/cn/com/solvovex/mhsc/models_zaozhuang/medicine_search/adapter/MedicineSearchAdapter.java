/*
 * Shows medicine search results in a RecyclerView, with one of two row styles chosen by the build
 * flavor. onCreateViewHolder inflates one layout and builds a VH when Flavor.ziBo matches, or
 * inflates the other layout and builds a ZZVH otherwise. onBindViewHolder checks the same flavor
 * to cast the holder back, so both methods must keep the same test or the cast fails. Each row
 * shows a name, a percentage and two amounts formatted by MoneyFormatter, and ZZVH rows also show
 * a one-based row number. The item list is held by reference and read on every bind.
 */
package cn.com.solvovex.mhsc.models_zaozhuang.medicine_search.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.global.Flavor;
import cn.com.solvovex.mhsc.models_zaozhuang.medicine_search.bean.MedicineSearchItemBean;
import cn.com.solvovex.mhsc.utils.MoneyFormatter;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class MedicineSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * May be null. getItemCount then reports zero, so no bind ever reads from it.
     */
    private List<MedicineSearchItemBean> items;

    public MedicineSearchAdapter(BaseActivity mainActivity, List<MedicineSearchItemBean> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (Flavor.ziBo.match()) {
            VH h = (VH) holder;
            h.tvName.setText(items.get(position).getYlxmmc());
            // This formatted value gets a percent sign, while the two lines below append the yuan
            // character to their amounts.
            h.tvRatio.setText(MoneyFormatter.formatMoneyOrZero(items.get(position).getSxzfbl()) + "%");
            h.tvLimitPrice.setText(MoneyFormatter.formatMoneyOrZero(items.get(position).getXj()) + "元");
            h.tvReferencePrice.setText(MoneyFormatter.formatMoneyOrZero(items.get(position).getSxzfbl()) + "元");
        } else {
            ZZVH h = (ZZVH) holder;
            h.tvName.setText(items.get(position).getYlxmmc());
            h.tvRatio.setText(MoneyFormatter.formatMoneyOrZero(items.get(position).getSxzfbl()) + "%");
            h.tvLimitPrice.setText(MoneyFormatter.formatMoneyOrZero(items.get(position).getXj()) + "元");
            h.tvReferencePrice.setText(MoneyFormatter.formatMoneyOrZero(items.get(position).getSxzfbl()) + "元");
            // position is zero-based, so the first row shows 1 and the tenth shows 10.
            h.tvXh.setText(String.valueOf(position + 1));
            // Moves rlContainer to the top of rlFather's drawing order, then passes back its own
            // layout params so rlFather lays it out again after the reorder.
            h.rlFather.bringChildToFront(h.rlContainer);
            h.rlFather.updateViewLayout(h.rlContainer, h.rlContainer.getLayoutParams());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (Flavor.ziBo.match()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_medicine_search, parent, false);
            return new VH(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_medicine_search_zz, parent, false);
            return new ZZVH(view);
        }
    }

    public class VH extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_ratio)
        TextView tvRatio;
        @BindView(R.id.tv_limit_price)
        TextView tvLimitPrice;
        @BindView(R.id.tv_reference_price)
        TextView tvReferencePrice;
        @BindView(R.id.layout_price)
        RelativeLayout priceLayout;

        public VH(View view) {
            super(view);
            AutoUtils.autoSize(view);
            ButterKnife.bind(this, view);
            // onCreateViewHolder builds a VH only when Flavor.ziBo matches, so this test passes
            // for every VH it creates and the price block is always hidden.
            if (Flavor.ziBo.match()) {
                priceLayout.setVisibility(View.GONE);
            }
        }
    }

    public class ZZVH extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_ratio)
        TextView tvRatio;
        @BindView(R.id.tv_limit_price)
        TextView tvLimitPrice;
        @BindView(R.id.tv_reference_price)
        TextView tvReferencePrice;
        @BindView(R.id.layout_price)
        RelativeLayout priceLayout;
        @BindView(R.id.rl_father)
        RelativeLayout rlFather;
        @BindView(R.id.rl_container)
        RelativeLayout rlContainer;
        @BindView(R.id.tv_xh)
        TextView tvXh;

        public ZZVH(View view) {
            super(view);
            AutoUtils.autoSize(view);
            ButterKnife.bind(this, view);
            // ZZVH rows hide the price block with no flavor test.
            priceLayout.setVisibility(View.GONE);
        }
    }
}
