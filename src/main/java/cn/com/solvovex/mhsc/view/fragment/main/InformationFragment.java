/*
 * Shows article classes as a horizontal strip and the articles of the selected class, searchable
 * by keyword. initData fetches the child classes of ROOT_CLASS_ID, selects the first and then
 * loads its articles. Tapping a class, the search key or the refresh icon triggers a new request.
 * Every article request reads the shared classId and the current search text, so a keyword applies
 * within the selected class and stays when the class changes. Both lists are refilled in place for
 * their adapters, and parse turns the reply's ds array into beans.
 */
package cn.com.solvovex.mhsc.view.fragment.main;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.api2.ArticleApi;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.model_jinan.model.ArticleBean;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.view.activity.ArticleDetailActivity;
import cn.com.solvovex.mhsc.view.adapter.ArticleAdapter;
import cn.com.solvovex.mhsc.view.adapter.ArticleClassAdapter;
import cn.com.solvovex.mhsc.view.bean.ArticleClassBean;
import cn.com.solvovex.mhsc.view.customview.ElasticLayout;
import cn.com.solvovex.mhsc.view.fragment.BaseFragment;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

/**
 * 资讯(未单独定制资讯页的渠道)：资讯栏目，所选栏目的文章，可按关键字搜索。
 */
public class InformationFragment extends BaseFragment {
    /**
     * 资讯栏目的上级栏目
     */
    private static final String ROOT_CLASS_ID = "1000";
    /**
     * The class strip shows this many entries while collapsed.
     */
    private static final int COLLAPSED_COUNT = 4;

    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.iv_search_icon)
    ImageView ivSearchIcon;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.rl_segment)
    RelativeLayout rlSegment;
    @BindView(R.id.rv_show_segment)
    RecyclerView rvShowSegment;
    @BindView(R.id.iv_down)
    ImageView ivDown;
    @BindView(R.id.rl_down)
    RelativeLayout rlDown;
    @BindView(R.id.rv_articles)
    RecyclerView rvArticles;
    @BindView(R.id.el_refresh)
    ElasticLayout elRefresh;
    @BindView(R.id.tv_nodata_article)
    TextView tvNodataArticle;
    @BindView(R.id.ll_clss_data)
    LinearLayout llClssData;
    @BindView(R.id.tv_nodata_class)
    TextView tvNodataClass;
    @BindView(R.id.iv_refresh)
    ImageView ivRefresh;
    @BindView(R.id.iv_msg)
    ImageView msgIv;

    private final List<ArticleClassBean> classes = new ArrayList<>();
    private final List<ArticleBean> articles = new ArrayList<>();
    private ArticleClassAdapter classAdapter;
    private ArticleAdapter articleAdapter;
    /**
     * Starts at the root, so if the class list comes back empty, articles are requested for
     * ROOT_CLASS_ID itself.
     */
    private String classId = ROOT_CLASS_ID;
    /**
     * Toggled by rl_down; it decides whether the class strip shows every class or COLLAPSED_COUNT.
     */
    private boolean expanded;

    public static InformationFragment newInstance() {
        return new InformationFragment();
    }

    @Override
    protected View createView() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_information, null, false);
        ButterKnife.bind(this, view);
        // The adapter gets the same classes list that initData refills, plus the collapsed visible
        // count.
        classAdapter = new ArticleClassAdapter(classes, COLLAPSED_COUNT);
        classAdapter.setOnClassItemClickListener(new ArticleClassAdapter.OnClassItemClickListener() {
            @Override
            public void onClassItemClick(int position) {
                // Selecting a class keeps the current search text, so the new list is filtered by
                // it as well.
                classId = classes.get(position).getClassid();
                loadArticles();
            }
        });
        rvShowSegment.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rvShowSegment.setAdapter(classAdapter);
        rlDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With 7 classes, one tap shows all 7 and turns the arrow 180 degrees; the next
                // tap goes back to 4 and 0 degrees. The count is taken from classes.size() at the
                // time of the tap.
                expanded = !expanded;
                classAdapter.setVisibleCount(expanded ? classes.size() : COLLAPSED_COUNT);
                ivDown.setRotation(expanded ? 180 : 0);
            }
        });
        articleAdapter = new ArticleAdapter(articles);
        articleAdapter.setOnArticleItemClickListener(new ArticleAdapter.OnArticleItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The detail screen gets the article's title and url as extras.
                Intent intent = new Intent(getActivity(), ArticleDetailActivity.class);
                intent.putExtra("title", articles.get(position).getTitle());
                intent.putExtra("url", articles.get(position).getUrl());
                startActivity(intent);
            }
        });
        rvArticles.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvArticles.setAdapter(articleAdapter);
        ivRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Refresh re-reads the classes, which moves the selection back to the first class
                // before the articles reload.
                initData();
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed; other actions return false and get the
                // default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    loadArticles();
                    return true;
                }
                return false;
            }
        });
        return view;
    }

    @Override
    protected void initData() {
        new ArticleApi(attachedActivity).getClassList(ROOT_CLASS_ID, new ResponseHandler.ResponseCallback() {
            @Override
            public void onSuccess(Response response, String responseString) {
                // Cleared and refilled in place because classAdapter keeps a reference to this
                // list.
                classes.clear();
                classes.addAll(parse(responseString, ArticleClassBean.class));
                classAdapter.notifyDataSetChanged();
                tvNodataClass.setVisibility(classes.isEmpty() ? View.VISIBLE : View.GONE);
                if (!classes.isEmpty()) {
                    // On an empty reply, classId keeps its previous value.
                    classId = classes.get(0).getClassid();
                }
                // Articles reload after every class reply, even an empty one.
                loadArticles();
            }

            @Override
            public void onError(Response response) {
            }

            @Override
            public void onCancel() {
            }
        });
    }

    private void loadArticles() {
        // The search text is sent untrimmed. Only page "1" with "20" items is requested, so at
        // most the first 20 matches appear.
        new ArticleApi(attachedActivity).getArticleList(false, classId, etSearch.getText().toString(), "1", "20",
                new ResponseHandler.ResponseCallback() {
                    @Override
                    public void onSuccess(Response response, String responseString) {
                        articles.clear();
                        articles.addAll(parse(responseString, ArticleBean.class));
                        articleAdapter.notifyDataSetChanged();
                        // The no-data label is tied to the list just loaded, so an empty search
                        // result shows it.
                        tvNodataArticle.setVisibility(articles.isEmpty() ? View.VISIBLE : View.GONE);
                        // The refresh animation is stopped on success, error and cancel alike.
                        elRefresh.stopRefreshing();
                    }

                    @Override
                    public void onError(Response response) {
                        elRefresh.stopRefreshing();
                    }

                    @Override
                    public void onCancel() {
                        elRefresh.stopRefreshing();
                    }
                });
    }

    /**
     * 响应中的ds列表
     */
    private static <T> List<T> parse(String responseString, Class<T> type) {
        try {
            // The "ds" field is taken as a string and parsed into the given bean type; a missing
            // field gives a null list, which becomes an empty one.
            List<T> list = JSON.parseArray(JSON.parseObject(responseString).getString("ds"), type);
            return list != null ? list : new ArrayList<T>();
        } catch (Exception e) {
            e.printStackTrace();
            // Malformed JSON also gives an empty list, so callers just show their no-data label.
            return new ArrayList<>();
        }
    }
}
