/*
 * Runs a web-based identity check in a WebView for one step of a flow, using the tpid and piid
 * values the base fragment supplies. Once the view exists, loadAuthUrl asks unionPayManager for a
 * start URL, stores that URL's host in authHost and loads the page, while stateLayout shows a
 * retry screen on failure. Each page start recomputes authPage, and each page finish calls the
 * page's solvovex_jsMethod. The page reports back through androidMethod, which acts only while
 * authPage holds: a success flag of "1" leads to a query and then a confirm, and any other flag
 * reports failure.
 */
package cn.com.solvovex.mhsc.models.modify_password.fragment;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.library.android.utils.http.ResponseDealer;
import cn.com.solvovex.library.android.views.multistatelayout.AutoStateLayout;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.login_reg.login.bean.UnionPayIdentifyBean;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.models.identify.manager.IdentifyWayManager;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.utils.log.Logger2;
import cn.com.solvovex.mhsc.view.fragment.BankBaseFragment;

/**
 * Acts as the click listener for both toolbar buttons and as the JavaScript object the page sees
 * as "android".
 */
public class UnionPayIdentifyFragment extends BankBaseFragment implements View.OnClickListener {

    private static final String TAG = "Debug_" + UnionPayIdentifyFragment.class.getSimpleName();

    @BindView(R.id.iv_home)
    TextView ivHome;

    @BindView(R.id.label_toolbar_center)
    TextView labelToolbarCenter;

    @BindView(R.id.iv_cancle)
    TextView ivCancel;

    @BindView(R.id.web_view)
    WebView webView;

    @BindView(R.id.layout_state)
    AutoStateLayout stateLayout;

    private IdentifyWayManager unionPayManager;

    // 认证页面所在站点，及当前页面是否在该站点：只有该站点的页面可以调用 androidMethod
    private String authHost;
    /**
     * Written on the UI thread in onPageStarted but read in androidMethod, which WebView calls on
     * its own background thread; volatile makes the latest write visible there.
     */
    private volatile boolean authPage;

    /**
     * Uses the bound views, so it must run after ButterKnife.bind; onCreateView calls it in that
     * order.
     */
    private void initView() {
        ivHome.setText("上一步");
        ivHome.setOnClickListener(this);
        ivCancel.setOnClickListener(this);
        ivHome.setVisibility(View.VISIBLE);
        ivCancel.setVisibility(View.VISIBLE);
        labelToolbarCenter.setText("银联认证");
        webView.getSettings().setDomStorageEnabled(true);
        //获取定位权限
        webView.getSettings().setGeolocationEnabled(true);

        // Needed both for the page to call android.androidMethod and for the javascript: URL run
        // in onPageFinished.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setAllowFileAccess(false);
        //设置支持缩放
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setLoadWithOverviewMode(true);
        // Every load goes to the network and skips the cache, so each page start comes from a
        // fresh request.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setWebChromeClient(new WebChromeClient());
        // On API 17 and above, only methods marked @JavascriptInterface are reachable from the
        // page; here that is androidMethod.
        webView.addJavascriptInterface(this, "android");

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Runs for every navigation, so the flag follows whichever page is loading now. It
                // is false while authHost is still null, and false when the URL has no host,
                // because equalsIgnoreCase(null) returns false.
                authPage = authHost != null && authHost.equalsIgnoreCase(Uri.parse(url).getHost());
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Runs after every finished page, not just the first. If the page does not define
                // the function, the call fails inside the page and nothing reaches Java.
                view.loadUrl("javascript:solvovex_jsMethod()");
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link opens inside this WebView. Returning true cancels the original
                // navigation, and the new load still passes through onPageStarted, so authPage is
                // recomputed.
                view.loadUrl(url);
                return true;
            }
        });
    }

    /**
     * The empty first argument and tpid go to the query. Only a successful query moves on to
     * confirmIdentify; onError and onCancel do nothing here.
     */
    private void startIdentify() {
        unionPayManager.queryIdentify("", tpid, new ResponseHandler.ResponseCallback() {
            @Override
            public void onSuccess(Response response, String json) {
                unionPayManager.confirmIdentify(tpid, piid);
            }

            @Override
            public void onError(Response response) {

            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Each failure branch shows a retry view whose click calls this method again, so retries can
     * repeat without limit.
     */
    private void loadAuthUrl() {
        unionPayManager.requestAuthUrl(tpid, new ResponseDealer.DealResponseListener() {
            @Override
            public void onCancel() {
                stateLayout.showCancel(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadAuthUrl();
                    }
                });
            }

            @Override
            public void onError(String title, String message) {
                stateLayout.showError("初始化认证失败！", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadAuthUrl();
                    }
                });
            }

            @Override
            public void onException(@Nullable Exception e, String title, @Nullable String message) {
                stateLayout.showError("网络连接失败！", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadAuthUrl();
                    }
                });
            }

            @Override
            public void onSuccess(String response) {
                UnionPayIdentifyBean objectBean = JsonBean.fromJson(response, UnionPayIdentifyBean.class);
                // The check only needs "http" to appear somewhere in the value. A value beginning
                // "https" passes, while an empty string or "ftp" fails. On failure it hands off to
                // this listener's onError, which shows the "initialization failed" retry screen.
                if (objectBean.getUrl() == null || objectBean.getUrl().isEmpty() || !objectBean.getUrl().contains("http")) {
                    onError("初始化认证失败", response);
                    return;
                } else {
                    // The host is stored before loadUrl, so the onPageStarted of the first page
                    // can already match it.
                    authHost = Uri.parse(objectBean.getUrl()).getHost();
                    webView.loadUrl(objectBean.getUrl());
                }
                // Reached only through the else branch, because the failure branch returns first.
                stateLayout.showContent();
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_reg_union_pay_identify, container, false);
        ButterKnife.bind(this, root);

        // Created before initView, and so before onViewCreated starts loadAuthUrl, which depends
        // on it.
        unionPayManager = new IdentifyWayManager(activity);
        initView();

        return root;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Starts loading here, after onCreateView has bound the views and set up the WebView.
        loadAuthUrl();
    }

    /**
     * Called from page script as android.androidMethod(json). The raw message is logged before the
     * authPage check, so messages from other hosts still show up in the log.
     */
    @JavascriptInterface
    public void androidMethod(String message) {
        Logger2.verbose(TAG, message);
        if (!authPage) {
            return;
        }
        UnionPayIdentifyBean objectBean = JsonBean.fromJson(message, UnionPayIdentifyBean.class);
        // A message that gives no bean stops here with a short toast, and nothing is sent to the
        // manager.
        if (objectBean == null) {
            ToastUtils2.forActivity(activity).showShort("参数错误！");
            return;
        }

        // Comparing from the constant side means a null flag falls to the else branch and is
        // reported as a failure.
        if ("1".equals(objectBean.getSuccessflag())) {
            startIdentify();
        } else {
            unionPayManager.reportFailure(tpid, piid);
        }
    }

    /**
     * Back goes through goBack. Cancel calls cancelIdentify and then finishes the host activity
     * right away, without waiting for that call.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_home:
                unionPayManager.goBack(tpid, piid);
                break;
            case R.id.iv_cancle:
                unionPayManager.cancelIdentify(tpid, piid);
                activity.finish();
                break;
        }
    }
}
