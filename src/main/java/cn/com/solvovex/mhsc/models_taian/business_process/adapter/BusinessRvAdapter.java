/*
 * Shows a list of BusinessItemBean entries as cards, each with a title and two buttons, and
 * forwards button taps to one listener along with the row's current adapter position. Each
 * position gets its own view type, so holders are pooled per position, and onCreateViewHolder uses
 * the type to give only the first card a 10dp margin on every side. The listener has to be set
 * through setOnItemClickListener before any button is pressed, because the click handlers call it
 * directly.
 */
package cn.com.solvovex.mhsc.models_taian.business_process.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models_taian.business_process.bean.BusinessItemBean;
import cn.com.solvovex.mhsc.utils.ContextUtils;

import java.util.List;

public class BusinessRvAdapter extends RecyclerView.Adapter<BusinessRvAdapter.ViewHolder> {
    private List<BusinessItemBean> items;
    private Context context;
    private BusinessItemClickListener itemClickListener;

    public BusinessRvAdapter(List<BusinessItemBean> items) {
        this.items = items;
    }

    /**
     * Returning the position makes every row its own view type, and onCreateViewHolder relies on
     * this to tell the first row (type 0) from the rest.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        BusinessItemBean item = items.get(position);
        holder.tvBusiTitle.setText(item.getYwmc());
        holder.btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getAdapterPosition is read at click time rather than at bind time, so the
                // reported value follows any inserts or removals made after the row was bound.
                itemClickListener.onAddClick(view, holder.getAdapterPosition());
            }
        });
        holder.btnQuery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemClickListener.onQueryClick(view, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context comes from the first parent seen and is kept for every later inflation.
        if (context == null)
            context = parent.getContext();
        // With attachToRoot false, RecyclerView adds the view itself, while passing parent still
        // gives the root RecyclerView.LayoutParams, which the cast below needs.
        View view = LayoutInflater.from(context).inflate(R.layout.item_business_list,parent,false);
        ViewHolder holder = new ViewHolder(view);
        // Type 0 only ever comes from position 0, so only the first card gets the margin, and
        // dp2px turns 10dp into pixels for each side.
        if (viewType == 0){
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.cardView.getLayoutParams();
            params.setMargins(ContextUtils.dp2px(10),ContextUtils.dp2px(10),ContextUtils.dp2px(10),ContextUtils.dp2px(10));
            holder.cardView.setLayoutParams(params);
        }
        return holder;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cv_container)
        CardView cardView;
        @BindView(R.id.tv_busi_title)
        TextView tvBusiTitle;
        @BindView(R.id.btn_add)
        Button btnAdd;
        @BindView(R.id.btn_query)
        Button btnQuery;

        public ViewHolder(View view) {
            super(view);
            // Fills the @BindView fields through the matching ViewHolder_ViewBinding class, which
            // throws if a bound id is absent from the layout.
            ButterKnife.bind(this,view);
        }
    }

    public void setOnItemClickListener(BusinessItemClickListener listener){
        this.itemClickListener = listener;
    }

    /**
     * Both callbacks receive the clicked button and its adapter position, which the callee can use
     * to index its own copy of the list.
     */
    public interface BusinessItemClickListener{
        void onAddClick(View view,int position);
        void onQueryClick(View view,int position);
    }

}
