/*
 * Shows a paged list of articles for one menu value passed in the launching Intent, with
 * pull-to-refresh and loading of further pages on scroll. onCreate binds the views, initView wires
 * the refresh layout and the adapter, and loadArticles sends a request with menu, page and count.
 * Its callbacks either replace the list (page 1) or append to it, and tell the adapter whether
 * more pages may follow. The page field is shared state: onRefresh resets it to 1,
 * onLoadMoreRequested raises it before each request, and failures roll it back. Tapping a row
 * opens that article's url in WebActivity.
 */
package cn.com.solvovex.mhsc.models_binzhou.new_articles.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.models.web.WebActivity;
import cn.com.solvovex.mhsc.models_binzhou.new_articles.adapter.ArticleListAdapter;
import cn.com.solvovex.mhsc.models_binzhou.new_articles.bean.ArticleList;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NewArticleListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener {
    private String menu;
    private String title;
    private ArticleListAdapter adapter;

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.label_toolbar_center)
    TextView tv_title;

    /**
     * One-based number of the page last requested; every callback reads and changes it.
     */
    private int page = 1;

    private void initView() {
        tv_title.setText(title);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        swipeRefreshLayout.setOnRefreshListener(this);
        // Posted so it runs after layout, showing the spinner while the first page loads;
        // setRefreshing does not call onRefresh, so this starts no second request.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(true);
            }
        });

        adapter = new ArticleListAdapter(R.layout.item_articles_binzhou, new ArrayList<ArticleList.Article>());
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(adapter);

        adapter.setOnLoadMoreListener(this, recyclerView);
        adapter.setEnableLoadMore(true);
        // The library turns load-more off when the first page does not fill the screen, so a short
        // first page triggers no extra request.
        adapter.disableLoadMoreIfNotFullPage();
        adapter.setOnItemClickListener(this);
    }

    private void loadArticles() {
        HashMap<String, String> map = new HashMap<>();
        map.put("menu", menu);
        map.put("page", String.valueOf(page));
        // The page size 20 is also the threshold in onSuccess that decides whether more pages
        // exist; change both together.
        map.put("count", String.valueOf(20));
        // Records which page this request was for, because page can change while the request is in
        // flight. Example: load-more sends page 3, the user refreshes and page becomes 1; when the
        // reply for 3 arrives, 3 != 1 and onSuccess ignores it.
        final int requestedPage = page;

        CommonApi.queryArticleList(this, map, false, new SimpleDealListener() {
            @Override
            public void onError(String errorMsg) {
                dialogAlert(errorMsg);
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                } else {
                    // Rolls back only if page is still the one requested, so a late error cannot
                    // undo a newer change to page.
                    if (page == requestedPage) {
                        page--;
                    }
                    adapter.loadMoreFail();
                }
                adapter.setEnableLoadMore(true);
            }

            @Override
            public void onSuccess(String des) {
                // A reply for a page that is no longer the current one is dropped.
                if (requestedPage != page) {
                    return;
                }
                // Set only once a reply arrives, so no empty layout shows while the first request
                // is still pending.
                adapter.setEmptyView(View.inflate(NewArticleListActivity.this, R.layout.layout_empty, null));
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                ArticleList articleList = JsonBean.fromJson(des, ArticleList.class);
                if (articleList != null) {
                    List<ArticleList.Article> articles = articleList.getArticlelist();
                    if (articles != null) {
                        // Page 1 replaces the list, dropping old rows on refresh; later pages
                        // append.
                        if (page == 1) {
                            adapter.setNewData(articles);
                        } else {
                            adapter.addData(articles);
                        }
                        // Example: 12 articles returned means this was the last page and
                        // loadMoreEnd stops further requests; exactly 20 means another page may
                        // follow, so the next scroll asks for page + 1.
                        if (articles.size() < 20) {
                            adapter.loadMoreEnd();
                        } else {
                            adapter.loadMoreComplete();
                        }
                    } else {
                        // A reply with no article list, or one that does not parse, counts as a
                        // failed page.
                        loadMoreFailed();
                    }
                } else {
                    loadMoreFailed();
                }
                adapter.setEnableLoadMore(true);
            }
        });
    }

    private void loadMoreFailed() {
        // Keeps page at 1 or above. Example: page 4 fails, so page becomes 3 and the retry
        // increments back to 4; a failed page 1 stays 1.
        if (page > 1) {
            page--;
        }
        adapter.loadMoreFail();
    }

    /**
     * The extras keys "menu" and "title" must match those read in onCreate.
     */
    public static void start(Context context, String menu, String title) {
        Intent intent = new Intent(context, NewArticleListActivity.class);
        intent.putExtra("menu", menu);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_article_layout);
        ButterKnife.bind(this);
        menu = getIntent().getStringExtra("menu");
        title = getIntent().getStringExtra("title");
        // Views must be bound before initView uses them, and the adapter must exist before
        // loadArticles' callbacks reach it.
        initView();
        loadArticles();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        // Load-more is off while a refresh runs, so no new next-page request starts during it,
        // and a reply to one already sent is dropped. Both callbacks turn it back on.
        page = 1;
        loadArticles();
        adapter.setEnableLoadMore(false);
    }

    @Override
    public void onLoadMoreRequested() {
        // Incremented before the request is sent; the failure paths decrement it so the same page
        // is asked for again.
        page++;
        loadArticles();

    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // The adapter returns null for a position outside its data, hence the check.
        ArticleList.Article article = adapter.getItem(i);
        if (article != null) {
            Intent intent = new Intent(this, WebActivity.class);
            intent.putExtra("url", article.getUrl());
            intent.putExtra("title", article.getTitle());
            startActivity(intent);
        }
    }
}
