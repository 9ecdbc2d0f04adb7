/*
 * Lists PaymentLevelInfoBean items as rows showing jfnd with a year suffix, a toggle with a
 * matching check icon, and the dcmc text. A placeholder replaces dcmc when it is null or empty.
 * Toggling a row writes the new state straight into its bean through setSelected, so the adapter's
 * list also serves as the selection state. Tapping the tvJfxm text passes the bean and its
 * position to the registered ItemClickListener, but only when getDsjfdc returns a non-empty list.
 */
package cn.com.solvovex.mhsc.models_heze.resident_payment.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.callback.ItemClickListener;
import cn.com.solvovex.mhsc.models_heze.resident_payment.bean.PaymentLevelInfoBean;

import java.util.ArrayList;

public class PaymentLevelInfoRvAdapter extends RecyclerView.Adapter<PaymentLevelInfoRvAdapter.ViewHolder> {

    private Context context;

    /**
     * Held by reference as passed in; getItemCount treats null as an empty list.
     */
    private ArrayList<PaymentLevelInfoBean> items;

    private ItemClickListener<PaymentLevelInfoBean> itemClickListener;

    public PaymentLevelInfoRvAdapter(Context context, ArrayList<PaymentLevelInfoBean> items) {

        this.context = context;
        this.items = items;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tb_check)
        ToggleButton tbCheck;

        @BindView(R.id.iv_check)
        ImageView ivCheck;

        @BindView(R.id.tv_jfnd)
        TextView tvJfnd;

        @BindView(R.id.tv_jfxm)
        TextView tvJfxm;

        public ViewHolder(View itemView) {

            super(itemView);

            ButterKnife.bind(this, itemView);

            tvJfxm.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // getLayoutPosition is the row's current position on screen, used directly as
                    // the index into items.
                    int index = getLayoutPosition();

                    PaymentLevelInfoBean bean = items.get(index);

                    // Rows whose dsjfdc list is null or empty ignore the tap. The listener
                    // therefore only receives beans with at least one dsjfdc entry.
                    if (bean.getDsjfdc() != null && bean.getDsjfdc().size() > 0) {

                        if (itemClickListener != null) {

                            itemClickListener.onItemCLick(bean, index);
                        }
                    }
                }
            });
        }
    }

    private void updateCheckIcon(ImageView iv, boolean isChecked) {

        if (isChecked) {

            iv.setImageResource(R.mipmap.icon_jmyljf_choose_sel);
        } else {

            iv.setImageResource(R.mipmap.icon_jmyljf_choose_nor);
        }
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        final PaymentLevelInfoBean bean = items.get(position);

        String jfnd = bean.getJfnd() + "年";

        holder.tvJfnd.setText(jfnd);
        // a recycled holder still carries the listener of its previous item
        holder.tbCheck.setOnCheckedChangeListener(null);
        // With the old listener already removed, this setChecked fires no onCheckedChanged, so
        // restoring this bean's state cannot write into the previous item's bean.
        holder.tbCheck.setChecked(bean.isSelected());

        String dcmc = bean.getDcmc();

        // A null dcmc and an empty one are handled alike, both showing the placeholder; any other
        // value is shown unchanged.
        if (dcmc == null || "".equals(dcmc)) {

            holder.tvJfxm.setText("请选择");
        } else {

            holder.tvJfxm.setText(dcmc);
        }

        // The icon is set from the bean rather than from the toggle, so it matches even before the
        // listener below is attached.
        updateCheckIcon(holder.ivCheck, bean.isSelected());

        // The listener captures this row's final bean, so each toggle updates the bean the row was
        // bound for. The icon is refreshed in the same call, keeping the icon and the toggle in
        // step.
        holder.tbCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                updateCheckIcon(holder.ivCheck, isChecked);

                if (isChecked) {

                    bean.setSelected(true);
                } else {

                    bean.setSelected(false);
                }
            }
        });
    }

    @Override
    public PaymentLevelInfoRvAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(context);

        View itemView = inflater.inflate(R.layout.item_jmyljf_rv_zz, parent, false);

        return new ViewHolder(itemView);
    }

    public void setItemClickListener(ItemClickListener<PaymentLevelInfoBean> listener) {

        itemClickListener = listener;
    }

    @Override
    public int getItemCount() {

        return items == null ? 0 : items.size();
    }

}
