package cn.com.solvovex.pandora.javascript.webview;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.com.solvovex.pandora.javascript.bridge.AnnotationProcessor;
import cn.com.solvovex.pandora.javascript.bridge.ResultHandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 初始化Pandora的WebView。页面用 prompt 调用原生：
 * js://pandora?component=控制器名&function=方法名&para=参数JSON&callbacksuccess=成功回调&callbackfailed=失败回调
 * 没有回调名时，prompt 直接返回结果 {"data":..., "errorCode":"0"|"1"}；有回调名时结果交给页面的回调函数
 */
public class WebViewInit {
    private final IWebContainer container;

    public WebViewInit(IWebContainer container) {
        this.container = container;
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void init(WebView webView) {
        WebSettings settings = webView.getSettings();
        // JavaScript must be on, or pages cannot call prompt and the bridge never runs.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                container.onProgressChanged(newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                container.onReceivedTitle(title);
            }

            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
                Uri uri = Uri.parse(message);
                if ("js".equals(uri.getScheme()) && "pandora".equals(uri.getAuthority())) {
                    // confirm hands the string back as the page's prompt() return value; returning
                    // true tells the WebView the prompt is handled, so no dialog shows.
                    result.confirm(process(uri, view));
                    return true;
                }
                return super.onJsPrompt(view, url, message, defaultValue, result);
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                container.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                container.onPageFinish(url);
            }
        });
    }

    private String process(Uri uri, WebView webView) {
        String component = uri.getQueryParameter("component");
        String para = uri.getQueryParameter("para");
        // The handler is built before the lookup so that any failure below can still report
        // through it; either callback name is null when absent.
        ResultHandler handler = new ResultHandler(webView, uri.getQueryParameter("callbacksuccess"),
                uri.getQueryParameter("callbackfailed"));
        try {
            Object controller = AnnotationProcessor.getClassInstance(component);
            if (controller == null) {
                throw new JSONException("no controller " + component);
            }
            String function = uri.getQueryParameter("function");
            if (function == null) {
                throw new NoSuchMethodException("no function");
            }
            // The controller method must be public, found by getMethod, and take exactly
            // JSONObject, ResultHandler and WebView, or NoSuchMethodException leads to the fail
            // result.
            Method method = controller.getClass().getMethod(function,
                    JSONObject.class, ResultHandler.class, WebView.class);
            // An absent para is sent as an empty object; malformed para throws JSONException
            // before the call.
            method.invoke(controller, new JSONObject(para == null ? "{}" : para), handler, webView);
        } catch (JSONException | NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            e.printStackTrace();
            // Lookup, parse and invocation failures end here, including a checked or runtime
            // exception thrown inside the controller, which arrives wrapped in
            // InvocationTargetException.
            handler.callFail(new JSONObject());
        }
        return handler.getResult().toString();
    }
}
