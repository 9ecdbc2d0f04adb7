/*
 * Adapter for the outer insurance list: each InsuranceBean becomes a card with its name and a
 * nested RecyclerView of key/value rows from InsuranceListInfoAdapter. Taps on the title, and
 * finger lifts inside the nested list, are forwarded to the optional listener with the entry and
 * its current adapter position.
 */
package cn.com.solvovex.mhsc.models_taian.insurance.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.callback.ItemClickListener;
import cn.com.solvovex.mhsc.models_taian.insurance.bean.InsuranceBean;

import java.util.ArrayList;

public class InsuranceListAdapter extends RecyclerView.Adapter<InsuranceListAdapter.ViewHolder> {

    /**
     * This is the caller's list, not a copy, so the caller must notify the adapter after changing
     * it.
     */
    private ArrayList<InsuranceBean> insuranceBeans;
    private ItemClickListener<InsuranceBean> itemClickListener;
    private Context context;

    public InsuranceListAdapter(Context context, ArrayList<InsuranceBean> insuranceBeans) {
        this.context = context;
        this.insuranceBeans = insuranceBeans;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_insurance_taian, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        InsuranceBean insuranceBean = insuranceBeans.get(position);
        holder.tvInsuranceTitle.setText(insuranceBean.getXzbzmc());
        // Every bind creates a new inner adapter and layout manager, replacing those left on a
        // recycled holder.
        InsuranceListInfoAdapter adapter = new InsuranceListInfoAdapter(context, insuranceBean.getXzxqds());
        holder.rvInsuranceInfo.setLayoutManager(new LinearLayoutManager(context));
        holder.rvInsuranceInfo.setNestedScrollingEnabled(false);
        holder.rvInsuranceInfo.setAdapter(adapter);
        // The nested list would otherwise take touches inside the card. On ACTION_UP this listener
        // simulates a title click, and returns false so the nested list still receives the event.
        holder.rvInsuranceInfo.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    holder.tvInsuranceTitle.performClick();
                }
                return false;
            }
        });
        holder.tvInsuranceTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, clicks are ignored.
                if (itemClickListener != null) {
                    // The position is read when the click happens, not captured at bind time; the
                    // library returns NO_POSITION (-1) while the holder is detached or its item
                    // has been removed.
                    itemClickListener.onItemCLick(insuranceBean, holder.getAdapterPosition());
                }
            }
        });
    }

    public void setOnItemClickListener(ItemClickListener<InsuranceBean> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty instead of throwing.
        return insuranceBeans == null ? 0 : insuranceBeans.size();
    }

    /**
     * Inner (non-static) holder; fields are filled by ButterKnife.bind in the constructor.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.card_view)
        CardView cardView;
        @BindView(R.id.tv_insurance_title)
        TextView tvInsuranceTitle;
        @BindView(R.id.rv_insurance_info)
        RecyclerView rvInsuranceInfo;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
