/*
 * Shows a read-only list of calculation result rows in a RecyclerView, one row per
 * CalculateResultItemBean. Each bind copies five bean values into text views, reformatting the two
 * month fields and the amount on the way, and the holder gets its views from ButterKnife when it
 * is created.
 */
package cn.com.solvovex.mhsc.models_binzhou.pension_calculation.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models_binzhou.pension_calculation.bean.CalculateResultItemBean;
import cn.com.solvovex.mhsc.utils.AppDateUtils;
import cn.com.solvovex.mhsc.utils.MoneyFormatter;

import java.util.ArrayList;

public class ResultAdapter extends RecyclerView.Adapter<ResultAdapter.ViewHolder> {
    private ArrayList<CalculateResultItemBean> beans;

    public ResultAdapter(ArrayList<CalculateResultItemBean> beans){
        this.beans=beans;
    }
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CalculateResultItemBean bean=beans.get(holder.getAdapterPosition());
        // Month values arrive as yyyyMM and are shown as yyyy-MM, so 202001 becomes 2020-01.
        holder.tvQsny.setText(AppDateUtils.convertDateFormat(bean.getQsny(),"yyyyMM","yyyy-MM"));
        holder.tvZzny.setText(AppDateUtils.convertDateFormat(bean.getZzny(),"yyyyMM","yyyy-MM"));
        holder.tvBtbh.setText(bean.getBtbh());
        holder.tvBtmc.setText(bean.getBtmc());
        // The amount string is passed to MoneyFormatter for display with a yuan marker.
        holder.tvBtje.setText(MoneyFormatter.formatMoneyWithYuan(bean.getBtje()));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=LayoutInflater.from(parent.getContext()).inflate(R.layout.item_resident_retirement_calculate_result,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return beans==null?0:beans.size();
    }

    /**
     * Static, since the holder needs nothing from the adapter.
     */
    static class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_qsny)
        TextView tvQsny;
        @BindView(R.id.tv_zzny)
        TextView tvZzny;
        @BindView(R.id.tv_btbh)
        TextView tvBtbh;
        @BindView(R.id.tv_btmc)
        TextView tvBtmc;
        @BindView(R.id.tv_btje)
        TextView tvBtje;

        public ViewHolder(View itemView){
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
