/*
 * Shows NewMessageTypeItemBean rows with an update time and a title in a RecyclerView and reports
 * row clicks. onCreateViewHolder inflates item_new_message_list into a VH that scales its layout,
 * binds its two text views and handles its own clicks. onBindViewHolder writes the bean's strings
 * into those views. The constructor's list is kept by reference and read on every bind and every
 * click.
 */
package cn.com.solvovex.mhsc.models.new_edition_message.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.callback.ItemClickListener;
import cn.com.solvovex.mhsc.models.new_edition_message.bean.NewMessageTypeItemBean;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class NewEditionMessageListAdapter extends RecyclerView.Adapter<NewEditionMessageListAdapter.VH> {
    private List<NewMessageTypeItemBean> items;
    private ItemClickListener<NewMessageTypeItemBean> itemClickListener;


    public NewEditionMessageListAdapter(List<NewMessageTypeItemBean> items) {
        this.items = items;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        // The bean strings are shown unchanged, and a null value leaves the TextView empty.
        holder.tv_time.setText(items.get(position).getUpdatetime());
        holder.tv_title.setText(items.get(position).getTitle());

        String xqbz = items.get(position).getXqbz();
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_message_list, parent, false);

        return new VH(view);
    }



    public void setItemClickListener(ItemClickListener<NewMessageTypeItemBean> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so the adapter may be created before any data is loaded.
        return items != null ? items.size() : 0;
    }

    public class VH extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_title)
        TextView tv_title;

        public VH(View view) {
            super(view);
            AutoUtils.autoSize(view);
            ButterKnife.bind(this, view);
            // Every row forwards its clicks, with its current adapter position, to the listener if
            // one is set and the position is known.
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // A click during a pending layout or a removal gives NO_POSITION and is ignored, so
            // items.get is never called with -1.
            int position = getAdapterPosition();
            if (itemClickListener != null && position != RecyclerView.NO_POSITION) {
                itemClickListener.onItemCLick(items.get(position), position);

            }
        }

    }
}
