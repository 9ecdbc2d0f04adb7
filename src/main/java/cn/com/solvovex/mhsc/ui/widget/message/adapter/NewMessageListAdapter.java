/*
 * Shows one reminder message per row by writing each bean's msg text into the single text view of
 * item_new_message, reusing recycled rows when the list view supplies them. MessageDetailDialog
 * uses it as the list inside its alert dialog.
 */
package cn.com.solvovex.mhsc.ui.widget.message.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.view.viewmodules.weihai.newmessage.NewNessageBean;

import java.util.List;

/**
 * 个人提醒消息列表，每行一条消息。
 */
public class NewMessageListAdapter extends BaseAdapter {
    private Context context;
    private List<NewNessageBean> messages;

    public NewMessageListAdapter(Context context, List<NewNessageBean> messages) {
        this.context = context;
        this.messages = messages;
    }

    @Override
    public int getCount() {
        // A null message list yields zero rows instead of a NullPointerException.
        return messages == null ? 0 : messages.size();
    }

    @Override
    public Object getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids shift when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated with no parent, so the root's layout_* attributes in the row XML are
            // ignored and the list view applies default ones.
            convertView = View.inflate(context, R.layout.item_new_message, null);
        }
        ((TextView) convertView.findViewById(R.id.tv_message_content)).setText(messages.get(position).getMsg());
        return convertView;
    }
}
