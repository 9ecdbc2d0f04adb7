/*
 * Builds the news screen from one request: a four-column grid of news classes, a banner of
 * headline news, and a vertical list of articles. The fragment owns the lists both adapters
 * display, so a successful load refills them in place and notifies the adapters, while the banner
 * is rebuilt from the news list. Banner clicks and article-row clicks both end in openNews. The
 * success callback uses the adapters, so initView must have created them before a load succeeds.
 */
package cn.com.solvovex.mhsc.models_weihai.news.fragment;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.models.web.WebViewActivity;
import cn.com.solvovex.mhsc.models_weihai.news.adapter.NewsArticleRvAdapter;
import cn.com.solvovex.mhsc.models_weihai.news.adapter.NewsClassRvAdapter;
import cn.com.solvovex.mhsc.models_weihai.news.bean.AllDataListBean;
import cn.com.solvovex.mhsc.models_weihai.news.bean.ArticleBean;
import cn.com.solvovex.mhsc.models_weihai.news.bean.ClassBean;
import cn.com.solvovex.mhsc.models_weihai.news.bean.NewsBean;
import cn.com.solvovex.mhsc.utils.text.StringUtils2;
import cn.com.solvovex.mhsc.view.fragment.AbstractFragment;

import com.bumptech.glide.Glide;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;

public class NewsWhFragment extends AbstractFragment implements NewsArticleRvAdapter.OnArticleClickListener, OnBannerListener {
    @BindView(R.id.rv_news_class)
    RecyclerView rvNewsClass;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.rv_news_article)
    RecyclerView rvNewsArticle;
    /**
     * These lists are handed to the adapters by reference, so they are cleared and refilled in
     * place and never reassigned.
     */
    private ArrayList<ClassBean> classes = new ArrayList<>();
    private ArrayList<ArticleBean> articles = new ArrayList<>();
    private ArrayList<NewsBean> news = new ArrayList<>();
    /**
     * These run parallel to news: entry i of thumbnails and of titles comes from news entry i,
     * which lets a banner position index news directly.
     */
    private ArrayList<String> thumbnails = new ArrayList<>();
    private ArrayList<String> titles = new ArrayList<>();

    private NewsClassRvAdapter classAdapter;
    private NewsArticleRvAdapter articleAdapter;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_news_wh;
    }

    @Override
    protected void initData() {
        loadData();
    }

    @Override
    protected void initView(View rootView) {
        initClassList();
        initArticleList();
    }

    private void initClassList() {
        rvNewsClass.setNestedScrollingEnabled(false);
        classAdapter = new NewsClassRvAdapter(activity, classes);
        GridLayoutManager manager = new GridLayoutManager(activity, 4);
        rvNewsClass.setLayoutManager(manager);
        rvNewsClass.setAdapter(classAdapter);
    }

    private void initArticleList() {
        rvNewsArticle.setNestedScrollingEnabled(false);
        articleAdapter = new NewsArticleRvAdapter(activity, articles);
        articleAdapter.setOnArticleClickListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        rvNewsArticle.setLayoutManager(manager);
        rvNewsArticle.setAdapter(articleAdapter);
    }

    private void initBanner() {
        // Clearing first stops a later load from appending to the earlier banner items.
        thumbnails.clear();
        titles.clear();
        for (NewsBean bean : news) {
            thumbnails.add(bean.getThumbnail());
            titles.add(bean.getTitle());
        }

        banner.setBannerStyle(5);
        banner.setImageLoader(new MyLoader());
        banner.setBannerAnimation(Transformer.Default);
        // Titles line up with the images passed below because both were filled by the same loop.
        banner.setBannerTitles(titles);
        banner.setDelayTime(3000);
        banner.isAutoPlay(true);
        banner.setIndicatorGravity(6);
        banner.setImages(thumbnails).setOnBannerListener(this).start();
    }

    private void loadData() {
        CommonApi.queryAllNewsData(activity, true, new SimpleDealListener() {
            @Override
            public void onSuccess(String responseString) {
                AllDataListBean dataBean = JsonBean.fromJson(responseString, AllDataListBean.class);
                ArrayList<ClassBean> classList = dataBean.getClassds();
                ArrayList<ArticleBean> articleList = dataBean.getArticleds();
                ArrayList<NewsBean> newsList = dataBean.getNewsds();

                // Each part is applied only when present, so a response missing a list leaves that
                // section showing its previous contents.
                if (classList != null) {
                    classes.clear();
                    classes.addAll(classList);
                    // The adapter reads this same list object, so the notify call is what makes
                    // the new rows appear.
                    classAdapter.notifyDataSetChanged();
                }

                if (articleList != null) {
                    articles.clear();
                    articles.addAll(articleList);
                    articleAdapter.notifyDataSetChanged();
                }

                if (newsList != null) {
                    news.clear();
                    news.addAll(newsList);

                    // The banner is configured only here, once news data has arrived.
                    initBanner();
                }
            }

            @Override
            public void onError(String s) {
                // On failure the listener's message is shown as an alert, and the lists keep their
                // contents.
                activity.dialogAlert(s);
            }
        });
    }

    private void openNews(String url) {
        // A null or empty url is ignored, so an item without a link does nothing when tapped.
        if (StringUtils2.isEmptyOrNull(url)) return;

        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("title", "新闻详情");
        intent.putExtra("needTitle", true);
        intent.putExtra("url", url);
        startActivity(intent);
    }

    @Override
    public void OnBannerClick(int position) {
        // The position indexes news, because initBanner built the banner images from news in the
        // same order.
        openNews(news.get(position).getUrl());
    }

    @Override
    public void onArticleClick(String url) {
        openNews(url);
    }

    private class MyLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // Banner paths are the thumbnail strings collected in initBanner, so the cast to
            // String holds. Glide is started from the application context rather than the context
            // passed in.
            Glide.with(context.getApplicationContext()).load((String) path).into(imageView);
        }
    }
}
