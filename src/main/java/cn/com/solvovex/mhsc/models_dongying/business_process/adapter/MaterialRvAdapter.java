/*
 * Lists material items in a RecyclerView, one row per item. Each row shows the item's xh and
 * content, a bsbz marker when bxbz is "1", and an uploaded icon when the item is selected. Rows
 * that end a group get their own view type, so in grouped mode only those rows receive a 10dp
 * bottom margin. A tap sends the adapter's index, the item and its position to the registered
 * listener.
 */
package cn.com.solvovex.mhsc.models_dongying.business_process.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models_dongying.business_process.bean.MaterialInfoBean;
import cn.com.solvovex.mhsc.utils.display.DialogUtils;

import java.util.ArrayList;

public class MaterialRvAdapter extends RecyclerView.Adapter<MaterialRvAdapter.ViewHolder> {
    /**
     * A value supplied by the caller and handed back unchanged with every click, so one listener
     * can tell several adapters apart.
     */
    private int index;
    private ArrayList<MaterialInfoBean> materials;
    private OnItemClickListener itemClickListener;
    private boolean hasBottomMargin;

    public MaterialRvAdapter(int index, Context context, ArrayList<MaterialInfoBean> materials) {
        this(index, context, materials, false);
    }

    public MaterialRvAdapter(int index, Context context, ArrayList<MaterialInfoBean> materials, boolean group) {
        this.index = index;
        this.materials = materials;
        hasBottomMargin = group;
    }

    /**
     * Type 101 marks the last item of a group and 100 marks every other item. Because they are
     * separate types, a holder that was given the margin is only recycled for another last item.
     */
    @Override
    public int getItemViewType(int position) {
        if (materials.get(position).isGroupLastOne()) {
            return 101;
        } else {
            return 100;
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_injury_data, parent, false);
        ViewHolder viewHolder = new ViewHolder(v);
        if (hasBottomMargin) {
            //分组最后一项设置底部margin为10dp
            if (viewType == 101) {
                // The cast works because inflating with the RecyclerView as parent gives the row
                // RecyclerView.LayoutParams.
                ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) viewHolder.itemView.getLayoutParams();
                params.setMargins(DialogUtils.dp2px(0), DialogUtils.dp2px(0), DialogUtils.dp2px(0), DialogUtils.dp2px(10));
                viewHolder.itemView.setLayoutParams(params);
            }
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if ("1".equals(materials.get(position).getBxbz())) {
            holder.bsbzTv.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the marker's space, so rows line up whether or not
            // it shows.
            holder.bsbzTv.setVisibility(View.INVISIBLE);
        }
        // For example, xh 3 and content "ID card" give "3、ID card".
        holder.contentTv.setText(materials.get(position).getXh() + "、" + materials.get(position).getContent());
        if (materials.get(position).isSelected()) {
            holder.uploadedIv.setVisibility(View.VISIBLE);
        } else {
            holder.uploadedIv.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the other list lookups are never reached.
        return materials == null ? 0 : materials.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_content)
        TextView contentTv;
        @BindView(R.id.iv_uploaded)
        ImageView uploadedIv;
        @BindView(R.id.tv_bsbz)
        TextView bsbzTv;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        // Reads the item at the current layout position at tap time, so it follows
                        // rows that have moved since binding.
                        itemClickListener.onItemClick(index, materials.get(getLayoutPosition()), getLayoutPosition());
                    }
                }
            });
        }
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int index, MaterialInfoBean bean, int position);
    }
}
