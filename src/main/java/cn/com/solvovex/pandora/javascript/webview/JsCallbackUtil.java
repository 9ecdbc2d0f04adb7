/*
 * Builds the script callbackId(result) from the JSON object's string form. Posting it runs
 * evaluateJavascript on the WebView's thread, so callers may be on any thread, and the script's
 * return value is ignored.
 */
package cn.com.solvovex.pandora.javascript.webview;

import android.webkit.WebView;

import org.json.JSONObject;

/**
 * 把原生的结果交给页面：调用页面中名为callbackId的函数，参数为结果JSON
 */
public class JsCallbackUtil {

    public static void execCallback(final WebView webView, String callbackId, JSONObject result) {
        final String script = callbackId + "(" + result + ")";
        webView.post(new Runnable() {
            @Override
            public void run() {
                webView.evaluateJavascript(script, null);
            }
        });
    }
}
