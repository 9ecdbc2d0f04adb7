/*
 * Shows the bill for the current piid and lets the user pay it or leave the payment task.
 * onCreateView binds the views, gets the BankPresenter, wires the pay button and the toolbar, then
 * calls loadPayInfo. loadPayInfo posts piid to getOrderZg29hwjf and, when errorCode is "0", parses
 * the data string as a BankBase and shows name, ID number and amount. The request callbacks write
 * payEnabled and errorMessage, which onClick reads: pay sends "gonext" only when payEnabled is
 * true, and otherwise toasts errorMessage. Cancel on the toolbar sends "goabort", and home
 * finishes the activity; piid and tpid are inherited fields.
 */
package cn.com.solvovex.mhsc.models.bank.fragment.pay29;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.models.bank.bean.BankBase;
import cn.com.solvovex.mhsc.models.payment.BankPresenter;
import cn.com.solvovex.mhsc.models.payment.PaymentBillHelper;
import cn.com.solvovex.mhsc.utils.DebugLog;
import cn.com.solvovex.mhsc.utils.HttpRequestManager;
import cn.com.solvovex.mhsc.utils.MoneyFormatter;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.utils.log.Logger2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;
import cn.com.solvovex.mhsc.view.fragment.BankBaseFragment;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * Screen for the "29号文补缴" payment. It loads the bill for piid and shows name, ID number and
 * amount. The user then sends "gonext" to pay or "goabort" to leave the task.
 */
public class Pay29Fragment extends BankBaseFragment implements View.OnClickListener {

    public static final String TAG = "Debug_" + Pay29Fragment.class.getSimpleName();

    @BindView(R.id.btn_pay)
    Button btn_pay;
    @BindView(R.id.txt_name)
    TextView txt_name;
    @BindView(R.id.txt_id_number)
    TextView txt_id_number;
    @BindView(R.id.txt_money)
    TextView txt_money;
    /**
     * Set in onCreate from getActivity and used for the HTTP request and the error toast, while
     * other code here uses the inherited baseActivity.
     */
    BaseActivity activity;
    /**
     * Toast text that onClick shows when payEnabled is false; it holds the server's errorText
     * after a non-zero errorCode and the generic text otherwise.
     */
    private String errorMessage = "获取缴费信息失败";
    /**
     * Lets onClick send "gonext"; only onResponse2 sets it true, on errorCode "0", and each load
     * resets it to false first.
     */
    private boolean payEnabled = false;

    private void bindPayButtonListener() {
        btn_pay.setOnClickListener(this);
    }

    private void showBillInfo(BankBase base) {
        txt_name.setText(base.getXm());
        txt_id_number.setText(base.getSfzhm());
        // onClick later refuses to pay while this amount text is empty, so it must be set for a
        // bill to be payable.
        txt_money.setText(MoneyFormatter.formatMoneyOrZero(base.getZje()));
    }

