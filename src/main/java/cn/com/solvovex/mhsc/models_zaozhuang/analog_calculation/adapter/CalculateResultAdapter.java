/*
 * Supplies rows for the per-item contribution list, one JfxqBean per row: its name, the person and
 * company amounts with their rates, and the base amount. The activity hands over its resultItems
 * list while it is still empty and fills it later, so rows appear only after it calls
 * notifyDataSetChanged.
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
import cn.com.solvovex.mhsc.models_zaozhuang.analog_calculation.bean.JfxqBean;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class CalculateResultAdapter extends RecyclerView.Adapter<CalculateResultAdapter.VH> {

    private List<JfxqBean> items ;
    private Context context;
    /**
     * One value from the caller, shown unchanged in every row.
     */
    private String baseAmount;

    public CalculateResultAdapter(List<JfxqBean> items, Context context, String baseAmount) {
        this.items = items;
        this.context = context;
        this.baseAmount = baseAmount;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        holder.tv_name.setText(items.get(position).getXzbzmc());
        //    个人缴纳
        holder.tv_person.setText(items.get(position).getGrjfe()+"("+items.get(position).getGrjfbl()+"%"+")");
        //    公司缴纳
        holder.tv_company.setText(items.get(position).getDwjfe()+"("+items.get(position).getDwjfbl()+"%"+")");
        //    基数
        holder.tv_base_money.setText(baseAmount);
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_calculate_result,parent,false);
        return new VH(view);
    }

    @Override
    public int getItemCount() {
        // Counts the caller's list directly, so rows added there are counted at the next notify.
        return items.size();
    }

    public class VH extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_base_money)
        TextView tv_base_money;
        @BindView(R.id.tv_person)
        TextView tv_person;
        @BindView(R.id.tv_company)
        TextView tv_company;

        public VH(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
