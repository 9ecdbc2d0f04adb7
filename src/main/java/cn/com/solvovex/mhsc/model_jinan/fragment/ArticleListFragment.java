/*
 * Shows a paged list of articles for one category. initData builds the list, the adapter and the
 * refresh settings, then loadArticles requests one page. The response callback appends the parsed
 * items to articleList, the same list the adapter displays. pageIndex is shared state: it starts
 * at 1, rises by one on each successful response, and drops back to 1 only on a pull-down refresh,
 * which also empties the list. A page shorter than pageSize adds a footer, and when nothing can be
 * shown a load-fail layout replaces the list. Tapping an item opens ArticleDetailActivity with the
 * article's url.
 */
package cn.com.solvovex.mhsc.model_jinan.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.data.ArticleRequester;
import cn.com.solvovex.mhsc.global.Flavor;
import cn.com.solvovex.mhsc.global.UserLoginStore;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.model_jinan.adapter.ArticleListAdapter2;
import cn.com.solvovex.mhsc.model_jinan.model.ArticleBean;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.utils.LogUtils2;
import cn.com.solvovex.mhsc.utils.prefs.AppPreferences;
import cn.com.solvovex.mhsc.view.activity.ArticleDetailActivity;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;
import cn.com.solvovex.mhsc.view.fragment.BaseFragment;

