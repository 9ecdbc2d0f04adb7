/*
 * Builds the home tab: a four-column grid of the first four registered functions, an auto-playing
 * image banner, a message list and a short list of the latest articles, plus the user's name,
 * balance and status. initData runs prepareData, initViews and loadArticles in that order, so the
 * lists are filled before initViews hands them to the adapters and the banner. onResume redraws
 * the user block on every resume. When logged in it asks for the balance and the home message;
 * otherwise it shows placeholder values. The message adapter is created once in initViews and its
 * data is replaced from onResume.
 */
package cn.com.solvovex.mhsc.models_zhangqiu_medical.view.tab_fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.base.function.AbsFunction;
import cn.com.solvovex.mhsc.base.function.register.function.FunctionRegister;
import cn.com.solvovex.mhsc.base.homemodule.HomeModuleInfoFetcher;
import cn.com.solvovex.mhsc.callback.ResultCallback;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.global.UserLoginStore;
import cn.com.solvovex.mhsc.main.tabs.Refreshable;
import cn.com.solvovex.mhsc.models_zhangqiu_medical.adapter.HomeFunctionAdapter;
import cn.com.solvovex.mhsc.models_zhangqiu_medical.adapter.HomeMessageAdapter;
import cn.com.solvovex.mhsc.models_zhangqiu_medical.adapter.HomeNewsAdapter;
import cn.com.solvovex.mhsc.models_zhangqiu_medical.entity.ArticleList;
import cn.com.solvovex.mhsc.models_zhangqiu_medical.entity.HomeInfo;
import cn.com.solvovex.mhsc.models_zhangqiu_medical.entity.HomeMessage;
import cn.com.solvovex.mhsc.models_zhangqiu_medical.view.ArticleListActivity;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.utils.prefs.AppPreferences;
import cn.com.solvovex.mhsc.view.fragment.BaseFragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ZqHomeFragment extends BaseFragment implements Refreshable {

    @BindView(R.id.rv_functions)
    RecyclerView rv_functions;

    @BindView(R.id.rv_message)
    RecyclerView rv_message;

    @BindView(R.id.rv_news_article)
    RecyclerView rv_news_article;

    private HomeMessageAdapter messageAdapter;

    @BindView(R.id.banner)
    Banner banner;
    // 轮播用
    private ArrayList<Integer> bannerImages = new ArrayList<>();

    @BindView(R.id.label_toolbar_center)
    TextView tvTitle;

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_state)
    TextView tv_state;

    private ArrayList<AbsFunction> functions = new ArrayList<>();
    private ArrayList<HomeMessage> messages = new ArrayList<>();

    /**
     * Opens the full article list for channel 1006, the same channel that loadArticles queries for
     * its preview.
     */
    @OnClick(R.id.iv_more_article)
    public void moreArticle() {
        ArticleListActivity.start(attachedActivity, "1006");
    }

    @Override
    public void refresh() {
    }

    // 加载文章列表
    private void loadArticles() {
        // Asks for page 1 with count 4, so the home list shows at most the first four articles of
        // channel 1006.
        HashMap<String, String> map = new HashMap<>();
        map.put("channelid", "1006");
        map.put("page", "1");
        map.put("count", "4");
        CommonApi.queryArticleList(attachedActivity, false, map, new SimpleDealListener() {
            @Override
            public void onSuccess(String s) {
                ArticleList articleList = JsonBean.fromJson(s, ArticleList.class);
                List<ArticleList.Article> articles = articleList.getVds();
                // A new layout manager and adapter are installed on each successful response,
                // replacing the previous list rather than appending to it.
                rv_news_article.setLayoutManager(new LinearLayoutManager(getActivity()));
                HomeNewsAdapter customAdapter = new HomeNewsAdapter(R.layout.item_home_news_zq);
                rv_news_article.setAdapter(customAdapter);
                customAdapter.setNewData(articles);

            }

            @Override
            public void onError(String s) {
                // On failure the article list keeps whatever it showed before, and only a toast is
                // raised.
                ToastUtils2.showShortToast("获取文章失败");
            }
        });
    }

    private void initViews() {
        HomeFunctionAdapter functionAdapter = new HomeFunctionAdapter(R.layout.item_home_editable_function_zq);
        // Four spans match the four functions taken in prepareData, so they fill exactly one row.
        rv_functions.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        rv_functions.setAdapter(functionAdapter);
        functionAdapter.setNewData(functions);
        // 轮播
        banner.setBannerStyle(1);
        banner.setImageLoader(new MyLoader());
        banner.setBannerAnimation(Transformer.Default);
        // Each banner slide stays for 3000 ms before the next one comes in.
        banner.setDelayTime(3000);
        banner.isAutoPlay(true);
        banner.setIndicatorGravity(6);
        // start() comes after all the settings above, so the banner begins with this loader,
        // animation, delay and image list.
        banner.setImages(bannerImages).start();


        rv_message.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Kept in a field because onResume replaces its data, so onResume needs this method to
        // have run first.
        messageAdapter = new HomeMessageAdapter(R.layout.item_home_message);
        rv_message.setAdapter(messageAdapter);
        // Shown while the message list holds no item, for example when logged out or when the
        // server sends no tsxx text.
        View emptyView = View.inflate(attachedActivity,R.layout.empty_zq_home_message, null);
        messageAdapter.setEmptyView(emptyView);
        messageAdapter.setNewData(messages);

    }

    private void prepareData() {
        // Clearing first keeps a repeated initData from appending duplicates to the lists that the
        // adapters and the banner use.
        functions.clear();
        bannerImages.clear();
        messages.clear();
        List<AbsFunction> af = FunctionRegister.getFunctionRegister().getAllFunctionList();
        // Takes indices 0 to 3 of the registry list, so at least four functions must be registered
        // or get throws IndexOutOfBoundsException.
        for (int i = 0; i < 4; i++)
            functions.add(af.get(i));
        // 轮播
        bannerImages.add(R.mipmap.ic_banner_zq1);
        // Both entries use the same mipmap resource, which gives the banner two slides.
        bannerImages.add(R.mipmap.ic_banner_zq1);
    }

    public static ZqHomeFragment newInstance() {
        return new ZqHomeFragment();
    }

    @Override
    protected void initData() {
        tvTitle.setText("章丘医保");
        // prepareData must run before initViews, which binds the filled lists. loadArticles only
        // needs the views bound by ButterKnife.
        prepareData();
        initViews();
        loadArticles();
    }

    @Override
    protected View createView() {
        return View.inflate(attachedActivity, R.layout.fragment_zhangqiu_home, null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // Binding right after the root view exists fills every @BindView field before initData or
        // onResume uses them.
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        UserLoginStore ls = UserLoginStore.getInstance();
        // Runs on every resume, so the user block follows logins and logouts made elsewhere.
        if (ls.isLogin()) {
            tvName.setText(ls.getName());
            tv_state.setVisibility(View.VISIBLE);
            HomeModuleInfoFetcher.fetch(attachedActivity, false, new ResultCallback() {

                @Override
                public void onException(Object args) {
                }

                @Override
                public void onError(Object args) {
                }

                @Override
                public void onSuccess(Object args) {
                    // The callback's args are ignored. The balance comes from the logged-in home
                    // JSON held in AppPreferences. On error or exception tv_money keeps its
                    // previous text.
                    HomeInfo homeInfo = JsonBean.fromJson(AppPreferences.getHomeModuleJsonLogin(), HomeInfo.class);
                    tv_money.setText(homeInfo.getYbye());

                }
            });
            CommonApi.queryHomeMessage(attachedActivity, ls.getIdcard(), new SimpleDealListener() {
                @Override
                public void onSuccess(String s) {
                    HomeMessage homeMessage = JsonBean.fromJson(s, HomeMessage.class);
                    List<HomeMessage> list = new ArrayList<>();
                    // The adapter gets zero or one item: a null or empty tsxx gives an empty list,
                    // and the empty view is shown.
                    if (!TextUtils.isEmpty(homeMessage.getTsxx())) {
                        list.add(homeMessage);
                    }
                    messageAdapter.setNewData(list);
                }

                @Override
                public void onError(String s) {
                    // The server's error text is shown as it is, and the message list keeps its
                    // previous content.
                    ToastUtils2.showShortToast(s);
                }
            });
        } else {
            tvName.setText("未登录");
            tv_money.setText("0 元");
            tv_state.setVisibility(View.GONE);
            // Clearing the list on logout stops the previous user's message from staying visible.
            messageAdapter.setNewData(new ArrayList<>());
        }

    }

    /**
     * Banner image loader. Each path is a drawable resource id from bannerImages, and a path that
     * is not an Integer throws ClassCastException at the cast.
     */
    public static class MyLoader extends ImageLoader {

        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            RequestOptions options = new RequestOptions();
            options = options.centerCrop();
            // The application context ties the Glide request to the app rather than to the
            // activity. centerCrop fills the ImageView and crops what overflows.
            Glide.with(context.getApplicationContext())
                    .load((Integer) path)
                    .apply(options)
                    .into(imageView);
        }
    }
}
