/*
 * Builds a home screen with a four-column function grid, an auto-playing image banner, a message
 * list and a news list, all from data held in the app. initData sets the toolbar title, loadData
 * refills the four member lists, and setupAdapters then attaches adapters and starts the banner
 * with those lists. Function entries come from FunctionRegister, while banner images, messages and
 * news are fixed in code, the news being built from four parallel arrays. onCreateView binds the
 * views of the inflated layout.
 */
package cn.com.solvovex.mhsc.models_zhangqiu_agency.view;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.function.AbsFunction;
import cn.com.solvovex.mhsc.base.function.register.function.FunctionRegister;
import cn.com.solvovex.mhsc.global.ServerUrl;
import cn.com.solvovex.mhsc.main.tabs.Refreshable;
import cn.com.solvovex.mhsc.models_zhangqiu_medical.adapter.HomeFunctionAdapter;
import cn.com.solvovex.mhsc.models_zhangqiu_medical.adapter.HomeMessageAdapter;
import cn.com.solvovex.mhsc.models_zhangqiu_medical.adapter.HomeNewsAdapter;
import cn.com.solvovex.mhsc.models_zhangqiu_medical.entity.HomeMessage;
import cn.com.solvovex.mhsc.models_zhangqiu_medical.entity.ArticleList;
import cn.com.solvovex.mhsc.models_zhangqiu_medical.entity.HomeNews;
import cn.com.solvovex.mhsc.view.fragment.BaseFragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页
 */
public class ZqAgHomeFragment extends BaseFragment implements Refreshable {

    @BindView(R.id.label_toolbar_center)
    TextView tvTitle;

    @BindView(R.id.rv_functions)
    RecyclerView rv_functions;

    @BindView(R.id.rv_news_article)
    RecyclerView rv_news_article;

    @BindView(R.id.rv_message)
    RecyclerView rv_message;

    @BindView(R.id.banner)
    Banner banner;

    /**
     * Drawable resource ids; MyLoader casts each entry to Integer, so nothing else may go in this
     * list.
     */
    private ArrayList<Integer> bannerImages = new ArrayList<>();

    /**
     * These lists are reused across loadData calls, and the same list objects are handed to the
     * function and message adapters, while news is copied.
     */
    private ArrayList<AbsFunction> functions = new ArrayList<>();
    private ArrayList<HomeMessage> messages = new ArrayList<>();
    private ArrayList<HomeNews> news = new ArrayList<>();

    /**
     * newsUrls, newsTitles, newsImages and newsDates are parallel arrays read at the same index by
     * loadData, which uses indexes 0 to 3, so each needs at least four entries.
     */
    private String[] newsUrls = {
            "https://news.example/articles/1",
            "https://news.example/articles/2",
            "https://news.example/articles/3",
            "https://news.example/articles/4"
    };

    private String[] newsTitles = {
            "区医疗保障局开展定点药店专项检查活动",
            "多措并举，持续打击欺诈骗保行为",
            "医保宣传进社区，惠民措施零距离",
            "严审+快办，“门规”审批服务再升级"
    };

    private String[] newsImages = {
            ServerUrl.local("https://news.example/images/1.jpg"),
            ServerUrl.local("https://news.example/images/2.jpg"),
            ServerUrl.local("https://news.example/images/3.jpg"),
            ServerUrl.local("https://news.example/images/4.jpg")
    };

    private String[] newsDates = {
            "2019.04.17",
            "2019.04.23",
            "2019.04.28",
            "2019.05.05"
    };

