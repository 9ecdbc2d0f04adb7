/*
 * Shows a list of JobInfo records in a RecyclerView. onCreateViewHolder inflates a row, the holder
 * binds its six views, and onBindViewHolder fills them from the job at that position and loads the
 * logo through Glide. The adapter holds the list it was given, and a null list counts as empty.
 * onClick passes the job at the holder's current position to itemClickListener when one is set.
 */
package cn.com.solvovex.mhsc.view.fragment.main.shengzhi.servicechild;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.callback.ItemClickListener;
import cn.com.solvovex.mhsc.view.fragment.main.shengzhi.servicechild.bean.JobInfo;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class JobsAdapter extends RecyclerView.Adapter<JobsAdapter.VH> {
    private List<JobInfo> jobs;
    private ItemClickListener<JobInfo> itemClickListener;

    public JobsAdapter(List<JobInfo> jobs) {
        this.jobs = jobs;
    }

    class VH extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_post)
        TextView postTv;
        @BindView(R.id.tv_company)
        TextView companyTv;
        @BindView(R.id.tv_address)
        TextView addressTv;
        @BindView(R.id.tv_number)
        TextView numberTv;
        @BindView(R.id.tv_date)
        TextView dateTv;
        @BindView(R.id.iv_logo)
        ImageView logoIv;

        public VH(View itemView) {
            super(itemView);
            // This fills the annotated fields from itemView, and onBindViewHolder relies on them
            // being non-null.
            ButterKnife.bind(this, itemView);
            AutoUtils.autoSize(itemView);
        }

        @Override
        public void onClick(View view) {
            if (itemClickListener != null) {
                // The position is read at click time rather than at bind time, so the job passed
                // on matches the list even after rows have shifted.
                int position = getAdapterPosition();
                itemClickListener.onItemCLick(jobs.get(position), position);
            }
        }

    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        JobInfo job = jobs.get(position);
        holder.postTv.setText(job.getPost());
        holder.companyTv.setText(job.getCompany());
        holder.addressTv.setText(job.getAddress());
        // The count is shown with a one-character unit suffix, so a number of 30 displays as 30
        // followed by that character.
        holder.numberTv.setText(job.getNumber() + "人");
        holder.dateTv.setText(job.getDate());

        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.icon_hospital_load)
                .fitCenter();
        // Glide targets logoIv, so a recycled row's earlier image request is replaced by this one.
        // The placeholder shows until loading ends.
        Glide.with(holder.itemView.getContext())
                .load(job.getLogo())
                .apply(options)
                .into(holder.logoIv);
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_job_info, parent, false);
        return new VH(itemView);
    }

    @Override
    public int getItemCount() {
        return jobs == null ? 0 : jobs.size();
    }
}
