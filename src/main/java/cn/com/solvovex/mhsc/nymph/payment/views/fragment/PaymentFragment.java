/*
 * Builds the payment screen: it inflates the layout, shows a loading panel, wires the toolbar
 * cancel and home buttons and the pay button to onClick, and loads a page from the hospital base
 * URL into a WebView with a PaymentJsBridge attached. The bridge reports back through onMessage,
 * whose string is kept as tradeNo. Payment methods live in payMethods, a list handed to the
 * RecyclerView adapter; tapping a row calls onPayMethodClick, which records that method's id and
 * name, shows its icon and re-marks the selection across the list. onDestroyView destroys the
 * WebView and then releases the view bindings.
 */
package cn.com.solvovex.mhsc.nymph.payment.views.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models.payment.BankPresenter;
import cn.com.solvovex.mhsc.nymph.payment.handlers.interfaces.MessageCallback;
import cn.com.solvovex.mhsc.nymph.payment.models.PayMethodModel;
import cn.com.solvovex.mhsc.nymph.payment.views.adapter.PayMethodAdapter;
import cn.com.solvovex.mhsc.payment.bridge.PaymentApi;
import cn.com.solvovex.mhsc.payment.bridge.PaymentJsBridge;
import cn.com.solvovex.mhsc.utils.webview.WebViewHelper;
import cn.com.solvovex.mhsc.view.fragment.BankBaseFragment;

import com.tencent.smtt.sdk.WebView;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;

/**
 * Serves as the click listener for the toolbar and pay button, as the adapter's row listener and
 * as the MessageCallback the JS bridge calls, so all three callback paths write to the same fields
 * of this instance.
 */
public class PaymentFragment extends BankBaseFragment implements View.OnClickListener, PayMethodAdapter.PayMethodClickListener, MessageCallback {

