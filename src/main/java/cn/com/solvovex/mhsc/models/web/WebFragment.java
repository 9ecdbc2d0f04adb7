package cn.com.solvovex.mhsc.models.web;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.solvovex.bacchus.modules.annotation.JsRequestProcessor;
import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.global.Flavor;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.models.bank.bean.BankBase;
import cn.com.solvovex.mhsc.models.bank.bean.BankBean;
import cn.com.solvovex.mhsc.models.payment.BankPresenter;
import cn.com.solvovex.mhsc.models.payment.PaymentBillHelper;
import cn.com.solvovex.mhsc.utils.DebugLog;
import cn.com.solvovex.mhsc.utils.HttpRequestManager;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.utils.SystemUtils;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.utils.log.Logger2;
import cn.com.solvovex.mhsc.view.fragment.BankBaseFragment;

import com.google.gson.Gson;
import com.icbc.ndf.jft.contants.PayResultVO;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class WebFragment extends BankBaseFragment implements View.OnClickListener {
    private String TAG = "Debug_" + WebFragment.class.getSimpleName();

    private WebView webView;
    private ProgressBar progressBar;

    private String pageTitle;
    private TextView titleView, homeButton, cancelButton;

    /**
     * Set in onCreateView; onClick and onPayResult use it, so they rely on the view having been
     * created.
     */
    private BankPresenter paymentApi;


    /**
     * Filled from the "param1" and "param2" arguments in onCreate, when arguments exist.
     */
    private String firstArgument;
    private String secondArgument;

    /**
     * piid is copied from paymentId, and tpid and uiClassName come from the next-step response.
     * Until that response is parsed they are null, and the cancel button sends whatever they hold.
     */
    private String piid, tpid, uiClassName;

    // the payment process and its current step (the bank step), as the flow hands them to this step
    private String paymentId, paymentType;

    // host of the bank page loaded into the WebView; only its pages may use the JS bridge
    private String bridgeHost;


    private boolean handleExternalUrl(String url) {
        if (url.startsWith("weixin://wap/pay")) {
            try {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                activity.startActivity(intent);
            } catch (Exception e) {
                Toast.makeText(activity, "您没有安装微信客户端，无法通过微信支付", Toast.LENGTH_SHORT).show();
            }
            return true;
        }
        if (url.startsWith("alipays:") || url.startsWith("alipay")) {
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }
        return !(url.startsWith("http") || url.startsWith("https"));
    }

    /**
     * Fetches the bank page address for paymentId and loads it into webView. It stops with a toast
     * when there is no network. Otherwise it posts piid, plus a jftype value when the activity's
     * "type" extra is 6 or 28, and shows a loading dialog that each callback path hides.
     */
    public void loadIbankUrl() {
        boolean isNetworkAvailbale = SystemUtils.isNetworkAvailable(activity);
        if (!isNetworkAvailbale) {
            ToastUtils2.forActivity(activity).showShort("当前网络不可用");
            return;
        }
        String url = BaseApplication.apiRoot + "secure/businessHandle/getIBankURL";
        Map<String, String> params = new HashMap<String, String>();
        int id = activity.getIntent().getIntExtra("type", -1);
        String type = id + "";

        if(id==6){
            params.put("jftype", "aged");
        }else if(id==28){
            params.put("jftype", "medi");
        }

        params.put("piid", paymentId);
        hideLoading();
        showLoading("数据加载中....");
        HttpRequestManager.getInstanceForActivity(activity).postWithTag(activity,true,url, params, new HttpRequestManager.HttpCallback() {
            @Override
            public void onFailure(Call call, Exception e, int id) {
                hideLoading();
            }

            @Override
            public void onComplete() {
                hideLoading();
            }

            @Override
            public void onResponse2(String response) {
                hideLoading();
                DebugLog.logDebug(TAG, "response:" + response);
                Gson gson = new Gson();
                try {
                    BankBean bankbean = gson.fromJson(response, BankBean.class);
                    if (bankbean != null) {
                        String errorCode = bankbean.getErrorCode();
                        // Only error code "0" counts as success; any other code, including a
                        // missing one, shows the server's error text instead.
                        if (errorCode != null && errorCode.equals("0")) {
                            BankBase bankBase = bankbean.getData();

                            // The address must be non-empty and contain "http" to be loaded;
                            // otherwise nothing happens and the WebView stays on its current page.
                            if (bankBase != null && bankBase.getIbankurl() != null && !bankBase.getIbankurl().equals("")) {
                                if (bankBase.getIbankurl() != null && bankBase.getIbankurl().contains("http")) {
                                    Logger2.verbose(TAG, "url:" + bankBase.getIbankurl());
                                    // bridgeHost is set just before loading, so the bank page can
                                    // use the JS bridge once it runs; pages on any other host are
                                    // refused in onJsPrompt.
                                    bridgeHost = Uri.parse(bankBase.getIbankurl()).getHost();
                                    webView.loadUrl(bankBase.getIbankurl());
                                }
                            }
                        } else {
                            ToastUtils2.forActivity(activity).showShort(bankbean.getErrorText() + "");
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    ToastUtils2.forActivity(activity).showShort("数据解析异常");
                }
            }

            @Override
            public void onCancel() {

            }
        });
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.iv_home:
                 activity.finish();
                break;
            // Cancelling sends piid and tpid from the next-step response. Both callbacks only
            // dismiss the loading dialog, so the page stays open afterwards.
            case R.id.iv_cancle:
                hideLoading();
                showLoading("数据加载中....");
                paymentApi.cancelPayment(piid, tpid, null, new BankPresenter.PaymentCallback2() {
                    @Override
                    public void onError(Response response) {
                        hideLoading();
                    }

                    @Override
                    public void onSuccess(String response) {
                        hideLoading();
                    }
                });

                break;
            default:
                break;

        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // super.piid and super.tpid are the base fragment's fields, separate from this class's
        // piid and tpid that shadow them. They are read here, before the view exists, so
        // onCreateView can start the flow with them.
        paymentId = super.piid;
        paymentType = super.tpid;
        if (getArguments() != null) {
            firstArgument = getArguments().getString("param1");
            secondArgument = getArguments().getString("param2");
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This registration is matched by the unregister in onDestroyView, so PayResultVO events
        // reach this fragment only while its view exists.
        EventBus.getDefault().register(WebFragment.this);

        View v = inflater.inflate(R.layout.fragment_web, container, false);


        DebugLog.logDebug(TAG, "piid:" + paymentId + "|tpid" + paymentType);
        paymentApi = PaymentBillHelper.create(activity).getPaymentService();

        // Moves the payment to its next step with the "gonext" action. On success the response's
        // tpid and Android UI class are stored, and the bank URL is requested even if parsing
        // failed. On error nothing further happens and no page is loaded.
        paymentApi.requestNextStep(paymentId, paymentType, "gonext", new BankPresenter.TaskCallback() {
            @Override
            public void onSuccess(String response) {

                DebugLog.logDebug(TAG, "onSucess:" + response);
                Gson gson = new Gson();
                try {
                    BankBean bankbean = gson.fromJson(response, BankBean.class);
                    piid = paymentId;
                    tpid = bankbean.getData().getTpid();
                    uiClassName = bankbean.getData().getAndroiduiclass();
                    DebugLog.logDebug(TAG, "onSucess:" + piid + tpid);

                } catch (Exception ex) {
                    ex.printStackTrace();
                    DebugLog.logDebug(TAG, "Exception:" + ex);
                }
                // loadIbankUrl uses webView, which this method assigns only after starting this
                // request.
                loadIbankUrl();
            }

            @Override
            public void onError(Response response) {

            }
        });


        webView = v.findViewById(R.id.wv);
        homeButton = v.findViewById(R.id.iv_home);
        cancelButton = v.findViewById(R.id.iv_cancle);
        homeButton.setVisibility(View.VISIBLE);
        homeButton.setOnClickListener(this);
        titleView = v.findViewById(R.id.label_toolbar_center);
        progressBar = v.findViewById(R.id.loadingProgress);

        cancelButton.setVisibility(View.VISIBLE);
        cancelButton.setText("关闭");
        cancelButton.setOnClickListener(this);
        // Picks a title from substrings of the payment type, with Flavor choosing a per-build text
        // for the "tgryjf" case. The call after this chain then sets the text that remains shown.
        if (paymentType != null && paymentType.contains("tgryjf")) {


            if (Flavor.zaoZhuang.match()) {
                titleView.setText(R.string.zaozhuang_tgjf_title);
            } else {

                titleView.setText("档案托管人员缴费");
            }
        } else if (paymentType != null && paymentType.contains("rgjf")) {
            titleView.setText("居民养老缴费");
        } else if (paymentType != null && paymentType.contains("rmjf")) {
            titleView.setText("居民医疗缴费");
        } else if (paymentType != null && paymentType.contains("zg29hwjf")) {
            titleView.setText("29号文补缴");
        } else if (paymentType != null && paymentType.contains("dwjf")) {
            titleView.setText("单位缴费");
        }
        titleView.setText("网上银行");

        // Keeps the WebView's default user agent and appends a suffix token to it.
        final String originalUa = webView.getSettings().getUserAgentString();
        webView.getSettings().setUserAgentString(originalUa + " Bacchus/dip");


        //enable javascript
        webView.getSettings().setJavaScriptEnabled(true);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setSupportZoom(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setLoadWithOverviewMode(true);

        webSettings.setDomStorageEnabled(true);
        webSettings.setGeolocationEnabled(true);

        webSettings.setTextZoom(100);

        // File URLs may not reach other files or other origins, even though general file access is
        // allowed above.
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setAppCacheEnabled(true);
        // LOAD_NO_CACHE makes every load go to the network rather than to cached copies.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        //Install JS bridge methods
        webView.setWebChromeClient(new WebChromeClient() {
            // Bridge calls arrive through window.prompt as a message that parses to a URI with
            // scheme "js" and authority "webview". Such a call is cancelled unless the calling
            // page's host matches bridgeHost, ignoring case, which also refuses every call made
            // before the bank URL is loaded. Otherwise JsRequestProcessor's result string is
            // returned to the page as the prompt value. Other prompts get the default behaviour.
            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
                Uri uri = Uri.parse(message);
                if ("js".equals(uri.getScheme()) &&
                        "webview".equals(uri.getAuthority())) {
                    if (bridgeHost == null || url == null
                            || !bridgeHost.equalsIgnoreCase(Uri.parse(url).getHost())) {
                        result.cancel();
                        return true;
                    }
                    result.confirm(
                            JsRequestProcessor.process(uri, webView.getContext()));
                    return true;
                }
                return super.onJsPrompt(view, url, message, defaultValue, result);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setVisibility(View.VISIBLE);
                progressBar.setProgress(newProgress * 100);
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                }
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String fetchedTitle) {
                pageTitle = fetchedTitle;
                super.onReceivedTitle(view, fetchedTitle);
            }
        });

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Logger2.verbose(TAG, "url" + "---" + ":" + ":" + url);
                // Every navigation goes through handleExternalUrl, so only http and https links
                // load inside this WebView.
                return handleExternalUrl(url);
            }
        });

        return v;
    }


    @Override
    public void onDestroyView() {
        // Unregistering here keeps EventBus from delivering events to this fragment once its view
        // is gone.
        EventBus.getDefault().unregister(WebFragment.this);
        super.onDestroyView();
    }

    /**
     * Called by EventBus for each posted PayResultVO while the view exists. The result object is
     * not read: an update is sent for paymentId, and each outcome is ignored.
     */
    @Subscribe
    public void onPayResult(PayResultVO payResultVO) {
        paymentApi.updatePaymentState(paymentId, new ResponseHandler.ResponseCallback() {
            @Override
            public void onSuccess(Response response, String data) {
            }

            @Override
            public void onError(Response response) {

            }

            @Override
            public void onCancel() {

            }
        });
    }

}
