/*
 * Configures a com.tencent.smtt WebView, exposes a JsBridge to page scripts as "android", and runs
 * scripts on the UI thread. setup must be called before runScript, because webView is only
 * assigned there. Whenever a page finishes loading, the helper disables text selection, calls the
 * page's initPage('android'), and then notifies the registered WebLoadFinishListener.
 */
package cn.com.solvovex.mhsc.utils.webview;

import cn.com.solvovex.mhsc.jsbridge2.JsBridge;
import cn.com.solvovex.mhsc.utils.log.Logger2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class WebViewHelper {
    private String TAG = "Debug_" + WebViewHelper.class.getSimpleName();
    private WebLoadFinishListener finishListener;

    private BaseActivity activity;
    private WebView webView;

    private WebViewHelper(BaseActivity activity) {
        this.activity = activity;
    }

    public static WebViewHelper create(BaseActivity activity) {
        return new WebViewHelper(activity);
    }

    /**
     *
     * @param script javascript
     *
     */
    public void runScript(final String script) {
        // evaluateJavascript is posted to the UI thread; its result only reaches Logger2, which
        // prints nothing.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                webView.evaluateJavascript(script, new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {
                        Logger2.verbose(TAG, "values::" + s);
                    }
                });
            }
        });

    }

    /**
     * The settings and the JavaScript interface are applied before loadUrl, so the first page can
     * already use JavaScript and the android bridge.
     */
    public void setup(WebView webView, JsBridge jsBridge, String url) {
        this.webView = webView;
        webView.getSettings().setJavaScriptEnabled(true);//支持Javascript
        webView.getSettings().setSupportZoom(true);//支持缩放
        webView.getSettings().setDisplayZoomControls(false);//不显示webview缩放按钮
        webView.getSettings().setAppCacheEnabled(false);

        // JS注入对象
        webView.addJavascriptInterface(jsBridge, "android");
        // 加载需要显示的网页
        webView.loadUrl(url);
        webView.setWebChromeClient(new WebChromeClient());

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(final com.tencent.smtt.sdk.WebView view, String url) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Setting webkitUserSelect to 'none' on the root element stops users from
                        // selecting text in the page.
                        view.evaluateJavascript("document.documentElement.style.webkitUserSelect='none'", new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String s) {
                            }
                        });
                        // initPage must be defined by the loaded page; the callback discards the
                        // result, so a missing function has no effect on the Java side.
                        view.evaluateJavascript("initPage('android')", new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String s) {
                            }
                        });
                        // Fires on every finished page, including later navigations inside the
                        // same WebView, and only after both scripts have been queued.
                        if (finishListener != null) {
                            finishListener.onLoadFinished();
                        }
                    }
                });
                // Keeps runScript aimed at the view that has just finished loading.
                WebViewHelper.this.webView = view;
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(com.tencent.smtt.sdk.WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
                super.onReceivedError(webView, webResourceRequest, webResourceError);
            }

            @Override
            public boolean shouldOverrideUrlLoading(com.tencent.smtt.sdk.WebView webView, String s) {
                return super.shouldOverrideUrlLoading(webView, s);
            }
        });
    }

    public interface ShouldOverrideUrlListener {

    }


    /**
     * The listener is read at each onPageFinished, so passing null stops notifications, and a page
     * that finished before this call is not reported.
     */
    public void setOnWebLoadFinshListener(WebLoadFinishListener listener) {

        this.finishListener = listener;
    }


    public void setOnWebShouldOverrideUrlLoadingListener(ShouldOverrideUrlListener shouldOverrideUrlListener) {

    }

    /**
     * Callback invoked on the UI thread after each page finishes loading.
     */
    public interface WebLoadFinishListener {
        void onLoadFinished();
    }
}
