/*
 * Shows a news section inside a larger page, made of a title, a more link and a list of news
 * items. initViews attaches an adapter to the fragment's own newsList, and startBusiness then
 * loads articles once and refills that list in place. Tapping more opens moreUrl through
 * Navigator, and tapping a row opens WebActivity on that item's title and url.
 */
package cn.com.solvovex.mhsc.models.common.article.main_page_news.view;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.callback.ResultCallback;
import cn.com.solvovex.mhsc.models.article.data.ArticleLoader;
import cn.com.solvovex.mhsc.models.common.article.main_page_news.bean.NewsItem;
import cn.com.solvovex.mhsc.models.news.adapter.NewsAdapter;
import cn.com.solvovex.mhsc.models.web.WebActivity;
import cn.com.solvovex.mhsc.api2.Navigator;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.utils.LogUtils2;
import cn.com.solvovex.mhsc.view.customview.ScrollNestedListView;

import java.util.ArrayList;
import java.util.List;

public class MainPageNewsFragment extends ArticleBaseFragment implements
        AdapterView.OnItemClickListener, View.OnClickListener {
    private static final String logTag = "Debug_" + MainPageNewsFragment.class.getSimpleName();

    @BindView(R.id.txt_more)
    TextView moreTv;
    @BindView(R.id.txt_segment)
    TextView titleTv;
    @BindView(R.id.list_view)
    ScrollNestedListView listView;

    /**
     * The adapter is built on this same list object, so loaded results are cleared and added here
     * rather than assigned, and the adapter is then notified.
     */
    private List<NewsItem> newsList = new ArrayList<>();
    private NewsAdapter adapter;
    private String moreUrl;
    private String title;

    /**
     * Together with an empty list, this gates the load in startBusiness, so a view recreated while
     * the fragment still holds items does not fetch again.
     */
    private boolean needLoad = true;

    @Override
    protected void initViews() {
        moreTv.setOnClickListener(this);
        titleTv.setText(title);
        adapter = new NewsAdapter(activity, newsList);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
    }

    @Override
    protected void startBusiness() {
        LogUtils2.verbose(logTag, "onBusinessStart");
        if (needLoad && (newsList == null || newsList.isEmpty())) {
            new ArticleLoader(activity).loadArticles("1020", new ResultCallback() {
                @Override
                public void onError(Object errorObj) {
                    // A null error object shows nothing.
                    if (errorObj != null)
                        ToastUtils2.forActivity(activity).showShort("" + errorObj.toString());
                }

                @Override
                public void onSuccess(Object successObj) {
                    if (newsList == null) {
                        newsList = new ArrayList<>();
                    }
                    newsList.clear();
                    // successObj must be a List of NewsItem; an object that is not a list makes
                    // this cast throw.
                    newsList.addAll((List<NewsItem>) successObj);
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onException(Object exceptionObj) {

                }
            });
        }
    }


    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_main_page_news;
    }


    /*Action event*///--------------------------------------------------------------------------------------------------
    @Override
    public void onClick(View v) {
        // Only the more link is handled here; other clicks fall through.
        switch (v.getId()) {
            case R.id.txt_more:
                Navigator.forActivity(activity).openUrl(moreUrl, false);
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes newsList directly, which lines up with the rows because the adapter
        // shows the same list.
        NewsItem item = newsList.get(position);
        Intent intent = new Intent(activity, WebActivity.class);
        intent.putExtra("title", item.getTitle());
        intent.putExtra("url", item.getUrl());
        startActivity(intent);
    }
}
