/*
 * Shared base for the paged knowledge lists, binding a header title, an ElasticLayout for pull-up
 * loading and a RecyclerView. initViews applies the subclass background and title, then wires
 * loading and the adapter. A load-more gesture raises page and calls the subclass loadPage, whose
 * callbacks call finishRefresh and roll page back on error. Clicking an item opens its detail by
 * kpid.
 */
package cn.com.solvovex.mhsc.models_weihai.knowledge.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models_weihai.knowledge.adapter.KnowledgeResultAdapter;
import cn.com.solvovex.mhsc.models_weihai.knowledge.bean.KnowledgeResultBean;
import cn.com.solvovex.mhsc.view.customview.ElasticLayout;

public abstract class KnowledgeListBaseFragment extends KnowledgeBaseFragment {
    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    @BindView(R.id.tv_search_title)
    TextView tvSearchTitle;
    @BindView(R.id.rv_knowledge)
    RecyclerView rvKnowledge;
    @BindView(R.id.el_knowledge)
    ElasticLayout elKnowledge;
    protected KnowledgeResultAdapter adapter;

    /**
     * Number of the last page requested; loads start at 1 and each load-more adds one before the
     * request goes out.
     */
    protected int page = 1;
    protected String keyword = "";

    private void initRefresh() {
        elKnowledge.setRefreshMode(2);
        elKnowledge.setRefreshListener(new ElasticLayout.RefreshListener() {
            @Override
            public void onRefresh() {
                // empty
            }

            @Override
            public void onLoadMore() {
                // Pre-increment, so the field already holds the new page when loadPage runs; from
                // page 1 this requests page 2.
                loadPage(++page);
            }
        });
    }

    private void initRecyclerView() {
        rvKnowledge.setNestedScrollingEnabled(true);
        rvKnowledge.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter gets the shared results list and the two subclass flags at construction, so
        // the flags are read once per view creation.
        adapter = new KnowledgeResultAdapter(activity, results, isKeywordVisible(), isRecommendMode());
        adapter.setListener(this);
        rvKnowledge.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_knowledge_list_base;
    }

    @Override
    protected void initViews(View view) {
        llContainer.setBackgroundColor(getBackgroundColor());
        tvSearchTitle.setText(getSearchTitle());
        initRefresh();
        initRecyclerView();
    }

    @Override
    public void onItemCLick(KnowledgeResultBean data, int pos) {
        openDetail(data.getKpid());
    }

    protected void finishRefresh() {
        elKnowledge.stopRefreshing();
    }

    protected abstract boolean isKeywordVisible();
    protected abstract boolean isRecommendMode();
    protected abstract String getSearchTitle();
    protected abstract void loadPage(int page);
}
