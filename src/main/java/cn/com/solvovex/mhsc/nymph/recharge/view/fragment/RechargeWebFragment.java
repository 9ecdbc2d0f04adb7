/*
 * Runs one recharge payment inside a host screen. It reads the order, amount and bank code from
 * its arguments and asks the server for a pay page. It then either shows that HTML in wvLoadPay or
 * goes straight to a status query. Navigations in the page pass through the Alipay SDK
 * interceptor, and a return from it starts a query of the order state. Query, abort and poll
 * results all end in showPayResult, which picks a success, abort or failure fragment and hands it
 * to the PayPoller. The PayPoller's tick and waiting callbacks lead back into more queries.
 */
package cn.com.solvovex.mhsc.nymph.recharge.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.global.UserLoginStore;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.payment.request.PaymentApi;
import cn.com.solvovex.mhsc.payment.PayPoller;
import cn.com.solvovex.mhsc.trustee.ui.TrusteePopup;
import cn.com.solvovex.mhsc.nymph.payment.handlers.interfaces.CompleteCallback;
import cn.com.solvovex.mhsc.nymph.recharge.view.activity.ChildeBaseAcitivity;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.utils.log.Logger2;
import cn.com.solvovex.mhsc.utils.prefs.AppPreferences;
import cn.com.solvovex.mhsc.view.fragment.BankBaseFragment;

import com.alipay.sdk.app.EnvUtils;
import com.alipay.sdk.app.H5PayCallback;
import com.alipay.sdk.app.PayTask;
import com.alipay.sdk.util.H5PayResultModel;
import com.solvovex.framework.util.DataObject;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.zhy.autolayout.utils.AutoUtils;

/**
 *<pre>
 * 用于支付宝充值结果连接
 *</pre>
 */
public class RechargeWebFragment extends BankBaseFragment implements CompleteCallback, PayPoller.QueryStateListener, PayPoller.WaitingListener {
    private String TAG = "Debug_" + RechargeWebFragment.class.getSimpleName();
    /**
     * Order id sent with every pay-URL, abort and status request; it is replaced from the
     * "sorderId" argument in onCreateView.
     */
    private String orderId = "";
    //支付状态查询
    private PayPoller stateController;
    //传递参数
    private Bundle resultArgs;

    private ChildeBaseAcitivity childActivity;
    /**
     * Starts as "Alipay" but is overwritten by the "yhdm" argument in onCreateView, and
     * Bundle.getString gives null when that key is absent.
     */
    private String bankCode = "Alipay";
    private String payFlag;
    private String amount;
    private String balance;

    //标志位，是否已经触发过查询动作
    private boolean paymentQueried = true;

    /**
     * Bound views are assigned by RechargeWebFragment_ViewBinding when ButterKnife.bind runs in
     * onCreateView, and are null before that and after its unbind.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_hosp_name)
    TextView tvHospName;
    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    @BindView(R.id.tv_menu)
    TextView tvMenu;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.txt_desc)
    TextView txtDesc;
    @BindView(R.id.tv_idcard)
    TextView tvIdcard;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.btn_abort)
    Button btnAbort;
    @BindView(R.id.btn_finish)
    Button btnFinish;
    @BindView(R.id.ll_operator)
    LinearLayout llOperator;
    @BindView(R.id.wv_detail)
    WebView wvDetail;
    @BindView(R.id.ll_frame)
    LinearLayout llFrame;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.tv_txt)
    TextView tvTxt;
    @BindView(R.id.txt_nodata)
    LinearLayout txtNodata;
    @BindView(R.id.wv_load_pay)
    WebView wvLoadPay;

    /**
     * 放弃支付
     */
    private void abortPay() {
        // Asks the server to abandon the order; every outcome is passed to showPayResult with
        // queryByReturn 2.
        PaymentApi.abortPay(childActivity, orderId, "recharge", new ResponseHandler.ResponseCallback() {
            @Override
            public void onError(Response error) {
                // State "1" matches no case in showPayResult, so the poller gets a null fragment
                // together with the error text.
                showPayResult("1", 2, error.getErrorText());
            }

            @Override
            public void onSuccess(Response response, String result) {
                Logger2.debug(TAG, "abortPay****onSuccess::" + result);
                try {
                    DataObject dataObject = DataObject.parseJSON(result);
                    // Concatenating with "" turns a missing key into the text "null" instead of
                    // throwing; such a state also maps to no fragment.
                    String orderstate = "" + dataObject.get("orderstate");
                    String orderDesc = "" + dataObject.get("orderdesc");
                    Logger2.debug(TAG, "abortPay---orderstate**" + orderstate);
                    showPayResult(orderstate, 2, orderDesc);

                } catch (Exception e) {
                    e.printStackTrace();
                    showPayResult("1", 2, "");
                }
            }

            @Override
            public void onCancel() {
                // On cancel nothing is sent to the poller; the user stays on this screen with a
                // retry prompt.
                txtDesc.setText("放弃支付已取消，请重试");
            }
        });
    }

