/*
 * Displays a web page given by the "url" intent extra in a full-screen WebView. JavaScript and
 * pinch zoom are on, and the page is scaled to fit the screen width and always fetched without the
 * cache. When the extra is null or empty, the WebView is hidden and a load-failure layout is shown
 * instead.
 */
package cn.com.solvovex.mhsc.view.fragment.main;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

public class BannerDetailActivity extends BaseActivity {
    @BindView(R.id.web_groupdetail)
    WebView webDetail;
    @BindView(R.id.iv_load_fail)
    ImageView ivLoadFail;
    @BindView(R.id.layout_load_fail)
    RelativeLayout layoutLoadFail;
    private String logTag = "Debug_" + BannerDetailActivity.class.getSimpleName();
    private String url;


    /**
     * Shows exactly one of the two views: the WebView when isShow is false, and the failure layout
     * when it is true.
     */
    public void showLoadFail(boolean isShow) {
        if (isShow) {
            webDetail.setVisibility(View.GONE);
            layoutLoadFail.setVisibility(View.VISIBLE);
        } else {
            webDetail.setVisibility(View.VISIBLE);
            layoutLoadFail.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must come after setContentView because it looks up views in the content
        // layout.
        setContentView(R.layout.fragment_groupweb);
        ButterKnife.bind(this);

        WebSettings webSettings = webDetail.getSettings();
        // Null when the launching intent carried no "url" extra.
        url = getIntent().getStringExtra("url");
        webSettings.setDisplayZoomControls(false);
        webSettings.setSupportZoom(true);
        webSettings.setJavaScriptEnabled(true);
        //设置网页/客户端回调
        webDetail.setWebChromeClient(new WebChromeClient());
        // A plain WebViewClient makes link taps load inside this WebView instead of handing them
        // to an external browser.
        webDetail.setWebViewClient(new WebViewClient());
        webDetail.getSettings().setBuiltInZoomControls(true);
        webDetail.getSettings().setSupportZoom(true);
        // 设置可以支持缩放
        webDetail.getSettings().setDisplayZoomControls(false);// 隐藏原生的缩放控件
        // The wide viewport together with overview mode scales a desktop-width page down to fit
        // the screen.
        webDetail.getSettings().setUseWideViewPort(true);
        webDetail.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webDetail.getSettings().setLoadWithOverviewMode(true);
        webDetail.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // A null URL and an empty URL both lead to the failure layout.
        if (url != null && !"".equals(url)) {
            webDetail.loadUrl(url);
            showLoadFail(false);
        } else {
            showLoadFail(true);
        }
    }
}
