/*
 * Displays one web page in a WebView. setUrl stores the address, createView configures the
 * WebView, and initData loads the address or, if it is null or empty, shows the load-fail layout
 * instead. Links go to UrlRouter first and otherwise stay inside the same WebView. Downloads are
 * handed to any app that can view the URL.
 */
package cn.com.solvovex.mhsc.model_jinan.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.utils.UrlRouter;
import cn.com.solvovex.mhsc.view.fragment.BaseFragment;

public class ArticleWebFragment extends BaseFragment {

    /**
     * Must be set through setUrl before initData runs; nothing else assigns it.
     */
    private String url;


    public static ArticleWebFragment newInstance() {
        ArticleWebFragment fragment = new ArticleWebFragment();
        return fragment;
    }

    @Override
    protected void initData() {
        if (url == null || "".equals(url)) {
            setLoadFailVisible(true);
        } else {

            webDetail.loadUrl(url);
            setLoadFailVisible(false);
        }
    }

    @BindView(R.id.web_groupdetail)
    WebView webDetail;
    @BindView(R.id.layout_load_fail)
    RelativeLayout layoutLoadFail;

    @Override
    protected View createView() {
        View layout = View.inflate(attachedActivity, R.layout.fragment_groupweb, null);

        ButterKnife.bind(this, layout);
        WebSettings webSetting = webDetail.getSettings();
        webSetting.setDisplayZoomControls(false);
        webSetting.setJavaScriptEnabled(true);
        // Pinch zoom works through the built-in controls while their on-screen buttons stay
        // hidden. The wide viewport plus overview mode fit the page to the screen width, and
        // LOAD_NO_CACHE sends each load to the network.
        webDetail.getSettings().setBuiltInZoomControls(true);
        webDetail.getSettings().setSupportZoom(true);
        webDetail.getSettings().setDisplayZoomControls(false);
        webDetail.getSettings().setUseWideViewPort(true);
        webDetail.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webDetail.getSettings().setLoadWithOverviewMode(true);
        webDetail.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webDetail.setWebChromeClient(new WebChromeClient());
        webDetail.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true in both branches keeps the WebView from passing the link to
                // another app. UrlRouter gets the first chance, and any link it declines is loaded
                // into this same view.
                if (UrlRouter.handleUrl(url, attachedActivity)) {
                    return true;
                }
                view.loadUrl(url);
                return true;
            }
        });
        webDetail.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
                // hand downloads over to an external browser
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setData(Uri.parse(url));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // No installed app can view this download, so it is not opened.
                }
            }
        });
        return layout;
    }

    /**
     * Shows exactly one of the WebView and the fail layout.
     */
    public void setLoadFailVisible(boolean visible) {
        if (visible) {
            webDetail.setVisibility(View.GONE);
            layoutLoadFail.setVisibility(View.VISIBLE);
        } else {
            webDetail.setVisibility(View.VISIBLE);
            layoutLoadFail.setVisibility(View.GONE);
        }
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
