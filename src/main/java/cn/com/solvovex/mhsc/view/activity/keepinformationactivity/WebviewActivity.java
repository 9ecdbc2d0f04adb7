/*
 * Shows a web page whose address and title come from the launching Intent's "url" and "title"
 * extras. onCreate binds the views, shortens the title, configures the WebView and then loads the
 * page. Links keep opening in the same view, a progress bar tracks loading, and the back key walks
 * the page history before leaving the screen.
 */
package cn.com.solvovex.mhsc.view.activity.keepinformationactivity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

public class WebviewActivity extends BaseActivity {

    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.label_toolbar_center)
    TextView txtTitle;
    @BindView(R.id.loadingProgress)
    ProgressBar loadingProgress;

    /**
     * Must run after ButterKnife.bind, because webview and loadingProgress are null until then.
     */
    private void initWebView(){
        WebSettings localWebSettings = webview.getSettings();
        localWebSettings.setDisplayZoomControls(false);
        // 启用支持 javascript
        localWebSettings.setJavaScriptEnabled(true);
        webview.getSettings().setBuiltInZoomControls(true);
        webview.getSettings().setSupportZoom(true);
        webview.getSettings().setDisplayZoomControls(false);
        // Wide viewport with overview mode fits the page width to the screen; with caching off,
        // every load fetches fresh content.
        webview.getSettings().setUseWideViewPort(true);
        webview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webview.getSettings().setLoadWithOverviewMode(true);
        webview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        webview.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                loadingProgress.setVisibility(View.VISIBLE);
                loadingProgress.setProgress(newProgress*100);
                // The bar hides once loading reaches 100 and becomes visible again on the next
                // progress event.
                if(newProgress==100){
                    loadingProgress.setVisibility(View.GONE);
                }
                super.onProgressChanged(view, newProgress);
            }
        });

        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the URL here and returning true keeps navigation inside this WebView.
                view.loadUrl(url);
                return true;
            }
        });
    }

    public void close(View v) {
        finish();
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public void onCreate(Bundle savedInstanceState) {
        // The window feature has to be requested before the content view is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        String url = intent.getStringExtra("url");
        String title = intent.getStringExtra("title");
        if(title != null){
            // A title longer than 15 characters keeps its first 15 and gains "...", so a
            // 20-character title shows as 18 characters.
            if(title.length() > 15){
                title = title.substring(0,15) + "...";
            }
            txtTitle.setText(title);
        }else {
            txtTitle.setText("");
        }

        initWebView();
        webview.loadUrl(url);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back moves through the page history while there is history; otherwise the default
        // handling applies, which normally finishes the activity.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webview.canGoBack()) {
            webview.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
