/*
 * Shows a list of BusinessSelectionBean entries as single text rows and reports a tap on a row's
 * text to the registered listener, along with that row's position. All rows share one layout and
 * view type, so holders are recycled freely and refilled through onBindViewHolder.
 */
package cn.com.solvovex.mhsc.models_taian.business_process.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models_taian.business_process.bean.BusinessSelectionBean;

import java.util.List;

public class SelectionRvAdapter extends RecyclerView.Adapter<SelectionRvAdapter.ViewHolder>{
    private Context context;
    private List<BusinessSelectionBean> items;
    private SelectionItemClickListener itemClickListener;

    public SelectionRvAdapter(List<BusinessSelectionBean> items) {
        this.items = items;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        BusinessSelectionBean item = items.get(position);
        holder.tvSelection.setText(item.getXxiangmc());
        // The listener closes over the bind-time position, so the reported index is the one the
        // row had when it was last bound, not a live adapter position.
        holder.tvSelection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, taps are ignored.
                if (itemClickListener != null)
                    itemClickListener.onItemClick(view,position);
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The first parent's context is cached for all later inflations.
        if (context == null)
            context = parent.getContext();
        View view = LayoutInflater.from(context).
                inflate(R.layout.item_business_selection,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list yields no rows.
        return items == null ? 0:items.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_selection)
        TextView tvSelection;
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }

    public void setOnItemClickListener(SelectionItemClickListener listener){
        this.itemClickListener = listener;
    }

    public interface SelectionItemClickListener{
        /**
         * position indexes the list given to the constructor, e.g. 0 for its first entry.
         */
        void onItemClick(View v,int position);
    }

}
