/*
 * Binds each MessageBase to a row showing its title and update time, and reports taps to a
 * listener by adapter position. The list is the caller's own instance, so the caller must notify
 * the adapter after changing it.
 */
package cn.com.solvovex.mhsc.models.message.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models.message.bean.MessageBase;

import java.util.LinkedList;

/**
 * Message rows (title and time) over the caller's list; a tapped row is reported with its
 * position.
 */
public class MessageRecycleAdapter extends RecyclerView.Adapter<MessageRecycleAdapter.VH> {

    /**
     * Held by reference, not copied; a null list shows as empty.
     */
    private final LinkedList<MessageBase> messages;
    private OnItemClickListener listener;

    public MessageRecycleAdapter(LinkedList<MessageBase> messages) {
        this.messages = messages;
    }

    /**
     * The listener is read at tap time, so it can be set or replaced after rows exist.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_message_list, parent, false));
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        MessageBase message = messages.get(position);
        holder.title.setText(message.getTitle());
        holder.time.setText(message.getUpdatetime());
    }

    @Override
    public int getItemCount() {
        return messages == null ? 0 : messages.size();
    }

    public interface OnItemClickListener {
        void onItemClick2(View view, int position);
    }

    class VH extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView title;
        TextView time;

        VH(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.tv_title);
            time = (TextView) view.findViewById(R.id.tv_time);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // NO_POSITION means the row is being removed or the adapter is waiting for a layout,
            // so the tap is dropped rather than sent with a stale index.
            int position = getAdapterPosition();
            if (listener != null && position != RecyclerView.NO_POSITION) {
                listener.onItemClick2(v, position);
            }
        }
    }
}
