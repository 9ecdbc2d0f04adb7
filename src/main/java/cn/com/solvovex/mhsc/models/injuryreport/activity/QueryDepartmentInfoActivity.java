/*
 * Paged search of the staff of the unit given by the dwid extra, filtered by the text in the
 * condition field. reload resets to page 1 and shows loading; load requests the current page and
 * appends its rows. The page counter is shared by pull-to-refresh, load-more, the query button and
 * the error retry, and it advances only when a response carries a list. Tapping a row marks it
 * selected and returns it as the "staff" extra with RESULT_OK.
 */
package cn.com.solvovex.mhsc.models.injuryreport.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.library.android.views.multistatelayout.MultiStateLayout;
import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.models.injuryreport.adapter.QueryDepartmentInfoAdapter;
import cn.com.solvovex.mhsc.models.injuryreport.bean.DepartmentInfoBean;
import cn.com.solvovex.mhsc.utils.HttpRequestManager;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;
import cn.com.solvovex.mhsc.view.customview.ElasticLayout;
import cn.com.solvovex.mhsc.view.customview.FakeToolbar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 本单位（dwid）职工查询：按姓名或身份证号查找，选中一人后以 RESULT_OK 返回（extra "staff"）
 */
public class QueryDepartmentInfoActivity extends BaseActivity implements QueryDepartmentInfoAdapter.OnDepartmentInfoItemClickListener {
    /**
     * A page shorter than this ends paging: refresh mode goes back to 1.
     */
    private static final int PAGE_SIZE = 20;

    TextView tvToolbarLeft;
    ImageView ivBack;
    TextView txtCity;
    LinearLayout llayoutCity;
    TextView labelToolbarCenter;
    ImageView ivToolbarNews;
    TextView tvToolbarRight;
    TextView tvCancel;
    FakeToolbar toolbar;
    RelativeLayout rlToobar;
    RecyclerView rvDepartmentInfo;
    EditText etCondition;
    TextView tvQuery;
    ElasticLayout elRefresh;
    MultiStateLayout stateLayout;

    private List<DepartmentInfoBean> staff = new ArrayList<>();
    private QueryDepartmentInfoAdapter adapter;
    /**
     * The next page to request, counting from 1.
     */
    private int page = 1;

    /**
     * 职工列表的响应
     */
    static class StaffList extends JsonBean {
        List<DepartmentInfoBean> ds;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_query_department_info);
        ButterKnife.bind(this);
        labelToolbarCenter.setText("选择职工");
        adapter = new QueryDepartmentInfoAdapter(staff);
        adapter.setOnDepartmentInfoItemClickListener(this);
        rvDepartmentInfo.setLayoutManager(new LinearLayoutManager(this));
        rvDepartmentInfo.setAdapter(adapter);
        // Mode 1 is used at start and after a short page; mode 3 is set only after a full page.
        elRefresh.setRefreshMode(1);
        elRefresh.setRefreshListener(new ElasticLayout.RefreshListener() {
            @Override
            public void onRefresh() {
                reload();
            }

            @Override
            public void onLoadMore() {
                load();
            }
        });
        tvQuery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reload();
            }
        });
        reload();
    }

    private void reload() {
        page = 1;
        // Shows loading over the list until the response decides between content, empty and error.
        stateLayout.showLoading();
        load();
    }

    private void load() {
        Map<String, String> params = new HashMap<>();
        params.put("dwid", getIntent().getStringExtra("dwid"));
        // Read on every request, so load-more uses the current text even if it was edited after
        // the last search.
        params.put("cxtj", etCondition.getText().toString().trim());
        params.put("page", String.valueOf(page));
        params.put("pagesize", String.valueOf(PAGE_SIZE));
        HttpRequestManager.getInstanceForActivity(this).setShowDialog(false)
                .post(BaseApplication.apiRoot + "secure/businessQuery/queryDepartmentStaff", params, new SimpleDealListener() {
                    @Override
                    public void onError(String message) {
                        elRefresh.stopRefreshing();
                        stateLayout.showError(message, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                reload();
                            }
                        });
                    }

                    @Override
                    public void onSuccess(String result) {
                        elRefresh.stopRefreshing();
                        List<DepartmentInfoBean> list = JsonBean.fromJson(result, StaffList.class).ds;
                        // Page 1 clears the list, so a refresh or new search replaces the rows and
                        // later pages append.
                        if (page == 1) {
                            staff.clear();
                        }
                        // A null list leaves page unchanged, so the next load asks for the same
                        // page again.
                        if (list != null) {
                            staff.addAll(list);
                            // Example: 20 rows on page 1 give mode 3 and page 2; 7 rows give mode
                            // 1.
                            elRefresh.setRefreshMode(list.size() < PAGE_SIZE ? 1 : 3);
                            page++;
                        }
                        // Empty is shown only when nothing at all has been collected, not when one
                        // later page comes back empty.
                        if (staff.isEmpty()) {
                            stateLayout.showEmpty();
                        } else {
                            stateLayout.showContent();
                        }
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    public void onItemClick(int index) {
        // Clears every other mark, so only the tapped row is selected when it is returned.
        for (DepartmentInfoBean bean : staff) {
            bean.setSelected(false);
        }
        DepartmentInfoBean selected = staff.get(index);
        selected.setSelected(true);
        adapter.notifyDataSetChanged();
        // The caller reads this back with getParcelableExtra("staff").
        setResult(RESULT_OK, new Intent().putExtra("staff", selected));
        finish();
    }
}
