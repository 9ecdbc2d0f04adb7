/*
 * Shows a list of RightsListEntity in a RecyclerView, one title and icon per row, and reports taps
 * to an optional listener. onCreateViewHolder inflates item_rights_list into a VH, whose
 * constructor binds the views, scales them with AutoUtils and registers the holder as the row's
 * click handler. onBindViewHolder then fills the title and icon by position. The adapter keeps the
 * caller's list by reference, and taps read the listener field at click time, so it can be set
 * after the adapter is attached.
 */
package cn.com.solvovex.mhsc.view.viewmodules.weihai.rightslist;

import android.support.annotation.DrawableRes;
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

import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class RightsListAdapter extends RecyclerView.Adapter<RightsListAdapter.VH> {

    private List<RightsListEntity> entities;
    /**
     * Five icons matched to positions in order, for example position 7 uses 7 % 5 = 2,
     * icon_bmzrqd.
     */
    @DrawableRes
    private int[] iconResIds = {R.mipmap.icon_xzspqd, R.mipmap.icon_xzqlqd, R.mipmap
            .icon_bmzrqd, R.mipmap
            .icon_gkfwqd, R.mipmap.icon_zjfwsxqd};
    private ItemClickListener<RightsListEntity> itemClickListener;

    public RightsListAdapter(List<RightsListEntity> entities) {
        this.entities = entities;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        // Never reached with a null list, since getItemCount reports 0 in that case.
        holder.titleTv.setText(entities.get(position).getTitle());
        // icons repeat when there are more items than icons
        holder.iv.setImageResource(iconResIds[position % iconResIds.length]);
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rights_list, parent, false);
        return new VH(v);
    }

    public void setOnItemClickListener(ItemClickListener<RightsListEntity> listener) {
        this.itemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list shows an empty grid instead of throwing.
        return entities == null ? 0 : entities.size();
    }

    class VH extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.tv_title)
        TextView titleTv;

        @BindView(R.id.iv)
        ImageView iv;


        public VH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            AutoUtils.autoSize(itemView);
            // The whole row is clickable, not only the title or icon.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Without a listener, taps are ignored.
            if (itemClickListener != null) {
                // Uses the holder's current adapter position, so the entity comes from the list as
                // it is at tap time, not at bind time.
                itemClickListener.onItemCLick(entities.get(getAdapterPosition()),
                        getAdapterPosition());
            }
        }
    }
}
