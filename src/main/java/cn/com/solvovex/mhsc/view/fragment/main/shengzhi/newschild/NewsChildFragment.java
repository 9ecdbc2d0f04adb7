/*
 * Shows one news category as a vertical list, with an optional search bar whose search type is
 * picked from a popup. getLayoutId names the layout, and initView shows or hides the bar through
 * the overridable isSearchBarVisible and then builds the popup. Subclasses fill newsList and call
 * initNewsList to attach the adapter. Tapping an item opens a web view with that item's title and
 * link. Tapping the keyword field reveals a cancel button, which hides the keyboard again.
 */
package cn.com.solvovex.mhsc.view.fragment.main.shengzhi.newschild;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.callback.ItemClickListener;
import cn.com.solvovex.mhsc.view.activity.keepinformationactivity.WebviewActivity;
import cn.com.solvovex.mhsc.view.customview.SearchPopupWindow;
import cn.com.solvovex.mhsc.view.fragment.AbstractFragment;
import cn.com.solvovex.mhsc.view.fragment.main.shengzhi.newschild.bean.ArticleClass;
import cn.com.solvovex.mhsc.view.fragment.main.shengzhi.newschild.bean.NewsAbstract;

import java.util.ArrayList;
import java.util.List;

public class NewsChildFragment extends AbstractFragment implements ItemClickListener<NewsAbstract>, View.OnClickListener {
    /**
     * Stays null in this class; a subclass must assign it before calling initNewsList, because the
     * adapter is built from this reference.
     */
    protected List<NewsAbstract> newsList;
    @BindView(R.id.rv_news)
    RecyclerView newsRv;
    @BindView(R.id.ly_search_bar)
    LinearLayout searchBar;
    @BindView(R.id.tv_cancel)
    TextView cancelTv;
    @BindView(R.id.et_keyword)
    EditText keywordEt;
    protected NewsAdapter newsAdapter;
    private ArticleClass articleClass;
    @BindView(R.id.tv_search_type)
    TextView tvSearchType;
    @BindView(R.id.iv_search_more)
    ImageView ivSearchMore;
    private SearchPopupWindow searchTypePopup;
    /**
     * Holds the labels in the same order as the popup items, so a popup position indexes straight
     * into this list.
     */
    List<String> searchTypes = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_news_home_child;
    }

    @Override
    protected void initView(View view) {
        keywordEt.clearFocus();
        ivSearchMore.setOnClickListener(this);
        tvSearchType.setOnClickListener(this);
        searchBar.setVisibility(isSearchBarVisible() ? View.VISIBLE : View.GONE);
        initSearchTypes();
    }

    private void initSearchTypes() {
        searchTypePopup = new SearchPopupWindow(getActivity());
        // Clearing first keeps labels from doubling if initView runs again, since the popup is
        // rebuilt but this list is kept.
        searchTypes.clear();
        searchTypes.add("全部");
        searchTypes.add("公共就业");
        searchTypes.add("社会保险");
        searchTypes.add("人才工作");
        searchTypes.add("人事管理");
        searchTypes.add("规范性文件草案");
        for (String searchType : searchTypes) {
            searchTypePopup.addItem(searchType);
        }
        searchTypePopup.setItemOnClickListener(new SearchPopupWindow.OnItemSelectedListener() {
            @Override
            public void onItemSelected(String item, int position) {
                searchTypePopup.dismiss();
                // The position maps into searchTypes because both were filled in the same loop
                // order; picking the first item shows the first label.
                tvSearchType.setText(searchTypes.get(position));
            }
        });
    }

    protected boolean isSearchBarVisible() {
        return true;
    }

    /**
     * Serves as the pager tab title; without an earlier setArticleClass call it returns the
     * four-character string "null", not a null reference.
     */
    public String getCategoryTitle() {
        return articleClass == null ? "null" : articleClass.getClassName();
    }

    @Override
    public void onItemCLick(NewsAbstract news, int position) {
        Intent intent = new Intent(context, WebviewActivity.class);
        intent.putExtra("title", news.getNewsTitle());
        intent.putExtra("url", news.getUrl());
        context.startActivity(intent);
    }

    /**
     * Must run after the views are bound and newsList is set, or newsRv or the adapter's data is
     * null; the fragment itself receives item clicks.
     */
    protected void initNewsList() {

        newsAdapter = new NewsAdapter(newsList);
        newsRv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        newsRv.setAdapter(newsAdapter);
        newsAdapter.setOnItemClickListener(this);
    }
    public NewsChildFragment setArticleClass(ArticleClass articleClass) {
        this.articleClass = articleClass;
        return this;
    }

    private void hideKeyboard(Context context) {
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(keywordEt.getWindowToken(), 0);
    }

    /**
     * Undoes onKeywordClick: it hides the keyboard, hides the cancel button and drops focus from
     * the field.
     */
    @OnClick(R.id.tv_cancel)
    public void onCancelClick() {
        hideKeyboard(context);
        cancelTv.setVisibility(View.GONE);
        keywordEt.clearFocus();
    }

    /**
     * The arrow icon and the type label open the same popup, anchored to whichever view was
     * tapped.
     */
    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.iv_search_more) {
            searchTypePopup.showAtAnchor(view);
        } else if (i == R.id.tv_search_type) {
            searchTypePopup.showAtAnchor(view);
        }
    }

    @OnClick(R.id.et_keyword)
    public void onKeywordClick() {
        cancelTv.setVisibility(View.VISIBLE);
    }
}
