/*
 * Lists TrusteeSelectZiboItemBean options in two row styles chosen per item and reports taps
 * through one ItemClickListener. getItemViewType returns 101 when getXzbz equals "101" and 303
 * otherwise. onCreateViewHolder turns 101 into a YLVH on item_yanglao_type and any other value
 * into a VH on item_select_type; onBindViewHolder tells the two apart with instanceof. Both
 * holders show an optional header from getXzmc when isShowTitle is true and mirror isSelect into a
 * selected state. YLVH adds getJfjs and getNjfe texts, while VH shows only getJfjs.
 */
package cn.com.solvovex.mhsc.models.bank.adpter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.callback.ItemClickListener;
import cn.com.solvovex.mhsc.models.bank.bean.TrusteeSelectZiboItemBean;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

/**
 * The raw RecyclerView.Adapter type lets two unrelated holder classes share one adapter; this
 * annotation silences the unchecked warnings that follow from it.
 */
@SuppressWarnings("unchecked")
public class TrusteeSelectZiboAdapter extends RecyclerView.Adapter {
    private ItemClickListener<TrusteeSelectZiboItemBean> itemClickListener;
    private List<TrusteeSelectZiboItemBean> items;

    public TrusteeSelectZiboAdapter(List<TrusteeSelectZiboItemBean> items) {
        this.items = items;
    }

    public void setOnItemClickListener(ItemClickListener<TrusteeSelectZiboItemBean> listener) {
        this.itemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        if (null != items) {
            return items.size();
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Calling equals on the literal avoids a null pointer when getXzbz returns null; a null
        // code falls through to 303.
        if ("101".equals(items.get(position).getXzbz())) {//档次选择
            return 101;
        }
        // Every value other than 101 ends up here, and onCreateViewHolder's VH branch covers all
        // of them.
        return 303;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TrusteeSelectZiboItemBean bean = items.get(position);
        // The check matches onCreateViewHolder: only viewType 101 builds a YLVH, so every other
        // holder is cast to VH.
        if (holder instanceof YLVH) {
            // Hiding the whole labelLl container, not just the text, removes the header's space
            // for rows without a title.
            if (bean.isShowTitle()) {
                ((YLVH) holder).labelLl.setVisibility(View.VISIBLE);
                ((YLVH) holder).labelTv.setText(bean.getXzmc());
            } else {
                ((YLVH) holder).labelLl.setVisibility(View.GONE);
            }
            ((YLVH) holder).ratioTv.setText(bean.getJfjs());
            ((YLVH) holder).moneyTv.setText(bean.getNjfe());
            ((YLVH) holder).typeLl.setSelected(bean.isSelect());
        } else {
            // Here the header is the TextView itself, so hiding it removes the label without a
            // separate container.
            if (bean.isShowTitle()) {
                ((VH) holder).labelTv.setVisibility(View.VISIBLE);
                ((VH) holder).labelTv.setText(bean.getXzmc());
            } else {
                ((VH) holder).labelTv.setVisibility(View.GONE);
            }
            ((VH) holder).typeTv.setText(bean.getJfjs());
            ((VH) holder).typeTv.setSelected(bean.isSelect());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 101) {//档次选择
            View ylView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_yanglao_type, parent, false);
            return new YLVH(ylView);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_type, parent, false);
        return new VH(view);
    }

    public class VH extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_label)
        TextView labelTv;
        @BindView(R.id.tv_type)
        TextView typeTv;

        public VH(View view) {
            super(view);
            ButterKnife.bind(this, view);
            AutoUtils.autoSize(view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    // NO_POSITION means the row was removed or an update is pending; skipping the
                    // tap then keeps items.get from reading a stale index.
                    if (position == RecyclerView.NO_POSITION) return;
                    itemClickListener.onItemCLick(items.get(position), position);
                }
            });
        }
    }

    public class YLVH extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_label)
        TextView labelTv;
        @BindView(R.id.tv_ratio)
        TextView ratioTv;
        @BindView(R.id.tv_money)
        TextView moneyTv;
        @BindView(R.id.ll_label)
        LinearLayout labelLl;
        @BindView(R.id.ll_type)
        LinearLayout typeLl;

        public YLVH(View view) {
            super(view);
            ButterKnife.bind(this, view);
            AutoUtils.autoSize(view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) return;
                    itemClickListener.onItemCLick(items.get(position), position);
                }
            });
        }
    }
}
