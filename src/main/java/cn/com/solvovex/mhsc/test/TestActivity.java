/*
 * Web page screen with JavaScript, DOM storage, geolocation, file access and zoom turned on and
 * caching off; it shows load progress in a bar and keeps the page title. Every navigation goes
 * through handleUrl. Payment-app scheme links open an external app through ACTION_VIEW, http and
 * https links load in the same WebView, and any other link is dropped.
 */
package cn.com.solvovex.mhsc.test;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models.web.WebFragment;
import cn.com.solvovex.mhsc.utils.LogUtils2;
import cn.jpush.android.api.InstrumentedActivity;

public class TestActivity extends InstrumentedActivity {

    private ProgressBar progressBar;
    private TextView homeButton;
    //退出键
    private TextView closeButton;
    private TextView titleView;
    private WebView webView;
    private String pageTitle;

    /**
     * The tag uses WebFragment's simple name, so this screen's log output appears under that tag.
     */
    private String tag = "Debug_" + WebFragment.class.getSimpleName();


    /**
     * 特殊链接的跳转
     */
    private boolean handleUrl(WebView view, String url) {
        // If no installed app handles the link, startActivity throws and a short toast tells the
        // user; the URL counts as handled either way.
        if (url.startsWith("weixin://wap/pay")) {
            try {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                startActivity(intent);
            } catch (Exception exp) {
                Toast.makeText(this, "您没有安装微信客户端，无法通过微信支付", Toast.LENGTH_SHORT)
                        .show();
            }
            return true;
        }
        // A failed launch is only logged here; the user sees no message.
        if (url.startsWith("alipays:") || url.startsWith("alipay")) {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }
        // startsWith("http") already matches https links.
        if (url.startsWith("http") || url.startsWith("https")) {
            view.loadUrl(url);
            return true;
        }
        // Returning true stops the WebView from loading any other scheme itself.
        return true;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_web);
        webView = (WebView) findViewById(R.id.wv);
        homeButton = (TextView) findViewById(R.id.iv_home);
        closeButton = (TextView) findViewById(R.id.iv_cancle);
        homeButton.setVisibility(View.VISIBLE);
        titleView = (TextView) findViewById(R.id.label_toolbar_center);
        progressBar = (ProgressBar) findViewById(R.id.loadingProgress);
        closeButton.setVisibility(View.VISIBLE);

        closeButton.setText("关闭");
        titleView.setText("网上银行");

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setGeolocationEnabled(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setVisibility(View.VISIBLE);
                progressBar.setProgress(newProgress * 100);
                // The bar is shown on every progress event and hidden once progress reaches 100.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                }
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                pageTitle = title;
                super.onReceivedTitle(view, title);
            }
        });

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtils2.verbose(tag, "url---::" + url);
                // handleUrl returns true for every URL, so the WebView never follows a link by
                // itself; http links load only through the explicit loadUrl call.
                return handleUrl(view, url);
            }
        });

    }


}
