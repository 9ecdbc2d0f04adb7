/*
 * Shows a paged list of news items for the site id passed in with the intent, and opens a detail
 * screen when an item is tapped. launch packs the title and id as extras. loadData reads the id
 * back, adds the page and page size kept by BaseListActivity, and sends them through
 * CommonApi.queryNewsList. It then hands the parsed ds list to onDataLoaded, or the error text to
 * onLoadFailed. The tapped item reaches the detail screen as a sticky EventBus event, not as an
 * intent extra.
 */
package cn.com.solvovex.mhsc.model_jinan.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.base.view.BaseListActivity;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.model_jinan.adapter.JnNewsAdapter;
import cn.com.solvovex.mhsc.model_jinan.entity.JnNews;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class JnNewsListActivity extends BaseListActivity<JnNews.News> {

    /**
     * The extra keys "title" and "webid" must match the keys that getTitleText and loadData read
     * back.
     */
    public static void launch(Context context, String title, String id) {
        Intent intent = new Intent(context, JnNewsListActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("webid", id);
        context.startActivity(intent);
    }

    @Override
    protected BaseQuickAdapter<JnNews.News, BaseViewHolder> createAdapter() {
        return new JnNewsAdapter(R.layout.item_jn_news);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // When the adapter has no item at this position, the null check skips both posting and
        // navigation.
        JnNews.News bean = (JnNews.News) adapter.getItem(position);
        if (null != bean) {
            // the detail page picks the news item up from the event bus
            EventBus.getDefault().postSticky(bean);
            JnNewsActivity.start(activity);
        }
    }

    @Override
    protected void loadData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("webid",getIntent().getStringExtra("webid"));
        // page and pageSize are sent as decimal strings. For example, page 2 with pageSize 10
        // becomes "2" and "10".
        params.put("page", "" + page);
        params.put("count", "" + pageSize);
        CommonApi.queryNewsList(activity, false, params, new SimpleDealListener() {
            @Override
            public void onError(String e) {
                JnNewsListActivity.this.onLoadFailed(e);
            }

            @Override
            public void onSuccess(String response) {
                JnNews news = JsonBean.fromJson(response, JnNews.class);
                // Only the ds list of the parsed response is handed on. BaseListActivity decides
                // how that page is merged into what is already shown.
                JnNewsListActivity.this.onDataLoaded(news.getDs());
            }
        });
    }

    @Override
    protected String getTitleText() {
        return getIntent().getStringExtra("title");
    }


}
