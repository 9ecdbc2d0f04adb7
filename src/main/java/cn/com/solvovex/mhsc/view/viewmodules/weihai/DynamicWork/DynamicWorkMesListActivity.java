/*
 * Pages through the work-dynamics messages for the current flavor's city and shows them in a
 * RecyclerView inside an ElasticLayout with refresh and load-more. The request callback and the
 * refresh listener share pageNum and dataList. A refresh resets pageNum to 1, so the next reply
 * replaces the rows; a load-more keeps pageNum, so the next reply appends. Tapping a row opens
 * DynamicWorkMesDetailActivity with that row's msgid and msgbt.
 */
package cn.com.solvovex.mhsc.view.viewmodules.weihai.DynamicWork;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.library.android.views.multistatelayout.MultiStateLayout;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.global.Flavor;
import cn.com.solvovex.mhsc.utils.RecycleViewDivider;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;
import cn.com.solvovex.mhsc.view.customview.ElasticLayout;

import java.util.ArrayList;
import java.util.List;

public class DynamicWorkMesListActivity extends BaseActivity {


    @BindView(R.id.label_toolbar_center)
    TextView tv_title;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.layout_elastic)
    ElasticLayout elasticLayout;
    @BindView(R.id.layout_state)
    MultiStateLayout stateLayout;
    /**
     * Requested page size; a reply shorter than this switches the layout to refresh mode 1.
     */
    int pageSize = 7;
    /**
     * The 1-based page to request next; it advances only after a reply that carries a list.
     */
    int pageNum = 1;
    DynamicWorkMesAdapter adapter;
    /**
     * The adapter holds this same list, so it is only changed in place and never replaced.
     */
    List<DynamicWorkMesBean> dataList = new ArrayList<>();

    /**
     * 加载数据
     */
    private void initData() {
        CommonApi.queryDynamicWorkMesList(this, Flavor.current().getCityId(), pageSize, pageNum, true, new SimpleDealListener() {
            @Override
            public void onSuccess(String response) {
                DynamicWorkMesListData listBean = DynamicWorkMesListData.fromJson(response, DynamicWorkMesListData.class);
                if (listBean.getErrorcode() != null && "0".equals(listBean.getErrorcode())) {
                    DynamicWorkMesListData.DynamicWorkMesListDataBean dataBean = DynamicWorkMesListData.DynamicWorkMesListDataBean.fromJson(listBean.getData(), DynamicWorkMesListData.DynamicWorkMesListDataBean.class);
                    // Refreshing stops only on an errorcode of "0" or in onError; other codes show
                    // the alert alone.
                    elasticLayout.stopRefreshing();
                    // On page 1 the old rows are dropped first, so a refresh replaces rather than
                    // appends.
                    if (pageNum == 1) {
                        dataList.clear();
                    }
                    // A null list switches to the empty state and leaves pageNum where it was.
                    if (dataBean.getDynamiclist() == null) {
                        stateLayout.showEmpty();

                    } else {
                        stateLayout.showContent();
                        dataList.addAll(dataBean.getDynamiclist());
                        // Advancing only here means a failed reply or a null list requests the
                        // same page again next time.
                        pageNum++;
                    }

                    // Compares the last page received, not the accumulated list. For example, 5 items give
                    // mode 1 and 7 or more give mode 3.
                    if (dataBean.getDynamiclist() == null || dataBean.getDynamiclist().size() < pageSize) {
                        elasticLayout.setRefreshMode(1);
                    } else {
                        elasticLayout.setRefreshMode(3);
                    }
                    // Because dataList is shared with the adapter, one full notify shows both
                    // cleared and appended rows.
                    adapter.notifyDataSetChanged();

                } else {
                    dialogAlert(listBean.getErrormsg());
                }
            }

            @Override
            public void onError(String msg) {
                elasticLayout.stopRefreshing();
                dialogAlert(msg);
            }
        });
    }

    /**
     * 初始化view
     */
    private void initView() {
        //修改toolbar的标题名
        tv_title.setText("工作动态");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // Starts in mode 3, the same mode set later after a full page arrives.
        elasticLayout.setRefreshMode(3);

        elasticLayout.setRefreshListener(new ElasticLayout.RefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to page 1 makes the callback clear dataList; onLoadMore reuses the
                // pageNum the last reply already advanced.
                pageNum = 1;
                initData();
            }

            @Override
            public void onLoadMore() {
                initData();
            }
        });

        recyclerView.addItemDecoration(new RecycleViewDivider(this, R.color.divider_dde6e3, 4));
        adapter = new DynamicWorkMesAdapter(dataList);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new DynamicWorkMesAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(DynamicWorkMesListActivity.this, DynamicWorkMesDetailActivity.class);
                // position comes from the row tag and indexes the same dataList the adapter shows.
                intent.putExtra("mesId", dataList.get(position).getMsgid());
                intent.putExtra("mesTitle", dataList.get(position).getMsgbt());
                startActivity(intent);

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dynamic_work_mes_list);
        ButterKnife.bind(this);
        initData();
        initView();
    }

}
