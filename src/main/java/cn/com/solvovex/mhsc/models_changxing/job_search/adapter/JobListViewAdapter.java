/*
 * Fills item_job_list rows from JobListItemBean records through the BaseListAdapter hooks
 * getLayoutId, createViewHolder and bindViewHolder. bindViewHolder writes name, company, years, a
 * punctuated date and a pay range in thousands. It then sets a row click that hands the position
 * and bean to the select listener. VH binds its TextViews with ButterKnife when it is built.
 */
package cn.com.solvovex.mhsc.models_changxing.job_search.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.BaseListAdapter;
import cn.com.solvovex.mhsc.base.BaseViewHolder2;
import cn.com.solvovex.mhsc.models_changxing.job_search.bean.JobListItemBean;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import java.util.List;

public class JobListViewAdapter extends BaseListAdapter<JobListItemBean, JobListViewAdapter
        .VH> {

    public JobListViewAdapter(BaseActivity activity, List<JobListItemBean> data) {
        super(activity, data);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_job_list;
    }

    @Override
    protected VH createViewHolder(View itemView) {
        return new VH(itemView);
    }

    @Override
    protected void bindViewHolder(VH holder, final JobListItemBean jobBean,
                                  final int position) {
        holder.tvJobName.setText(jobBean.getZwmc());
        holder.tvJobCompany.setText(jobBean.getDwmc());
        String works = jobBean.getCyns().split("\\.")[0] + activity.getString(R.string.year);
        holder.tvWorkTime.setText(works);
        // Format the timestamp as yyyy.MM.dd HH:mm:ss
        StringBuilder builder = new StringBuilder(jobBean.getBgrq());
        // Descending offsets keep each later insert aligned with the original characters:
        // "12345678901234" becomes "1234.56.78 90:12:34"; fewer than 12 characters makes insert
        // throw.
        builder.insert(12, ":");
        builder.insert(10, ":");
        builder.insert(8, " ");
        builder.insert(6, ".");
        builder.insert(4, ".");
        holder.tvWorkPublishData.setText(builder.toString());
        String[] jobXxs = jobBean.getLdbcxx().split("\\.");
        String[] jobSxs = jobBean.getLdbcsx().split("\\.");
        // The splits above cannot fail on an empty bound, since "" splits to [""]; an empty lower
        // or upper bound shows the fixed text "0.0K-0.0K" instead of parsing.
        if (jobBean.getLdbcxx().equals("") || jobBean.getLdbcsx().equals("")) {
            holder.tvJobPay.setText("0.0K-0.0K");
        } else {
            // The text before the first dot is parsed and divided by 1000, so "3500.00" gives 3.5
            // and "3000.00" gives 3.0, shown as "3.5K" and "3.0K".
            float x = (Float.parseFloat(jobXxs[0])) / 1000;
            float s = (Float.parseFloat(jobSxs[0])) / 1000;
            holder.tvJobPay.setText(x + "K" + "-" + s + "K");
        }
        // Each rebind replaces the row's listener with one holding that bind's position and bean;
        // itemSelectListener is called unchecked, so it must be set first.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemSelectListener.onItemSelect(position, jobBean);
            }
        });
    }

    public class VH extends BaseViewHolder2 {
        @BindView(R.id.tv_job_name)
        TextView tvJobName;
        @BindView(R.id.tv_job_pay)
        TextView tvJobPay;
        @BindView(R.id.tv_job_company)
        TextView tvJobCompany;
        @BindView(R.id.tv_work_time)
        TextView tvWorkTime;
        @BindView(R.id.tv_work_publish_data)
        TextView tvWorkPublishData;

        protected VH(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface JobListItemSelectListener {
        void onItemSelect(int position, JobListItemBean data);
    }

    private JobListItemSelectListener itemSelectListener;

    public void setOnItemSelectListener(JobListItemSelectListener selectListener) {
        this.itemSelectListener = selectListener;
    }
}
