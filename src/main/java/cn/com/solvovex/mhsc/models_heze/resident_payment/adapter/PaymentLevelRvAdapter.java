/*
 * Shows PaymentLevelBean items as single-choice cards with dcmc and grjnje text. Selected beans
 * get the primary-colour border and a visible tick; the rest get a gray border. A tap moves the
 * selection: the previous bean is unselected, the tapped one selected, and both rows redrawn
 * through notifyItemChanged. The listener then gets the tapped bean and position. onBindViewHolder
 * reads only the beans' flags, so what is drawn follows the bean state.
 */
package cn.com.solvovex.mhsc.models_heze.resident_payment.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.callback.ItemClickListener;
import cn.com.solvovex.mhsc.models_heze.resident_payment.bean.PaymentLevelBean;

import java.util.ArrayList;

public class PaymentLevelRvAdapter extends RecyclerView.Adapter<PaymentLevelRvAdapter.ViewHolder> {

    private Context context;

    private ArrayList<PaymentLevelBean> items;

    private ItemClickListener<PaymentLevelBean> itemClickListener;

    /**
     * Index of the bean this adapter last marked selected, or -1 before the first tap. It starts
     * at -1 whatever selected flags the beans already carry.
     */
    private int selectedPosition = -1;

    public PaymentLevelRvAdapter(Context context, ArrayList<PaymentLevelBean> items) {

        this.context = context;
        this.items = items;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.fl_container)
        FrameLayout flContainer;

        @BindView(R.id.tv_dcmc)
        TextView tvDcmc;

        @BindView(R.id.tv_dcje)
        TextView tvDcje;

        @BindView(R.id.iv_selected)
        ImageView ivSelected;

        public ViewHolder(View itemView) {

            super(itemView);

            ButterKnife.bind(this, itemView);

            flContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // With no listener registered, a tap changes nothing, not even which card is
                    // highlighted.
                    if (itemClickListener != null) {

                        int index = getLayoutPosition();

                        PaymentLevelBean bean = items.get(index);

                        // Example: with card 1 selected, tapping card 3 clears bean 1, sets bean 3
                        // and redraws rows 1 and 3. Tapping card 3 again skips this block but is
                        // still reported to the listener.
                        if (selectedPosition != index) {

                            // The -1 check covers the first tap, when there is no earlier bean to
                            // clear.
                            if (selectedPosition != -1) {

                                items.get(selectedPosition).setSelected(false);

                                notifyItemChanged(selectedPosition);
                            }

                            bean.setSelected(true);

                            notifyItemChanged(index);
                        }

                        itemClickListener.onItemCLick(bean, index);

                        // Updated after the callback, so selectedPosition still holds the previous
                        // index while onItemCLick runs.
                        selectedPosition = index;
                    }
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        PaymentLevelBean bean = items.get(position);

        holder.tvDcmc.setText(bean.getDcmc());
        holder.tvDcje.setText(bean.getGrjnje());

        // Both branches set the background and the tick visibility, so a recycled holder never
        // keeps the previous item's look.
        if (bean.isSelected()) {

            holder.flContainer.setBackground(context.getResources()
                    .getDrawable(R.drawable.shape_border_1dp_primary_color));
            holder.ivSelected.setVisibility(View.VISIBLE);
        } else {

            holder.flContainer.setBackground(context.getResources()
                    .getDrawable(R.drawable.shape_border_1dp_gray));
            holder.ivSelected.setVisibility(View.GONE);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(context);

        View itemView = inflater.inflate(R.layout.item_payment_rv, parent, false);

        return new ViewHolder(itemView);
    }

    public void setItemClickListener(ItemClickListener<PaymentLevelBean> listener) {

        itemClickListener = listener;
    }

    @Override
    public int getItemCount() {

        return items == null ? 0 : items.size();
    }

}
