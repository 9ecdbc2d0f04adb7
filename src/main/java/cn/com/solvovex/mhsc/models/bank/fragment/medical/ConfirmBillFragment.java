/*
 * Shows one bill for confirmation and lets the user pay or abort it. onCreateView binds the views,
 * obtains a BankPresenter from PaymentBillHelper, wires the toolbar and pay button, and requests
 * the bill for the inherited piid. A successful response fills the name, ID number, level, amount
 * and tip views. Pay submits "gonext" and cancel submits "goabort" for piid and tpid through the
 * presenter. Each of these buttons stays unclickable until its callback reports success or error.
 */
package cn.com.solvovex.mhsc.models.bank.fragment.medical;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.models.bank.bean.BankBase;
import cn.com.solvovex.mhsc.models.payment.PaymentBillHelper;
import cn.com.solvovex.mhsc.models.payment.BankPresenter;
import cn.com.solvovex.mhsc.utils.HttpRequestManager;
import cn.com.solvovex.mhsc.utils.MoneyFormatter;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.utils.log.Logger2;
import cn.com.solvovex.mhsc.view.fragment.BankBaseFragment;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 确认账单页面
 */

public class ConfirmBillFragment extends BankBaseFragment implements View.OnClickListener {


    /**
     * Tag used for the verbose and debug logs in this fragment.
     */
    private static final String logTag = "Debug_" + ConfirmBillFragment.class.getSimpleName();
    @BindView(R.id.label_toolbar_center)
    TextView titleTV;
    @BindView(R.id.iv_home)
    TextView homeTV;
    @BindView(R.id.iv_cancle)
    TextView cancelTV;
    @BindView(R.id.txt_name)
    TextView nameTV;
    @BindView(R.id.txt_id_number)
    TextView idTV;
    @BindView(R.id.txt_selected_level)
    TextView levelTV;
    @BindView(R.id.txt_money)
    TextView moneyTV;
    @BindView(R.id.btn_pay)
    Button payBtn;

    @BindView(R.id.txt_tip)
    TextView tipTv;
    @BindView(R.id.tip_layout)
    LinearLayout tipLayout;
    /**
     * Assigned in onCreateView before any listener that uses it can fire.
     */
    private BankPresenter billPresenter;


    /**
     * Shows home and cancel in the toolbar. Home finishes the activity, and cancel sends "goabort"
     * for piid and tpid.
     */
    private void setupListeners() {
        homeTV.setVisibility(View.VISIBLE);
        cancelTV.setVisibility(View.VISIBLE);
        titleTV.setText("确认订单");
        homeTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });

        cancelTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blocks repeat taps while the abort request is running. Both callbacks turn
                // clicking back on.
                cancelTV.setClickable(false);
                // The old indicator is dismissed before a new one is shown, so only one is
                // displayed at a time.
                dismissLoading();
                showLoading("数据加载中....");

                billPresenter.submitAction(piid, tpid, "goabort", new BankPresenter
                        .TaskCallback() {
                    @Override
                    public void onSuccess(Response response) {
                        dismissLoading();
                        cancelTV.setClickable(true);
                    }

                    @Override
                    public void onError(String msg) {
                        dismissLoading();
                        cancelTV.setClickable(true);
                    }
                });
            }
        });
    }


    /**
     * 显示订单数据
     *
     * @param bill
     */
    private void showBill(BankBase bill) {
        nameTV.setText(bill.getXm());
        idTV.setText(bill.getSfzhm());

        // The pay handler refuses when the amount text is empty, so setting it here is what allows
        // paying.
        String totalMoney = MoneyFormatter.formatMoneyOrZero(bill.getGrjnje());
        moneyTV.setText(totalMoney);

        String level = bill.getJfrylbmc();
        levelTV.setText(level);
        showTip(bill.getTsxx());
    }

    /**
     * 显示提示信息
     *
     * @param msg 提示信息
     */
    private void showTip(String msg) {
        // A null or empty message hides the whole tip row instead of showing a blank one.
        if (msg == null || "".equals(msg)) {
            tipLayout.setVisibility(View.GONE);
        } else {
            tipTv.setText(msg + "");
            tipLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 获取订单详细信息
     */
    public void loadBill() {
        // Requests the bill details for piid. A parsed bill fills the views, and a network
        // failure only dismisses the loading indicator.
        Map<String, String> params = new HashMap<>();
        params.put("piid", piid);
        String url = BaseApplication.apiRoot + "secure/businessHandle/rmjfCkyj";
        // Any earlier indicator is dismissed so only this request's indicator stays on screen.
        dismissLoading();
        showLoading("数据加载中....");
        HttpRequestManager.getInstanceForActivity(activity).postWithTag(activity, false, url, params,
                new HttpRequestManager.HttpCallback() {
                    @Override
                    public void onFailure(Call call, Exception ex, int id) {
                        dismissLoading();
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }

                    @Override
                    public void onResponse2(String response) {
                        dismissLoading();

                        try {
                            String ret = response.trim();
                            Logger2.verbose(logTag, "response " + ret);

                            if (ret != null && !"".equals(ret.trim())) {

                                Gson gson = new Gson();
                                Response r = gson.fromJson(ret, Response.class);
                                Logger2.verbose(logTag, "ret " + r);

                                // Only error code "0" with parsable data fills the views. The
                                // return skips the failure toast, while a blank body, another code
                                // or a thrown exception all reach the toast below.
                                if (r != null && r.getErrorCode() != null && r.getErrorCode().equals("0")) {
                                    //"error_code": "0",
                                    String data = r.getData();
                                    Logger2.verbose(logTag, "data " + data);
                                    // If data is null, Gson returns null, so showBill throws and
                                    // the catch leads to the failure toast.
                                    BankBase bills1 = gson.fromJson(data, BankBase.class);

                                    showBill(bills1);
                                    return;
                                }
                            }
                        } catch (Exception ex) {
                            Logger2.debug(logTag, "获取订单信息异常" + ex.toString());
                        }
                        Toast.makeText(activity, "获取订单信息失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * Only the pay button is handled here. The toolbar buttons have their own listeners.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_pay:
                // Until showBill sets the amount, the text is whatever the layout holds. An empty
                // text stops the submit with a toast.
                String moneyStr = moneyTV.getText().toString();
                if (moneyStr == null || moneyStr.equals("")) {
                    ToastUtils2.forActivity(activity).showShort("数据加载失败,请返回首页重新加载");
                    return;
                }

                // Disabled so a second tap cannot submit again before a callback re-enables it.
                payBtn.setClickable(false);
                dismissLoading();
                showLoading("数据加载中");
                billPresenter.submitAction(piid, tpid, "gonext", new BankPresenter
                        .TaskCallback() {
                    @Override
                    public void onSuccess(Response response) {
                        dismissLoading();
                        payBtn.setClickable(true);
                    }

                    @Override
                    public void onError(String msg) {
                        dismissLoading();
                        payBtn.setClickable(true);
                    }
                });
                break;

            default:
                break;
        }
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_medical_confirm_bill_detail, container,
                false);
        ButterKnife.bind(this, view);
        // Binding must run first so the views exist, and the presenter must exist before the
        // listeners are attached.
        billPresenter = PaymentBillHelper.create(activity).getPaymentService();
        setupListeners();
        // Loads the bill once each time the view is created.
        loadBill();
        payBtn.setOnClickListener(this);
        return view;
    }

}
