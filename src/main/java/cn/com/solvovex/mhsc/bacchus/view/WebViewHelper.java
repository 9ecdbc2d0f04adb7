/*
 * Sets up a WebView as a bridge between page scripts and native controllers, and drives an
 * optional loading view from page load progress. attachWebView must be called before invokeJs. The
 * loading view can be attached before or after, because the chrome client reads the field on each
 * progress event.
 */
package cn.com.solvovex.mhsc.bacchus.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import cn.com.solvovex.bacchus.modules.annotation.JsRequestProcessor;

/**
 * 配置应用内的WebView：页面用 prompt("js://webview?component=..&function=..&para=..") 调用原生控制器，
 * prompt 的返回值为控制器的结果；页面加载时显示 loading 控件
 */
public class WebViewHelper {
    private final Context context;
    private WebView webView;
    private View loadingView;

    public WebViewHelper(Context context) {
        this.context = context;
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void attachWebView(WebView webView) {
        this.webView = webView;
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // The suffix lets pages detect that they are running inside the app.
        settings.setUserAgentString(settings.getUserAgentString() + " Bacchus/dip");
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
                Uri uri = Uri.parse(message);
                // Only prompt messages with scheme js and host webview are treated as native
                // calls; any other prompt shows the normal dialog.
                if ("js".equals(uri.getScheme()) && "webview".equals(uri.getAuthority())) {
                    // The controller's string result becomes the return value of the page's prompt
                    // call, and returning true stops any dialog from showing.
                    result.confirm(JsRequestProcessor.process(uri, context));
                    return true;
                }
                return super.onJsPrompt(view, url, message, defaultValue, result);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // A ProgressBar also gets the percentage, while any other view is only shown or
                // hidden.
                if (loadingView instanceof ProgressBar) {
                    ((ProgressBar) loadingView).setProgress(newProgress);
                }
                if (loadingView != null) {
                    // Shown while the page loads and hidden once progress reaches 100.
                    loadingView.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
                }
            }
        });
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // a browser.
        webView.setWebViewClient(new WebViewClient());
    }

    public void attachLoadingView(View loadingView) {
        this.loadingView = loadingView;
    }

    public void invokeJs(String script) {
        // The script's result is discarded because no callback is given.
        webView.evaluateJavascript(script, null);
    }

    public void runJavascript(String script) {
        invokeJs(script);
    }
}
