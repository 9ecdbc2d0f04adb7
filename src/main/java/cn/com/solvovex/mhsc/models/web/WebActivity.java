/*
 * Shows a web page named in the launching intent inside a WebView with JavaScript on. onCreate
 * reads the "url" and "title" extras and sets the toolbar text. It installs a chrome client that
 * drives the progress bar and records the page title, and a view client that first offers each
 * navigated link to UrlRouter and otherwise keeps it in the same WebView. The Back key walks the
 * WebView history before leaving the activity.
 */
package cn.com.solvovex.mhsc.models.web;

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

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.utils.UrlRouter;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

public class WebActivity extends BaseActivity {
    private WebView webView;
    private ProgressBar progressBar;

    private String pageTitle;
    private TextView titleView;

    /**
     * Takes a View so it fits the signature Android requires for onClick handlers named in layout
     * XML.
     */
    public void close(View view) {
        finish();
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is set, so this comes ahead of
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);

        Intent intent = getIntent();
        final String url = intent.getStringExtra("url");
        final String title = intent.getStringExtra("title");
        webView = (WebView) findViewById(R.id.wv);
        titleView = (TextView) findViewById(R.id.label_toolbar_center);
        if(title !=null){
            titleView.setText(title);
        }else{
            titleView.setText("");
        }
        progressBar = (ProgressBar) findViewById(R.id.loadingProgress);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);

        // Only addresses containing "http" are loaded; with a missing or other URL the view stays
        // blank.
        if(url != null && url.contains("http")){
            webView.loadUrl(url);
        }
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setVisibility(View.VISIBLE);
                progressBar.setProgress(newProgress * 100);
                // newProgress runs from 0 to 100, so the bar shows while loading and is hidden
                // once it reaches 100.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                }
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String fetchedTitle) {
                pageTitle = fetchedTitle;
                super.onReceivedTitle(view, fetchedTitle);
            }
        });

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true always stops the WebView's own handling; the link is either taken
                // by the router or loaded here explicitly.
                if(!UrlRouter.handleUrl(url, WebActivity.this)) {
                    view.loadUrl(url);
                }
                return true;
            }
        });

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Check if the key event was the Back button and if there's history
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        // If it wasn't the Back key or there's no web page history, bubble up
        // to the default
        // system behavior (probably exit the activity)
        return super.onKeyDown(keyCode, event);
    }


}
