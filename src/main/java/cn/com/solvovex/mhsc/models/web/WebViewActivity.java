package cn.com.solvovex.mhsc.models.web;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

public class WebViewActivity extends BaseActivity {

    @BindView(R.id.wv)
    WebView webview;

    @BindView(R.id.label_toolbar_center)
    TextView txtTitle;

    @BindView(R.id.loadingProgress)
    ProgressBar loadingProgress;

    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;

    private void initWebView() {

        WebSettings settings = webview.getSettings();
        // Mixed content mode exists from API 21, so it is set only there; it lets an HTTPS page
        // load HTTP resources.
        if (Build.VERSION.SDK_INT >= 21) {
            webview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        settings.setDisplayZoomControls(false);
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webview.getSettings().setBuiltInZoomControls(true);
        webview.getSettings().setSupportZoom(true);
        webview.getSettings().setDisplayZoomControls(false);
        webview.getSettings().setUseWideViewPort(true);
        webview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webview.getSettings().setLoadWithOverviewMode(true);
        webview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                loadingProgress.setVisibility(View.VISIBLE);
                loadingProgress.setProgress(newProgress * 100);
                if (newProgress == 100) {
                    loadingProgress.setVisibility(View.GONE);
                }
                super.onProgressChanged(view, newProgress);
            }


            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // A page title replaces the toolbar text only when it is non-empty and not
                // contained in the current URL. For example, a page whose title is its own address
                // keeps the intent's title.
                if (!TextUtils.isEmpty(title) && !view.getUrl().contains(title)) {
                    txtTitle.setText(title);
                }
            }
        });
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                 // Returning true means the WebView does no loading of its own for the app-pack,
                 // dhlogin and default cases. Only the "com.icbc.androidclient:" scheme returns
                 // false and is left to the WebView's default handling.
                 if (url.contains("weex/apppack/android/")) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                } else if (url.startsWith("solvovex://dhlogin")) {
                    finish();
                } else if (url.startsWith("com.icbc.androidclient:")) {
                    return false;
                } else {
                    view.loadUrl(url);
                }
                return true;
            }
        });

    }

    public void close(View view) {
        finish();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result the dispatcher consumes ends here; any other result makes this activity report
        // result code 9999 to its caller.
        if (ActivityResultDispatcher.getInstance().handleActivityResult(requestCode, resultCode, data)) {
            return;
        }
        setResult(9999);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        // Binding must follow setContentView, because ButterKnife looks the annotated views up in
        // the content just set.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        final String url = intent.getStringExtra("url");
        final String title = intent.getStringExtra("title");
        // A missing extra gives false, so the title bar keeps its layout visibility unless the
        // caller asks for it.
        boolean needTitle = intent.getBooleanExtra("needTitle",false);

        if(needTitle){
            rlTitle.setVisibility(View.VISIBLE);
        }
        if(title !=null){
            txtTitle.setText(title);
        }else{
            txtTitle.setText("");
        }

        initWebView();
        // The URL is loaded as given, after initWebView, so the clients and settings already apply
        // to the first load.
        webview.loadUrl(url);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webview.canGoBack()) {
            webview.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


}
