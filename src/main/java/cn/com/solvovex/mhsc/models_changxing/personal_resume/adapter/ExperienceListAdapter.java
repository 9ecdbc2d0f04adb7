/*
 * Shows a list of experience entries as RecyclerView rows, each with a date range, two key/value
 * lines, and edit and delete icons. onCreateViewHolder inflates the row through the activity, and
 * VH binds its views. onBindViewHolder fills the views from the bean at that position and forwards
 * icon taps to the listener given to setOperationListener. The adapter only reads its list, so the
 * caller changes it and notifies the adapter.
 */
package cn.com.solvovex.mhsc.models_changxing.personal_resume.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models_changxing.personal_resume.bean.EduExperienceBean;
import cn.com.solvovex.mhsc.models_changxing.personal_resume.bean.ExperienceBean;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class ExperienceListAdapter extends RecyclerView.Adapter<ExperienceListAdapter.VH> {
    private static final String TAG = "Debug_" + ExperienceListAdapter.class.getSimpleName();
    private BaseActivity activity;
    /**
     * Any list of ExperienceBean subtypes. It may be null, which getItemCount reports as zero
     * rows.
     */
    private List<? extends ExperienceBean> items;
    private ExperienceOperationListener operationListener;

    public ExperienceListAdapter(BaseActivity activity, List<? extends ExperienceBean> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(final VH holder, int position) {
        final ExperienceBean bean = items.get(position);
        holder.dateRangeTv.setText(bean.getDateRange());
        holder.key0Tv.setText(bean.getFirstKey());
        holder.value0Tv.setText(bean.getFirstValue());
        holder.key1Tv.setText(bean.getSecondKey());
        // A null or empty second value is shown as an empty string rather than handed on as null.
        holder.value1Tv.setText((bean.getSecondValue() == null || bean.getSecondValue().isEmpty()) ? "" : bean.getSecondValue());
        // Listeners are set again on every bind because holders are recycled. The row's bean is
        // captured here, while the position is read at tap time so it reflects later inserts or
        // removals. That position can be RecyclerView.NO_POSITION for a row being removed. A tap
        // does nothing while no listener is set.
        holder.editIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (operationListener != null) {
                    operationListener.onEdit(holder.getAdapterPosition(), bean);
                }
            }
        });
        holder.deleteIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (operationListener != null) {
                    operationListener.onDelete(holder.getAdapterPosition(), bean);
                }
            }
        });
        // Only education entries change the second line's visibility: it is shown when the second
        // value is non-empty and gone otherwise.
        if (bean instanceof EduExperienceBean) {
            if(bean.getSecondValue()!=null&&!bean.getSecondValue().isEmpty()){
                holder.secondLayout.setVisibility(View.VISIBLE);
            } else {
                holder.secondLayout.setVisibility(View.GONE);
            }
        }
        // The last row gets a bottom margin of 200 and every other row gets 0. The else branch is
        // needed because a recycled holder keeps the margin from its previous position. With five
        // items, only position 4 gets 200.
        if (position == items.size() - 1) {
            // The cast holds because the row was inflated against the RecyclerView parent, whose
            // layout params extend MarginLayoutParams.
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
            layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, layoutParams.rightMargin, 200);
            holder.itemView.setLayoutParams(layoutParams);
        } else {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
            layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, layoutParams.rightMargin, 0);
            holder.itemView.setLayoutParams(layoutParams);
        }
    }

    @Override
    public ExperienceListAdapter.VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row the parent's layout params
        // without adding it; RecyclerView attaches it itself.
        View view = activity.getLayoutInflater().inflate(R.layout.item_work_edu_experience, parent, false);
        return new ExperienceListAdapter.VH(view);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    class VH extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_key_0)
        TextView key0Tv;
        @BindView(R.id.tv_key_1)
        TextView key1Tv;
        @BindView(R.id.tv_value_0)
        TextView value0Tv;
        @BindView(R.id.tv_value_1)
        TextView value1Tv;
        @BindView(R.id.iv_edit)
        ImageView editIv;
        @BindView(R.id.iv_delete)
        ImageView deleteIv;
        @BindView(R.id.tv_date_range)
        TextView dateRangeTv;
        @BindView(R.id.layout_second)
        LinearLayout secondLayout;
        @BindView(R.id.layout_content)
        LinearLayout contentLayout;

        public VH(View view) {
            super(view);
            ButterKnife.bind(this, view);
            AutoUtils.autoSize(view);
        }
    }

    public void setOperationListener(ExperienceOperationListener listener) {
        this.operationListener = listener;
    }

    public interface ExperienceOperationListener {
        void onEdit(int position, ExperienceBean bean);

        void onDelete(int position, ExperienceBean bean);
    }
}
