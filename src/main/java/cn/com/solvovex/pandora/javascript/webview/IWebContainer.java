/*
 * A callback surface for the screen that hosts a WebView: toolbar show and hide, load progress,
 * the page title, and page start and finish events.
 */
package cn.com.solvovex.pandora.javascript.webview;

import android.graphics.Bitmap;
import android.webkit.WebView;

/**
 * 承载WebView的界面，WebViewInit把页面的加载进度、标题和开始/结束通知给它
 */
public interface IWebContainer {
    void showToolbar();

    void hideToolbar();

    void onProgressChanged(int progress);

    void onReceivedTitle(String title);

    void onPageStarted(WebView webView, String url, Bitmap favicon);

    void onPageFinish(String url);
}
