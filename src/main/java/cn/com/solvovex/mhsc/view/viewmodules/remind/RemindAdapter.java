/*
 * Lists reminder rows in a RecyclerView from a list of RemindBean held by reference, showing a
 * title, content and an icon for each row. Rows are inflated from item_remind_module. Each holder
 * registers itself as its row's click handler. A click stores the clicked view on the bean through
 * setTag, then passes the bean and its position to the ItemClickListener given to
 * setItemClickListener.
 */
package cn.com.solvovex.mhsc.view.viewmodules.remind;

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

import com.bumptech.glide.Glide;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class RemindAdapter extends RecyclerView.Adapter<RemindAdapter.VH> {

    private List<RemindBean> beans;
    private ItemClickListener<RemindBean> itemClickListener;

    public RemindAdapter(List<RemindBean> beans) {
        this.beans = beans;
    }


    @Override
    public void onBindViewHolder(VH holder, int position) {
        holder.tv_remind_title.setText(beans.get(position).getTitle());
        holder.tv_remind_content.setText(beans.get(position).getContent());
        // TextUtils.isEmpty treats both null and empty as having no icon, which falls back to the
        // bundled reminder icon; otherwise Glide loads the URL as a bitmap. Setting an image on
        // every bind keeps a recycled row from showing another row's icon.
        if (TextUtils.isEmpty(beans.get(position).getIcon())) {
            holder.iv_remind.setImageResource(R.mipmap.icon_remind_ts);
        } else {
            Glide.with(holder.iv_remind.getContext()).asBitmap().load(beans.get(position).getIcon()).into(holder.iv_remind);
        }
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_remind_module, parent, false);
        VH vh = new VH(view);
        return vh;
    }

    public void setItemClickListener(ItemClickListener<RemindBean> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows instead of throwing.
        return beans == null ? 0 : beans.size();
    }

    public class VH extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.iv_remind)
        ImageView iv_remind;
        @BindView(R.id.tv_remind_title)
        TextView  tv_remind_title;
        @BindView(R.id.tv_remind_content)
        TextView  tv_remind_content;

        public VH(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Without a listener a click does nothing, and the bean's tag is left unchanged.
            if (itemClickListener != null) {
                (beans.get(getAdapterPosition())).setTag(v);
                itemClickListener.onItemCLick(beans.get(getAdapterPosition()), getAdapterPosition());
            }
        }
    }

}
