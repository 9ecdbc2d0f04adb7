/*
 * Lets the user pick a job category in two steps and returns the choice to the calling activity.
 * Root categories load once at start into the first list. Selecting one triggers a request for its
 * sub-categories, which replace the contents of the second list. Clicking a sub-category puts its
 * number and name into a result intent with RESULT_OK and finishes, so the caller receives them in
 * onActivityResult. Load failures only show a toast and leave both lists as they were.
 */
package cn.com.solvovex.mhsc.models_changxing.job_search.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.library.android.utils.http.ResponseDealer;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.recruitment.query.RecruitmentApi;
import cn.com.solvovex.mhsc.models_changxing.job_search.adapter.RootJobTypeAdapter;
import cn.com.solvovex.mhsc.models_changxing.job_search.adapter.SecondJobTypeAdapter;
import cn.com.solvovex.mhsc.models_changxing.job_search.bean.RootJobType;
import cn.com.solvovex.mhsc.models_changxing.job_search.bean.RootJobTypeBean;
import cn.com.solvovex.mhsc.models_changxing.job_search.bean.SecondJobType;
import cn.com.solvovex.mhsc.models_changxing.job_search.bean.SecondJobTypeBean;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class JobTypeActivity extends BaseActivity implements RootJobTypeAdapter.RootJobTypeSelectListener, SecondJobTypeAdapter.SecondJobTypeClickListener {

    private static final String TAG = "Debug_" + JobTypeActivity.class.getSimpleName();

    @BindView(R.id.lv_root_job_type)
    ListView lvRootJobType;
    @BindView(R.id.lv_second_job_type)
    ListView lvSecondJobType;
    @BindView(R.id.label_toolbar_center)
    TextView titleTv;

    /**
     * Backing lists shared with the two adapters. rootTypes only grows, while secondTypes is
     * cleared and refilled for each selected root.
     */
    private List<RootJobType> rootTypes = new ArrayList<>();
    private List<SecondJobType> secondTypes = new ArrayList<>();
    private RootJobTypeAdapter rootAdapter;
    private SecondJobTypeAdapter secondAdapter;

    private void initViews() {
        rootAdapter = new RootJobTypeAdapter(this, rootTypes);
        lvRootJobType.setAdapter(rootAdapter);
        // The activity handles both adapters' callbacks: a root selection loads its children, and
        // a sub-item click returns the result.
        rootAdapter.setOnItemSelectListener(this);

        secondAdapter = new SecondJobTypeAdapter(this, secondTypes);
        lvSecondJobType.setAdapter(secondAdapter);
        secondAdapter.setOnSubItemClickListener(this);

        loadRootTypes();
    }

    private void loadRootTypes() {
        RecruitmentApi.queryPosType(this, new ResponseDealer.DealResponseListener() {
            @Override
            public void onSuccess(String response) {
                String tag = TAG;
                String message = "onSuccess: " + response;
                RootJobTypeBean rootJobTypeBean = JsonBean.fromJson(response, RootJobTypeBean.class);
                // A missing or empty root list shows a toast and returns without touching
                // rootTypes, so the first list stays empty and this screen offers no retry.
                if (rootJobTypeBean.getDs() == null || rootJobTypeBean.getDs().isEmpty()) {
                    ToastUtils2.forActivity(JobTypeActivity.this).showShort("获取数据出错");
                    return;
                }
                rootTypes.addAll(rootJobTypeBean.getDs());
                rootAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String msg, String code) {
                ToastUtils2.forActivity(JobTypeActivity.this).showShort(msg);
            }

            @Override
            public void onException(@Nullable Exception e, String msg, @Nullable String toast) {
                ToastUtils2.forActivity(JobTypeActivity.this).showShort("网络连接异常");
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * id is the selected root's getZwdlbh value. These requests are not ordered against each
     * other, so if two roots are picked quickly, whichever response arrives last fills the list.
     */
    private void loadSecondTypes(String id) {
        RecruitmentApi.queryPosTypeDetail(this, id, new ResponseDealer.DealResponseListener() {
            @Override
            public void onSuccess(String response) {
                String tag = TAG;
                String message = "onSuccess: " + response;
                SecondJobTypeBean secondJobTypeBean = JsonBean.fromJson(response, SecondJobTypeBean.class);
                // On failure secondTypes is left untouched, so the list keeps showing the previous
                // root's children.
                if (secondJobTypeBean.getDs() == null || secondJobTypeBean.getDs().isEmpty()) {
                    ToastUtils2.forActivity(JobTypeActivity.this).showShort("获取数据出错");
                    return;
                }
                // Clearing before adding makes the list show only the latest root's children
                // instead of piling them up.
                secondTypes.clear();
                secondTypes.addAll(secondJobTypeBean.getDs());
                lvSecondJobType.setAdapter(secondAdapter);
                secondAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String msg, String code) {
                ToastUtils2.forActivity(JobTypeActivity.this).showShort(msg);
            }

            @Override
            public void onException(@Nullable Exception e, String msg, @Nullable String toast) {
                ToastUtils2.forActivity(JobTypeActivity.this).showShort("网络连接异常");
            }

            @Override
            public void onCancel() {

            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_job_type);
        ButterKnife.bind(this);
        titleTv.setText(getString(R.string.job_type));
        initViews();
    }

    @Override
    public void onRootJobTypeSelected(int code, RootJobType rootJobType) {
        // Only the root's getZwdlbh value is passed on to the sub-category request.
        loadSecondTypes(rootJobType.getZwdlbh());
    }

    @Override
    public void onSecondJobTypeClick(SecondJobType type) {
        // The caller reads "number" (getZwxlbh) and "content" (getZwxlmc) from this intent. finish
        // closes the picker right after the result is set, so the result is delivered.
        Intent intent = new Intent();
        intent.putExtra("number", type.getZwxlbh());
        intent.putExtra("content", type.getZwxlmc());
        setResult(RESULT_OK, intent);
        finish();
    }
}
