/*
 * Adapter for the nested key/value rows inside each insurance card. Each InsuranceInfoBean fills
 * one row's title and value TextViews, and a null list counts as zero rows.
 */
package cn.com.solvovex.mhsc.models_taian.insurance.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models_taian.insurance.bean.InsuranceInfoBean;

import java.util.ArrayList;

public class InsuranceListInfoAdapter extends RecyclerView.Adapter<InsuranceListInfoAdapter.ViewHolder> {

    /**
     * Held by reference, as passed by the outer adapter on each bind.
     */
    private ArrayList<InsuranceInfoBean> infoItems;
    private Context context;

    public InsuranceListInfoAdapter(Context context, ArrayList<InsuranceInfoBean> infoItems) {
        this.context = context;
        this.infoItems = infoItems;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_insurance_info_taian, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Key and value are set as-is; a null value gives an empty TextView.
        InsuranceInfoBean info = infoItems.get(position);
        holder.tvInfoTitle.setText(info.getKey());
        holder.tvInfoValue.setText(info.getValue());
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so onBindViewHolder never runs on it.
        return infoItems == null ? 0 : infoItems.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_info_title)
        TextView tvInfoTitle;
        @BindView(R.id.tv_info_value)
        TextView tvInfoValue;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
