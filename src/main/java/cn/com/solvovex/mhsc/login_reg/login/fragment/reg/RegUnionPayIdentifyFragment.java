/*
 * Runs a UnionPay authentication web page inside a WebView. loadIdentifyUrl asks
 * ApiClient.initUnionPayIdentify for a URL using processId, records that URL's host in authHost,
 * and loads the page. The page reports its result by calling androidMethod through the "android"
 * JavaScript bridge. Those calls are honoured only while the current page is on authHost. A
 * success flag of "1" submits the mobile number and signmsg, then calls goSuccess. Any other flag
 * calls goFail. Load failures show a retry screen in stateLayout.
 */
package cn.com.solvovex.mhsc.login_reg.login.fragment.reg;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.com.solvovex.library.android.utils.http.ResponseDealer;
import cn.com.solvovex.library.android.views.multistatelayout.AutoStateLayout;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.data.api.ApiClient;
import cn.com.solvovex.mhsc.login_reg.base.LoginBaseFragment;
import cn.com.solvovex.mhsc.login_reg.login.bean.UnionPayIdentifyBean;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.utils.LogUtils2;

/**
 * 银联认证
 */
public class RegUnionPayIdentifyFragment extends LoginBaseFragment implements View.OnClickListener {
    private static final String logTag = "Debug_" + RegUnionPayIdentifyFragment.class.getSimpleName();

    @BindView(R.id.label_toolbar_center)
    TextView labelToolbarCenter;
    @BindView(R.id.iv_home)
    TextView ivHome;
    @BindView(R.id.iv_cancle)
    TextView ivCancel;

    @BindView(R.id.layout_state)
    AutoStateLayout stateLayout;
    @BindView(R.id.web_view)
    WebView webView;

    private Unbinder unbinder;

    // 认证页面所在站点，及当前页面是否在该站点：只有该站点的页面可以调用 androidMethod
    private String authHost;
    /**
     * Written in onPageStarted on the UI thread and read in androidMethod, which the WebView calls
     * on its own thread. It is volatile so the read sees the latest page check.
     */
    private volatile boolean authPage;

