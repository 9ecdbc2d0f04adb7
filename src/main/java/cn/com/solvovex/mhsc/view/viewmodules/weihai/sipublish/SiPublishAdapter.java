/*
 * Turns a list of published-item entities into a vertical list of title rows and passes row taps
 * to an optional ItemClickListener. Each holder registers itself as its row's click handler. At
 * tap time it looks up the current position and hands the entity at that position to the listener.
 */
package cn.com.solvovex.mhsc.view.viewmodules.weihai.sipublish;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.callback.ItemClickListener;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class SiPublishAdapter extends RecyclerView.Adapter<SiPublishAdapter.VH> {
    private List<SiPublishEntity> entities;
    private ItemClickListener<SiPublishEntity> itemClickListener;

    public SiPublishAdapter(List<SiPublishEntity> entities) {
        this.entities = entities;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        final SiPublishEntity entity = entities.get(position);
        holder.titleTv.setText(entity.getTitle());
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_si_publish, parent, false);
        VH vh = new VH(itemView);
        return vh;
    }

    /**
     * The listener is read when a click happens, so it can be set after rows are already on
     * screen.
     */
    public void setOnItemClickListener(ItemClickListener<SiPublishEntity> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before data exists, and
        // onBindViewHolder is then never called.
        return entities == null ? 0 : entities.size();
    }

    class VH extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.tv_title)
        TextView titleTv;


        public VH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            AutoUtils.autoSize(itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position is taken at click time rather than bind time. NO_POSITION, returned
            // while the row is being removed or the adapter is mid-update, skips the callback.
            int position = getAdapterPosition();
            if (itemClickListener != null && position != RecyclerView.NO_POSITION) {
                itemClickListener.onItemCLick(entities.get(position),
                        position);
            }

        }
    }
}
