/*
 * Lists BusinessProgressBean records as cards that show four text values from each record plus a
 * detail link. Binding also colours the third text by the record's state code. A tap on the detail
 * view hands the bound bean itself, not a position, to the registered listener. As in
 * BusinessRvAdapter, the view type equals the position, so only the first card is created with a
 * 10dp margin.
 */
package cn.com.solvovex.mhsc.models_taian.business_process.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models_taian.business_process.bean.BusinessProgressBean;
import cn.com.solvovex.mhsc.utils.ContextUtils;

import java.util.List;

public class ProgressRvAdapter extends RecyclerView.Adapter<ProgressRvAdapter.ViewHolder> {
    private List<BusinessProgressBean> items;
    private Context context;
    private ProgressDetailClickListener detailClickListener;

    public ProgressRvAdapter(List<BusinessProgressBean> items) {
        this.items = items;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own type, and only position 0 yields type 0, which
        // onCreateViewHolder checks for the margin.
        return position;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The bean is final so the click listener below can capture it, which means a tap reports
        // the bean bound at that moment rather than looking it up by position.
        final BusinessProgressBean item = items.get(position);
        holder.tvYwmc.setText(item.getYwmc());
        holder.tvJbsj.setText(item.getJbsj());
        holder.tvBlzt.setText(item.getBlzt());
        holder.tvBljg.setText(item.getBljg());
        holder.tvDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps do nothing until a listener is set.
                if (detailClickListener != null)
                    detailClickListener.onDetailClick(view,item);

            }
        });

        // Codes "1", "3" and "4" each get their own colour and any other code falls back to
        // #666666; for example, state "3" yields #d81e06, which Color.parseColor reads as an
        // opaque RGB value.
        String stateColorStr;
        switch (item.getState()){
            case "1":
                stateColorStr = "#f4ea29";
                break;
            case "3":
                stateColorStr = "#d81e06";
                break;
            case "4":
                stateColorStr = "#40d816";
                break;
            default:
                stateColorStr = "#666666";
                break;
        }
        // The colour is set on every bind, so a rebound holder never keeps the previous row's
        // colour.
        holder.tvBlzt.setTextColor(Color.parseColor(stateColorStr));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (context == null)
            context = parent.getContext();
        View view;
        ViewHolder holder;
        // With attachToRoot false, RecyclerView adds the view, and the parent still supplies the
        // RecyclerView.LayoutParams that the cast below expects.
        view = LayoutInflater.from(context).inflate(R.layout.item_business_progress_taian,parent,false);
        holder = new ViewHolder(view);
        // Because types equal positions, this branch runs only for the first row, and the four
        // dp2px(10) values put 10dp on every side of that card.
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
        return items == null ? 0:items.size();
    }

    /**
     * As a static nested class, the holder keeps no reference to an adapter instance.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_ywmc)
        TextView tvYwmc;
        @BindView(R.id.tv_jbsj)
        TextView tvJbsj;
        @BindView(R.id.tv_blzt)
        TextView tvBlzt;
        @BindView(R.id.tv_bljg)
        TextView tvBljg;
        @BindView(R.id.tv_detail)
        TextView tvDetail;
        @BindView(R.id.cv_container)
        CardView cardView;
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }

    public void setOnDetailClickListener(ProgressDetailClickListener listener){
        this.detailClickListener = listener;
    }

    public interface ProgressDetailClickListener{
        void onDetailClick(View v, BusinessProgressBean item);
    }


}