    /**
     * 通过Native方式加载支付宝。
     */
    private boolean loadAliPayByNative(final String url, final WebView view) {
        // Always returns true, so the WebView never follows a link itself and this method decides
        // what to load. Text containing an HTML form is loaded into the view and still offered to
        // the interceptor below. Any other address not starting with "http" is dropped without
        // loading.
        Logger2.verbose(TAG, "loadAliPayByNative:url:" + url);
        if (url.contains("<form")) {
            view.loadUrl(url);
        } else if (!url.startsWith("http") && !url.startsWith("https")) {
            return true;
        }

        // The PayTask is built on the host activity; the SDK decides whether it takes over the URL
        // and reports the outcome through H5PayCallback.
        PayTask aliwapPay = new PayTask(hostActivity);
        boolean isIntercepted = aliwapPay.payInterceptorWithUrl(url, true, new H5PayCallback() {
            @Override
            public void onPayResult(final H5PayResultModel result) {
                final String returnUrl = result.getReturnUrl();
                Logger2.verbose(TAG, "loadAliPayByNative:return_url:" + returnUrl);
                // The outcome is posted to the UI thread before touching views. The operator
                // buttons become visible in every case, but only a non-empty return URL starts a
                // status query.
                hostActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        llOperator.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(returnUrl)) {
                            queryPaymentState(true, 3);
                        }
                    }
                });
            }
        });
        Logger2.verbose(TAG, "isIntercepted::" + isIntercepted);

        if (!isIntercepted) {
            if (url.contains("http://nymph_adpay")) {
                queryPaymentState(true, 3);
            } else {
                view.loadUrl(url);
            }
        }
        return true;
    }


    /**
     * 加载支付网页
     */
    private void loadPayHtml(final String html) {
        // The server sends the pay page as HTML text, not a URL, so it is loaded with an
        // about:blank base; JavaScript is enabled before loading so the page's scripts can run.
        wvLoadPay.getSettings().setJavaScriptEnabled(true);
        wvLoadPay.getSettings().setSupportZoom(true);
        wvLoadPay.getSettings().setDisplayZoomControls(false);
        wvLoadPay.getSettings().setAppCacheEnabled(true);
        wvLoadPay.loadDataWithBaseURL("about:blank", html, "text/html", "utf-8", "about:blank");
        wvLoadPay.setWebChromeClient(new WebChromeClient());
        wvLoadPay.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView w, String url) {
                super.onPageFinished(w, url);
            }

            @Override
            public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
                super.onReceivedError(webView, webResourceRequest, webResourceError);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every navigation from the pay page goes through loadAliPayByNative, which always
                // consumes it.
                return loadAliPayByNative(url, view);
            }
        });
    }

    /**
     * 请求支付地址。
     */
    private void requestPayUrl() {
        // Requests the pay page for this order with payFlag and bankCode. Errors, parse failures
        // and cancel all end as state "3" with queryByReturn 3, so they map to the failure
        // fragment.
        PaymentApi.queryPayUrl(childActivity, orderId, payFlag, bankCode, new ResponseHandler.ResponseCallback() {
            @Override
            public void onError(Response error) {
                showPayResult("3", 3, "");
            }

            @Override
            public void onSuccess(Response response, String result) {
                try {
                    DataObject obj = DataObject.parseJSON(result);
                    //flag为1时直接进行查询，否则加载H5
                    if (obj.containsKey("flag")) {
                        // The flag is compared as text, so a numeric 1 also counts. Example: a
                        // reply with flag 1 shows the buttons and queries at once, while flag 0 or
                        // no flag at all renders payurl.
                        if ("1".equals("" + obj.get("flag"))) {
                            if (llOperator != null) {
                                llOperator.setVisibility(View.VISIBLE);
                            }
                            queryPaymentState(true, 3);
                        } else {
                            String h5Page = obj.getString("payurl");
                            loadPayHtml(h5Page);
                        }
                    } else {
                        String h5Page = obj.getString("payurl");
                        loadPayHtml(h5Page);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    showPayResult("3", 3, "");
                }
            }

            @Override
            public void onCancel() {
                showPayResult("3", 3, "充值已取消");
            }
        });
    }

    /**
     * 查询支付状态
     */
    private void queryPaymentState(boolean isSingle, final int code) {
        // isSingle goes straight to the server call, and code is carried unchanged into
        // showPayResult as queryByReturn. Callers here pass 1 from the finish button and 3 from
        // every automatic path.
        PaymentApi.queryPaymentState(childActivity, orderId, isSingle, new ResponseHandler.ResponseCallback() {
            @Override
            public void onError(Response error) {
                Logger2.debug(TAG, "queryPaymentState****onError::" + error);
                // A failed request is reported as state "3", so the failure fragment is shown.
                showPayResult("3", code, "充值失败");
            }

            @Override
            public void onSuccess(Response response, String result) {
                Logger2.debug(TAG, "queryPaymentState****onSuccess::" + result);
                try {
                    // Set before parsing, so even a reply that fails to parse stops onComplete
                    // from querying again.
                    paymentQueried = true;
                    DataObject obj = DataObject.parseJSON(result);
                    // orderstate is turned into text, so a numeric 2 and the string "2" both map
                    // to the success fragment.
                    String orderState = "" + obj.get("orderstate");
                    String orderdesc = obj.getString("orderdesc", "");
                    showPayResult(orderState, code, orderdesc);
                } catch (Exception e) {
                    e.printStackTrace();
                    // On a malformed reply no result is sent to the poller; the user is left with
                    // the abort and query buttons.
                    if (txtDesc != null) {
                        txtDesc.setText("查询支付状态出错，请点击[放弃支付]确认支付状态");
                    }
                    if (llOperator != null) {
                        llOperator.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onCancel() {
                txtDesc.setText("查询充值进度已取消，请点击[查询支付进度]查询进度");
            }
        });
    }

    /**
     * 显示支付结果
     *
     * @param orderState 返回结果状态
     * @param orderdesc  返回结果描述
     */
    private void showPayResult(String orderState, int queryByReturn, String orderdesc) {
        // resultArgs is one shared Bundle: amount and balance are written into it on each call,
        // and that same instance becomes the chosen fragment's arguments. Only states "2", "3" and
        // "4" create a fragment; any other state passes null. The state, code and description
        // reach the poller in every case. resultArgs and stateController are set only in
        // onCreateView.
        resultArgs.putString("zje", amount);
        resultArgs.putString("balance", balance);
        BankBaseFragment fragment = null;
        //2-成功3-失败4-放弃
        switch (orderState) {
            case "2":
                fragment = new RechargeSuccessFragment();
                fragment.setArguments(resultArgs);
                break;
            case "4":
                fragment = new AbortSuccessFragment();
                fragment.setArguments(resultArgs);
                break;
            case "3":
                //失败
                fragment = new RechargeFailedFragment();
                fragment.setArguments(resultArgs);
                break;
        }
        stateController.handlePayResult(orderState, queryByReturn, orderdesc, fragment);
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recharge_web, container, false);
        AutoUtils.auto(view);
        ButterKnife.bind(this, view);

        // The Alipay SDK is put into its online environment before any PayTask is created in
        // loadAliPayByNative.
        EnvUtils.setEnv(EnvUtils.EnvEnum.ONLINE);

        tvHospName.setText("充  值");
        //隐藏导航栏的菜单和返回
        ivMenu.setVisibility(View.GONE);
        ivBack.setVisibility(View.GONE);

        // The host must be a ChildeBaseAcitivity or the cast throws; registering this fragment
        // makes onComplete the activity's callback.
        childActivity = (ChildeBaseAcitivity) getActivity();
        childActivity.setOnResumeCallListener(this);

        // getArguments must not be null here; each absent key leaves its field null.
        Bundle bundle = getArguments();
        bankCode = bundle.getString("yhdm");
        payFlag = bundle.getString("selfPayFlag");
        orderId = bundle.getString("sorderId");
        amount = bundle.getString("zje");
        balance = bundle.getString("balance");
        //用户登录存储
        UserLoginStore loginStore = new UserLoginStore(childActivity);
        String idcard = loginStore.getIdcard();
        String hosShort = AppPreferences.getHospShort();
        tvLeft.setText(hosShort);
        tvLeft.setVisibility(View.VISIBLE);
        tvMenu.setVisibility(View.VISIBLE);
        tvMenu.setCompoundDrawables(null, null, null, null);
        TrusteePopup.refreshTrusteeView(tvMenu);

        txtDesc.setText("正在等待支付，请稍候...");
        // The amount is shown as given: for example "100.00" becomes "100.00 元".
        tvCount.setText(amount + " 元");
        tvIdcard.setText(idcard);

        btnAbort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                abortPay();
            }
        });

        btnFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The user-started check is a single query with code 1, unlike the automatic
                // paths, which use 3.
                queryPaymentState(true, 1);
            }
        });

        // Created before requestPayUrl because its callbacks end in showPayResult, which reads
        // both resultArgs and stateController.
        resultArgs = new Bundle();
        stateController = new PayPoller(childActivity);
        stateController.setOnQueryStateListener(this);
        stateController.setOnWaittingListener(this);

        // Cleared before the request so that onComplete can start one query if no status reply has
        // come yet.
        paymentQueried = false;
        //获取h5文档
        requestPayUrl();

        return view;
    }

    @Override
    public void onComplete() {
        // Skipped once any status reply has arrived, so a later call does not repeat the query.
        if (!paymentQueried) {
            queryPaymentState(true, 3);
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The pay WebView is destroyed and dropped. stateController.cancelTimer is also called,
        // which assumes onCreateView ran, since stateController is set only there.
        if (wvLoadPay != null) {
            wvLoadPay.destroy();
            wvLoadPay = null;
        }
        stateController.cancelTimer();
    }

    @Override
    public void onQueryTick() {
        // Each poll tick sends a non-single query with code 3.
        queryPaymentState(false, 3);

    }

    @Override
    public void onWaiting() {
        // When the poller reports it is waiting, it is asked to schedule another query, passing 3.
        stateController.scheduleQuery(3);
    }
}
