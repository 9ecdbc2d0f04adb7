/*
 * Base activity for a paged, pull-to-refresh list in a RecyclerView. onCreate inflates the layout,
 * binds views, wires the toolbar and the list, then calls the subclass's loadData; refresh resets
 * page to 1 and load-more calls loadData again. Within this class only onDataLoaded and
 * onLoadFailed stop the indicators and advance page, so a loadData implementation has to end with
 * one of them.
 */
package cn.com.solvovex.mhsc.base.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public abstract class BaseListActivity<T> extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener {
    /**
     * 1-based; onDataLoaded uses page == 1 to replace the list instead of appending to it.
     */
    protected int page = 1;
    protected int pageSize = 20;
    protected BaseActivity activity;
    protected RecyclerView recyclerView;
    private SwipeRefreshLayout refreshLayout;
    protected BaseQuickAdapter<T, BaseViewHolder> adapter;

    private void initToolbar() {
        TextView titleTv = (TextView) findViewById(R.id.label_toolbar_center);
        if (titleTv != null) {
            titleTv.setText(getTitleText());
        }

        View backView = findViewById(R.id.iv_back);
        if (backView != null) {
            backView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    protected void initView() {
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        if (refreshLayout != null) {
            refreshLayout.setColorSchemeResources(R.color.colorPrimary);
            refreshLayout.setOnRefreshListener(this);
            // Posted to the view's queue so the spinner turns on after the current setup finishes,
            // matching the first loadData call in onCreate.
            refreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    refreshLayout.setRefreshing(true);
                }
            });
        }

        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);

        if (recyclerView != null) {
            recyclerView.setLayoutManager(createLayoutManager());
            adapter = createAdapter();
            recyclerView.setAdapter(adapter);
            // Load-more follows isLoadMoreEnabled, but disableLoadMoreIfNotFullPage turns it off
            // when the first items do not fill the screen.
            adapter.setOnLoadMoreListener(this, recyclerView);
            adapter.setEnableLoadMore(isLoadMoreEnabled());
            adapter.disableLoadMoreIfNotFullPage();
            adapter.setEmptyView(createEmptyView());

            adapter.setOnItemClickListener(this);
        }
    }

    protected View createEmptyView() {
        return View.inflate(activity, R.layout.layout_empty, null);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        // Assigned before initView because createLayoutManager and createEmptyView use activity as
        // their context.
        activity = this;
        initToolbar();
        initView();
        loadData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onLoadMoreRequested() {
        loadData();
    }

    /**
     * Resets to the first page and keeps load-more off while the refresh runs, so reaching the
     * bottom cannot request another page at the same time; onDataLoaded or onLoadFailed re-enables
     * it.
     */
    @Override
    public void onRefresh() {
        page = 1;
        loadData();
        adapter.setEnableLoadMore(false);
    }

    protected void onDataLoaded(List<T> data) {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        if (data != null) {
            if (page == 1) {
                adapter.setNewData(data);
            } else {
                adapter.addData(data);
            }
            // With pageSize 20, a page of 7 items marks the end of the list, while a page of 20
            // leaves load-more open for another request.
            if (data.size() < pageSize) {
                adapter.loadMoreEnd();
            } else {
                adapter.loadMoreComplete();
            }
        }

        adapter.setEnableLoadMore(isLoadMoreEnabled());
        // page advances only after a non-null result with load-more enabled: after a first page of
        // 20 it becomes 2, so the next loadData fetches page 2. A null result leaves both the list
        // and page unchanged.
        if (isLoadMoreEnabled() && data != null) {
            page++;
        }
    }

    protected void onLoadFailed(String message) {
        dialogAlert(message);
        if (refreshLayout != null) {
            // A running spinner means the failed request was a refresh; otherwise the adapter's
            // load-more is marked failed. When there is no refresh layout, neither happens.
            if (refreshLayout.isRefreshing()) {
                refreshLayout.setRefreshing(false);
            } else {
                adapter.loadMoreFail();
            }
        }
        adapter.setEnableLoadMore(isLoadMoreEnabled());
    }

    protected abstract void loadData();

    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(activity);
    }

    protected abstract BaseQuickAdapter<T, BaseViewHolder> createAdapter();

    protected abstract String getTitleText();

    protected int getLayoutId() {
        return R.layout.activity_base_list;
    }

    /**
     * Returning false keeps load-more off after every load, and page then stays at 1.
     */
    protected boolean isLoadMoreEnabled() {
        return true;
    }
}
