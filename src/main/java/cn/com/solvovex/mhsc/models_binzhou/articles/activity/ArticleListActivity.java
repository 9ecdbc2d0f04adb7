/*
 * Shows a paged, pull-to-refresh list of rows for a class id and title taken from the launching
 * intent. The first page comes from a JSON extra when one is present, and otherwise from the
 * presenter's refresh. Later pages are requested 20 rows at a time through loadPage. The presenter
 * answers through the ArticleListView callbacks, which copy rows into the one DataStore given to
 * the adapter and switch between the list, no-data and load-failed layouts. pageIndex counts the
 * pages held and sets the next page number.
 */
package cn.com.solvovex.mhsc.models_binzhou.articles.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.articles.adapter.ArticleAdapter;
import cn.com.solvovex.mhsc.modules.articles.presenter.ArticleListPresenter;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.utils.LogUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.solvovex.framework.util.DataObject;
import com.solvovex.framework.util.DataStore;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class ArticleListActivity extends BaseActivity implements ArticleListView {

    private final static String TAG = "Debug_" + ArticleListActivity.class.getSimpleName();

    private String classId, title;
    /**
     * The same instance is handed to the adapter. Callbacks clear it or add rows to it in place,
     * then call notifyDataSetChanged.
     */
    DataStore dataStore;

    @BindView(R.id.list_view)
    PullToRefreshListView listView;

    @BindView(R.id.layout_load_fail)
    RelativeLayout loadFailLayout;

    @BindView(R.id.layout_no_data)
    RelativeLayout noDataLayout;

    @BindView(R.id.label_toolbar_center)
    TextView txt_title;

    ArticleListPresenter presenter;
    ArticleAdapter adapter;

    /**
     * Pages currently held: onFirstLoaded sets it to 1, and it rises by one for each non-empty
     * later page. loadMore asks for pageIndex + 1.
     */
    private int pageIndex = 0;


    /**
     * Sets the toolbar title, allows pulling from both ends and registers the refresh listener. It
     * runs from onCreate and again from every refreshData, so each refresh turns pull-up back on
     * before the new first page decides the mode.
     */
    private void initViews() {

        txt_title.setText(title);
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(final PullToRefreshBase<ListView> refreshView) {

                // The spinner is dismissed 5 ms after the pull whether or not the request has
                // returned; the response callbacks also call onRefreshComplete.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        listView.onRefreshComplete();
                    }
                }, 5);
                refreshData();
            }

            @Override
            public void onPullUpToRefresh(final PullToRefreshBase<ListView> refreshView) {
                // Same early dismissal as pull-down; loading the page itself is left to loadMore.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        listView.onRefreshComplete();
                    }
                }, 5);
                loadMore();
            }
        });

    }

    /**
     * Reads classId and title and builds the presenter, store and adapter. It must run after
     * ButterKnife.bind, because it sets the adapter on listView, and before initViews, which
     * displays title.
     */
    private void initData() {
        Intent intent = getIntent();
        classId = intent.getStringExtra("classId");
        title = intent.getStringExtra("title");
        presenter = new ArticleListPresenter(this);
        dataStore = new DataStore();
        adapter = new ArticleAdapter(this, dataStore);
        adapter.setTitle(title);
        listView.setAdapter(adapter);
        listView.setAdapter(adapter);
    }


    private void loadMore() {
        // Asks for the page after the last one held, 20 rows long. For example, after the first
        // page pageIndex is 1, so this requests page 2.
        presenter.loadPage(classId, pageIndex + 1, 20);

    }


    private void loadFirstPage() {
        // A non-empty "list" extra is parsed as JSON, and its "ds" store becomes the first page
        // with no request. A parse failure or a missing extra falls back to refreshData.
        String jsonStr = getIntent().getStringExtra("list");
        if (jsonStr != null && !jsonStr.isEmpty()) {
            try {
                DataObject dataObject = DataObject.parseJSON(jsonStr);
                DataStore dataStore = dataObject.getDataStore("ds");
                onFirstLoaded(dataStore);
            } catch (Exception e) {
                LogUtils2.debug(TAG, "first Load failed! : " + e);
                refreshData();
            }
        } else {
            refreshData();
        }

    }

    /*
    刷新数据
     */
    private void refreshData() {
        // Calling initViews again restores Mode.BOTH and re-registers the refresh listener, so a
        // list that was limited to pull-down can page again after a refresh.
        initViews();
        loadFailLayout.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);

        presenter.refresh(classId);
    }

    @Override
    public void onRefreshDone(Object result) {
        listView.onRefreshComplete();
    }

    @Override
    public void onLoadError(Object error) {
        listView.onRefreshComplete();
        // The error is shown as its string form; a null error shows nothing.
        if (error != null)
            ToastUtils2.forActivity(this).showShort("" + error);
    }

    @Override
    public void onMoreLoaded(Object result) {
        listView.onRefreshComplete();
        DataStore dataStore = (DataStore) result;
        if (dataStore.size() < 20) {
            listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            ToastUtils2.forActivity(this).showShort("已经全部加载完成");
        }
        if (dataStore.size() > 0) {
            try {
                for (DataObject dataObject : dataStore) {
                    this.dataStore.addRow(dataObject);
                }
                adapter.notifyDataSetChanged();
                pageIndex += 1;
                if (listView.isRefreshing()) {
                    listView.onRefreshComplete();
                }
            } catch (Exception e) {
                LogUtils2.debug(TAG, "exception occurred while refresh list");

            }
        }
    }

    @Override
    public void onLoadFailed(Object error) {
        listView.onRefreshComplete();
        if (error != null)
            ToastUtils2.forActivity(this).showShort("" + error);
        listView.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);
        loadFailLayout.setVisibility(View.VISIBLE);

        loadFailLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshData();
                loadFailLayout.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onFirstLoaded(Object result) {
        listView.onRefreshComplete();
        dataStore.clear();
        try {
            DataStore dataStore = (DataStore) result;
            for (DataObject dataObject : dataStore) {
                this.dataStore.addRow(dataObject);
            }

        } catch (Exception e) {
            LogUtils2.debug(TAG, "Exception occurred while add DataObjects to list");
        }
        adapter.notifyDataSetChanged();
        pageIndex = 1;
        int size = this.dataStore.size();
        if (size <= 0) {
            //显示无数据页面
            listView.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.VISIBLE);
            loadFailLayout.setVisibility(View.GONE);
        } else {
            // Under 20 rows means there is no second page, so pull-up is turned off. This method
            // never turns it back on; refreshData does that through initViews.
            if (size < 20) {
                listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            }
            listView.setVisibility(View.VISIBLE);
            noDataLayout.setVisibility(View.GONE);
            loadFailLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_content_binzhou);
        ButterKnife.bind(this);
        initData();
        initViews();
        loadFirstPage();
    }


}
