/*
 * Shows NewMessageItemBean rows in a RecyclerView, each with an icon, title, content and time, and
 * reports row clicks. onCreateViewHolder inflates item_new_message and builds a VH, which scales
 * the layout, binds its views through ButterKnife and registers itself as the click handler.
 * onBindViewHolder then fills those views from the bean at the given position. The list passed to
 * the constructor is held by reference and read both when binding and on click, so it must match
 * what the adapter was last notified about.
 */
package cn.com.solvovex.mhsc.models.new_edition_message.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.callback.ItemClickListener;
import cn.com.solvovex.mhsc.models.new_edition_message.bean.NewMessageItemBean;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class NewEditionMessageAdapter extends RecyclerView.Adapter<NewEditionMessageAdapter.VH> {
    private List<NewMessageItemBean> items;
    private ItemClickListener<NewMessageItemBean> itemClickListener;

    public NewEditionMessageAdapter(List<NewMessageItemBean> items) {
        this.items = items;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        NewMessageItemBean messageItemBean = items.get(position);
        String xxlb = messageItemBean.getXxlb();
        holder.tv_message_title.setText(messageItemBean.getXxlbmc());
        holder.tv_message_content.setText(messageItemBean.getZxxx());
        holder.tv_message_time.setText(messageItemBean.getZxxxgxsj());
        // The icon is set only when xxlb is non-empty. Exactly "per" (case-sensitive) gives the
        // person icon; any other non-empty value, such as "PER" or "pub", gives the public icon.
        if (!TextUtils.isEmpty(xxlb)){
            if (xxlb.equals("per")){
                holder.iv_message.setImageResource(R.mipmap.icon_person_msg);
            }else {
                holder.iv_message.setImageResource(R.mipmap.icon_public_msg);
            }
        }
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_message, parent, false);
        return new VH(view);
    }

    public void setItemClickListener(ItemClickListener<NewMessageItemBean> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before data arrives and shows
        // zero rows.
        return items == null ? 0 : items.size();
    }


    public class VH extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.iv_message)
        ImageView iv_message;
        @BindView(R.id.tv_message_title)
        TextView tv_message_title;
        @BindView(R.id.tv_message_content)
        TextView tv_message_content;
        @BindView(R.id.tv_message_time)
        TextView tv_message_time;

        public VH(View view) {
            super(view);
            AutoUtils.autoSize(view);
            ButterKnife.bind(this, view);
            // The holder itself receives clicks on the whole row and passes them on in onClick.
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition returns the row's current place in the data, or NO_POSITION while
            // the item is being removed or a layout pass is pending. Such clicks are dropped, as
            // are all clicks while no listener is set, which keeps items.get from being called
            // with -1.
            int position = getAdapterPosition();
            if (itemClickListener != null && position != RecyclerView.NO_POSITION) {
                itemClickListener.onItemCLick(items.get(position), position);

            }
        }

    }
}
