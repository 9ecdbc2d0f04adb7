/*
 * Carries one native call's reply back to the page. callSuccess and callFail either invoke the
 * page's named JavaScript callback through the held WebView or, when that callback id is null,
 * store a wrapped result for getResult to read.
 */
package cn.com.solvovex.pandora.javascript.bridge;

import android.webkit.WebView;

import cn.com.solvovex.pandora.javascript.webview.JsCallbackUtil;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

public class ResultHandler {
    private static final String CODE_FAIL = "1";
    private static final String CODE_SUCCESS = "0";
    private JSONObject result;
    private String successCallback;
    private String failCallback;
    /**
     * Held weakly so a pending reply does not keep a closed WebView alive; if the WebView has been
     * collected, the reply is dropped.
     */
    private WeakReference<WebView> webViewWeakReference;


    public ResultHandler(WebView mWebView, String successCallback, String failCallback) {
        result = new JSONObject();
        webViewWeakReference = new WeakReference<>(mWebView);
        this.successCallback = successCallback;
        this.failCallback = failCallback;
    }

    private void handleResult(boolean isSuccess, JSONObject result) {
        String callbackId = isSuccess ? successCallback : failCallback;
        if (callbackId == null) {
            try {
                // Example: callFail({"msg":"x"}) with no fail callback stores
                // {"data":{"msg":"x"},"errorCode":"1"}, replacing any earlier stored result.
                this.result = new JSONObject();
                this.result.put("data", result);
                this.result.put("errorCode", isSuccess ? CODE_SUCCESS : CODE_FAIL);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            if (webViewWeakReference != null) {
                WebView webView = webViewWeakReference.get();
                if (webView != null) {
                    JsCallbackUtil.execCallback(webView, callbackId, result);
                }
            }
        }
    }

    public void callFail(JSONObject result) {
        handleResult(false, result);
    }

    public void callSuccess(JSONObject result) {
        handleResult(true, result);
    }

    /**
     * Returns an empty object until a reply has gone down the no-callback path.
     */
    public JSONObject getResult() {
        return result;
    }


}
