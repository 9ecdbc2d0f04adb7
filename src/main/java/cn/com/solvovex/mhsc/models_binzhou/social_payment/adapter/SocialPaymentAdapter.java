/*
 * Feeds SocialPaymentListBean entries to a RecyclerView, one item_social_payment row for each
 * entry. Each row shows the entry's fnname and an icon chosen from its fnid. Clicks on a row's
 * layout go to the one OnItemClickListener held by the adapter, along with the holder's current
 * adapter position, and the caller maps that position back to its own list.
 */
package cn.com.solvovex.mhsc.models_binzhou.social_payment.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models_binzhou.social_payment.bean.SocialPaymentListBean;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class SocialPaymentAdapter extends RecyclerView.Adapter<SocialPaymentAdapter.PaymentViewHolder> {

    /**
     * Kept by reference, not copied, and may be null; getItemCount treats null as empty.
     */
    private List<SocialPaymentListBean> items;
    private Context context;
    private OnItemClickListener onItemClickListener;

    public SocialPaymentAdapter(Context context, List<SocialPaymentListBean> list) {
        this.context = context;
        this.items = list;
    }

    @Override
    public PaymentViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_social_payment, viewGroup, false);
        return new PaymentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final PaymentViewHolder holder, int position) {
        holder.tvName.setText(items.get(position).getFnname());
        // fnid must be non-null, because equals is called on it. Four fnid values each pick an
        // icon, and for any other value the image view is not touched.
        String fnid = items.get(position).getFnid();
        if (fnid.equals("F01011")) {
            holder.ivCountInfo.setImageResource(R.mipmap.icon_personal_payment);
        } else if (fnid.equals("F01012")) {
            holder.ivCountInfo.setImageResource(R.mipmap.icon_medical_treatment);
        } else if (fnid.equals("F01013")) {
            holder.ivCountInfo.setImageResource(R.mipmap.icon_old_payment);
        } else if (fnid.equals("3716F1003")) {
            holder.ivCountInfo.setImageResource(R.mipmap.icon_supple_payment);
        }

        // A new listener is attached on every bind. It reads getAdapterPosition when the click
        // happens rather than capturing position, so the reported index follows later moves.
        // setOnItemClickListener must be called before the first click.
        holder.layoutCountInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(v,holder.getAdapterPosition());
            }
        });

    }

    @Override
    public int getItemCount() {
        return items==null? 0 :items.size();
    }
    
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }
    
    public interface OnItemClickListener{
        void onItemClick(View v, int position);
    }

    public class PaymentViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.iv_count_info)
        ImageView ivCountInfo;
        @BindView(R.id.layout_count_info)
        RelativeLayout layoutCountInfo;

        public PaymentViewHolder(View itemView) {
            super(itemView);
            // Scales the row with AutoUtils before ButterKnife looks up its child views.
            AutoUtils.autoSize(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