    private void setupAdapters() {

        BaseQuickAdapter<AbsFunction, BaseViewHolder> functionBaseQuickAdapter = new HomeFunctionAdapter(R.layout.item_home_editable_function_zq);

        // Four columns, so for example ten functions fill three rows of 4, 4 and 2.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 4);

        rv_functions.setLayoutManager(manager);
        rv_functions.setAdapter(functionBaseQuickAdapter);
        functionBaseQuickAdapter.setNewData(functions);

        //一、banner
        //设置banner样式
        banner.setBannerStyle(1);
        //设置图片加载器
        banner.setImageLoader(new MyLoader());
        //设置banner动画效果
        banner.setBannerAnimation(Transformer.Default);
        //设置自动轮播
        banner.isAutoPlay(true);
        //设置轮播时间
        banner.setDelayTime(3000);
        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(6);
        //banner设置方法全部调用完毕时最后调用
        banner.setImages(bannerImages).start();

        //二、消息循环

        rv_message.setLayoutManager(new LinearLayoutManager(getActivity()));

        BaseQuickAdapter<HomeMessage, BaseViewHolder> messageBaseQuickAdapter = new HomeMessageAdapter(R.layout.item_home_message);

        rv_message.setAdapter(messageBaseQuickAdapter);
        messageBaseQuickAdapter.setNewData(messages);

        //三、要闻动态

        rv_news_article.setLayoutManager(new LinearLayoutManager(getActivity()));

        HomeNewsAdapter newsBaseQuickAdapter = new HomeNewsAdapter(R.layout.item_home_news_zq);

        rv_news_article.setAdapter(newsBaseQuickAdapter);
        // The news adapter gets a fresh copy of news, so later changes to news do not reach it
        // unless setNewData is called again; the copy also requires HomeNews to be an
        // ArticleList.Article.
        newsBaseQuickAdapter.setNewData(new ArrayList<ArticleList.Article>(news));

    }

    //banner图片加载器
    private class MyLoader extends ImageLoader {
        /**
         * o is one entry of bannerImages, a drawable id, which Glide loads center-cropped into
         * that banner slide.
         */
        @Override
        public void displayImage(Context context, Object o, ImageView imageView) {

            //Glide请求参数
            RequestOptions options=new RequestOptions()
                    .centerCrop();

            // The application context ties the Glide request to the application's lifecycle rather
            // than to this fragment or its activity.
            Glide.with(context.getApplicationContext())
                    .load((Integer) o)
                    .apply(options)
                    .into(imageView);

        }
    }

    private void loadData(){
        // Clearing first keeps a repeated call from doubling every list.
        functions.clear();
        bannerImages.clear();
        messages.clear();
        news.clear();

        // Takes every registered function, in the order the register returns them.
        List<AbsFunction> allFunctions = FunctionRegister.getFunctionRegister().getAllFunctionList();
        functions.addAll(allFunctions);

        // The same resource is added twice, giving the banner two slides.
        bannerImages.add(R.mipmap.ic_banner_zq1);
        bannerImages.add(R.mipmap.ic_banner_zq1);

        // Both messages are built from fixed strings in code.
        messages.add(new HomeMessage("挂号成功", "上午 10:00", "您在章丘市人民医院5月22日内分泌科的挂号", "notaudited"));
        messages.add(new HomeMessage("挂号取消", "上午 10:00", "您在章丘市人民医院5月22日内分泌科的挂号" , "notaudited"));

        news.add(new HomeNews(newsTitles[0], newsUrls[0], newsImages[0], newsDates[0]));
        news.add(new HomeNews(newsTitles[1], newsUrls[1], newsImages[1], newsDates[1]));
        news.add(new HomeNews(newsTitles[2], newsUrls[2], newsImages[2], newsDates[2]));
        news.add(new HomeNews(newsTitles[3], newsUrls[3], newsImages[3], newsDates[3]));


    }


    @Override
    public void refresh() {

    }

    /**
     * Returns a fresh instance with no arguments.
     */
    public static ZqAgHomeFragment newInstance(){
        return new ZqAgHomeFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // super.onCreateView supplies the root view; binding it here fills the @BindView fields
        // from that layout.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initData() {
        tvTitle.setText("章丘医保");

        // setupAdapters hands the lists and a copy of news to the adapters and the banner, so they
        // must be filled first; a copy of an empty news list would stay empty.
        loadData();
        setupAdapters();
    }

    @Override
    protected View createView() {
        // Inflated without a parent, so no container layout params are applied to the root.
        return View.inflate(attachedActivity, R.layout.fragment_zhangqiu_agency_home, null);
    }

}
