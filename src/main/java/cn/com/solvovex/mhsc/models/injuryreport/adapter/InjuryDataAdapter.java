/*
 * Lists InjuryListItemBean entries as rows, each showing a line of text, an uploaded mark and a
 * bsbz label. The showName flag, fixed at construction, decides which text each row carries. VH
 * binds its views, applies AutoUtils sizing, and installs one click handler per holder. That
 * handler passes the item and its current layout position to the ItemClickListener.
 */
package cn.com.solvovex.mhsc.models.injuryreport.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.callback.ItemClickListener;
import cn.com.solvovex.mhsc.models.injuryreport.bean.InjuryListItemBean;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class InjuryDataAdapter extends RecyclerView.Adapter<InjuryDataAdapter.VH> {

    private List<InjuryListItemBean> items;
    private ItemClickListener<InjuryListItemBean> listener;
    /**
     * Fixed for the adapter's lifetime. When true, rows show getBmimc; when false, they show getXh
     * joined with getContent.
     */
    private boolean showName;

    public InjuryDataAdapter(List<InjuryListItemBean> items, boolean showName) {
        this.items = items;
        this.showName = showName;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        // INVISIBLE rather than GONE keeps the icon's space, so the row layout does not shift
        // between selected and unselected items.
        if (items.get(position).isSelect()) {
            holder.uploadedIv.setVisibility(View.VISIBLE);
        } else {
            holder.uploadedIv.setVisibility(View.INVISIBLE);
        }
        if (showName) {
            holder.contentTv.setText(items.get(position).getBmimc());
        } else {
            // Joins getXh and getContent with the "、" separator. For example, xh "3" and content
            // "Head" give the row text "3、Head".
            holder.contentTv.setText(items.get(position).getXh() + "、" + items.get(position).getContent());
        }
        // The label shows only when getBsbz equals "1". By contrast, IndustrialAccidentListAdapter
        // tests its bsbz against "true".
        if ("1".equals(items.get(position).getBsbz())) {
            holder.bsbzTv.setVisibility(View.VISIBLE);
        } else {
            holder.bsbzTv.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_injury_data, parent, false);
        VH viewHolder = new VH(view);
        return viewHolder;
    }

    public void setOnItemClickListener(ItemClickListener<InjuryListItemBean> listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    public class VH extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_content)
        TextView contentTv;
        @BindView(R.id.iv_uploaded)
        ImageView uploadedIv;
        @BindView(R.id.tv_bsbz)
        TextView bsbzTv;

        public VH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            AutoUtils.autoSize(itemView);
            // The handler is set once per holder rather than on every bind. Reading
            // getLayoutPosition at click time picks whichever item the reused row shows now.
            // setOnItemClickListener must be called before rows can be clicked.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onItemCLick(items.get(getLayoutPosition()), getLayoutPosition());
                }
            });
        }
    }
}
