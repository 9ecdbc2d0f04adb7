/*
 * A WebView subclass whose constructors each attach it to a new WebViewHelper, together with a
 * plain View as loading view, and send download links to other apps. The helper is kept in
 * webViewConfig for callers such as WebPayActivity. notifyBackPressed asks the page, through that
 * helper, to run WingUtil.backPressedAction().
 */
package cn.com.solvovex.mhsc.bacchus.view;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebView;

/**
 * 应用内使用的WebView，下载链接交给浏览器打开
 */
public class BacchusWebView extends WebView {
    WebViewHelper webViewConfig;

    public BacchusWebView(Context context) {
        super(context);
        setUpWebView();
    }

    public BacchusWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setUpWebView();
    }

    public BacchusWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setUpWebView();
    }

    private void setUpWebView() {
        webViewConfig = new WebViewHelper(getContext());
        webViewConfig.attachWebView(this);
        webViewConfig.attachLoadingView(new View(getContext()));
        setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                // The WebView does not fetch downloads itself; the URL is handed to another app
                // through a browsable ACTION_VIEW Intent.
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.addCategory(Intent.CATEGORY_BROWSABLE);
                i.setData(Uri.parse(url));
                try {
                    getContext().startActivity(i);
                } catch (ActivityNotFoundException e) {
                    // No installed app can view this download, so it is not opened.
                }
            }
        });
    }

    public void notifyBackPressed() {
        // The page must define WingUtil.backPressedAction for this call to have any effect.
        webViewConfig.invokeJs("WingUtil.backPressedAction()");
    }

    public void setInterceptX(boolean b) {
    }

    public void setInterceptY(boolean scrollUpDown) {

    }

    public WebViewHelper getWebViewConfigUtils() {
        return webViewConfig;
    }

}
