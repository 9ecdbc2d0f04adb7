/*
 * Runs the deposit-payment waiting screen. On view creation it reads the order data from the
 * fragment arguments and asks HospitalizationPayService for a pay page. It then either shows that
 * page in the WebView or, when the server flags the order, goes straight to an order-state query.
 * Navigations from the page pass through handleAliPayUrl, which lets the Alipay SDK take over when
 * it can and marks a query as pending. Every server answer ends in showResult, which picks a
 * result fragment and hands it with the state to PayPoller; the poller calls back through
 * onWaiting and onQueryTick to repeat queries, and the abort and finish buttons start an abort
 * request or a manual query.
 */
package cn.com.solvovex.mhsc.nymph.hospitalization.views.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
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
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.nymph.hospitalization.handles.HospitalizationPayService;
import cn.com.solvovex.mhsc.nymph.hospitalization.views.activity.PayDepositActivity;
import cn.com.solvovex.mhsc.nymph.payment.handlers.interfaces.CompleteCallback;
import cn.com.solvovex.mhsc.payment.PayPoller;
import cn.com.solvovex.mhsc.utils.MoneyFormatter;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.utils.LogUtils2;
import cn.com.solvovex.mhsc.utils.text.StringUtils2;
import cn.com.solvovex.mhsc.view.customview.StatusView;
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

public class PaymentWebFragment extends Fragment implements CompleteCallback, PayPoller.WaitingListener, PayPoller.QueryStateListener {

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
    StatusView imageView;
    @BindView(R.id.iv_waitting)
    ImageView ivWaitting;
    @BindView(R.id.llaout_waitting)
    RelativeLayout llaoutWaitting;

    @BindView(R.id.txt_desc)
    TextView txtDesc;
    @BindView(R.id.tv_cost)
    TextView tvCost;
    @BindView(R.id.btn_abort)
    Button btnAbort;
    @BindView(R.id.btn_finish)
    Button btnFinish;
    @BindView(R.id.ll_operator)
    LinearLayout llOperator;
    @BindView(R.id.ll_frame)
    LinearLayout llFrame;
    @BindView(R.id.wv_load_pay)
    WebView wvLoadPay;

    /**
     * Order id from the "sorderid" argument; it is sent with every pay, query and abort request,
     * and an empty value stops onComplete from re-querying.
     */
    private String orderId;
    /**
     * Performs the network calls; it is created in onCreateView with the host activity, so it is
     * null before the view exists.
     */
    private HospitalizationPayService handler;
    private PayDepositActivity activity;
    private Bundle resultArgs;
    private String logTag = "Debug_" + PaymentWebFragment.class.getSimpleName();
    /**
     * Receives each result through handlePayResult and schedules later queries; it is created
     * before requestPayUrl so that the first callback can already use it.
     */
    private PayPoller payManager;
    /**
     * Id from the "prid" argument, passed with each service call and copied into resultArgs.
     */
    private String prId;
    /**
     * Set when the Alipay SDK has taken over a payment URL and cleared when any state query
     * succeeds; onComplete re-queries only while it is true.
     */
    private boolean queryPending = false;

    /**
     * Asks the server to abandon the payment. A parsed reply goes to showResult with its own
     * state, while an error or an unparsable reply is reported as state "1", which showResult's
     * switch sends to its default case, so the poller gets a null fragment.
     */
    private void abortPayment() {
        handler.abortPay(prId, orderId, new ResponseHandler.ResponseCallback() {
            @Override
            public void onError(Response error) {
                imageView.setStatus(2);
                showResult("1",
                        2, error.getErrorText());
            }

            @Override
            public void onSuccess(Response response, String result) {
                try {
                    DataObject json = DataObject.parseJSON(result);
                    String desc = json.getString("orderdesc", "");
                    String state = json.get("orderstate") + "";
                    showResult(state, 2, desc);
                } catch (Exception e) {
                    e.printStackTrace();
                    imageView.setStatus(2);
                    showResult("1", 2, "");
                }
            }

            @Override
            public void onCancel() {
                imageView.setStatus(2);
                txtDesc.setText("放弃交费已取消，请重试");
            }
        });

    }

