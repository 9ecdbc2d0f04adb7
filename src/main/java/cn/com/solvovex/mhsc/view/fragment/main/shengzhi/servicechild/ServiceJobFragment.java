/*
 * Tab page that shows a fixed list of three jobs built in code. initView first sets the elastic
 * layout to refresh mode and installs a listener. It then builds the job list, hands it to a
 * JobsAdapter with a vertical linear layout manager, and switches the state layout to its content
 * view. No data source is queried, so the listener's refresh and load-more callbacks only end the
 * indicator.
 */
package cn.com.solvovex.mhsc.view.fragment.main.shengzhi.servicechild;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import cn.com.solvovex.library.android.views.multistatelayout.AutoStateLayout;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.view.customview.ElasticLayout;
import cn.com.solvovex.mhsc.view.fragment.main.shengzhi.servicechild.bean.JobInfo;

import java.util.ArrayList;
import java.util.List;

public class ServiceJobFragment extends ServiceChildFragment {
    @BindView(R.id.layout_container)
    LinearLayout containerLayout;
    @BindView(R.id.rv_jobs)
    RecyclerView jobsRv;
    @BindView(R.id.layout_state)
    AutoStateLayout stateLayout;
    @BindView(R.id.layout_refresh)
    ElasticLayout refreshLayout;

    private JobsAdapter jobsAdapter;
    private List<JobInfo> jobs;

    private void initJobs() {
        jobs = new ArrayList<>();
        JobInfo job1 = new JobInfo("营业人员、收银员", "烟台宏心为民农资连锁有限公司", "山东省烟台市招远市夏甸镇驻地", "8月21日", "30", "default","1");
        JobInfo job2 = new JobInfo("普通工人", "莒县金泉劳务有限公司", "莒县青年中路1号", "8月21日", "15", "default","2");
        JobInfo job3 = new JobInfo("推销展销人员", "烟台华洋大通汽车销售服务有限公司", "芝罘区", "8月21日", "20", "default","3");
        jobs.add(job1);
        jobs.add(job2);
        jobs.add(job3);
        // The adapter keeps this same list object, so later changes to jobs appear after the
        // adapter is notified.
        jobsAdapter = new JobsAdapter(jobs);
        jobsRv.setLayoutManager(new LinearLayoutManager(context));

        jobsRv.setAdapter(jobsAdapter);

        stateLayout.showContent();
    }

    private void finishLoadMore() {
        refreshLayout.stopRefreshing();
    }

    private void finishRefresh() {
        refreshLayout.stopRefreshing();
    }

    @Override
    protected void initView(View rootView) {
        refreshLayout.setMode(ElasticLayout.Mode.RefreshMode);
        refreshLayout.setRefreshMode(3);
        refreshLayout.setRefreshListener(new ElasticLayout.RefreshListener() {
            @Override
            public void onRefresh() {
                // Both callbacks only stop the refresh indicator, and no data is reloaded.
                finishRefresh();
            }

            @Override
            public void onLoadMore() {
                finishLoadMore();
            }
        });
        // This runs after the listener is installed, so the list is filled once when the view is
        // created.
        initJobs();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_service_job;
    }


    @Override
    public String getTitle() {
        return "招聘";
    }
}
