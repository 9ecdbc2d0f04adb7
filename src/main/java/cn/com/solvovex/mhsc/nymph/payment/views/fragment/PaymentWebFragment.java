package cn.com.solvovex.mhsc.nymph.payment.views.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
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
import cn.com.solvovex.mhsc.nymph.payment.handlers.interfaces.CompleteCallback;
import cn.com.solvovex.mhsc.nymph.payment.views.activity.PaymentFlowActivity;
import cn.com.solvovex.mhsc.payment.bridge.PaymentApi;
import cn.com.solvovex.mhsc.payment.PayPoller;
import cn.com.solvovex.mhsc.utils.MoneyFormatter;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.utils.display.DialogUtils;
import cn.com.solvovex.mhsc.utils.log.Logger2;
import cn.com.solvovex.mhsc.utils.text.StringUtils2;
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

public class PaymentWebFragment extends BankBaseFragment implements CompleteCallback, PayPoller.QueryStateListener, PayPoller.WaitingListener {


    /**
     * Injected by ButterKnife.bind in onCreateView through PaymentWebFragment_ViewBinding; each id
     * must exist in fragment_payment_web with the declared type, or binding throws.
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
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_zje)
    TextView tvZje;
    @BindView(R.id.tv_tc)
    TextView tvTc;
    @BindView(R.id.tv_gz)
    TextView tvGz;
    @BindView(R.id.tv_ybfdje)
    TextView tvYbfdje;
    @BindView(R.id.tv_zf)
    TextView tvZf;
    @BindView(R.id.btn_abort)
    Button btnAbort;
    @BindView(R.id.btn_finish)
    Button btnFinish;
    @BindView(R.id.ll_operator)
    LinearLayout llOperator;
    @BindView(R.id.ll_frame)
    NestedScrollView llFrame;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.tv_txt)
    TextView tvTxt;
    @BindView(R.id.txt_nodata)
    LinearLayout txtNodata;
    @BindView(R.id.wv_load_pay)
    WebView wvLoadPay;
    @BindView(R.id.ll_name)
    LinearLayout llName;
    @BindView(R.id.ll_zje)
    LinearLayout llZje;
    @BindView(R.id.ll_tc)
    LinearLayout llTc;
    @BindView(R.id.ll_gz)
    LinearLayout llGz;
    @BindView(R.id.ll_ybfdje)
    LinearLayout llYbfdje;
    @BindView(R.id.ll_zf)
    LinearLayout llZf;
    @BindView(R.id.tv_gz_ye)
    TextView tvGzYe;
    @BindView(R.id.ll_gz_ye)
    LinearLayout llGzYe;
    /**
     * Created in onCreateView with this fragment as its query-state and waiting listener; every
     * order-state result is passed to it, and its timer is cancelled in onDestroyView.
     */
    private PayPoller waitController;
    private PaymentApi apiClient;
    /**
     * payFlag and payBy come from the "flag" and "payby" arguments and are sent only with the
     * pay-link request.
     */
    private String payFlag;
    private String payBy;
    private String orderId;
    /**
     * Amounts stay as the raw argument strings: they are formatted for display, parsed only for
     * visibility checks, and copied unchanged into argumentsBundle for the result fragments.
     */
    private String personalAccountBalance;
    private String personalAccountPay;
    private String outOfScopeFee;
    private String selfPayAmount;
    private String insuranceFundAmount;
    private String hospitalName;
    private String totalAmount;
    /**
     * One Bundle shared by every result fragment that showResultFragment creates; it must exist
     * before any server callback runs, which is why onCreateView builds it before calling
     * requestPayUrl.
     */
    private Bundle argumentsBundle;
    private String logTag = "Debug_" + PaymentWebFragment.class.getSimpleName();
    /**
     * False only between starting the Alipay app intent and the next successful state query;
     * onComplete uses it to query once on the activity's resume callback.
     */
    private boolean alipayLaunched = true;
    /**
     * Starts from the "selfpayflag" argument, is replaced by each successful state query, and is
     * written into argumentsBundle before each result fragment is built.
     */
    private String selfPayFlag;