import com.solvovex.framework.util.DataObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class ArticleListFragment extends BaseFragment implements PullToRefreshBase.OnRefreshListener2, AdapterView.OnItemClickListener {

    /**
     * The same instance is handed to the adapter in initData, so items added here appear once
     * notifyDataSetChanged runs.
     */
    private ArrayList<ArticleBean> articleList;
    private ArticleListAdapter2 adapter;
    private String categoryId;
    private String requestPath;
    private String pageSize;
    /**
     * Page number sent with the next request. It is increased in onSuccess before parsing, so
     * after the first successful response it is 2, and the empty-result check below relies on
     * that.
     */
    int pageIndex=1;
    private String logTag = ArticleListFragment.class.getSimpleName();
    private ArticleRequester requestHelper;


    /**
     * Creates a new requester on every call and posts to apiRoot plus requestPath with the
     * category, the current page and the page size. Each of the three callbacks ends the refresh
     * animation.
     */
    private void loadArticles() {
        requestHelper = ArticleRequester.create(attachedActivity);

        requestHelper.requestClassPage(BaseApplication.apiRoot +requestPath, categoryId, pageIndex+"",pageSize,new ResponseHandler.ResponseCallback() {

            @Override
            public void onSuccess(Response aresponse, String aresult) {

                try {
                    // Counted before parsing, so the next request moves on a page even when this
                    // one turns out empty or fails to parse.
                    pageIndex++;
                    setLoadFailVisible(false);
                    DataObject dao = DataObject.parseJSON(aresult);
                    // Rows are read from the ds_class key of the parsed response, and each row's
                    // fields are then read by name.
                    ArrayList array = dao.getDataStore("ds_class");
                    if (array != null && array.size() > 0) {
                        String title;
                        String url;
                        String prefixion;
                        String updateTime;
                        String uploadFiles;
                        for (int i = 0; i < array.size(); i++) {
                            DataObject subDao = (DataObject) array.get(i);
                            title = subDao.getString("title");
                            url = subDao.getString("url");
                            prefixion = subDao.getString("prefixion");
                            updateTime = subDao.getString("updatetime");
                            uploadFiles = subDao.getString("uploadfiles");

                           ArticleBean articleBean = new ArticleBean(prefixion, title, url,  updateTime, uploadFiles);

                            // Only the riZhaoNew flavor reads status and articleid, and only when
                            // the row has those keys, so in other flavors both stay unset on the
                            // bean.
                            if(Flavor.riZhaoNew.match()) {
                                if (subDao.containsKey("status")) {
                                    articleBean.setStatus(subDao.getString("status"));
                                }
                                if (subDao.containsKey("articleid")) {
                                    articleBean.setArticleid(subDao.getString("articleid"));
                                }
                            }
                            articleList.add(articleBean);
                        }
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }

                        // a short page means there is nothing more to load
                        if (array.size() < Integer.valueOf(pageSize)) {
                            // With pageSize "20", a page of 7 rows passes 7 < 20 and gets the
                            // footer, while a full page of 20 rows does not.
                            View footer = View.inflate(getActivity(), R.layout.footer_article_list, null);
                            list_container.getRefreshableView().addFooterView(footer);
                        }

                    } else {
                        // pageIndex is 2 here only when the very first page came back empty, so
                        // the fail layout shows then. An empty later page leaves the rows already
                        // loaded on screen.
                        if (pageIndex==2)
                          setLoadFailVisible(true);
                    }

                } catch (Exception e) {

                    // A parse or cast failure swaps in the fail layout even if earlier pages were
                    // already loaded.
                    setLoadFailVisible(true);
                    e.printStackTrace();
                }
                // Stops the pull-to-refresh animation whatever happened above.
                if(list_container!=null)
                list_container.onRefreshComplete();
            }

            @Override
            public void onError(Response aresponse) {
                // Errors and cancels swap in the fail layout only when no rows exist yet; once
                // rows are loaded, the list stays visible.
                if(articleList==null||articleList.size()<=0)
                    setLoadFailVisible(true);
                list_container.onRefreshComplete();
            }

            @Override
            public void onCancel() {
                if(articleList==null||articleList.size()<=0)
                    setLoadFailVisible(true);
                list_container.onRefreshComplete();
            }
        });

    }

    /**
     * Sets only the category; filterId stays null.
     */
    public static ArticleListFragment newInstance(String categoryId) {

        ArticleListFragment fragment = new ArticleListFragment();
        fragment.setCategoryId(categoryId);
        return fragment;
    }

    private String filterId;

    /**
     * filterId must be set before initData runs, because it reaches the adapter only when the
     * adapter is created there.
     */
    public static ArticleListFragment newInstanceWithFilter(String categoryId, String filterId) {
        ArticleListFragment fragment = new ArticleListFragment();
        fragment.setCategoryId(categoryId);
        fragment.setFilterId(filterId);
        return fragment;
    }

    private void setCategoryId(String categoryId) {
        this.categoryId = categoryId;

    }

    @Override
    protected void initData() {

        articleList = new ArrayList<>();
         adapter = new ArticleListAdapter2(articleList, attachedActivity, filterId);
        list_container.setAdapter(adapter);
        list_container.setOnRefreshListener(this);
        list_container.setOnItemClickListener(this);
        list_container.setMode(PullToRefreshBase.Mode.BOTH);
        requestPath="common/articale/getArticleList";

        // Kept as a string because it is sent as a request parameter; the short-page test parses
        // it back with Integer.valueOf.
        pageSize="20";

        // This call replaces the BOTH mode set above, so the list offers only pull-up paging.
        // onPullDownToRefresh is reached only if the mode is changed again.
        list_container.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        loadArticles();
    }

    @BindView(R.id.list_article)
    PullToRefreshListView list_container;
    @BindView(R.id.layout_load_fail)
    RelativeLayout layoutLoadFail;

    @Override
    protected View createView() {
        View layout = View.inflate(attachedActivity, R.layout.fragment_articlelist, null);
        ButterKnife.bind(this, layout);
        AutoUtils.auto(layout);
        return layout;
    }

    /**
     * Shows exactly one of the list and the fail layout.
     */
    public void setLoadFailVisible(boolean visible) {
        if (visible) {
            list_container.setVisibility(View.GONE);
            layoutLoadFail.setVisibility(View.VISIBLE);
        } else {
            list_container.setVisibility(View.VISIBLE);
            layoutLoadFail.setVisibility(View.GONE);
        }
    }

    public void setFilterId(String filterId) {
        this.filterId = filterId;
    }


    /**
     * Binds the view returned by the base class to this fragment's annotated fields.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is skipped. The item is taken from the parent's adapter rather than from
        // articleList, so the position is counted the way the ListView counts its rows, headers
        // included.
        if (position > 0) {
            ArticleBean articleBean = (ArticleBean) parent.getAdapter().getItem(position);
            LogUtils2.verbose(logTag, "onItemClick:" + position);

            if (articleBean != null) {

                LogUtils2.verbose(logTag, "onItemClick:bean:" + articleBean);
                Intent intent = new Intent(attachedActivity, ArticleDetailActivity.class);

                String url = articleBean.getUrl();
                articleBean.getTitle();
                LogUtils2.verbose(logTag, "onItemClick:url:" + url);
                intent.putExtra("url", url);
                // The title extra is a single space, not the article's title.
                intent.putExtra("title", " ");


                // In the riZhaoNew flavor a tap marks the article as read in two places: a status
                // of "0" on the bean becomes "1", and a preference flag keyed by articleid is set.
                // notifyDataSetChanged then redraws the row.
                if(Flavor.riZhaoNew.match()){
                    if("0".equals(articleBean.getStatus())) {
                        articleBean.setStatus("1");
                    }
                    if(!AppPreferences.getBooleanFlag(articleBean.getArticleid())) {
                        AppPreferences.setFlag(articleBean.getArticleid());
                    }
                    adapter.notifyDataSetChanged();
                    // For logged-in users the read is also reported with articleid and the value
                    // of getIdcard under the key sfzhm. Both callbacks are empty, so the result is
                    // ignored and the detail screen opens either way.
                    if(UserLoginStore.getInstance().isLogin()) {
                        HashMap<String, String> params = new HashMap<>();
                        params.put("articleid", articleBean.getArticleid());
                        params.put("sfzhm", UserLoginStore.getInstance().getIdcard());
                        CommonApi.submitArticleRead((BaseActivity) getActivity(), false, params, new SimpleDealListener() {
                            @Override
                            public void onSuccess(String dataString) {

                            }

                            @Override
                            public void onError(String flag) {

                            }
                        });
                    }

                }
                startActivity(intent);
            }
        }

    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {

        // Clearing the list and resetting pageIndex to 1 makes the next load start again from the
        // first page.
        articleList.clear();
        pageIndex=1;
        loadArticles();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // Requests the page held in pageIndex, which the last successful response already
        // advanced.
        LogUtils2.verbose(logTag, "onpullup::page::" + pageIndex);
        loadArticles();
    }
}
