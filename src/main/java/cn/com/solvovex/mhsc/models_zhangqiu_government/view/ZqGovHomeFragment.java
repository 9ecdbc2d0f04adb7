package cn.com.solvovex.mhsc.models_zhangqiu_government.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.global.UserLoginStore;
import cn.com.solvovex.mhsc.main.tabs.Refreshable;
import cn.com.solvovex.mhsc.models_zhangqiu_government.adapter.HomeTodAdapter;
import cn.com.solvovex.mhsc.models_zhangqiu_government.entity.Todo;
import cn.com.solvovex.mhsc.models_zhangqiu_government.entity.TodoList;
import cn.com.solvovex.mhsc.models_zhangqiu_government.view.suggest.MailListActivity;
import cn.com.solvovex.mhsc.models_zhangqiu_government.view.suggest.SuggestListActivity;
import cn.com.solvovex.mhsc.models_zhangqiu_medical.adapter.HomeNewsAdapter;
import cn.com.solvovex.mhsc.models_zhangqiu_medical.entity.ArticleList;
import cn.com.solvovex.mhsc.models_zhangqiu_medical.view.ArticleListActivity;
import cn.com.solvovex.mhsc.models_zhangqiu_medical.view.tab_fragment.ZqHomeFragment;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;
import cn.com.solvovex.mhsc.view.activity.LoginActivity;
import cn.com.solvovex.mhsc.view.fragment.BaseFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ZqGovHomeFragment extends BaseFragment implements Refreshable {
    @BindView(R.id.label_toolbar_center)
    TextView tvTitle;
    @BindView(R.id.rv_todo)
    RecyclerView rv_todo;
    @BindView(R.id.rv_news_article)
    RecyclerView rv_news_article;
    @BindView(R.id.banner)
    Banner banner;

    /**
     * Holds drawable resource ids, not URLs; ZqHomeFragment.MyLoader turns them into images.
     */
    private ArrayList<Integer> bannerImages = new ArrayList<>();

    /**
     * Requests page 1 with count 4 of channel "1007", the same channel id that moreArticle passes
     * to ArticleListActivity; on failure only a toast appears and the list is left as it was.
     */
    private void loadArticles(){
        HashMap<String,String> params = new HashMap<>();
        params.put("channelid","1007");
        params.put("page","1");
        params.put("count","4");
        CommonApi.getArticleList(attachedActivity, false, params, new SimpleDealListener() {
            @Override
            public void onError(String message) {

                ToastUtils2.showShortToast("获取文章失败");
            }

            @Override
            public void onSuccess(String json) {

                ArticleList articleList = JsonBean.fromJson(json,ArticleList.class);
                List<ArticleList.Article> articles = articleList.getVds();
                // A new layout manager and adapter are built on each success, so another call
                // replaces the adapter instead of updating it.
                rv_news_article.setLayoutManager(new LinearLayoutManager(getActivity()));
                HomeNewsAdapter homeNewsAdapter = new HomeNewsAdapter(R.layout.item_home_news_zq);
                rv_news_article.setAdapter(homeNewsAdapter);
                homeNewsAdapter.setNewData(articles);
            }
        });
    }

    /**
     * Created by initTodoList, then read by the click listener and by onResume.
     */
    private HomeTodAdapter todoAdapter;

    private void initTodoList() {
        rv_todo.setLayoutManager(new LinearLayoutManager(getActivity()));
        todoAdapter = new HomeTodAdapter(R.layout.item_home_todo);
        rv_todo.setAdapter(todoAdapter);
        todoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Login is checked at click time, so a list left over from before a logout still
                // routes the click to LoginActivity.
                if (UserLoginStore.getInstance().isLogin()) {
                    Todo todo = todoAdapter.getItem(position);
                    if (todo == null) {
                        return;
                    }

                    String type = todo.getType();
                    // An item without a type, such as the sign-in placeholder, is ignored.
                    if (type == null) {
                        return;
                    }

                    // "5" opens the director's mailbox list, "6" the complaints and suggestions
                    // list, and "7" the online exchange list with type 7 passed as an int; any
                    // other type does nothing.
                    switch (type) {
                        case "5":
                            MailListActivity.start(getContext(), "局长信箱");
                            break;
                        case "6":
                            SuggestListActivity.start(getContext(), "投诉建议");
                            break;
                        case "7":
                            SuggestListActivity.startWithType(getContext(),"在线交流",7);
                            break;

                        default:
                            break;
                    }
                } else {
                    startActivity(new Intent(attachedActivity, LoginActivity.class));
                }
            }
        });

    }

    private void initBanner() {
        // Clearing first keeps the banner at one image if initBanner runs again.
        bannerImages.clear();
        bannerImages.add(R.mipmap.ic_banner_zq1);

        banner.setBannerStyle(1);
        banner.setImageLoader(new ZqHomeFragment.MyLoader());
        banner.setBannerAnimation(Transformer.Default);
        banner.setDelayTime(3000);//滚动延时
        banner.isAutoPlay(true);
        banner.setIndicatorGravity(6);
        // Images are set last, after the loader and options, and start begins playback.
        banner.setImages(bannerImages).start();
    }

    public static ZqGovHomeFragment newInstance() {
        return new ZqGovHomeFragment();
    }

    @Override
    protected void initData() {
        tvTitle.setText("章丘医保");
        initBanner();
        initTodoList();
        loadArticles();
    }

    @Override
    public void refresh() {

    }

    @Override
    protected View createView() {
        return View.inflate(attachedActivity, R.layout.fragment_zhangqiu_gov_home, null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields and the iv_more_article click on the view that BaseFragment
        // built through createView.
        ButterKnife.bind(this, v);
        return v;
    }

    @OnClick(R.id.iv_more_article)
    public void moreArticle() {
        ArticleListActivity.start(attachedActivity,"1007");
    }

    @Override
    public void onResume() {
        super.onResume();

        // This runs on every resume, so coming back from LoginActivity reloads the list with real
        // items.
        if(UserLoginStore.getInstance().isLogin()){
            CommonApi.getTodoList((BaseActivity) getContext(), new HashMap<String, String>(), false, new SimpleDealListener() {
                @Override
                public void onError(String message) {
                    ((BaseActivity) getActivity()).dialogAlert(message);
                }

                @Override
                public void onSuccess(String json) {
                    TodoList todoList = JsonBean.fromJson(json, TodoList.class);
                    // setNewData replaces the whole list, including any sign-in placeholder, with
                    // the server's items.
                    todoAdapter.setNewData(todoList.getDs());
                }
            });
        }else{
            // Logged-out users see one placeholder row with a sign-in prompt. Its type is never
            // switched on, because the click handler ignores items without a type.
            Todo todo = new Todo();
            todo.setContent("登录后查看待办事项");
            List<Todo> todoList = new ArrayList<>();
            todoList.add(todo);
            todoAdapter.setNewData(todoList);
        }
    }
}
