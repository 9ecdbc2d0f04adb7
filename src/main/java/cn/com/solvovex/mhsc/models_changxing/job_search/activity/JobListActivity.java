/*
 * Shows a paged list of job postings that match filters passed in the starting intent. initViews
 * reads the filters, attaches an adapter backed by the jobs list and a pull-from-end listener, and
 * calls loadJobs. Each successful load appends up to ten items, advances page and decides whether
 * more pages can be pulled. The jobs list, the page counter and the refresh mode are shared state
 * that every load reads and updates. Tapping an item opens JobDetailActivity with that posting's
 * key.
 */
package cn.com.solvovex.mhsc.models_changxing.job_search.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.library.android.utils.http.ResponseDealer;
import cn.com.solvovex.library.android.views.multistatelayout.AutoStateLayout;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.recruitment.query.RecruitmentApi;
import cn.com.solvovex.mhsc.models_changxing.job_search.adapter.JobListViewAdapter;
import cn.com.solvovex.mhsc.models_changxing.job_search.bean.JobListBean;
import cn.com.solvovex.mhsc.models_changxing.job_search.bean.JobListItemBean;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class JobListActivity extends BaseActivity implements JobListViewAdapter.JobListItemSelectListener {

    private static final String TAG = "Debug_" + JobListActivity.class.getSimpleName();

    @BindView(R.id.rv_job_list)
    PullToRefreshListView rvJobList;
    @BindView(R.id.asl_layout)
    AutoStateLayout stateLayout;
    /**
     * The same list instance the adapter reads, so appending here and calling notifyDataSetChanged
     * is enough to update the screen.
     */
    private List<JobListItemBean> jobs = new ArrayList<>();
    private JobListViewAdapter adapter;
    @BindView(R.id.label_toolbar_center)
    TextView titleTv;

    /**
     * Next page to request, starting at 1. It advances only after a non-empty page, so a failed or
     * retried load asks for the same page again.
     */
    private int page = 1;
    /**
     * Filter values read once from intent extras and sent unchanged with every page request. Each
     * is null when its extra was not supplied.
     */
    private String type, pay, qualification, experience, keyword;

    private void initViews() {
        Intent intent = getIntent();
        type = intent.getStringExtra("type");
        pay = intent.getStringExtra("pay");
        qualification = intent.getStringExtra("qualification");
        experience = intent.getStringExtra("experience");
        keyword = intent.getStringExtra("keyword");

        adapter = new JobListViewAdapter(this, jobs);
        rvJobList.setAdapter(adapter);
        rvJobList.setVerticalScrollBarEnabled(false);
        // Pulling up at the end of the list is the only gesture that loads more. It is switched to
        // DISABLED once the last page is known.
        rvJobList.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        adapter.setOnItemSelectListener(this);
        rvJobList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                loadJobs();
            }
        });
        loadJobs();
    }

    private void loadJobs() {
        // The page size is fixed at "10", which matches the size < 10 test below that detects the
        // last page.
        RecruitmentApi.queryRecruitmentList(this, type, pay, qualification, experience, keyword, String.valueOf(page), "10", new ResponseDealer.DealResponseListener() {
            @Override
            public void onSuccess(String response) {
                String tag = TAG;
                String message = "onSuccess: ->" + response;
                // Ends the refresh indicator before any branch, so it stops in every outcome,
                // including the early return.
                rvJobList.onRefreshComplete();
                JobListBean listBean = JsonBean.fromJson(response, JobListBean.class);
                if (listBean == null || listBean.getDs() == null || listBean.getDs().isEmpty()) {
                    // Unparseable data or a missing list: if nothing is shown yet, a full error
                    // state with a retry replaces the list; if items are already shown, only a
                    // toast appears, so the loaded items stay visible.
                    if (listBean == null || listBean.getDs() == null) {
                        if (jobs.isEmpty()) {
                            stateLayout.showError("服务器数据有误！", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    loadJobs();
                                }
                            });
                        } else {
                            ToastUtils2.forActivity(JobListActivity.this).showShort("服务器数据有误!");
                        }
                    } else {
                        // An empty list on the first page means no matches. On a later page it
                        // means the previous page was exactly full and nothing remains, so further
                        // pulls are turned off.
                        if (jobs.isEmpty()) {
                            stateLayout.showEmpty("未搜索到符合条件的职位");
                        } else {
                            rvJobList.setMode(PullToRefreshBase.Mode.DISABLED);
                        }
                    }
                    return;
                }
                page++;
                stateLayout.showContent();
                // A short page is the last one. With 25 matches, the pages return 10, 10 and 5
                // items, and pulling is disabled after the third. With exactly 20, the third
                // request returns an empty list and the branch above disables it.
                if (listBean.getDs().size() < 10) {
                    rvJobList.setMode(PullToRefreshBase.Mode.DISABLED);
                } else {
                    rvJobList.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
                }
                jobs.addAll(listBean.getDs());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String msg, String code) {
                rvJobList.onRefreshComplete();
                // Errors show the error state with a retry that reloads the same page, whether or
                // not items are already listed.
                stateLayout.showError(msg, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadJobs();
                    }
                });
            }

            @Override
            public void onException(@Nullable Exception e, String msg, @Nullable String toast) {
                rvJobList.onRefreshComplete();
                stateLayout.showError("网络错误！", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadJobs();
                    }
                });
            }

            @Override
            public void onCancel() {

            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_job_list);
        ButterKnife.bind(this);
        titleTv.setText(getString(R.string.job_list));
        initViews();
    }

    @Override
    public void onItemSelect(int code, JobListItemBean bean) {
        Intent intent = new Intent(this, JobDetailActivity.class);
        intent.putExtra("jobNum", jobs.get(code).getGwbh());
        startActivity(intent);
    }
}
