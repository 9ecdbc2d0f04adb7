/*
 * Lists SecondJobType entries in item_second_job_type rows showing getZwxlmc. It passes the tapped
 * entry to an optional click listener. It works through the BaseListAdapter hooks getLayoutId,
 * createViewHolder and bindViewHolder. Each bind gives the row a new click handler that holds the
 * entry bound at that time.
 */
package cn.com.solvovex.mhsc.models_changxing.job_search.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.BaseListAdapter;
import cn.com.solvovex.mhsc.base.BaseViewHolder2;
import cn.com.solvovex.mhsc.models_changxing.job_search.bean.SecondJobType;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import java.util.List;

public class SecondJobTypeAdapter extends BaseListAdapter<SecondJobType, SecondJobTypeAdapter
        .VH> {

    public SecondJobTypeAdapter(BaseActivity activity, List<SecondJobType> data) {
        super(activity, data);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_second_job_type;
    }

    @Override
    protected VH createViewHolder(View itemView) {
        return new VH(itemView);
    }

    @Override
    protected void bindViewHolder(VH holder, final SecondJobType jobType,
                                  final int position) {
        holder.tvSecondJobName.setText(jobType.getZwxlmc());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike the other adapters here, a tap with no listener set is simply ignored.
                if (subItemClickListener != null) {
                    subItemClickListener.onSecondJobTypeClick(jobType);
                }
            }
        });
    }

    public class VH extends BaseViewHolder2 {
        @BindView(R.id.tv_second_job_name)
        TextView tvSecondJobName;

        protected VH(View view) {
            super(view);
        }
    }

    public interface SecondJobTypeClickListener {
        void onSecondJobTypeClick(SecondJobType data);
    }

    private SecondJobTypeClickListener subItemClickListener;

    public void setOnSubItemClickListener(SecondJobTypeClickListener listener) {
        this.subItemClickListener = listener;
    }
}
