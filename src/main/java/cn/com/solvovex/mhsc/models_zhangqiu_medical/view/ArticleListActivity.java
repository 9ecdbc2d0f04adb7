/*
 * Paged article list for one channel. start() puts the channel id in the Intent, and loadData
 * queries one page with it. The reply's vds list goes back to BaseListActivity through
 * onDataLoaded, and errors go through onLoadFailed.
 */
package cn.com.solvovex.mhsc.models_zhangqiu_medical.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.base.view.BaseListActivity;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.models_zhangqiu_medical.adapter.HomeNewsAdapter;
import cn.com.solvovex.mhsc.models_zhangqiu_medical.entity.ArticleList;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.HashMap;

/**
 * 章丘首页“更多”打开的文章列表：按栏目（channelid）分页查询文章，点击一行由适配器打开文章。
 */
public class ArticleListActivity extends BaseListActivity<ArticleList.Article> {

    /**
     * The channel id is the only extra, and loadData reads it back under the same "channelid" key.
     */
    public static void start(Context context, String channelId) {
        Intent intent = new Intent(context, ArticleListActivity.class);
        intent.putExtra("channelid", channelId);
        context.startActivity(intent);
    }

    @Override
    protected String getTitleText() {
        return "要闻动态";
    }

    @Override
    protected BaseQuickAdapter<ArticleList.Article, BaseViewHolder> createAdapter() {
        return new HomeNewsAdapter(R.layout.item_home_news_zq);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    protected void loadData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("channelid", getIntent().getStringExtra("channelid"));
        // page and pageSize are inherited from BaseListActivity, so the base class decides which
        // page is requested and how large it is.
        map.put("page", String.valueOf(page));
        map.put("count", String.valueOf(pageSize));
        CommonApi.queryArticleList(activity, false, map, new SimpleDealListener() {
            @Override
            public void onError(String message) {
                onLoadFailed(message);
            }

            @Override
            public void onSuccess(String json) {
                // Passes only the vds list of the parsed ArticleList to the base class; the other
                // fields of the reply are dropped.
                onDataLoaded(JsonBean.fromJson(json, ArticleList.class).getVds());
            }
        });
    }
}