    /**
     * Asks the server to cancel the order and routes the outcome through showResultFragment with
     * retry count 2. A network error reports state "1", which matches no result fragment, together
     * with the error text; an unparsable reply reports state "1" with an empty description.
     */
    private void abortPayment() {
        apiClient.abortPayment(orderId, new ResponseHandler.ResponseCallback() {
            @Override
            public void onError(Response response) {
                showResultFragment("1", 2, response.getErrorText());
            }

            @Override
            public void onSuccess(Response response, String methodData) {
                try {
                    DataObject dataObject = DataObject.parseJSON(methodData);
                    final String desc = dataObject.getString("orderdesc", "");
                    // If get returns null, the concatenation yields the string "null" rather than
                    // null, so the switch in showResultFragment is never given a null state.
                    final String state = dataObject.get("orderstate")+"";
                    showResultFragment(state, 2, desc);
                } catch (Exception e) {
                    e.printStackTrace();
                    showResultFragment("1", 2, "");
                }
            }

            @Override
            public void onCancel() {
                // Only the status text changes here; no result is passed on to the poller.
                txtDesc.setText("放弃交费已取消，请重试");
            }
        });
    }


    /**
     * Link handler for the pay WebView. It always returns true, so the WebView never navigates on
     * its own and every load goes through the explicit loadUrl calls. Non-http links that are
     * neither forms nor Alipay links are dropped before the SDK sees them; every other link is
     * offered to the Alipay PayTask interceptor.
     */
    private boolean handleAlipayUrl(String url, WebView view) {
        Logger2.verbose(logTag, "loadAliPayByNative:url:" + url);
        if (url.contains("<form")) {
            view.loadUrl(url);
        } else if (url.contains("alipays") || url.contains("alipay")) {
            view.loadUrl(url);
        } else if (!url.startsWith("http") && !url.startsWith("https")) {
            return true;//非http链接忽略
        }
        // payInterceptorWithUrl returns true when the SDK takes over the URL as a native payment;
        // the outcome then arrives in onPayResult.
        PayTask task = new PayTask(activity);
        boolean isIntercepted = task.payInterceptorWithUrl(url, true, new H5PayCallback() {
            @Override
            public void onPayResult(final H5PayResultModel h5PayResultModel) {
                final String returnUrl = h5PayResultModel.getReturnUrl();
                Logger2.verbose(logTag, "loadAliPayByNative:return_url:" + returnUrl);
                // The result is moved to the UI thread because it touches views. Only a non-empty
                // return URL starts a state query; otherwise just the operator buttons appear, so
                // the user can query or abort.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        llOperator.setVisibility(View.VISIBLE);
                        if (TextUtils.isEmpty(returnUrl) == false) {
                            queryPayState(true, 3);
                        }
                    }
                });
            }
        });
        Logger2.verbose(logTag, "isIntercepted::" + isIntercepted);
        if (!isIntercepted) {
            if (url.contains("http://nymph_adpay")) {
                queryPayState(true, 3);
            } else {
                view.loadUrl(url);
            }
        }
        return true;//已经处理
    }

    /**
     * 判断是否为访问支付宝url,如是则尝试唤起支付宝客户端进行支付
     */
    private void launchAlipayUrl(String url) {
        String alipayUrl = "";
        try {
            if (url.startsWith("alipays://") || url.startsWith("alipay://")) {
                if (llOperator != null) {
                    llOperator.setVisibility(View.VISIBLE);
                }
                String itemUrl = "";
                String[] split = url.split("&");
                for (int i = 0; i < split.length; i++) {
                    if (split[i].startsWith("url=")) {
                        itemUrl = split[i];
                        itemUrl = itemUrl.replace("url=", "");
                        itemUrl = itemUrl.split("\\?state=")[0];
                    }
                    if (split[i].startsWith("alipays") || split[i].startsWith("alipay")) {
                        alipayUrl = split[i] + "&url=";
                    }
                }
                StringBuffer url2 = new StringBuffer();
                url2.append(alipayUrl);
                url2.append(URLEncoder.encode(itemUrl, "utf-8"));
                url2.append("?state=").append(orderId);
                Logger2.verbose(logTag, "url::" + url2);
                try {
                    // If no app handles the link, startActivity throws and the inner catch shows a
                    // dialog whose confirm button aborts the payment.
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url2.toString()));
                    activity.startActivity(intent);
                    // Set only after startActivity returns, so the next onComplete call queries
                    // the order state.
                    alipayLaunched = false;
                } catch (Exception e) {
                    DialogUtils.showSimpleDialog(activity, "", "您没有安装支付宝app，请先安装支付宝然后重新交费",
                            new DialogUtil.OnPositiveClickedListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    abortPayment();
                                    dialog.dismiss();
                                }
                            });
                }
            } else {
                loadPayHtml(url);
            }
        } catch (Exception e) {
            e.printStackTrace();
            txtDesc.setText("调用第三方支付失败，请点击[放弃支付]");
            if (llOperator != null) {
                llOperator.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Fetches the pay link for the order. A reply whose flag is "1" skips the link and goes
     * straight to a state query with waitResult true; any other or missing flag opens payurl
     * through launchAlipayUrl. An error, a cancel or an unparsable reply is reported as state "3",
     * the failed case.
     */
    private void requestPayUrl() {
        apiClient.queryPayUrl(orderId, payFlag, payBy, new ResponseHandler.ResponseCallback() {
            @Override
            public void onError(Response response) {
                showResultFragment("3", 3, "");
            }

            @Override
            public void onSuccess(Response response, String content) {
                try {
                    DataObject dataObject = DataObject.parseJSON(content);
                    if (dataObject.containsKey("flag")) {
                        if ("1".equals(dataObject.get("flag") + "")) {
                            if (llOperator != null) {
                                llOperator.setVisibility(View.VISIBLE);
                            }
                            queryPayState(true, 3);
                        } else {
                            String payUrl = dataObject.getString("payurl");
                            launchAlipayUrl(payUrl);
                        }
                    } else {
                        String payUrl = dataObject.getString("payurl");
                        launchAlipayUrl(payUrl);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showResultFragment("3", 3, "");
                }
            }

            @Override
            public void onCancel() {
                showResultFragment("3", 3, "");
            }
        });
    }

    /**
     * Asks the server for the order state, passes waitResult through to the API, and hands the
     * parsed state and retryCount to showResultFragment. Callers pass 3 for automatic checks and 1
     * for the finish button. A success resets alipayLaunched and refreshes selfPayFlag. An error
     * only sets the status text; a parse failure or a cancel also shows the operator buttons.
     */
    private void queryPayState(boolean waitResult, final int retryCount) {
        apiClient.queryPaymentState(orderId, waitResult, new ResponseHandler.ResponseCallback() {
            @Override
            public void onError(Response response) {
                txtDesc.setText(response.getErrorText());
            }

            @Override
            public void onSuccess(Response response, String methodData) {
                alipayLaunched = true;
                try {
                    DataObject dataObject = DataObject.parseJSON(methodData);
                    final String orderState = dataObject.get("orderstate")+"";
                    final String orderDesc = dataObject.getString("orderdesc", "");
                    selfPayFlag = dataObject.get("selfpayflag")+"";
                    // Unlike onCreateView, this decides the breakdown rows from selfpayflag alone,
                    // without checking the personal account payment.
                    if("1".equals(selfPayFlag)){
                        setPayInfoVisibility(View.GONE);
                    }else {
                        setPayInfoVisibility(View.VISIBLE);
                    }
                    showResultFragment(orderState, retryCount, orderDesc);
                } catch (Exception e) {
                    e.printStackTrace();
                    txtDesc.setText("查询支付状态出错，请点击[放弃支付]确认支付状态");
                    if (llOperator != null) {
                        llOperator.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onCancel() {
                if (llOperator != null) {
                    llOperator.setVisibility(View.VISIBLE);
                }
                txtDesc.setText("交费查询已取消，请点击[查询支付进度]");
            }
        });
    }

    /**
     * Toggles the four breakdown rows together; the total row and the balance row are not
     * affected.
     */
    private void setPayInfoVisibility(int visibility) {
        llGz.setVisibility(visibility);
        llTc.setVisibility(visibility);
        llYbfdje.setVisibility(visibility);
        llZf.setVisibility(visibility);
    }

    /**
     * 处理支付结果==
     * 1.调用查询支付状态接口端同样也会产生支付结果
     * 2.放弃支付接口同样也会产生支付结果
     */
    private void showResultFragment(String orderState, int retryCount, String orderdesc) {
        BankBaseFragment f = null;
        // Written before the switch so each result fragment sees the latest selfpayflag; all of
        // them share this one Bundle instance.
        argumentsBundle.putString("selfpayflag", selfPayFlag);
        // States "2", "3" and "4" map to success, failure and abort-success fragments. Any other
        // state, such as "1" from abortPayment errors, leaves f null, and the poller gets the
        // state, retry count and description with a null fragment.
        switch (orderState) {
            case "2":
                f = new PaymentSuccessWebFragment();
                f.setArguments(argumentsBundle);
                break;
            case "3":
                f = new PaymentFailedWebFragment();
                f.setArguments(argumentsBundle);
                break;
            case "4":
                f = new AbortSuccessWebFragment();
                f.setArguments(argumentsBundle);
                break;
        }
        waitController.handlePayResult(orderState, retryCount, orderdesc, f);
    }

    /**
     * Renders targetUrl as HTML markup, not as an address: it is passed as page content with
     * about:blank as base and history URL. The client installed afterwards sends every link the
     * page follows through handleAlipayUrl.
     */
    private void loadPayHtml(String targetUrl) {

        wvLoadPay.getSettings().setJavaScriptEnabled(true);
        wvLoadPay.getSettings().setSupportZoom(true);
        wvLoadPay.getSettings().setDisplayZoomControls(false);
        wvLoadPay.getSettings().setAppCacheEnabled(true);
        wvLoadPay.loadDataWithBaseURL("about:blank", targetUrl, "text/html", "utf-8", "about:blank");
        wvLoadPay.setWebChromeClient(new WebChromeClient());
        wvLoadPay.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return handleAlipayUrl(url, view);
            }
        });
    }

    /**
     * Resume callback from PaymentFlowActivity, registered in onCreateView. It queries only while
     * an Alipay app launch is still unanswered, so other resumes do nothing.
     */
    @Override
    public void onComplete() {
        if (alipayLaunched == false) {
            queryPayState(true, 3);
        }
    }

    /**
     * Waiting callback from the poller; it asks the poller to schedule a query with the argument
     * 3.
     */
    @Override
    public void onWaiting() {
        waitController.scheduleQuery(3);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_payment_web, container, false);
        AutoUtils.auto(v);
        ButterKnife.bind(this, v);
        // The API client must exist before requestPayUrl runs at the end of this method.
        apiClient = new PaymentApi(activity);
        tvHospName.setText("交费");

        // Points the Alipay SDK at its production environment rather than the sandbox.
        EnvUtils.setEnv(EnvUtils.EnvEnum.ONLINE);

        ivMenu.setVisibility(View.GONE);
        Bundle bundle = getArguments();
        // Arguments are read without a null check, so the fragment must be created with a Bundle;
        // a missing key gives a null string.
        orderId = bundle.getString("sorderid");
        payFlag = bundle.getString("flag");
        payBy = bundle.getString("payby");
        personalAccountBalance = bundle.getString("grzhye");
        personalAccountPay = bundle.getString("grzhzf");
        outOfScopeFee = bundle.getString("bcnrtcfw");
        selfPayAmount = bundle.getString("zf");
        insuranceFundAmount = bundle.getString("ybfdje");
        hospitalName = bundle.getString("hospName");
        selfPayFlag = bundle.getString("selfpayflag");
        totalAmount = bundle.getString("zje");
        tvName.setText(hospitalName);

        /*个人账户支付为0，且医保状态为1的则要隐藏的选项*/
        double grzhzf = 0.0;
        // A null or non-numeric grzhzf leaves 0.0, which hides the rows when selfpayflag is "1".
        // Example: selfpayflag "1" with grzhzf "0.00" hides them, while "12.50" shows them.
        try {
           grzhzf =  Double.parseDouble(personalAccountPay);
        }catch (Exception e){
        }
        if("1".equals(selfPayFlag) && grzhzf <= 0 ){
            setPayInfoVisibility(View.GONE);
        }else {
            setPayInfoVisibility(View.VISIBLE);
        }
        tvZje.setText(MoneyFormatter.formatMoneyOrZero(totalAmount) + " 元");
        //确保为double类型
        double grzhyeDouble=0.0;
        try {
            grzhyeDouble = Double.parseDouble(personalAccountBalance);
        }catch (Exception e){
        }
        tvGz.setText(MoneyFormatter.formatMoneyOrZero(personalAccountPay) + " 元");
        // The balance row appears only for a positive, parseable balance; an unparsable string
        // stays at 0.0 and is hidden.
        if(StringUtils2.isEmptyOrNull(personalAccountBalance) || grzhyeDouble <= 0){
            this.llGzYe.setVisibility(View.GONE);
        }else {
            llGzYe.setVisibility(View.VISIBLE);
            tvGzYe.setText(MoneyFormatter.formatMoneyOrZero(personalAccountBalance) + "元）");
        }
        tvZf.setText(MoneyFormatter.formatMoneyOrZero(selfPayAmount) + " 元");
        tvTc.setText(MoneyFormatter.formatMoneyOrZero(outOfScopeFee) + " 元");
        tvYbfdje.setText(MoneyFormatter.formatMoneyOrZero(insuranceFundAmount) + " 元");

        ivBack.setVisibility(View.GONE);

        txtDesc.setText("正在等待支付，请稍候...");
        ((PaymentFlowActivity) activity).setOnResumeCallListener(this);

        // Reset so a new view starts with no pending Alipay launch.
        alipayLaunched = true;
        // Created before requestPayUrl because every result path ends in
        // waitController.handlePayResult.
        waitController = new PayPoller(activity);
        waitController.setOnQueryStateListener(this);
        waitController.setOnWaittingListener(this);

        btnFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The manual check passes retry count 1, unlike the automatic checks, which pass
                // 3.
                queryPayState(true, 1);
            }
        });
        btnAbort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                abortPayment();
            }
        });
        // Built before requestPayUrl, whose callbacks write selfpayflag into this Bundle; it
        // carries the display amounts and hospital name, not the order id.
        argumentsBundle = new Bundle();
        argumentsBundle.putString("grzhzf", personalAccountPay);
        argumentsBundle.putString("grzhye", personalAccountBalance);
        argumentsBundle.putString("bcnrtcfw", outOfScopeFee);
        argumentsBundle.putString("zf", selfPayAmount);
        argumentsBundle.putString("ybfdje", insuranceFundAmount);
        argumentsBundle.putString("hospName", hospitalName);
        argumentsBundle.putString("zje", totalAmount);
        requestPayUrl();
        return v;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (wvLoadPay != null) {
            wvLoadPay.destroy();
            wvLoadPay = null;
        }
        // Cancels the poller's timer together with the WebView teardown when the view goes away.
        waitController.cancelTimer();
    }

    /**
     * Poll tick from the poller: a non-waiting query (waitResult false) with retry count 3.
     */
    @Override
    public void onQueryTick() {
        queryPayState(false, 3);
    }


}