    /**
     * Uses the bound toolbar views and webView, so it must run after ButterKnife.bind.
     */
    private void initWebView() {

        ivHome.setText("上一步");
        ivHome.setOnClickListener(this);
        ivCancel.setOnClickListener(this);

        ivHome.setVisibility(View.VISIBLE);
        ivCancel.setVisibility(View.VISIBLE);

        labelToolbarCenter.setText("银联认证");

        WebSettings webSettings = webView.getSettings();
        webSettings.setDomStorageEnabled(true);
        webSettings.setGeolocationEnabled(true);
        // JavaScript is required both for the bridge and for the script call injected in
        // onPageFinished.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(false);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
        webSettings.setDisplayZoomControls(false);
        //支持fit screen
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);
        //取消缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                activity.dialogAlert(message).setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        result.confirm();
                    }
                });
                return true;
            }
        });

        // Makes androidMethod callable from page script as android.androidMethod(json).
        webView.addJavascriptInterface(this, "android");


        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Recomputed on every navigation. It is false before authHost is known and for
                // URLs with no host, because equalsIgnoreCase(null) returns false. The comparison
                // ignores case, so "Pay.Host" matches "pay.host".
                authPage = authHost != null && authHost.equalsIgnoreCase(Uri.parse(url).getHost());
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Called after every page finishes, including pages off authHost. Only
                // androidMethod applies the host check.
                String callJs = "javascript:solvovex_jsMethod()";
                view.loadUrl(callJs);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Keeps every link inside the WebView. The new load fires onPageStarted again, so
                // authPage is rechecked for the new URL.
                view.loadUrl(url);
                return true;
            }
        });

        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType,
                                        long contentLength) {

                //调用系统的浏览器下载
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // Hands the download URL to any app that can view it. If no such app exists, the
                // ActivityNotFoundException is swallowed and nothing opens.
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setData(Uri.parse(url));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // No installed app can view this download, so it is not opened.
                }

            }
        });
    }

    private void loadIdentifyUrl() {
        // Every failure path offers a retry that calls this method again. The stateLayout null
        // checks drop callbacks that arrive after onDestroyView has unbound the views.
        ApiClient.initUnionPayIdentify(activity, processId, new ResponseDealer.DealResponseListener() {

            @Override
            public void onCancel() {
                if (stateLayout == null) return;
                stateLayout.showCancel(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadIdentifyUrl();
                    }
                });
            }

            @Override
            public void onError(String msgTitle, String msgContent) {
                if (stateLayout == null) return;
                stateLayout.showError("初始化认证失败！", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadIdentifyUrl();
                    }
                });

            }

            @Override
            public void onException(@Nullable Exception e, String showMsg, @Nullable String code) {
                if (stateLayout == null) return;
                stateLayout.showError("网络连接失败！", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadIdentifyUrl();
                    }
                });

            }

            @Override
            public void onSuccess(String responseStr) {
                if (stateLayout == null) return;

                UnionPayIdentifyBean bean = JsonBean.fromJson(responseStr, UnionPayIdentifyBean.class);

                if (bean == null || bean.getUrl() == null || bean.getUrl().isEmpty() || !bean.getUrl().contains("http")) {

                    onError("初始化认证失败", responseStr);
                    return;
                } else {
                    // authHost is set before loadUrl, so onPageStarted for this page already
                    // compares against it.
                    authHost = Uri.parse(bean.getUrl()).getHost();
                    webView.loadUrl(bean.getUrl());
                }

                // Reached only for a valid URL, so the content view never appears over an empty
                // WebView.
                stateLayout.showContent();
            }
        });
    }

    private void submitVerification(String mobile, String signmsg) {

        // Sends the mobile number and signature from the page together with processId. Only a
        // successful response advances to goSuccess.
        ApiClient.submitUnionPayIdentify(activity, mobile, processId, signmsg, new ResponseHandler.ResponseCallback() {
            @Override
            public void onSuccess(Response response, String msg) {
                goSuccess();
            }

            @Override
            public void onError(Response response) {

            }

            @Override
            public void onCancel() {

            }
        });
    }

    @JavascriptInterface
    public void androidMethod(String json) {
        LogUtils2.Logger2.verbose(logTag, json);
        // Ignores calls made while the WebView shows a page from any host other than authHost.
        if (!authPage) {
            return;
        }
        UnionPayIdentifyBean bean = JsonBean.fromJson(json, UnionPayIdentifyBean.class);
        if (bean == null) {
            ToastUtils2.forActivity(activity).showShort("参数错误！");
            return;
        }

        // Only the exact string "1" counts as success. A null or any other flag goes to goFail.
        if ("1".equals(bean.getSuccessflag())) {
            submitVerification(bean.getMobile(), bean.getSignmsg());
        } else {
            goFail();
        }

    }

    @Override
    public void onClick(View v) {
        // Handles only the two toolbar ids registered in initWebView. Other views are ignored.
        switch (v.getId()) {
            case R.id.iv_home:
                goPrevious();
                break;

            case R.id.iv_cancle:
                // The task is aborted before the activity finishes.
                goAbort();
                activity.finish();
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle
            savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_reg_union_pay_identify, container, false);
        unbinder = ButterKnife.bind(this, view);

        // Runs after bind, because initWebView uses the bound views.
        initWebView();

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Started once the view exists, so its callbacks can update stateLayout and webView.
        loadIdentifyUrl();
    }

    @Override
    public void onDestroyView() {
        // The bridge is removed and the WebView destroyed before unbind sets webView to null.
        // Reversing that order would skip the cleanup.
        if (webView != null) {
            webView.removeJavascriptInterface("android");
            webView.destroy();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }
}
