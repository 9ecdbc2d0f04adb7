/*
 * Backs the payment list. onCreateViewHolder inflates the payment row layout, scales it with
 * AutoUtils and has ButterKnife fill the holder. onBindViewHolder copies four text values from the
 * order at the given position into the row and hides the divider after the last order. The row's
 * tag carries the order bound to it.
 */
package cn.com.solvovex.mhsc.nymph.home_page.views.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.nymph.payment.models.OrderModel;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;

/**
 * Shows each order with its title, cost, department and time. The activity inflates the rows and
 * orders supplies them; a null list counts as zero rows.
 */
public class PaymentItemAdapter extends RecyclerView.Adapter<PaymentItemAdapter.PaymentHolder> {
    private BaseActivity activity;
    /**
     * The list is held by reference as passed in, so the adapter reads its current contents each
     * time it binds or counts.
     */
    private ArrayList<OrderModel> orders;

    public PaymentItemAdapter(BaseActivity activity, ArrayList<OrderModel> orders) {
        this.activity = activity;
        this.orders = orders;
    }

    @Override
    public void onBindViewHolder(PaymentHolder holder, int position) {
        OrderModel model = orders.get(position);

        holder.itemView.setTag(model);

        // Each text comes straight from the model's getter, with no formatting applied here.
        holder.tvPaymentHospitalCost.setText(model.getCost());
        holder.tvPaymentHospitalName.setText(model.getTitle());
        holder.tvPaymentHospitalDepartment.setText(model.getDepartment());
        holder.tvPaymentHospitalTime.setText(model.getTime());

        // The divider shows only between rows. For two orders, position 0 shows it and position 1
        // meets 1 >= 1 and hides it.
        if (position >= orders.size() - 1) {
            holder.viewDivider.setVisibility(View.GONE);
        } else {
            holder.viewDivider.setVisibility(View.VISIBLE);
        }

        holder.itemView.setTag(model);
    }

    @Override
    public PaymentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(activity).inflate(R.layout.item_payment_home, parent, false);

        // Scaling runs once per created row, before the holder binds its views.
        AutoUtils.auto(itemView);

        PaymentHolder holder = new PaymentHolder(itemView);

        return holder;
    }

    @Override
    public int getItemCount() {
        if (orders != null) {
            return orders.size();
        }

        return 0;
    }

    /**
     * Its fields are filled by the generated binding when ButterKnife.bind runs in the
     * constructor.
     */
    class PaymentHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_payment_cost_title)
        TextView tvCostTitle;
        @BindView(R.id.tv_payment_hospital_name)
        TextView tvPaymentHospitalName;
        @BindView(R.id.tv_payment_hospital_time)
        TextView tvPaymentHospitalTime;
        @BindView(R.id.tv_payment_hospital_department)
        TextView tvPaymentHospitalDepartment;
        @BindView(R.id.tv_payment_hospital_cost)
        TextView tvPaymentHospitalCost;
        @BindView(R.id.btn_topay)
        Button btnTopay;
        @BindView(R.id.btn_show_info)
        Button btnShowInfo;
        @BindView(R.id.view_divider)
        View viewDivider;

        public PaymentHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
