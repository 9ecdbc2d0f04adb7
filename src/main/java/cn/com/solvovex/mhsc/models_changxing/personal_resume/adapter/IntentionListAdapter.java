/*
 * Lists work intentions as RecyclerView rows showing three text values and a delete icon. Rows are
 * inflated from the item layout and bound by VH. onBindViewHolder copies getZwmc, getGzdy and
 * getQzdqyq of the bean at that position into the three text views. A delete tap goes to the
 * listener registered with setOperationListener, and the adapter never changes the list itself.
 */
package cn.com.solvovex.mhsc.models_changxing.personal_resume.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models_changxing.personal_resume.bean.IntentionBean;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class IntentionListAdapter extends RecyclerView.Adapter<IntentionListAdapter.VH> {
    private static final String TAG = "Debug_" + IntentionListAdapter.class.getSimpleName();
    private BaseActivity activity;
    /**
     * May be null, which shows as an empty list.
     */
    private List<IntentionBean> items;
    private IntentionOperationListener operationListener;

    public IntentionListAdapter(BaseActivity activity, List<IntentionBean> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(final VH holder, int position) {
        final IntentionBean bean = items.get(position);
        holder.workNameTV.setText(bean.getZwmc());
        holder.moneyTv.setText(bean.getGzdy());
        holder.cityTv.setText(bean.getQzdqyq());
        // Replaced on each bind since holders are reused. The bean is fixed at bind time, but the
        // position is read when tapped, so it is current, or RecyclerView.NO_POSITION for a row
        // being removed. Nothing happens while no listener is set.
        holder.deleteIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (operationListener != null) {
                    operationListener.onDelete(holder.getAdapterPosition(), bean);
                }
            }
        });
    }

    @Override
    public IntentionListAdapter.VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row the RecyclerView's layout
        // params while leaving the attaching to RecyclerView.
        View view = activity.getLayoutInflater().inflate(R.layout.item_work_intention, parent, false);
        return new IntentionListAdapter.VH(view);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    class VH extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_work_name)
        TextView workNameTV;
        @BindView(R.id.tv_money)
        TextView moneyTv;
        @BindView(R.id.tv_city)
        TextView cityTv;
        @BindView(R.id.iv_delete)
        ImageView deleteIv;

        public VH(View view) {
            super(view);
            ButterKnife.bind(this, view);
            AutoUtils.autoSize(view);
        }
    }

    public void setOperationListener(IntentionOperationListener listener) {
        this.operationListener = listener;
    }

    public interface IntentionOperationListener {
        void onDelete(int position, IntentionBean bean);
    }
}