    private void initToolbar(View view) {
        final TextView homeView = (TextView) view.findViewById(R.id.iv_home);
        final TextView cancelView = (TextView) view.findViewById(R.id.iv_cancle);
        TextView titleView = (TextView) view.findViewById(R.id.label_toolbar_center);
        homeView.setVisibility(View.VISIBLE);
        cancelView.setVisibility(View.VISIBLE);
        titleView.setText("29号文补缴");
        homeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                baseActivity.finish();
            }
        });
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel stays disabled until the goabort callback returns, so repeated taps do
                // not send more requests; both callbacks enable it again.
                cancelView.setClickable(false);
                // Any loading indicator already showing is dismissed before a new one is shown for
                // the abort request.
                dismissLoading();
                showLoading("数据加载中....");
                //退出缴费状态
                businessHandler.handleAction(piid, tpid, "goabort", new BankPresenter.TaskCallback() {
                    @Override
                    public void onError(Response ret) {
                        dismissLoading();
                        cancelView.setClickable(true);
                        DebugLog.logDebug(TAG, "cancelTV.setOnClickListener:onError");
                    }

                    @Override
                    public void onSuccess(String param) {
                        dismissLoading();
                        DebugLog.logDebug(TAG, "cancelTV.setOnClickListener:onSucess");
                        cancelView.setClickable(true);
                    }
                });
            }
        });
    }

    /**
     * Assigned in onCreateView before any listener is attached, so the pay and cancel handlers can
     * use it.
     */
    private BankPresenter businessHandler;// 业务交易管理类

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast throws ClassCastException if the host activity is not a BaseActivity.
        activity = (BaseActivity) getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_29_pay, container, false);
        ButterKnife.bind(this, rootView);
        // The presenter must exist before the pay button and toolbar listeners are registered,
        // because both call it.
        businessHandler = PaymentBillHelper.create(baseActivity).getPaymentService();
        bindPayButtonListener();
        initToolbar(rootView);
        // The bill is requested each time the view is created, so returning to this fragment
        // fetches it again.
        loadPayInfo();

        return rootView;
    }

    public void loadPayInfo() {
        // Reset before the request so that a result from an earlier load cannot allow payment
        // while this one is pending.
        payEnabled = false;
        Map<String, String> params = new HashMap<>();
        params.put("piid", piid);
        final String url = BaseApplication.apiRoot + "secure/businessHandle/getOrderZg29hwjf";
        dismissLoading();
        showLoading("数据加载中....");
        HttpRequestManager.getInstanceForActivity(activity).postWithTag(activity, false, url, params, new HttpRequestManager.HttpCallback() {
            @Override
            public void onFailure(Call call, Exception e, int id) {
                dismissLoading();
                errorMessage = "获取缴费信息失败";
                payEnabled = false;
                Logger2.debug(TAG, "获取缴费信息失败");
            }

            @Override
            public void onComplete() {
                dismissLoading();
                errorMessage = "获取缴费信息失败";
                payEnabled = false;
                Logger2.debug(TAG, "获取缴费信息失败");
            }

            @Override
            public void onResponse2(String response) {
                dismissLoading();
                try {
                    response = response.trim();
                    Logger2.verbose(TAG, "response " + response);
                    // On an empty body, payEnabled keeps the false value set at the start of the
                    // load, and errorMessage stays generic.
                    if (response == null || "".equals(response.trim())) {
                        errorMessage = "获取缴费信息失败";
                        Logger2.debug(TAG, "获取缴费信息失败");
                        return;
                    }
                    Gson gson = new Gson();
                    Response ret = gson.fromJson(response, Response.class);
                    Logger2.verbose(TAG, "ret " + ret);
                    // The data field holds JSON inside a string, so it is parsed a second time;
                    // for example {"errorCode":"0","data":"{...}"} yields the inner object as a
                    // BankBase.
                    if (null != ret && ret.getErrorCode() != null && ret.getErrorCode().equals("0")) {
                        payEnabled = true;
                        String data = ret.getData();
                        Logger2.verbose(TAG, "data " + data);
                        BankBase base = gson.fromJson(data, BankBase.class);
                        showBillInfo(base);
                    } else if (null != ret) {
                        errorMessage = ret.getErrorText();
                        payEnabled = false;
                        Logger2.debug(TAG, "获取缴费信息失败 errorMessage" + errorMessage);
                    } else {
                        errorMessage = "获取缴费信息失败";
                        Logger2.debug(TAG, "获取缴费信息失败");
                    }
                } catch (Exception e) {
                    // This also covers a null BankBase, which makes showBillInfo throw after
                    // payEnabled was set true, so payment is turned off again.
                    payEnabled = false;
                    Logger2.debug(TAG, e.toString());
                    errorMessage = "获取缴费信息失败";
                    Logger2.debug(TAG, "获取缴费信息失败");
                }
            }

            @Override
            public void onCancel() {

            }
        });
    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The check reads the shown texts instead of a stored bean, so the pay path needs a bill
        // that was actually displayed.
        if (id == R.id.btn_pay) {// 提交缴费
            String name = txt_name.getText().toString();
            String sfzhm = txt_id_number.getText().toString();
            String zje = txt_money.getText().toString();
            if (name == null || name.equals("") || sfzhm == null || sfzhm.equals("")) {
                ToastUtils2.forActivity(baseActivity).showShort("订单信息加载失败，请返回首页重新加载");
                return;
            }
            if (zje == null || zje.equals("")) {
                ToastUtils2.forActivity(baseActivity).showShort("订单信息加载失败，请返回首页重新加载");
                return;
            }
            // The button stays disabled while gonext is pending; the callbacks, or the else branch
            // right away, enable it again.
            btn_pay.setClickable(false);
            if (payEnabled) {
                businessHandler.handleAction(piid, tpid, "gonext", new BankPresenter.TaskCallback() {
                    @Override
                    public void onError(Response ret) {
                        btn_pay.setClickable(true);
                    }

                    @Override
                    public void onSuccess(String param) {
                        btn_pay.setClickable(true);
                    }
                });
            } else {
                btn_pay.setClickable(true);
                // Shows the message left by the last load: the server's errorText or the generic
                // failure text.
                Toast.makeText(activity, this.errorMessage, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
