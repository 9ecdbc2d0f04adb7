/*
 * Lists the available payment methods in a RecyclerView, each row showing an icon, a name and a
 * selected or unselected mark taken from a PayMethodModel. Binding stores the model as the item
 * view's tag. The click handler, set up once when the row is created, reads that tag, so a click
 * reports the model currently bound to the row. Selection is not changed here; the listener
 * registered through setOnPayMethodClickListener has to update the models and refresh the list.
 */
package cn.com.solvovex.mhsc.nymph.payment.views.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.nymph.payment.models.PayMethodModel;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;

public class PayMethodAdapter extends RecyclerView.Adapter<PayMethodAdapter.PayMethodHolder> {

    private String logTag = "Debug_" + PayMethodAdapter.class.getSimpleName();

    private BaseActivity activity;
    private ArrayList<PayMethodModel> methods;

    private PayMethodClickListener clickListener;

    public PayMethodAdapter(BaseActivity activity, ArrayList<PayMethodModel> methods) {
        this.activity = activity;
        this.methods = methods;
    }

    @Override
    public void onBindViewHolder(PayMethodHolder holder, int position) {
        PayMethodModel model = methods.get(position);
        // Taken together, these branches show the bottom divider only on the last row. With three
        // methods, positions 0 and 1 hide it and position 2 shows it; a single method at position
        // 0 shows it. The top divider keeps whatever the layout defines.
        if (methods.size() > 1) {
            if (position != (methods.size() - 1)) {
                holder.viewDividerBottom.setVisibility(View.GONE);
            } else {
                holder.viewDividerBottom.setVisibility(View.VISIBLE);
            }
        } else {
            holder.viewDividerBottom.setVisibility(View.VISIBLE);
        }

        holder.tvName.setText(model.getMethodName());
        // getIconId must be a drawable resource id, because it goes straight to setImageResource.
        holder.ivPayIcon.setImageResource(model.getIconId());

        // The mark is set in both cases so a recycled row never keeps the previous row's check
        // state.
        if (model.isSelected()) {
            holder.ivChose.setImageResource(R.mipmap.icon_selected_pay);
        } else {
            holder.ivChose.setImageResource(R.mipmap.icon_normal_pay);
        }
        holder.itemView.setTag(model);
    }

    @Override
    public PayMethodHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(activity).inflate(R.layout.item_fragment_pay_method, parent, false);
        // AutoUtils.auto rescales the inflated row's sizes to the screen before the holder binds
        // its views.
        AutoUtils.auto(itemView);
        // There is one listener per created row, not per bind. It reads the tag set in
        // onBindViewHolder, so it follows the row through recycling.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clicks are ignored until a listener is registered.
                if (clickListener != null) {
                    clickListener.onPayMethodClick((PayMethodModel) itemView.getTag());
                }
            }
        });
        return new PayMethodHolder(itemView);
    }

    @Override
    public int getItemCount() {
        if (methods != null) {
            return methods.size();
        } else {
            return 0;
        }
    }

    public void setOnPayMethodClickListener(PayMethodClickListener clickListener) {
        this.clickListener = clickListener;
    }

    class PayMethodHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.view_divider_top)
        View viewDividerTop;
        @BindView(R.id.iv_pay_icon)
        ImageView ivPayIcon;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.iv_chose)
        ImageView ivChose;
        @BindView(R.id.view_divider_bottom)
        View viewDividerBottom;

        public PayMethodHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives the model of the tapped row.
     */
    public interface PayMethodClickListener {
        void onPayMethodClick(PayMethodModel model);
    }
}
