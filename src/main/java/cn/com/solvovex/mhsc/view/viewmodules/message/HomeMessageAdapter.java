/*
 * Turns a list of HomeMessageBean into RecyclerView rows. Each row's icon and content colour come
 * from xxlb and the login state. Its title, content and time come from xxlbmc, zxxx and zxxxgxsj.
 * Each VH binds its views and sends row taps through the adapter's optional ItemClickListener,
 * with the bean at the adapter position.
 */
package cn.com.solvovex.mhsc.view.viewmodules.message;

import android.support.v4.content.ContextCompat;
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
import cn.com.solvovex.mhsc.global.UserLoginStore;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class HomeMessageAdapter extends RecyclerView.Adapter<HomeMessageAdapter.VH> {
    /**
     * Kept by reference as given; a null list yields zero rows.
     */
    private List<HomeMessageBean> messages;
    /**
     * Optional; VH reads it at click time, so it can be set after rows exist.
     */
    private ItemClickListener<HomeMessageBean> itemClickListener;

    public HomeMessageAdapter(List<HomeMessageBean> messages) {
        this.messages = messages;
    }

    @Override
    public int getItemCount() {
        return messages == null ? 0 : messages.size();
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        // Only an exact "per" gets the person icon; any other xxlb, null included, gets the public
        // icon.
        if ("per".equals(messages.get(position).getXxlb())) {//个人消息
            holder.iv_message.setImageResource(R.mipmap.icon_person_msg);
        } else {
            holder.iv_message.setImageResource(R.mipmap.icon_public_msg);
        }

        holder.tv_message_title.setText(messages.get(position).getXxlbmc());
        holder.tv_message_content.setText(messages.get(position).getZxxx());
        holder.tv_message_time.setText(messages.get(position).getZxxxgxsj());
        // Login state is read again on every bind. A logged-out user sees a "per" row's content in
        // colorPrimary. A logged-in user, or any non-"per" row, sees text_digest. Both branches
        // set a colour, so recycled rows never keep a stale one.
        if (!new UserLoginStore(holder.itemView.getContext()).isLogin() && "per".equals(messages.get(position).getXxlb())) {//未登录&&个人消息
            holder.tv_message_content.setTextColor(ContextCompat.getColor(holder.itemView.getContext(),R.color.colorPrimary));
        } else {//公共消息或已登录->其他颜色
            holder.tv_message_content.setTextColor(ContextCompat.getColor(holder.itemView.getContext(),R.color.text_digest));
        }
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself, while the parent
        // still supplies layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message_module, parent, false);
        return new VH(view);
    }

    public void setOnItemClickListener(ItemClickListener<HomeMessageBean> itemClickListener) {
        this.itemClickListener = itemClickListener;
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

        public VH(View itemView) {
            super(itemView);
            // Scales the inflated row with AutoUtils before ButterKnife fills the fields below.
            AutoUtils.autoSize(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // With no listener the tap is ignored; otherwise the bean and its current adapter
            // position are passed on.
            if (itemClickListener != null)
                itemClickListener.onItemCLick(messages.get(getAdapterPosition()), getAdapterPosition());
        }
    }
}
