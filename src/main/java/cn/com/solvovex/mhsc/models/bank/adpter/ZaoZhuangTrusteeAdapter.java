/*
 * Shows one row per ZaoZhuangTrusteeItemBean: a title, the js text of its selected option, and a
 * nested list of its options served by ZaoZhuangInnerTrusteeAdapter. Selection is single within a
 * row. Tapping an unselected option clears every option's flag in that row's list and sets the
 * tapped one. It then rebinds the whole outer list, so every nested adapter and text is rebuilt
 * from the flags.
 */
package cn.com.solvovex.mhsc.models.bank.adpter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models.bank.bean.ZaoZhuangTrusteeInnerBean;
import cn.com.solvovex.mhsc.models.bank.bean.ZaoZhuangTrusteeItemBean;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

/**
 * 枣庄银行 代扣 adapter
 */
public class ZaoZhuangTrusteeAdapter extends RecyclerView.Adapter<ZaoZhuangTrusteeAdapter.VH> {

    private List<ZaoZhuangTrusteeItemBean> items;

    public ZaoZhuangTrusteeAdapter(List<ZaoZhuangTrusteeItemBean> items) {
        this.items = items;
    }

    @Override
    public ZaoZhuangTrusteeAdapter.VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.zaozhuang_item_select_type, parent, false);
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(final ZaoZhuangTrusteeAdapter.VH holder, final int position) {
        ZaoZhuangTrusteeItemBean trusteeItemBean = items.get(position);
        // A new inner adapter is built on each bind, so the nested list shows the current row's
        // options and not those of the row the holder showed before.
        ZaoZhuangInnerTrusteeAdapter innerTrusteeAdapter = new ZaoZhuangInnerTrusteeAdapter(trusteeItemBean.getJfjs());
        holder.childRv.setAdapter(innerTrusteeAdapter);
        holder.titleTv.setText(trusteeItemBean.getTip());
        // Shows the first option whose flag is set. With a null list, or with no option selected,
        // the text is empty.
        String selectedJs = "";
        List<ZaoZhuangTrusteeInnerBean> rowJfjs = trusteeItemBean.getJfjs();
        if (rowJfjs != null) {
            for (ZaoZhuangTrusteeInnerBean inner : rowJfjs) {
                if (inner.isSelect()) {
                    selectedJs = inner.getJs();
                    break;
                }
            }
        }
        holder.baseTv.setText(selectedJs);
        innerTrusteeAdapter.setItemClickListener(new ZaoZhuangInnerTrusteeAdapter.ItemClickListener() {
            @Override
            public void onItemClick(ZaoZhuangTrusteeInnerBean trustee) {
                // position is the value captured at this bind. After notifyDataSetChanged, every
                // row is rebound and gets a listener with its current position.
                List<ZaoZhuangTrusteeInnerBean> jfjs = items.get(position).getJfjs();
                // Tapping the option that is already selected does nothing, so the row is not
                // rebuilt.
                if (!trustee.isSelect()) {
                    for (int i = 0; i < jfjs.size(); i++) {
                        jfjs.get(i).setSelect(false);
                    }
                    trustee.setSelect(true);
                    holder.baseTv.setText(trustee.getJs());
                    notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    public class VH extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView titleTv;
        @BindView(R.id.tv_base)
        TextView baseTv;
        @BindView(R.id.rv_child)
        RecyclerView childRv;

        public VH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            AutoUtils.autoSize(itemView);

            LinearLayoutManager layoutManager = new LinearLayoutManager(itemView.getContext());
            // Set once per holder: auto-measure lets the nested list size itself to its items
            // inside the outer row.
            layoutManager.setAutoMeasureEnabled(true);
            childRv.setLayoutManager(layoutManager);
        }
    }
}
