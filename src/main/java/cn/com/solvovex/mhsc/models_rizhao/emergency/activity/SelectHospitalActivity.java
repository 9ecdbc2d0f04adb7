/*
 * Searches hospitals by a typed keyword, pages through the results 20 at a time, and returns the
 * tapped hospital to the caller under the "hospital" extra. A search from the keyboard action or
 * the search button resets page to 1 and calls loadHospitals. Scrolling to the end calls
 * onLoadMoreRequested, which increments page first. loadHospitals reads the shared page, keyword
 * and jbjgId fields, so these must be set before each call. Its callbacks use page to choose
 * between replacing and appending rows and to roll back a failed page.
 */
package cn.com.solvovex.mhsc.models_rizhao.emergency.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.models_rizhao.emergency.adapter.HospitalListAdapter;
import cn.com.solvovex.mhsc.models_rizhao.emergency.bean.EmergencyHospital;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 选择医院名称 Activity
 */
public class SelectHospitalActivity extends BaseActivity implements View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.label_toolbar_center)
    TextView tv_title;

    @BindView(R.id.rv)
    RecyclerView recyclerView;

    @BindView(R.id.et_result)
    EditText et_result;

    @BindView(R.id.tv_search)
    TextView tv_search;

    private String jbjgId;
    private HospitalListAdapter hospitalListAdapter;
    /**
     * One-based page of the latest request; changed only by searchHospitals, onLoadMoreRequested
     * and the error rollback.
     */
    private int page = 1;
    private int pageSize = 20;

    /**
     * searchHospitals assigns this even when the trimmed text is empty, but it starts a load only
     * for a non-empty value.
     */
    private String keyword;

    /**
     * The adapter holds this same instance, so clearing or appending here changes the rows on
     * screen.
     */
    private List<EmergencyHospital.Hospital> hospitals = new ArrayList<>();

    private void initView() {
        tv_title.setText("选择医院名称");

        jbjgId = getIntent().getStringExtra("jbjgid");

        findViewById(R.id.iv_back).setOnClickListener(this);
        tv_search.setOnClickListener(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        hospitalListAdapter = new HospitalListAdapter(R.layout.item_emergency_hospital, hospitals);
        View empty = View.inflate(this, R.layout.layout_empty, null);
        hospitalListAdapter.setEmptyView(empty);
        recyclerView.setAdapter(hospitalListAdapter);

        hospitalListAdapter.setEnableLoadMore(true);
        hospitalListAdapter.setOnLoadMoreListener(this, recyclerView);
        // The list is empty at this point, so load-more cannot fire before the first search
        // returns a full page.
        hospitalListAdapter.disableLoadMoreIfNotFullPage();

        hospitalListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Indexes straight into hospitals because the adapter shares that list and has no
                // header.
                EmergencyHospital.Hospital hospital = hospitals.get(position);

                if (hospital != null) {
                    Intent intent = new Intent();
                    intent.putExtra("hospital", hospital);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });

        et_result.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action runs a search and is consumed; other actions
                // return false and keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchHospitals();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * 加载医院名称
     */
    private void loadHospitals() {
        HashMap<String, String> map = new HashMap<>();
        map.put("jbjgid", jbjgId);
        map.put("cxbz", "1");
        // The keyword is resent with every page, so later pages continue the same search until a
        // new search resets page.
        map.put("gjz", keyword);
        map.put("page", String.valueOf(page));
        map.put("count", String.valueOf(pageSize));
        // The third argument is true only for a first-page request; load-more requests pass false.
        CommonApi.request(SelectHospitalActivity.this, map, page == 1, new SimpleDealListener() {
            @Override
            public void onError(String message) {
                ToastUtils2.showShortToastInContext(SelectHospitalActivity.this, message);
                // A failed load-more gives its page back, so a retry asks for the same page.
                if (page > 1) {
                    page--;
                }
                hospitalListAdapter.loadMoreFail();
            }

            @Override
            public void onSuccess(String response) {
                List<EmergencyHospital.Hospital> tempHospitals = JsonBean.fromJson(response, EmergencyHospital.class).getDs();

                // A first page replaces earlier results, so a new search drops the old hospitals
                // before appending.
                if (page == 1) {
                    hospitals.clear();
                    // The same list instance is passed back in, so the adapter and this activity
                    // still share one list.
                    hospitalListAdapter.setNewData(hospitals);
                }

                // A short page means the results are exhausted. With pageSize 20, a page of 13
                // rows ends load-more, while 20 rows leave it open for page + 1. When the total is
                // an exact multiple of 20, one extra request returns fewer rows and ends it.
                if (tempHospitals.size() < pageSize) {
                    hospitalListAdapter.loadMoreEnd();
                } else {
                    hospitalListAdapter.loadMoreComplete();
                }

                hospitals.addAll(tempHospitals);
                hospitalListAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 搜索
     */
    private void searchHospitals() {
        // Trimmed first, so input of only spaces counts as empty and just shows the prompt toast.
        keyword = et_result.getText().toString().trim();

        if (TextUtils.isEmpty(keyword)) {
            ToastUtils2.showShortToastInContext(SelectHospitalActivity.this, "请输入医院名称");
        } else {
            // Reset before loading so that onSuccess clears the previous results instead of
            // appending to them.
            page = 1;
            loadHospitals();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_search:
                searchHospitals();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emergency_hospital);
        // Binding must come before initView, which uses all four bound views.
        ButterKnife.bind(this);

        initView();

    }

    @Override
    public void onLoadMoreRequested() {
        // Incremented before the request, so loadHospitals asks for the next page and onSuccess
        // appends instead of replacing.
        page++;
        loadHospitals();
    }
}
