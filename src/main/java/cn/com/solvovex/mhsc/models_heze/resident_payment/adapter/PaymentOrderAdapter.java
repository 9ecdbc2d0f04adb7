/*
 * Renders a read-only list of PaymentOrderBean rows showing the year, the dcmc text and the grjnje
 * amount. Each row is built from item_jmyiliaojf_ckyj and has no click handling.
 */
package cn.com.solvovex.mhsc.models_heze.resident_payment.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models_heze.resident_payment.bean.PaymentOrderBean;

import java.util.ArrayList;

/**
 * 居民医疗缴费 - 订单适配器
 */
public class PaymentOrderAdapter extends RecyclerView.Adapter<PaymentOrderAdapter.ViewHolder> {

    private Context context;

    /**
     * Held by reference as passed in; getItemCount treats null as empty, so onBindViewHolder is
     * never asked for a row of a null list.
     */
    private ArrayList<PaymentOrderBean> items;

    public PaymentOrderAdapter(Context context, ArrayList<PaymentOrderBean> items) {

        this.context = context;
        this.items = items;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_jfnd)
        TextView tvJfnd;

        @BindView(R.id.tv_jfdc)
        TextView tvJfdc;

        @BindView(R.id.tv_grjfje)
        TextView tvGrjfje;

        public ViewHolder(View itemView) {

            super(itemView);

            // Binding in the constructor means each holder looks up its views once, when created,
            // rather than on every bind.
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        PaymentOrderBean bean = items.get(position);

        // Year and amount are built by string concatenation, so a null value would be shown as the
        // text "null" followed by the suffix.
        String jfnd = bean.getJfnd() + "年";
        String grjfje = bean.getGrjnje() + "元";

        holder.tvJfnd.setText(jfnd);
        holder.tvJfdc.setText(bean.getDcmc());
        holder.tvGrjfje.setText(grjfje);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(context);

        View itemView = inflater.inflate(R.layout.item_jmyiliaojf_ckyj, parent, false);

        return new ViewHolder(itemView);
    }

    @Override
    public int getItemCount() {

        return items == null ? 0 : items.size();
    }

}
