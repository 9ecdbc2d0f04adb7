/*
 * Shows one article entry. If the intent's "type" is "group", a GroupArticleFragment for "classId"
 * fills the container. Any other type loads the intent's "url" in the WebView. The title comes
 * from the intent or falls back to ArticleActivity.articleTitle plus "详情". A missing classId or
 * url shows the load-fail layout instead.
 */
package cn.com.solvovex.mhsc.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.model_jinan.fragment.GroupArticleFragment;
import cn.com.solvovex.mhsc.utils.UrlRouter;

/**
 * 新闻详情
 */
public class ArticleDetailActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.label_toolbar_center)
    TextView labelToolbarCenter;

    @BindView(R.id.artile_container)
    FrameLayout artileContainer;
    @BindView(R.id.wv_article_detail)
    WebView wvArticleDetail;
    private String type;
    private String groupClassId;
    private String url;
    @BindView(R.id.layout_load_fail)
    RelativeLayout layoutLoadFail;

    /**
     * Uses a plain commit, so it must run before the activity saves its state; here it is only
     * called from onCreate.
     */
    private void showGroupFragment() {
        GroupArticleFragment groupArticleFragment = GroupArticleFragment.newInstance(groupClassId);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.artile_container, groupArticleFragment);
        ft.commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article_detail);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        type = intent.getStringExtra("type");
        String title = intent.getStringExtra("title");
        // A null or empty title uses the static section title; if that static was never set,
        // string concatenation yields "null详情".
        if (title != null && !"".equals(title)) {
            labelToolbarCenter.setText(title);
        } else {
            labelToolbarCenter.setText(ArticleActivity.articleTitle + "详情");
        }

        // Only the exact string "group" selects the fragment path; a null type takes the web
        // branch.
        if ("group".equals(type)) {
            artileContainer.setVisibility(View.VISIBLE);
            wvArticleDetail.setVisibility(View.GONE);
            groupClassId = intent.getStringExtra("classId");
            // Only null is rejected here; an empty classId still creates the fragment.
            if (groupClassId != null) {
                layoutLoadFail.setVisibility(View.GONE);
                showGroupFragment();
            } else {
                artileContainer.setVisibility(View.GONE);
                layoutLoadFail.setVisibility(View.VISIBLE);
            }
        } else {
            artileContainer.setVisibility(View.GONE);
            wvArticleDetail.setVisibility(View.VISIBLE);
            url = intent.getStringExtra("url");
            // A null or empty url shows the fail layout in place of the WebView.
            if (url != null && !"".equals(url)) {
                layoutLoadFail.setVisibility(View.GONE);
                ivBack.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                wvArticleDetail.getSettings().setJavaScriptEnabled(true);
                wvArticleDetail.getSettings().setBuiltInZoomControls(true);
                wvArticleDetail.getSettings().setSupportZoom(true);
                wvArticleDetail.getSettings().setDisplayZoomControls(false);

                // Wide viewport together with overview mode scales the page to fit the screen
                // width.
                wvArticleDetail.getSettings().setUseWideViewPort(true);

                wvArticleDetail.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
                wvArticleDetail.getSettings().setLoadWithOverviewMode(true);
                // No cache, so every opening fetches the page again.
                wvArticleDetail.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

                wvArticleDetail.setWebChromeClient(new WebChromeClient());

                // Every link followed inside the page goes to UrlRouter, and returning true stops
                // the WebView from loading it itself; the first loadUrl call below is not routed
                // this way.
                wvArticleDetail.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        UrlRouter.handleUrl(url, ArticleDetailActivity.this);
                        return true;
                    }
                });
                wvArticleDetail.loadUrl(url);

            } else {
                wvArticleDetail.setVisibility(View.GONE);

                layoutLoadFail.setVisibility(View.VISIBLE);
            }
        }


    }
}
