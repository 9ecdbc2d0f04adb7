/*
 * Supplies rows for the resident result list, showing each DsJmagedBean as a period and a level.
 * The activity passes its personItemList and a flag, and the flag picks whether the period comes
 * from getJfsj or from getNd.
 */
package cn.com.solvovex.mhsc.models_zaozhuang.analog_calculation.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models_zaozhuang.analog_calculation.bean.DsJmagedBean;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

/**
 *    个人缴纳结果的adapter
 */
public class CalculatePersonResultAdapter extends RecyclerView.Adapter<CalculatePersonResultAdapter.VH> {
    /**
     * Kept by reference, not copied; getItemCount and binding read the caller's list directly.
     */
    private List<DsJmagedBean> items ;
    /**
     *  设置的显示  true是显示   时间   false显示年份
     */
    private boolean showPaymentTime;
    private Context context;

    public CalculatePersonResultAdapter(List<DsJmagedBean> items, Context context, boolean showPaymentTime) {
        this.items = items;
        this.context = context;
        this.showPaymentTime = showPaymentTime;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        // The flag is fixed at construction. For example, the activity passes false for "jmmedi",
        // so every row shows getNd.
        if (showPaymentTime ){
            //    月份
            holder.tv_time.setText(items.get(position).getJfsj());
        }else {
            //    年份
            holder.tv_time.setText(items.get(position).getNd());
        }
        holder.tv_level.setText(items.get(position).getJfdj());
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets RecyclerView add the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_calculate_person,parent,false);
        return new VH(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class VH extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_level)
        TextView tv_level;

        public VH(View itemView) {
            super(itemView);
            // AutoLayout's size adaptation is applied to the row before its fields are bound.
            AutoUtils.autoSize(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