    private String TAG = "Debug_" + PaymentFragment.class.getSimpleName();
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_home)
    TextView ivHome;
    @BindView(R.id.label_toolbar_center)
    TextView labelToolbarCenter;
    @BindView(R.id.iv_cancle)
    TextView ivCancle;
    @BindView(R.id.toolbar_bank)
    Toolbar toolbarBank;
    @BindView(R.id.rl_toobar)
    RelativeLayout rlToobar;
    @BindView(R.id.wv_detail)
    WebView wvDetail;
    @BindView(R.id.tv_cost_label)
    TextView tvCostLabel;
    @BindView(R.id.tv_reimbursement_label)
    TextView tvReimbursementLabel;
    @BindView(R.id.tv_reimbursement)
    TextView tvReimbursement;
    @BindView(R.id.tv_numleft_label)
    TextView tvNumleftLabel;
    @BindView(R.id.tv_numleft)
    TextView tvNumleft;
    @BindView(R.id.rv_pay_container)
    RecyclerView rvPayContainer;
    @BindView(R.id.tv_self_label)
    TextView tvSelfLabel;
    @BindView(R.id.tv_cost)
    TextView tvCost;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.iv_pay_icon)
    ImageView ivPayIcon;
    @BindView(R.id.tv_pay_method)
    TextView tvPayMethod;
    @BindView(R.id.btn_pay)
    LinearLayout btnPay;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.tv_txt)
    TextView tvTxt;
    @BindView(R.id.txt_nodata)
    LinearLayout txtNodata;

    private String costAmount = "0";
    private String reimbursementAmount = "0";
    private String selfAmount = "0";
    private String leftAmount = "0";


    private BankPresenter paymentManager;
    private ArrayList<PayMethodModel> payMethods;
    private PayMethodAdapter payMethodAdapter;
    /**
     * Set only in onMessage; null until the bridge first calls back.
     */
    private String tradeNo;
    private WebViewHelper pageWebHelper;
    /**
     * methodId and methodName stay null until a row in the method list is tapped.
     */
    private String methodId;
    private String methodName;
    /**
     * Kept so onDestroyView can release the bindings; nulled after use because a second unbind
     * throws.
     */
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_payment, container, false);
        AutoUtils.auto(view);

        // Every @BindView field is null until this call, so no view may be touched above it.
        unbinder = ButterKnife.bind(this, view);

        // The txtNodata panel is shown with a loading message as soon as the view is built.
        tvTxt.setText("加载中...");
        txtNodata.setVisibility(View.VISIBLE);

        paymentManager = BankPresenter.getInstance(activity);

        ivHome.setVisibility(View.VISIBLE);
        ivCancle.setVisibility(View.VISIBLE);
        ivCancle.setOnClickListener(this);
        ivHome.setOnClickListener(this);
        // setOnClickListener makes a view clickable, so clickable is cleared after it; the pay
        // button keeps its listener but starts out ignoring taps.
        btnPay.setOnClickListener(this);
        btnPay.setClickable(false);

        labelToolbarCenter.setText("交费");

        new PaymentApi(activity);

        //初始化WebView
        pageWebHelper = WebViewHelper.create(activity);
        //拼接成为完整的url地址
        String url = BaseApplication.hospitalThirdUrl + "getadvice.html";

        //初始化JS方法
        PaymentJsBridge src = new PaymentJsBridge();
        //计算结果回调到onMessage方法中
        src.setOnCalculatePaymentListener(this);
        //为WebView添加JavaScriptInterface
        pageWebHelper.setup(wvDetail, src, url);
        pageWebHelper.setOnWebLoadFinshListener(new WebViewHelper.WebLoadFinishListener(){

            @Override
            public void onLoadFinished() {
            }
        });

        // The list starts empty, so the RecyclerView shows no rows until payMethods is filled and
        // the adapter notified.
        initPayMethodList();

        return view;
    }

    private void submitPayment() {
    }

    /**
     * The same payMethods object goes to the adapter that onPayMethodClick later walks and edits,
     * and this fragment is registered as the row listener.
     */
    private void initPayMethodList() {
        payMethods = new ArrayList<>();
        payMethodAdapter = new PayMethodAdapter(activity, payMethods);
        rvPayContainer.setAdapter(payMethodAdapter);
        rvPayContainer.setLayoutManager(new LinearLayoutManager(activity));
        //为RecyclerView添加点击事件
        payMethodAdapter.setOnPayMethodClickListener(this);
    }

    /**
     * The WebView is destroyed before unbind runs, because unbind nulls wvDetail and the instance
     * could then no longer be reached here. Both references are null-checked and nulled, so a
     * second call does nothing instead of hitting unbind's "Bindings already cleared" exception.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (wvDetail != null) {
            wvDetail.destroy();
            wvDetail = null;
        }
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onMessage(String message) {
        // Overwrites any earlier value; null or empty strings are stored as they come.
        tradeNo = message;
    }

    @Override
    public void onPayMethodClick(PayMethodModel payMethodModel) {
        methodName = payMethodModel.getMethodName();
        methodId = payMethodModel.getmId();
        ivPayIcon.setImageResource(payMethodModel.getIconId());
        ivPayIcon.invalidate();

        // Every entry whose id equals the tapped one is marked selected and all others cleared;
        // tapping B in [A, B, C] leaves the flags false, true, false. equals is called on the
        // tapped model's id, so a null id there throws NullPointerException.
        for (int i = 0; i < payMethods.size(); i++) {
            if (payMethodModel.getmId().equals(payMethods.get(i).getmId())) {
                payMethods.get(i).setSelected(true);
            } else {
                payMethods.get(i).setSelected(false);
            }
        }
        // Redraws every row so the changed flags show.
        payMethodAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        // Ids not listed here fall through with no action.
        switch (v.getId()) {
            case R.id.iv_cancle:
                //支付 - 取消
                paymentManager.sendAction(piid, tpid, "goabort");
                break;
            case R.id.iv_home:
                //HOME - 返回主页
                activity.finish();
                break;
            // Clickable is cleared before submitPayment, so further taps on the pay button are
            // ignored from then on.
            case R.id.btn_pay:
                //支付
                btnPay.setClickable(false);
                submitPayment();
                break;
        }
    }
}
