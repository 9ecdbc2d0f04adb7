/*
 * Lists orders in a RecyclerView, one row per OrderModel, with title, time, subtitle and a
 * selection mark, plus a divider block above the first row. Each bind stores the model as the item
 * view's tag. The container's click listener, attached once per holder, reads that tag and passes
 * the order to the PaymentItemClickListener. That listener is called unconditionally, so
 * setOnItemClickListener must be called before any row can be tapped.
 */
package cn.com.solvovex.mhsc.nymph.payment.views.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.nymph.payment.models.OrderModel;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import java.util.ArrayList;

public class PaymentAdapter extends RecyclerView.Adapter<PaymentAdapter.PaymentHolder> {

    private String logTag = "Debug_" + PaymentAdapter.class.getSimpleName();

    private BaseActivity activity;
    private ArrayList<OrderModel> orders;

    private PaymentItemClickListener itemClickListener;

    public PaymentAdapter(BaseActivity activity, ArrayList<OrderModel> orders) {
        this.activity = activity;
        this.orders = orders;
    }

    @Override
    public void onBindViewHolder(PaymentHolder holder, int position) {
        OrderModel model = orders.get(position);
        holder.tvDept.setText(model.getTitle());
        holder.tvDate.setText(model.getTime());
        holder.tvSubtitle.setText(model.getSubTitle());

        // Only the first row shows the select divider block, so it acts as a header above the
        // list.
        if (position == 0) {
            holder.llSelectDivider.setVisibility(View.VISIBLE);
        } else {
            holder.llSelectDivider.setVisibility(View.GONE);
        }

        // The mark is set in both cases so a recycled holder drops the previous row's mark. The
        // adapter never changes isSelected itself.
        if (model.isSelected()) {
            holder.ivSelect.setImageResource(R.mipmap.icon_xuanze_point);
        } else {
            holder.ivSelect.setImageResource(R.mipmap.icon_weixuan);
        }

        // The divider is hidden only when the list holds exactly one order. With two or more
        // orders, every row, including the last, shows it.
        if (position == 0 && position == orders.size() - 1) {
            holder.vDivider.setVisibility(View.GONE);
        } else {
            holder.vDivider.setVisibility(View.VISIBLE);
        }

        // The click handler in PaymentHolder reads this tag, so it must be set on every bind.
        holder.itemView.setTag(model);
    }

    @Override
    public PaymentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_payment, parent, false);
        return new PaymentHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list counts as no rows.
        if (orders != null) {
            return orders.size();
        } else {
            return 0;
        }
    }

    public void setOnItemClickListener(PaymentItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Binds its views in the constructor, then attaches the click listener to llContainer rather
     * than the whole item, so only taps inside that container report the order.
     */
    class PaymentHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_select)
        ImageView ivSelect;
        @BindView(R.id.tv_dept)
        TextView tvDept;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_subtitle)
        TextView tvSubtitle;
        @BindView(R.id.ll_container)
        LinearLayout llContainer;
        @BindView(R.id.ll_select_divider)
        LinearLayout llSelectDivider;
        @BindView(R.id.view_diver)
        View vDivider;

        public PaymentHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            llContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reads itemClickListener from the adapter at click time, so a listener set
                    // after the holder was created still receives clicks.
                    itemClickListener.onPaymentItemClick((OrderModel) itemView.getTag());
                }
            });
        }
    }

    public interface PaymentItemClickListener {
        void onPaymentItemClick(OrderModel order);
    }
}
