/*
 * Shows a list of PeopleBean.PeopleMessage entries in a RecyclerView, one item_batch_manage_card
 * row per entry, and reports taps on each row's pass button. During binding, each row's button
 * stores its adapter position as its tag. The adapter is the click listener for every button: it
 * reads that tag back and passes the view and position to the listener set through
 * setOnItemClickListener. Clicks that arrive before a listener is set are dropped.
 */
package cn.com.solvovex.mhsc.models_jining.activity;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models_jining.bean.PeopleBean;

import java.util.List;

public class BatchManageCardAdapter extends RecyclerView.Adapter<BatchManageCardAdapter.ViewHolder>
        implements View.OnClickListener {

    /**
     * The list is held by reference, not copied, so the caller's later edits show up only once the
     * RecyclerView is told to refresh.
     */
    private List<PeopleBean.PeopleMessage> people;
    private OnItemClickListener itemClickListener = null;

    public BatchManageCardAdapter(List<PeopleBean.PeopleMessage> people, Context context) {
        this.people = people;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.nameView.setText(people.get(position).getXm());
        holder.idCardView.setText(people.get(position).getShbzhm());
        holder.sexView.setText(people.get(position).getXb());
        // The tag is rewritten on every bind, so a recycled holder's button reports its current
        // row. For example, a holder moved from row 3 to row 7 reports 7.
        holder.passButton.setTag(position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_batch_manage_card, parent,
                false);

        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return people.size();
    }

    @Override
    public void onClick(View v) {
        if (itemClickListener != null) {
            // The cast unboxes the Integer tag stored in onBindViewHolder.
            itemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        TextView idCardView;
        TextView sexView;
        Button passButton;

        public ViewHolder(View view) {
            super(view);
            nameView = (TextView) view.findViewById(R.id.name);
            idCardView = (TextView) view.findViewById(R.id.idCard);
            sexView = (TextView) view.findViewById(R.id.sex);

            passButton = (Button) view.findViewById(R.id.btn_pass);
            // One object, the adapter, listens on every row's button, so rows are told apart only
            // by the position tag.
            passButton.setOnClickListener(BatchManageCardAdapter.this);
        }

    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * The position itself is returned as the item ID, so an ID follows the row rather than the
     * person shown in it.
     */
    public long getItemId(int postion) {
        return postion;
    }

}
