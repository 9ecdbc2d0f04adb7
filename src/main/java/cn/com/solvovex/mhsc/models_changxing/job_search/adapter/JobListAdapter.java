/*
 * Shows JobListItemBean records in a RecyclerView, one item_job_list row each, and reports row
 * taps to a listener. onCreateViewHolder inflates a row and its holder binds the TextViews with
 * ButterKnife and sets the click handler. onBindViewHolder then fills those views from the bean at
 * the position, reshaping the raw strings for years, date and pay. The list is kept by reference,
 * so the caller and the adapter share it.
 */
package cn.com.solvovex.mhsc.models_changxing.job_search.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models_changxing.job_search.bean.JobListItemBean;

import java.util.List;

public class JobListAdapter extends RecyclerView.Adapter<JobListAdapter.JobListViewHolder> {

    public class JobListViewHolder extends RecyclerView.ViewHolder {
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

        public JobListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at tap time, so it follows later moves of the row;
                    // itemClickListener is called without a null check and must be set before any
                    // row is tapped.
                    itemClickListener.onItemClick(view, getAdapterPosition());
                }
            });
        }
    }

    private Context context;
    private List<JobListItemBean> jobs;

    public JobListAdapter(Context context, List<JobListItemBean> jobs) {
        this.context = context;
        this.jobs = jobs;
    }

    @Override
    public void onBindViewHolder(JobListViewHolder holder, int position) {
        holder.tvJobName.setText(jobs.get(position).getZwmc());
        holder.tvJobCompany.setText(jobs.get(position).getDwmc());
        // Keeps only the text before the first dot and appends the year string, so "3.0" shows as
        // "3" plus R.string.year.
        String works = jobs.get(position).getCyns().split("\\.")[0]
                + context.getString(R.string.year);
        holder.tvWorkTime.setText(works);
        // Format the timestamp as yyyy.MM.dd HH:mm:ss
        StringBuilder builder = new StringBuilder(jobs.get(position).getBgrq());
        // Inserts go from the highest offset down so each smaller offset still points into the
        // untouched start of the string; "12345678901234" becomes "1234.56.78 90:12:34". The
        // source needs at least 12 characters or insert throws.
        builder.insert(12, ":");
        builder.insert(10, ":");
        builder.insert(8, " ");
        builder.insert(6, ".");
        builder.insert(4, ".");
        holder.tvWorkPublishData.setText(builder.toString());
        // Each pay bound keeps its text before the first dot and gets a "K" suffix, so "3000.00"
        // and "5000.00" show as "3000K-5000K".
        String[] jobXxs = jobs.get(position).getLdbcxx().split("\\.");
        String[] jobSxs = jobs.get(position).getLdbcsx().split("\\.");
        holder.tvJobPay.setText(jobXxs[0] + "K" + "-" + jobSxs[0] + "K");
    }

    @Override
    public JobListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_job_list, parent, false);
        return new JobListViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than failing.
        return jobs == null ? 0 : jobs.size();
    }

    private JobListItemClickListener itemClickListener;

    public void setOnItemClickListener(JobListItemClickListener listener) {
        itemClickListener = listener;
    }

    public interface JobListItemClickListener {
        void onItemClick(View view, int position);
    }
}
