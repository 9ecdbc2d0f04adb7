package cn.com.solvovex.mhsc.bacchus.view;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alipay.sdk.app.H5PayCallback;
import com.alipay.sdk.app.PayTask;
import com.alipay.sdk.util.H5PayResultModel;

import cn.com.solvovex.bacchus.modules.annotation.JsRequestProcessor;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.bacchus.js2androidcontroller.WebPayController;
import cn.com.solvovex.mhsc.bacchus.util.PayResult;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BacchusWebActivity extends BaseActivity {
    private String TAG = "BacchusWebActivity";
    @BindView(R.id.newwv_loader)
    WebView wvLoader;
    @BindView(R.id.exit_button1)
    Button exit_button;
    @BindView(R.id.exit_alipay)
    Button exit_alipay;
    private String url;
    private String params;
    /**
     * Asset page URL; onPageFinished and onReceivedError compare the WebView's current URL with it
     * to tell whether the error page is the one showing.
     */
    private final String errorPageUrl = "file:///android_asset/error.html";
    /**
     * URL of the last request that failed, set in onReceivedError and loaded again when the error
     * page's prompt asks for "reload".
     */
    String failedUrl;
    /**
     * Callback names from the launching Intent, returned in the result's "callback" extra:
     * callback for dismiss and the default cancel, callbackCancel for the exit_alipay button,
     * callbackFailed for the failure button.
     */
    String callback;
    String callbackCancel;
    String callbackFailed;
    /**
     * Copied from the "isAli" extra; only the exact string "true" starts the app payment in
     * onCreate.
     */
    String isAli;
    /**
     * Set to true once a handler has put its own result, so finish() does not overwrite it with
     * the default cancel result.
     */
    private boolean resultSet;
    // 当前页面是否在打开的页面所在站点
    private volatile boolean sitePage;

    class BacchusJsBridge {
        @JavascriptInterface
        public void dismiss(String para) throws UnsupportedEncodingException, JSONException {
            // Does nothing unless the current page shares the launched url's host, so pages from
            // other sites cannot close the activity with a result.
            if (!sitePage) {
                return;
            }
            // para is URL-encoded JSON that must hold "backpara"; e.g.
            // %7B%22backpara%22%3A%22x%22%7D decodes to {"backpara":"x"} and the result's "para"
            // becomes "x". Bad JSON or a missing key throws before any result is set.
            para = URLDecoder.decode(para, "utf-8");
            JSONObject jo = new JSONObject(para);
            Intent intent = new Intent();
            intent.putExtra("result", "webCancel");
            intent.putExtra("callback", callback);
            intent.putExtra("para", jo.getString("backpara"));
            setResult(0, intent);
            resultSet = true;
            finish();
        }
    }

    /***
     * 在webview中调用页面的 AppUtil.doCallbackAction 回调
     * */
    private void callJsCallback(String funName, String... params) {
        // Builds javascript:AppUtil.doCallbackAction('name','p1',...). Each argument is quoted and
        // followed by a comma, and deleteCharAt drops the last comma, so funName "done" with one
        // empty param gives ('done','').
        StringBuilder builder = new StringBuilder("javascript:");
        builder.append("AppUtil.doCallbackAction");
        builder.append("(");
        builder.append("'").append(funName).append("',");
        for (int i = 0; i < params.length; i++) {
            String param = params[i];
            builder.append("'").append(param).append("',");
        }
        builder.deleteCharAt(builder.length() - 1);
        builder.append(")");
        wvLoader.loadUrl(builder.toString());
    }

    private void initWebView() {
        // The existing user agent is read first so " Bacchus/dip" is appended to it instead of
        // replacing it.
        String ua = wvLoader.getSettings().getUserAgentString();
        wvLoader.getSettings().setJavaScriptEnabled(true);
        wvLoader.getSettings().setUserAgentString(ua + " Bacchus/dip");
        wvLoader.getSettings().setJavaScriptEnabled(true);
        wvLoader.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        wvLoader.getSettings().setSupportZoom(true);//是否可以缩放
        wvLoader.getSettings().setDisplayZoomControls(false);//不显示缩放按钮
        wvLoader.getSettings().setUseWideViewPort(true);// 设置此属性，可任意比例缩放。大视图模式
        wvLoader.getSettings().setAllowFileAccess(true);
        wvLoader.getSettings().setBuiltInZoomControls(true);//设置是否支持变焦
        wvLoader.getSettings().setLoadWithOverviewMode(true);
        wvLoader.getSettings().setDomStorageEnabled(true);
        wvLoader.getSettings().setGeolocationEnabled(true);
        // File URLs keep plain file access but may not read other file URLs or other origins from
        // script.
        wvLoader.getSettings().setAllowFileAccessFromFileURLs(false);
        wvLoader.getSettings().setAllowUniversalAccessFromFileURLs(false);
        wvLoader.getSettings().setAppCacheEnabled(true);
        wvLoader.loadUrl(url);
        wvLoader.addJavascriptInterface(new BacchusJsBridge(), "Bacchus");
        wvLoader.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
                //这边定义了一个协议，使得prompt的message是uri形式的数据。
                Uri uri = Uri.parse(message);
                String type = uri.getScheme();
                if ("js".equals(type) && "webview".equals(uri.getAuthority())) {
                    String function = uri.getQueryParameter("function");
                    String component = uri.getQueryParameter("component");
                    if (component.equals("failController")) {
                        //错误页面中的点击重试或者点击关闭
                        if (function.equals("reload")) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    wvLoader.loadUrl(failedUrl);
                                }
                            });
                        } else {
                            finish();
                        }
                    } else if (url == null || BacchusWebActivity.this.url == null
                            || !TextUtils.equals(Uri.parse(BacchusWebActivity.this.url).getHost(), Uri.parse(url).getHost())) {
                        //只有打开的页面所在站点的页面可以调用原生控制器
                        result.cancel();
                    } else {
                        //其他请求交给 JsRequestProcessor 处理
                        String returnObj = JsRequestProcessor.process(uri, BacchusWebActivity.this);
                        // The processor's string becomes the return value of the page's prompt()
                        // call.
                        result.confirm(returnObj);
                    }
                    // Returning true tells WebView this prompt was handled, so no dialog is shown.
                    return true;
                }
                return super.onJsPrompt(view, url, message, defaultValue, result);
            }

        });

        wvLoader.setWebViewClient(new BacchusWebClient(this));
    }

    /**
     * Holds an explicit reference to the activity and reads and writes its fields directly:
     * sitePage, failedUrl, resultSet and the two buttons.
     */
    static class BacchusWebClient extends WebViewClient {
        final BacchusWebActivity activity;

        BacchusWebClient(BacchusWebActivity a) {
            activity = a;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Recomputed at each page start so the bridge follows the page now loading; it is
            // false when url is null or the hosts differ.
            activity.sitePage = activity.url != null && TextUtils.equals(Uri.parse(activity.url).getHost(), Uri.parse(url).getHost());
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            String currentUrl = activity.wvLoader.getUrl();
            // After any page other than the error page loads, the failure button is hidden and the
            // cancel button exit_alipay is shown.
            if (!activity.errorPageUrl.equals(currentUrl)) {
                activity.exit_button.setVisibility(View.GONE);
                activity.exit_alipay.setVisibility(View.VISIBLE);
            }
        }


        /**
         * Only the API 23+ overload of this callback is overridden, so load errors on older
         * platforms do not reach this code.
         */
        @TargetApi(Build.VERSION_CODES.M)
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            activity.exit_alipay.setVisibility(View.GONE);
            // Saved so the error page's "reload" prompt can retry this request.
            activity.failedUrl = request.getUrl().toString();
            activity.exit_button.setVisibility(View.GONE);
            // A click on exit_button returns a "webFail" result with callbackFailed.
            activity.exit_button.setOnClickListener(new FailClickListener(this));
            String currentUrl = activity.wvLoader.getUrl();
            // Unless the error page is showing, a load error closes the activity, and finish()
            // then writes the default "webCancel" result.
            if (!activity.errorPageUrl.equals(currentUrl)) {
                activity.finish();
            }
        }

        static class FailClickListener implements View.OnClickListener {
            final BacchusWebClient client;

            FailClickListener(BacchusWebClient c) {
                client = c;
            }

            @Override
            public void onClick(View v) {
                // Result code 0 with "webFail", the failure callback and empty "para"; resultSet
                // keeps finish() from replacing it.
                Intent intent = new Intent();
                intent.putExtra("result", "webFail");
                intent.putExtra("callback", client.activity.callbackFailed);
                intent.putExtra("para", "");
                client.activity.setResult(0, intent);
                client.activity.resultSet = true;
                client.activity.finish();

            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // weixin and alipay scheme links open in an external app with request code 999. If
            // starting it throws, the exception is caught, a toast about the missing client is
            // shown only for weixin, and the URL falls through to the Alipay interceptor.
            if (url.startsWith("weixin") || url.startsWith("alipay")) {//微信和支付宝的跳转都跳转到独立app去
                try {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    activity.startActivityForResult(intent, 999);
                    return true;
                } catch (Exception e) {
                    if (url.startsWith("weixin")) {
                        Toast.makeText(activity, "您没有安装微信客户端，无法通过微信进行支付", Toast.LENGTH_SHORT).show();
                    }
                }
            }
            // Any other URL is offered to the Alipay SDK. A true return means the SDK takes it and
            // WebView does not load it; false lets WebView load it as usual.
            PayTask task = new PayTask(activity);
            PayCallback cb = new PayCallback(this, url);
            return task.payInterceptorWithUrl(url, true, cb);
        }

        /**
         * H5模式支付回调
         */
        static class PayCallback implements H5PayCallback {
            final BacchusWebClient client;

            /**
             * The intercepted page URL, loaded again by ReloadRunnable.
             */
            String url;

            PayCallback(BacchusWebClient cli, String init) {
                client = cli;
                url = init;
            }

            @Override
            public void onPayResult(H5PayResultModel result) {
                // A non-empty return URL is loaded next; otherwise only result code "4000" reloads
                // the intercepted URL, and any other result leaves the page as it is. Both are
                // posted with runOnUiThread because WebView must be called on the UI thread.
                final String returnUrl = result.getReturnUrl();
                if (!TextUtils.isEmpty(returnUrl)) {
                    client.activity.runOnUiThread(new UrlLoadRunnable(this, returnUrl));
                } else if ("4000".equals(result.getResultCode())) {
                    client.activity.runOnUiThread(new ReloadRunnable(this));
                }
            }

            static class UrlLoadRunnable implements Runnable {
                final String returnUrl;
                final PayCallback payCallback;

                UrlLoadRunnable(PayCallback callback, String url) {
                    payCallback = callback;
                    returnUrl = url;
                }

                @Override
                public void run() {
                    payCallback.client.activity.wvLoader.loadUrl(returnUrl);
                }
            }

            static class ReloadRunnable implements Runnable {
                final PayCallback payCallback;

                ReloadRunnable(PayCallback callback) {
                    payCallback = callback;
                }

                @Override
                public void run() {
                    payCallback.client.activity.wvLoader.loadUrl(payCallback.url);
                }
            }
        }

    }

    /**
     * Default result: code 0, "webCancel", the main callback and an empty "para". It leaves
     * resultSet false, so a later handler may still replace it.
     */
    private void setResult() {
        Intent intent = new Intent();
        intent.putExtra("result", "webCancel");
        intent.putExtra("callback", callback);
        intent.putExtra("para", "");
        setResult(0, intent);
    }



    @Override
    public void finish() {
        if (!resultSet) {
            setResult();
        }
        super.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only REQUEST_OPEN_WEB_PAY results that carry data are forwarded; their "callback" extra,
        // the kind WebPayActivity returns, is run in the page with one empty argument. Request
        // code 999 from external app links is ignored here.
        if (requestCode == WebPayController.REQUEST_OPEN_WEB_PAY && data != null) {
            callJsCallback(data.getStringExtra("callback"), "");
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed() finishes the activity, and finish() writes the same default again
        // because resultSet is still false.
        setResult();
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newweb);
        ButterKnife.bind(this);
        // Starts with the failure button hidden and the cancel button shown; onPageFinished and
        // onReceivedError change them later.
        exit_button.setVisibility(View.GONE);
        Intent intent = getIntent();
        url = intent.getStringExtra("url");
        callback = intent.getStringExtra("callback");
        callbackCancel = intent.getStringExtra("callbackcancel");
        callbackFailed = intent.getStringExtra("callbackfailed");
        isAli = intent.getStringExtra("isAli");
        params = intent.getStringExtra("params");
        exit_alipay.setVisibility(View.VISIBLE);
        // 直接返回
        exit_alipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cancel button reports callbackCancel, unlike the default result, which
                // carries callback.
                Intent intent = new Intent();
                intent.putExtra("result", "webCancel");
                intent.putExtra("callback", callbackCancel);
                intent.putExtra("para", "");
                setResult(0, intent);
                resultSet = true;
                finish();
            }
        });


        // When isAli is "true", the order string in params is paid through the Alipay app on a
        // worker thread while the WebView below still loads url.
        if("true".equals(isAli)){
            exit_alipay.setVisibility(View.VISIBLE);
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        }

        wvLoader.setVisibility(View.VISIBLE);
        initWebView();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the bridge and frees the WebView; wvLoader must not be used after destroy().
        wvLoader.clearCache(true);
        wvLoader.removeJavascriptInterface("Bacchus");
        wvLoader.destroy();
    }

    /**
     * Created while the activity is constructed on the main thread, so handleMessage runs there;
     * message what 1 carries the payV2 result map.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 1: {
                    @SuppressWarnings("unchecked")
                    PayResult result = new PayResult((Map<String, String>) msg.obj);
                    result.getResult();
                    //返回支付状态
                    String resultStatus = result.getResultStatus();
                    // The activity closes whatever the status is; with resultSet still false,
                    // finish() writes the default "webCancel" result.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        finish();
                    } else {
                        finish();
                    }
                    break;
                }

                default:

                    break;
            }
        }
    };

    /**
     * 调用支付宝支付，结果通过 handler 返回
     */
    Runnable payRunnable = new Runnable() {
        @Override
        public void run() {
            // 构造PayTask 对象
            PayTask alipay = new PayTask(BacchusWebActivity.this);
            // 调用支付接口，获取支付结果
            Map<String, String> payresult = alipay.payV2(params, true);
            payresult.toString();
            Message msg = new Message();
            msg.what = 1;
            msg.obj = payresult;
            handler.sendMessage(msg);
        }
    };
}
