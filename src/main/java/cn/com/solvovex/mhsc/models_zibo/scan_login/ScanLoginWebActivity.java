/*
 * Shows the server's login page for a scanned code in a WebView and closes itself once the page
 * reports a result. The page address comes from the "url" intent extra. ProgressChromeClient
 * mirrors loading progress and the page title into the toolbar views. UrlInterceptClient watches
 * for a navigation starting with "solvovex" that carries the result code, shows it in a toast and
 * finishes the activity.
 */
package cn.com.solvovex.mhsc.models_zibo.scan_login;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import java.net.URLDecoder;

public class ScanLoginWebActivity extends BaseActivity {

    @BindView(R.id.wv)
    WebView webview;
    @BindView(R.id.label_toolbar_center)
    TextView txtTitle;
    @BindView(R.id.loadingProgress)
    ProgressBar loadingProgress;


    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        // Binding must come before the clients and settings below, because webview is null until
        // ButterKnife fills it.
        ButterKnife.bind(this);
        webview.setWebChromeClient(new ProgressChromeClient());
        webview.setWebViewClient(new UrlInterceptClient());
        WebSettings webSettings = webview.getSettings();
        webSettings.setAllowFileAccess(true); // 设置允许访问文件数据
        webSettings.setDatabaseEnabled(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setBuiltInZoomControls(true);// 设置显示缩放按钮
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDisplayZoomControls(false); //隐藏原生的缩放控件
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);// 关闭webview中缓存
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);// 设置自适应屏幕
        // The value is the URL ScanLoginController built from the scan and the sign number.
        String url = getIntent().getStringExtra("url");
        webview.loadUrl(url);
    }

    /**
     * Hides the progress bar once loading reaches 100 and otherwise shows it at the current
     * percentage, so it reappears for each new page load.
     */
    private class ProgressChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            if (newProgress == 100) {
                loadingProgress.setVisibility(View.GONE);
            } else {
                loadingProgress.setVisibility(View.VISIBLE);
                loadingProgress.setProgress(newProgress);
            }
        }

        @Override
        public void onReceivedIcon(WebView view, Bitmap icon) {
            super.onReceivedIcon(view, icon);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            txtTitle.setText(title);
        }
    }

    private class UrlInterceptClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            try {
                if (url.startsWith("solvovex")) {
                    String params = url.replace("solvovex://code=", "");
                    if ("0".equals(params)) {
                        ToastUtils2.showShortToast("登录成功");
                    } else {
                        ToastUtils2.showShortToast(URLDecoder.decode(params, "utf-8"));
                    }
                    finish();
                    return true;
                }
            } catch (Exception e) {
                ToastUtils2.showShortToast(url.replace("solvovex://code=", ""));
                finish();
                return true;
            }
            return false;
        }

    }
}
