/*
 * Shows a themed news screen: a horizontal strip of category tags above a vertical list of news
 * summaries, both filled from in-memory lists built at startup. onCreate binds the layout views,
 * configures the two RecyclerViews, then builds the tag list and the news list, and each of these
 * creates its adapter and attaches it. Tapping a tag only moves the tag highlight through
 * ThemticTagAdapter. Tapping a news item opens WebviewActivity with that item's title and address,
 * and the back icon closes the screen.
 */
package cn.com.solvovex.mhsc.view.fragment.main.shengzhi.newschild;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.callback.ItemClickListener;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;
import cn.com.solvovex.mhsc.view.activity.keepinformationactivity.WebviewActivity;
import cn.com.solvovex.mhsc.view.fragment.main.shengzhi.newschild.bean.NewsAbstract;

import java.util.ArrayList;
import java.util.List;

//专题活动（新闻）
public class ThematicActiveActivity extends BaseActivity implements View.OnClickListener, ItemClickListener<NewsAbstract> {

    /**
     * Filled by ButterKnife.bind in onCreate; all four bound views are null until then, so nothing
     * may touch them earlier.
     */
    @BindView(R.id.label_toolbar_center)
    TextView labelToolbarCenter;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rv_news_type)
    RecyclerView rvNewTag;
    @BindView(R.id.rv_news)
    RecyclerView rvNews;

    /**
     * Backing data for the two adapters, which receive these lists by reference, so changing a
     * list afterwards needs a matching notify call on its adapter.
     */
    protected List<String> tagList;
    protected List<NewsAbstract> newsList;
    protected ThemticTagAdapter tagAdapter;
    protected NewsAdapter adapter;

    /**
     * Sets the toolbar title, shows the back icon and gives each RecyclerView a layout manager
     * before any adapter is attached.
     */
    private void initView() {
        labelToolbarCenter.setText("专题活动");
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Horizontal so the tags scroll sideways as one strip; the news list keeps the default
        // vertical orientation.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvNewTag.setLayoutManager(layoutManager);
        rvNews.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Builds eight fixed summaries that alternate between two titles, each with a date string and
     * a page address but no abstract or pictures, then hands them to the list.
     */
    private void loadNews() {
        newsList = new ArrayList<>();
        newsList.add(new NewsAbstract("人社部印发《关于实施失业保险支持技能提升“展翅行动”的通知》", null, "2018年9月22日",
                "http://jnsi.jnhrss.jinan.gov.cn/art/2018/4/28/art_14598_1521064.html", null));
        newsList.add(new NewsAbstract("中办、国办印发《关于提高技术工人待遇的意见》", null, "2018年9月22日",
                "http://jnsi.jnhrss.jinan.gov.cn/art/2018/3/23/art_14598_1521057.html", null));
        newsList.add(new NewsAbstract("人社部印发《关于实施失业保险支持技能提升“展翅行动”的通知》", null, "2018年9月22日",
                "http://jnsi.jnhrss.jinan.gov.cn/art/2018/4/28/art_14598_1521064.html", null));
        newsList.add(new NewsAbstract("中办、国办印发《关于提高技术工人待遇的意见》", null, "2018年9月22日",
                "http://jnsi.jnhrss.jinan.gov.cn/art/2018/3/23/art_14598_1521057.html", null));
        newsList.add(new NewsAbstract("人社部印发《关于实施失业保险支持技能提升“展翅行动”的通知》", null, "2018年9月22日",
                "http://jnsi.jnhrss.jinan.gov.cn/art/2018/4/28/art_14598_1521064.html", null));
        newsList.add(new NewsAbstract("中办、国办印发《关于提高技术工人待遇的意见》", null, "2018年9月22日",
                "http://jnsi.jnhrss.jinan.gov.cn/art/2018/3/23/art_14598_1521057.html", null));
        newsList.add(new NewsAbstract("人社部印发《关于实施失业保险支持技能提升“展翅行动”的通知》", null, "2018年9月22日",
                "http://jnsi.jnhrss.jinan.gov.cn/art/2018/4/28/art_14598_1521064.html", null));
        newsList.add(new NewsAbstract("中办、国办印发《关于提高技术工人待遇的意见》", null, "2018年9月22日",
                "http://jnsi.jnhrss.jinan.gov.cn/art/2018/3/23/art_14598_1521057.html", null));

        setupNewsList();
    }

    /**
     * Six fixed labels; the first one sits at position 0, which ThemticTagAdapter shows as
     * selected until another tag is tapped.
     */
    private void loadTags() {
        tagList = new ArrayList<>();
        tagList.add("全部");
        tagList.add("政策文件");
        tagList.add("领导讲话");
        tagList.add("工作状态");
        tagList.add("精彩活动");
        tagList.add("其他");

        setupTagList();
    }

    @Override
    public void onItemCLick(NewsAbstract item, int pos) {

        // Carries the tapped summary's title and address to WebviewActivity under the keys "title"
        // and "url".
        Intent intent = new Intent(this, WebviewActivity.class);
        intent.putExtra("title", item.getNewsTitle());
        intent.putExtra("url", item.getUrl());
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        // Only the back icon is registered with this listener, so any other view id falls through
        // with no effect.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_themtic);
        // Must follow setContentView, because binding looks the views up in the inflated layout;
        // initView relies on the fields it fills.
        ButterKnife.bind(this);

        initView();
        // Each loader builds its data and attaches an adapter to a RecyclerView that initView has
        // already configured.
        loadTags();
        loadNews();
    }

    protected void setupNewsList() {
        adapter = new NewsAdapter(newsList);
        rvNews.setAdapter(adapter);
        // Registers this activity so that a tapped row comes back through onItemCLick with the
        // summary and its position.
        adapter.setOnItemClickListener(this);
    }

    protected void setupTagList() {
        tagAdapter = new ThemticTagAdapter(tagList, new ThemticTagAdapter.OnTagClickListener() {
            @Override
            public void onTagClick(int pos) {
                // The selection is stored first, then notifyDataSetChanged rebinds every visible
                // tag so the old one loses its highlight and the new one gains it; the news list
                // is not touched.
                tagAdapter.setSelectedPosition(pos);
                tagAdapter.notifyDataSetChanged();

            }
        });
        rvNewTag.setAdapter(tagAdapter);
    }
}