    private boolean handleAliPayUrl(String url, WebView webView) {
        LogUtils2.verbose(logTag, "loadAliPayByNative:url:" + url);
        if (url.contains("<form")) {
            webView.loadUrl(url);
        } else if (!url.startsWith("http") && !url.startsWith("https")) {
            return true;
        }

        PayTask aliPay = new PayTask(activity);
        boolean isIntercepted = aliPay.payInterceptorWithUrl(url, true, new H5PayCallback() {
            @Override
            public void onPayResult(H5PayResultModel result) {
                // 支付宝支付结果返回
                final String returnUrl = result.getReturnUrl();
                LogUtils2.verbose(logTag, "loadAliPayByNative:return_url:" + returnUrl);
                activity.runOnUiThread(new Runnable() {  //需要在主线程中执行UI更改操作
                    @Override
                    public void run() {
                        // The operator buttons become visible on every SDK result, but a state
                        // query runs only when the SDK supplied a non-empty return URL; otherwise
                        // the user has to use the buttons.
                        llOperator.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(returnUrl)) {
                            queryOrderState(true, 3);
                        }
                    }
                });
            }
        });

        LogUtils2.verbose(logTag, "isIntercepted::" + isIntercepted);
        // Marking the query as pending lets onComplete issue it once the host calls back, even if
        // the SDK result carries no return URL.
        if (isIntercepted) {
            queryPending = true;
        }
        // 支付宝未拦截时自行处理该地址
        if (!isIntercepted) {
            if (url.contains("http://nymph_adpay")) {
                queryOrderState(true, 3);
            } else {
                webView.loadUrl(url);
            }
        }
        return true;
    }

    /**
     * The argument is HTML markup, not an address: it is loaded as data with an about:blank base,
     * and JavaScript is enabled so that scripts in that markup can run. Every navigation the page
     * then makes goes through shouldOverrideUrlLoading to handleAliPayUrl.
     */
    private void loadPayPage(String url) {
        wvLoadPay.getSettings().setJavaScriptEnabled(true);
        wvLoadPay.getSettings().setSupportZoom(true);
        wvLoadPay.getSettings().setDisplayZoomControls(false);
        wvLoadPay.getSettings().setAppCacheEnabled(true);
        //提交表单数据
        wvLoadPay.loadDataWithBaseURL("about:blank", url, "text/html", "utf-8", "about:blank");
        wvLoadPay.setWebChromeClient(new WebChromeClient());
        wvLoadPay.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
            }

            @Override
            public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
                super.onReceivedError(webView, webResourceRequest, webResourceError);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return handleAliPayUrl(url, view);
            }
        });
    }

    /**
     * Fetches the pay page for this order. A "flag" of "1" skips the page and queries the state at
     * once; the flag is compared as text, so a numeric 1 also matches. Any other flag, or no flag,
     * loads "payurl", and a network error or a parse failure is shown as state "3".
     */
    private void requestPayUrl(String selfPayFlag, String bankId) {
        handler.queryPayUrl(orderId, selfPayFlag, bankId, new ResponseHandler.ResponseCallback() {
            @Override
            public void onError(Response error) {
                showResult("3",
                        3, error.getErrorText());
            }

            @Override
            public void onSuccess(Response response, String result) {
                try {
                    DataObject json = DataObject.parseJSON(result);
                    if (json.containsKey("flag")) {
                        if ("1".equals("" + json.get("flag"))) {
                            if (llOperator != null) {
                                llOperator.setVisibility(View.VISIBLE);
                            }
                            queryOrderState(true, 3);
                        } else {
                            String payUrl = json.getString("payurl");
                            loadPayPage(payUrl);
                        }
                    } else {
                        String payUrl = json.getString("payurl");
                        loadPayPage(payUrl);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showResult("3", 3, "调用第三方支付失败");
                }
            }

            @Override
            public void onCancel() {
                txtDesc.setText("支付已取消，请点击[放弃支付]");
            }
        });
    }

    /**
     * Requests the order state. firstQuery is true for queries started by the user, the SDK or the
     * pay-URL reply, and false for poller ticks. Stage is only carried through to showResult, and
     * errors and parse failures are reported as state "3" with the same stage.
     */
    private void queryOrderState(boolean firstQuery, final int stage) {
        handler.queryPaymentState(firstQuery, prId, orderId, new ResponseHandler.ResponseCallback() {
            @Override
            public void onError(Response error) {
                showResult("3", stage, error.getErrorText());
            }

            @Override
            public void onSuccess(Response response, String result) {
                // 收到查询结果后清除待查询标记
                queryPending = false;
                try {
                    DataObject json = DataObject.parseJSON(result);
                    String state = json.get("orderstate") + "";
                    String orderDesc = json.getString("orderdesc", "");
                    showResult(state, stage, orderDesc);
                } catch (Exception e) {
                    e.printStackTrace();
                    showResult("3", stage, "数据解析异常");
                }
            }

            @Override
            public void onCancel() {
                txtDesc.setText("查询支付状态已取消，请点击[查询支付进度]查询支付状态");
            }
        });
    }

    /**
     * Maps the state to a result fragment: "2", "3" and "4" each get a new fragment with the
     * shared resultArgs bundle, while any other state, such as "1", leaves the fragment null. The
     * poller receives state, stage, text and fragment in every case. Because "3" writes desc into
     * resultArgs, any fragment later built from the same bundle also carries that text.
     */
    private void showResult(String state, int currStage, String desc) {

        BankBaseFragment fragment = null;

        switch (state) {
            case "2":         //支付成功
                fragment = new PaymentSuccessWebFragment();
                fragment.setArguments(resultArgs);
                break;
            case "3":          //失败
                fragment = new PaymentFailedWebFragment();
                resultArgs.putString("desc", desc);
                fragment.setArguments(resultArgs);
                break;
            case "4":           //放弃成功
                fragment = new AbortSuccessWebFragment();
                fragment.setArguments(resultArgs);
                break;
            default:
                break;
        }

        payManager.handlePayResult(state, currStage, desc, fragment);

    }

    // 有待查询的订单时重新查询支付状态
    @Override
    public void onComplete() {
        // Both an order id and a pending Alipay hand-off are required; the query uses stage 3, the
        // same as the SDK path.
        if (!StringUtils2.isEmptyOrNull(orderId)) {
            if (queryPending) {
                queryOrderState(true, 3);
            }
        }
    }

    /**
     * Reacts to the poller's waiting event by having it schedule a query with stage 3; the
     * resulting ticks arrive in onQueryTick.
     */
    @Override
    public void onWaiting() {
        payManager.scheduleQuery(3);
    }

    /**
     * Order matters here: views are bound and the service, poller and resultArgs are created
     * before requestPayUrl, because its callbacks use all of them. The host must be a
     * PayDepositActivity, and the arguments must carry hosp_name, yhdm, cost, sorderid,
     * selfpayflag and prid.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_payment_web_deposit_waitting, container, false);
        AutoUtils.auto(root);
        ButterKnife.bind(this, root);
        activity = (PayDepositActivity) getActivity();
        handler = new HospitalizationPayService(activity);
        // Registers this fragment as the activity's CompleteCallback, which is how onComplete gets
        // called.
        activity.setOnResumeCallListener(this);
        imageView.setVisibility(View.GONE);
        ivWaitting.setVisibility(View.VISIBLE);
        // Set before any PayTask is created in handleAliPayUrl.
        EnvUtils.setEnv(EnvUtils.EnvEnum.ONLINE);  //支付宝正式环境

        String hospName = getArguments().getString("hosp_name");
        String bankId = getArguments().getString("yhdm");
        String cost = getArguments().getString("cost");
        orderId = getArguments().getString("sorderid");
        String selfPayFlag = getArguments().getString("selfpayflag");
        prId = getArguments().getString("prid");

        payManager = new PayPoller(activity);

        payManager.setOnWaittingListener(this);
        payManager.setOnQueryStateListener(this);

        tvHospName.setText(hospName);
        tvCost.setText(MoneyFormatter.formatMoneyOrZero(cost) + "元");
        ivMenu.setVisibility(View.GONE);
        ivBack.setVisibility(View.GONE);


        btnAbort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                abortPayment();
            }
        });

        btnFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A manual query uses stage 1, unlike the automatic paths, which pass 3.
                queryOrderState(true, 1);
            }
        });

        txtDesc.setText("正在等待支付，请稍候...");

        resultArgs = new Bundle();
        resultArgs.putString("hosp_name", hospName);
        resultArgs.putString("cost", cost);
        resultArgs.putString("prid", prId);

        requestPayUrl(selfPayFlag, bankId);

        return root;
    }

    /**
     * Releases the WebView's resources and cancels the poller's timer; callbacks from requests
     * already in flight are not cancelled here.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (wvLoadPay != null) {
            wvLoadPay.destroy();
            wvLoadPay = null;
        }
        payManager.cancelTimer();
    }

    @Override
    public void onQueryTick() {
        queryOrderState(false, 3);
    }
}
