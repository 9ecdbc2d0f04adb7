/*
 * Shows a paged list of articles from a fixed query path and adds each page's rows to one list
 * that the adapter also reads. loadData sends the current page number; a successful reply advances
 * the page, appends the rows and notifies the adapter. Pulling up asks for the next page, and
 * pulling down clears the list and starts again at page 1. showLoadFail swaps the list for a
 * failure layout when a request fails, is cancelled with nothing loaded, or the first page comes
 * back empty. initData must run before any load, because loadData reads apiPath and pageSize and
 * appends to articles.
 */
package cn.com.solvovex.mhsc.view.viewmodules.weihai.messagefragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.data.ArticleRequester;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.model_jinan.adapter.ArticleListAdapter2;
import cn.com.solvovex.mhsc.model_jinan.model.ArticleBean;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.utils.log.Logger2;
import cn.com.solvovex.mhsc.view.activity.ArticleDetailActivity;
import cn.com.solvovex.mhsc.view.fragment.BaseFragment;

import com.solvovex.framework.util.DataObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;

public class PersonListFragment extends BaseFragment
        implements PullToRefreshBase.OnRefreshListener2, AdapterView.OnItemClickListener {
    @BindView(R.id.list_article)
    PullToRefreshListView list_container;
    @BindView(R.id.layout_load_fail)
    RelativeLayout layoutLoadFail;

    /**
     * Sent to the server as a string; initData sets it to "10".
     */
    private String pageSize;

    private String personId;
    private String apiPath;
    /**
     * Number of the next page to request. Each successful reply adds one, so after the first good
     * reply it is 2.
     */
    int page = 1;
    /**
     * This is the same list object the adapter holds, so adding or clearing items changes what the
     * list view shows once the adapter is notified.
     */
    private ArrayList<ArticleBean> articles;   //列表的所有文章数据集合
    private ArticleRequester requester;

    private String userName;
    private String tag = PersonListFragment.class.getSimpleName();

    private ArticleListAdapter2 adapter;

    /**
     * A new requester is created on every call. The request uses the current page, so what comes
     * back depends on how onPullDownToRefresh or onPullUpToRefresh left page.
     */
    private void loadData() {
        requester = ArticleRequester.create(attachedActivity);
        requester.requestClassPage(BaseApplication.apiRoot + apiPath, personId, page + "", pageSize, new ResponseHandler.ResponseCallback() {
            @Override
            public void onSuccess(Response response, String data) {
                try {
                    // The page is advanced before parsing, so a reply that later throws still
                    // moves the next request on by one page.
                    page++;
                    showLoadFail(false);
                    DataObject dataObject = DataObject.parseJSON(data);
                    ArrayList<DataObject> ds_class = dataObject.getDataStore("ds_class");
                    if (ds_class != null && ds_class.size() > 0) {
                        for (int i = 0; i < ds_class.size(); i++) {   //遍历数据，将重新获取的数据加到原来的数据集中，
                            DataObject item = ds_class.get(i);
                            String title = item.getString("title");
                            String url = item.getString("url");
                            String prefixion = item.getString("prefixion");
                            String updateTime = item.getString("updatetime");
                            // The "uploadfiles" value becomes the bean's entity id.
                            String entityId = item.getString("uploadfiles");
                            ArticleBean bean = new ArticleBean(prefixion, title, url, updateTime, entityId);

                            articles.add(bean);
                        }
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }

                    } else {
                        // page was already advanced above, so 2 means page 1 came back empty:
                        // nothing to show. An empty later page keeps the list as it is.
                        if (page == 2) {  //如果正常展示且数据为空 判定为暂无数据
                            showLoadFail(true);
                        }
                    }
                } catch (Exception e) {
                    // Any parse failure shows the failure layout, even when earlier pages are
                    // already on screen.
                    showLoadFail(true);

                    e.printStackTrace();
                }

                // list_container is set to null when the view bindings are cleared, so a reply
                // that arrives after that must not touch it.
                if (list_container != null) {
                    list_container.onRefreshComplete();
                }
            }

            @Override
            public void onError(Response response) {
                showLoadFail(true);
                list_container.onRefreshComplete();
            }

            @Override
            public void onCancel() {
                // A cancelled request shows the failure layout only when no articles have been
                // loaded yet.
                if (articles == null || articles.size() <= 0) { //之前为空
                    showLoadFail(true);
                }
                list_container.onRefreshComplete();
            }
        });
    }


    @Override
    protected void initData() {
        // The list is created before the adapter so that both share it; a later reassignment would
        // leave the adapter on the old list.
        articles = new ArrayList<>();

        adapter = new ArticleListAdapter2(articles, attachedActivity, userName);  //文章数据适配器

        list_container.setAdapter(adapter);
        list_container.setOnRefreshListener(this);  //文章列表设置下拉监听
        list_container.setOnItemClickListener(this); //文章列表设置条目点击监听
        list_container.setMode(PullToRefreshBase.Mode.BOTH);

        // These must be set before loadData below, which reads both.
        apiPath = "common/businessQuery/getPerRemindInfo";
        pageSize = "10";


        // This overrides the BOTH mode set above, so only pull-from-end is active.
        list_container.setMode(PullToRefreshBase.Mode.PULL_FROM_END);

        loadData();
    }


    @Override
    protected View createView() {
        // Inflates the article list layout and binds the list and failure views into their fields.
        View fragment_home = View.inflate(attachedActivity, R.layout.fragment_articlelist, null);
        ButterKnife.bind(this, fragment_home);
        AutoUtils.auto(fragment_home);

        return fragment_home;
    }

    /**
     * show load fail view
     */
    public void showLoadFail(boolean isShow) {
        // Exactly one of the list and the failure layout is visible after each call.
        if (isShow) {
            list_container.setVisibility(View.GONE);
            layoutLoadFail.setVisibility(View.VISIBLE);
        } else {
            list_container.setVisibility(View.VISIBLE);
            layoutLoadFail.setVisibility(View.GONE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds views again on whatever view the base class returns.
        View v = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is not treated as an article row; position n maps to articles[n - 1]. For
        // example, tapping position 3 opens articles.get(2).
        if (position > 0) {
            Logger2.verbose(tag,"onItemClick:"+position);
            ArticleBean bean = articles.get(position - 1);

            Logger2.verbose(tag,"onItemClick:bean:"+bean);

            Intent intent = new Intent(attachedActivity, ArticleDetailActivity.class);
            String url = bean.getUrl();
            bean.getTitle();
            String title = " ";
            Logger2.verbose(tag,"onItemClick:url:"+url);

            // The detail screen gets the bean's url and a single-space title.
            intent.putExtra("url", url);
            intent.putExtra("title", title);
            startActivity(intent);



        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Clearing the list and resetting to page 1 before loading makes the new reply replace the
        // old rows instead of adding to them.
        articles.clear();
        page = 1;
        loadData();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // page already points past the last page received, so this asks for the following one.
        Logger2.verbose(tag,"onpullup::page::"+page);
        loadData();
    }

}
