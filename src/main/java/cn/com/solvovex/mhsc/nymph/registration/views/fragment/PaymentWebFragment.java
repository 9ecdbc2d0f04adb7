/*
 * Runs the payment step of a hospital registration order. It shows the order summary, asks the
 * server how to pay, sends the user to Alipay or to an in-page HTML payment form, then queries the
 * order state until it can hand off to a success, failure or abort screen. onCreateView fills the
 * views and starts hangUpOrder. loadPayUrl and handleAliPayUrl cover the two ways of paying.
 * queryPayState and abortPay both end in showPayResult, which picks the next fragment and gives it
 * to the PayPoller. The poller calls back into onWaiting and onQueryTick to repeat the query, and
 * the awaitingReturn flag decides whether onComplete queries.
 */
package cn.com.solvovex.mhsc.nymph.registration.views.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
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

import cn.com.solvovex.library.android.utils.dialog.DialogUtil;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.payment.PayPoller;
import cn.com.solvovex.mhsc.registration.request.RegistrationApi;
import cn.com.solvovex.mhsc.trustee.ui.TrusteePopup;
import cn.com.solvovex.mhsc.nymph.payment.handlers.interfaces.CompleteCallback;
import cn.com.solvovex.mhsc.nymph.registration.views.activity.StartOrderActivity;
import cn.com.solvovex.mhsc.utils.ContextUtils;
import cn.com.solvovex.mhsc.utils.prefs.AppPreferences;
import cn.com.solvovex.mhsc.utils.text.StringUtils2;
import cn.com.solvovex.mhsc.utils.LogUtils2;
import cn.com.solvovex.mhsc.utils.MoneyFormatter;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.utils.ValidationUtils;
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

import java.net.URLEncoder;

/**
 * 挂号支付 web 界面
 */
public class PaymentWebFragment extends BankBaseFragment implements CompleteCallback,
        PayPoller.QueryStateListener,
        PayPoller.WaitingListener {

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
    @BindView(R.id.tv_dept)
    TextView tvDept;
    @BindView(R.id.tv_doctor)
    TextView tvDoctor;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_cost)
    TextView tvCost;
    /**
     * btnAbort and btnFinish get the only click handlers set in this class: one abandons the
     * order, the other queries its state once.
     */
    @BindView(R.id.btn_abort)
    Button btnAbort;
    @BindView(R.id.btn_finish)
    Button btnFinish;

    /**
     * Made visible after a flag-1 pay reply, after an Alipay SDK result, or after a state query
     * that fails to parse or is cancelled.
     */
    @BindView(R.id.ll_operator)
    LinearLayout llOperator;
    @BindView(R.id.ll_frame)
    LinearLayout llFrame;
    /**
     * Tencent SDK WebView that renders the HTML payment form. onDestroyView destroys it and nulls
     * it.
     */
    @BindView(R.id.wv_load_pay)
    WebView wvLoadPay;

    private String logTag = "Debug_" + PaymentWebFragment.class.getSimpleName();
    /**
     * Receives each state result together with the chosen fragment and calls back onWaiting and
     * onQueryTick. onDestroyView cancels its timer.
     */
    private PayPoller payStateHelper;
    //挂号业务信息
    private String orderId;
    /**
     * Sent with orderId to both the state query and the abort request.
     */
    private String evId;
    /**
     * Cleared just before the user is sent to pay, either by app intent or by SDK interception,
     * and set again whenever a state query succeeds. onComplete queries only while it is false.
     */
    private boolean awaitingReturn = true;
    private RegistrationApi paymentApi;
    /**
     * Order summary built in onCreateView and given to whichever result fragment showPayResult
     * creates. The failure branch adds a desc entry to this same bundle.
     */
    private Bundle resultArgs;
    /**
     * Forwarded unchanged to queryPayUrl.
     */
    private String selfPayFlag;
    /**
     * Also compared with payHospAccount in hangUpOrder. A null value throws there and ends in the
     * failure screen through that method's catch.
     */
    private String payBy;
    /**
     * Cast from getActivity, so the host must be a StartOrderActivity or the cast throws.
     */
    private StartOrderActivity activity;
    private String payAlipay = "Alipay";
    private String payHospAccount = "hospaccount";
    private String payWechat = "wx";

    /**
     * Binds the views, reads the order arguments, sets up the poller and both buttons, and copies
     * the summary into resultArgs. It calls hangUpOrder last, so the server request starts only
     * after every field its callbacks read has been set.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_payment_web_register_waitting, container, false);
        AutoUtils.auto(view);
        ButterKnife.bind(this, view);
        activity = (StartOrderActivity) getActivity();
        // Registers this fragment's CompleteCallback with the host activity; onComplete is where
        // that callback lands.
        activity.setOnResumeCallListener(this);
        imageView.setVisibility(View.GONE);
        ivWaitting.setVisibility(View.VISIBLE);
        // Selects the Alipay SDK's production environment, as opposed to its sandbox, before any
        // PayTask is created in handleAliPayUrl.
        EnvUtils.setEnv(EnvUtils.EnvEnum.ONLINE);
        paymentApi = new RegistrationApi(activity);
        ivBack.setVisibility(View.GONE);
        // getArguments must not be null; a fragment created without arguments fails here.
        orderId = getArguments().getString("sorderid");
        String schDate = getArguments().getString("schDate");
        String cost = getArguments().getString("cost");
        String hysj = getArguments().getString("hysj");
        String deptName = getArguments().getString("dept_name");
        String doctorName = getArguments().getString("doctor_name");
        selfPayFlag = getArguments().getString("selfpayflag");
        payBy = getArguments().getString("payBy");
        evId = getArguments().getString("evId");
        final String dayType = getArguments().getString("dayType");
        String hospName = getArguments().getString("hospName");
        String hospShort = AppPreferences.getHospShort();
        tvLeft.setText(hospShort);
        tvLeft.setVisibility(View.VISIBLE);
        tvMenu.setVisibility(View.VISIBLE);
        tvMenu.setCompoundDrawables(null, null, null, null);
        TrusteePopup.refreshTrusteeView(tvMenu);
        tvHospName.setText("挂号");
        // Amount is formatted by MoneyFormatter and suffixed with 元 (yuan).
        tvCost.setText(MoneyFormatter.formatMoneyOrZero(cost) + "元");
        tvDept.setText(deptName);
        // The toolbar back icon is hidden and made inert while payment is pending.
        ivBack.setClickable(false);
        ivBack.setEnabled(false);
        // Starts true, so a resume callback that arrives before the user has been sent to pay does
        // not trigger a query.
        awaitingReturn = true;
        payStateHelper = new PayPoller(activity);
        payStateHelper.setOnQueryStateListener(this);
        payStateHelper.setOnWaittingListener(this);
        tvTime.setText(hysj);
        tvDoctor.setText(doctorName);
        ivMenu.setVisibility(View.GONE);
        btnAbort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                abortPay();
            }
        });
        btnFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A manual query is sent as a first click with result flag 1. Automatic queries
                // pass 3 and the abort path passes 2, and the poller receives these values
                // unchanged.
                queryPayState(true, 1);
            }
        });
        // Collected now so showPayResult can give the same summary to any of the three result
        // fragments.
        resultArgs = new Bundle();
        resultArgs.putString("hosp_name", hospName);
        resultArgs.putString("cost", cost);
        resultArgs.putString("dept_name", deptName);
        resultArgs.putString("doctor_name", doctorName);
        resultArgs.putString("time", schDate);
        resultArgs.putString("dayType", dayType);
        resultArgs.putString("hysj", hysj);

        txtDesc.setText("正在等待支付，请稍候...");
        hangUpOrder();
        return view;
    }


    /**
     * Asks the server for this order's payment target and picks a route. Hospital-account payments
     * and flag-1 replies skip the web step and query the state at once. Any other reply carries a
     * payurl that loadPayUrl opens. Every error, cancel or exception becomes a state-3 (failure)
     * result.
     */
    private void hangUpOrder() {
        paymentApi.queryPayUrl(orderId, selfPayFlag, payBy, new ResponseHandler.ResponseCallback() {
            @Override
            public void onError(Response response) {
                showPayResult("3", 3, "挂号失败:" + response.getErrorText());
            }

            @Override
            public void onSuccess(Response response, String returnString) {
                try {
                    //院内账户支付直接查询支付结果
                    if (payBy.equals(payHospAccount)) {
                        // A hospital-account payment needs no pay page, so the server state is
                        // queried directly.
                        queryPayState(true, 3);
                    } else {
                        DataObject dataObject = DataObject.parseJSON(returnString);
                        //判断是否存在flag字段
                        if (dataObject.containsKey("flag")) {
                            // Concatenating with "" turns a numeric or string flag into text
                            // before it is compared with "1".
                            String flag = dataObject.get("flag") + "";
                            if ("1".equals(flag)) {
                                // The null check covers views that were unbound before the
                                // response arrived.
                                if (llOperator != null)
                                    llOperator.setVisibility(View.VISIBLE);
                                queryPayState(true, 3);
                            } else {
                                String payUrl = dataObject.getString("payurl");
                                loadPayUrl(payUrl);
                            }
                        } else {
                            String payUrl = dataObject.getString("payurl");
                            loadPayUrl(payUrl);
                        }
                    }
                } catch (Exception e) {
                    // Any exception in this block, such as malformed JSON or a null payBy, ends in
                    // the failure screen instead of leaving the waiting text up.
                    e.printStackTrace();
                    showPayResult("3", 3, "挂号失败，数据解析出错");
                }
            }

            @Override
            public void onCancel() {
                // A cancelled request also counts as failure, with an empty description.
                showPayResult("3", 3, "");
            }
        });
    }

    /**
     * Releases the WebView and stops the poller's timer so no query tick reaches a fragment
     * without views. payStateHelper is set only in onCreateView.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (wvLoadPay != null) {
            wvLoadPay.destroy();
            wvLoadPay = null;
        }
        payStateHelper.cancelTimer();
    }

    /**
     * Reached through the activity's resume hook. It re-queries only when an order id exists and
     * the user has been sent to pay (awaitingReturn false).
     */
    @Override
    public void onComplete() {
        if (StringUtils2.isEmptyOrNull(orderId)) {
            return;
        }
        if (awaitingReturn)
            return;
        queryPayState(true, 3);
    }

    /**
     * 加载支付页面 WebView
     *
     * @param payUrl 支付 url
     */
    private void loadPayUrl(String payUrl) {
        try {
            //处理支付宝在线支付地址
            if (payUrl.startsWith("alipays://") || payUrl.startsWith("alipay://")) {
                String[] array = payUrl.split("&");
                StringBuffer urlBuffer = new StringBuffer();
                String fristStr = "";
                String secondStr = "";
                for (int i = 0; i < array.length; i++) {
                    //获取URL
                    if (array[i].startsWith("url=")) {
                        String str = array[i].replace("url=", "");
                        // split takes a regex, so ".jsp?" matches any character, then js, then an
                        // optional p. The text before the first match gets ".jsp" appended; with
                        // no match, the whole string gets it.
                        secondStr = str.split(".jsp?")[0] + ".jsp";
                    }
                    //获取AlipayURL
                    if (array[i].startsWith("alipays") || array[i].startsWith("alipay")) {
                        fristStr = array[i] + "&url=";
                    }
                }
                urlBuffer.append(fristStr).append(URLEncoder.encode(secondStr, "utf-8")).append("?state=").append(orderId);
                //打开支付宝app支付
                try {
                    // Cleared before Alipay launches so the next onComplete runs a state query.
                    awaitingReturn = false;
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(urlBuffer.toString())));
                } catch (Exception e) {
                    // startActivity throws when no app handles the scheme. The dialog's only
                    // button abandons the order.
                    ContextUtils.DialogUtils.showSimpleDialog(activity, "", "您没有安装支付宝app，请先安装支付宝然后重新交费", new DialogUtil.OnPositiveClickedListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int btn) {
                            abortPay();
                            dialog.dismiss();
                        }
                    });
                }
            } else {
                // Any other reply is treated as HTML: payUrl is loaded as page content, not as an
                // address, with about:blank as its base.
                wvLoadPay.getSettings().setJavaScriptEnabled(true);
                wvLoadPay.getSettings().setSupportZoom(true);
                wvLoadPay.getSettings().setDisplayZoomControls(false);
                wvLoadPay.getSettings().setAppCacheEnabled(true);
                wvLoadPay.loadDataWithBaseURL("about:blank", payUrl, "text/html", "utf-8", "about:blank");
                wvLoadPay.setWebChromeClient(new WebChromeClient());
                // Every navigation in the form goes to handleAliPayUrl, which always returns true,
                // so the WebView never follows a link on its own.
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
                    public boolean shouldOverrideUrlLoading(WebView webView, String payUrl) {
                        return handleAliPayUrl(payUrl, webView);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Catches a null payUrl, the checked encoding exception, or a WebView call after
            // onDestroyView has nulled wvLoadPay.
            showPayResult("3", 3, "系统异常，挂号失败");
        }
    }

    /**
     * 使用支付宝 SDK 拦截支付 url 并直接支付
     *
     * @param url 支付 url
     * @param webView 调用加载等待webView
     * @return 是否拦截跳转
     */
    private boolean handleAliPayUrl(final String url, final WebView webView) {
        // Navigating away from the in-page form counts as going to pay, so a later onComplete may
        // query.
        awaitingReturn = false;
        LogUtils2.Logger2.verbose(logTag, "loadAliPayByNative:url:" + url);
        // Form markup is loaded and then still passed to the SDK below. Other non-http schemes are
        // swallowed without loading.
        if (url.contains("<form")) {
            webView.loadUrl(url);
        } else if (!url.startsWith("http") && !url.startsWith("https")) {
            return true;
        }
        // payInterceptorWithUrl lets the Alipay SDK take over URLs it recognizes as H5 payments.
        // Its result is posted to the UI thread before any view is touched.
        PayTask payTask = new PayTask(activity);
        boolean isIntercepted = payTask.payInterceptorWithUrl(url, true, new H5PayCallback() {
            @Override
            public void onPayResult(final H5PayResultModel result) {
                // 支付结果返回
                final String returnUrl = result.getReturnUrl();
                LogUtils2.Logger2.verbose(logTag, "loadAliPayByNative:return_url:" + returnUrl);

                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (llOperator != null)
                            llOperator.setVisibility(View.VISIBLE);
                        // An empty return URL only shows the operator buttons, leaving the user to
                        // query or abort by hand.
                        if (!TextUtils.isEmpty(returnUrl)) {
                            queryPayState(true, 3);
                        }
                    }
                });
            }
        });
        LogUtils2.Logger2.verbose(logTag, "isIntercepted::" + isIntercepted);

        if (!isIntercepted) {
            // When the SDK does not take the URL, one containing the nymph_adpay marker ends the
            // flow with a state query; any other URL loads in the WebView.
            if (url.contains("http://nymph_adpay")) {
                queryPayState(true, 3);
            } else {
                webView.loadUrl(url);
            }
        }
        return true;
    }

    /**
     * Fetches the order state for orderId and evId and passes orderstate and orderdesc to
     * showPayResult, with counter forwarded as the result flag. isFirstClick is false only for
     * poller ticks.
     */
    private void queryPayState(final boolean isFirstClick, final int counter) {
        paymentApi.queryGhPaymentState(orderId, evId, isFirstClick, new ResponseHandler.ResponseCallback() {
            @Override
            public void onError(Response response) {
                // Server or network errors are reported as state 3, the failure screen.
                showPayResult("3", counter, "服务器异常，支付失败");
            }

            @Override
            public void onSuccess(Response response, String returnString) {
                try {
                    // Reset first, so a later resume callback does not query again until the user
                    // is sent to pay again.
                    awaitingReturn = true;
                    DataObject dataObject = DataObject.parseJSON(returnString);
                    // If orderstate is absent and get returns null, this gives "null", which
                    // showPayResult maps to no fragment.
                    String orderState = dataObject.get("orderstate") + "";
                    String orderDesc = dataObject.getString("orderdesc", "");
                    showPayResult(orderState, counter, orderDesc);
                } catch (Exception e) {
                    e.printStackTrace();
                    // A parse failure keeps the user on this screen with the buttons shown instead
                    // of guessing a result.
                    txtDesc.setText("查询支付状态出错，请点击[放弃支付]确认支付状态");
                    if (llOperator != null)
                        llOperator.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onCancel() {
                if (llOperator != null)
                    llOperator.setVisibility(View.VISIBLE);
                txtDesc.setText("挂号已取消，请点击[查询支付进度]确认支付状态");
            }
        });
    }

    /**
     * Asks the server to abandon the order and passes the reply's state to showPayResult with flag
     * 2. On error the state passed is "1", which matches no case in showPayResult, so the poller
     * receives a null fragment.
     */
    private void abortPay() {
        paymentApi.abortRegisterPay(orderId, evId, new ResponseHandler.ResponseCallback() {
            @Override
            public void onError(Response response) {
                showPayResult("1", 2, response.getErrorText());
            }

            @Override
            public void onSuccess(Response response, String returnString) {
                try {
                    DataObject dataObject = DataObject.parseJSON(returnString);
                    String orderState = dataObject.get("orderstate") + "";
                    String orderDesc = dataObject.getString("orderdesc","");
                    showPayResult(orderState, 2, orderDesc);
                } catch (Exception e) {
                    e.printStackTrace();
                    showPayResult("1", 2, "系统异常");
                }
            }

            @Override
            public void onCancel() {
                // A cancelled abort leaves the payment screen up with a retry hint.
                txtDesc.setText("放弃支付已取消，请重试");
            }
        });
    }

    /**
     * Maps server states to result screens: "2" to success, "3" to failure (storing orderDesc as
     * desc), and "4" to abort success. Any other state, for example "1", leaves fragment null. In
     * every case the raw state, the flag and the fragment, null or not, go to the poller.
     */
    private void showPayResult(String orderState, int payResultFlag, String orderDesc) {
        int key = -1;
        switch (orderState) {
            //订单支付成功
            case "2":
                key = 0;
                break;
            //订单支付失败
            case "3":
                key = 1;
                break;
            //放弃支付
            case "4":
                key = 2;
                break;
        }
        BankBaseFragment fragment = null;
        switch (key) {
            case 0:
                fragment = new PaymentSuccessWebFragment();
                // All three fragments share resultArgs, so a desc written by an earlier failure
                // stays in the bundle.
                fragment.setArguments(resultArgs);
                break;
            case 1:
                fragment = new PaymentFailedWebFragment();
                resultArgs.putString("desc", orderDesc);
                fragment.setArguments(resultArgs);
                break;
            case 2:
                fragment = new AbortSuccessWebFragment();
                fragment.setArguments(resultArgs);
                break;
        }
        payStateHelper.handlePayResult(orderState, payResultFlag, orderDesc, fragment);
    }

    /**
     * Poller callback asking for another round. It schedules one through scheduleQuery, whose tick
     * arrives at onQueryTick.
     */
    @Override
    public void onWaiting() {
        payStateHelper.scheduleQuery(3);
    }

    /**
     * Timed query; this is the only call site that passes isFirstClick as false.
     */
    @Override
    public void onQueryTick() {
        queryPayState(false, 3);
    }
}
