/*
 * Loads the order summary for piid and lets the user confirm it, abort the payment, or leave.
 * onCreateView binds the views, sets the title, gets the BankPresenter, registers this class as
 * the click listener for confirm, cancel and home, then calls loadConfirmData. loadConfirmData
 * checks the network, posts piid to rgjfCkyj and, on errorCode "0", has showBankData fill name,
 * ID, level, personal amount, tip and one row per extra payment item. onClick switches on the view
 * id: confirm needs a non-empty ID text before startAction "gonext", and cancel sends "goabort"
 * under a loading indicator.
 */
package cn.com.solvovex.mhsc.models.bank.fragment.persion;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.models.bank.bean.BankBase_Dsjfdc;
import cn.com.solvovex.mhsc.models.bank.bean.BankBean;
import cn.com.solvovex.mhsc.models.payment.BankPresenter;
import cn.com.solvovex.mhsc.models.payment.PaymentBillHelper;
import cn.com.solvovex.mhsc.utils.DebugLog;
import cn.com.solvovex.mhsc.utils.HttpRequestManager;
import cn.com.solvovex.mhsc.utils.MoneyFormatter;
import cn.com.solvovex.mhsc.utils.SystemUtils;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.view.fragment.BankBaseFragment;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * Confirmation screen that loads the order summary for piid and lists the extra payment
 * items. It sends "gonext" to proceed or "goabort" to leave the payment.
 */
public class ConfirmBillAndPayFragment extends BankBaseFragment implements View.OnClickListener {
    @BindView(R.id.txt_name)
    TextView txt_name;
    @BindView(R.id.txt_id)
    TextView txt_id;
    @BindView(R.id.txt_selected_level)
    TextView txt_selected_level;
    @BindView(R.id.txt_org_allowance)
    TextView txt_selected_county_allowance;
    @BindView(R.id.txt_selected_county_allowance)
    TextView txt_org_allowance;
    @BindView(R.id.txt_municipality_allowance)
    TextView txt_municipality_allowance;
    @BindView(R.id.txt_personal_amount)
    TextView txt_personal_amount;
    @BindView(R.id.item_contioner)
    LinearLayout item_contioner;
    @BindView(R.id.btn_confirm_and_pay)
    Button btn_confirm_and_pay;
    @BindView(R.id.label_toolbar_center)
    TextView label_toolbar_center;
    @BindView(R.id.iv_cancle)
    TextView ivCancle;
    @BindView(R.id.iv_home)
    TextView iv_home;
    @BindView(R.id.tip_layout)
    LinearLayout tipLayout;
    @BindView(R.id.txt_tip)
    TextView tipTv;
    /**
     * Assigned in onCreateView before the click listeners are set, so every onClick branch can use
     * it.
     */
    private BankPresenter businessHandler;// 业务交易管理类
    private String tag = "Debug_" + ConfirmBillAndPayFragment.class.getSimpleName();

    private void showBankData(BankBean bankData) {
        // Without data nothing is filled, so the text views keep their layout values.
        if (bankData.getData() == null) {
            return;
        }
        DebugLog.logDebug(tag, "data:" + bankData);
        String name = bankData.getData().getXm();
        String id = bankData.getData().getSfzhm();
        String baseLevel = bankData.getData().getDcmc();
        String zje = MoneyFormatter.formatMoneyWithYuan(bankData.getData().getGrjnje());

        txt_name.setText("" + name);
        // String concatenation turns a null field into the text "null" rather than an empty
        // string.
        txt_id.setText("" + id);
        txt_selected_level.setText("" + baseLevel);
        txt_personal_amount.setText("" + zje);

        //提示语
        String tip = bankData.getData().getTsxx();
        // A null or empty tip hides the tip area, and any other tip shows it.
        showTip(tip);

        // A row is added only for a non-null item whose name and formatted amount are both
        // non-null; for example, a list of two items where the second is null adds one row.
        List<BankBase_Dsjfdc> dcList = bankData.getData().getDsjfxm();
        if (dcList != null) {
            for (int i = 0; i < dcList.size(); i++) {
                // The container's own layout params are reused for every added row.
                ViewGroup.LayoutParams lp = item_contioner.getLayoutParams();
                // Inflated with no parent, so the row's root layout params are dropped and lp is
                // supplied in addView.
                View subView = LayoutInflater.from(baseActivity).inflate(R.layout.item_rlayout_qtjfxm, null, false);

                BankBase_Dsjfdc item = dcList.get(i);
                if (item != null) {
                    String jfxmmc = item.getJfxmmc();
                    String zje2 = MoneyFormatter.formatMoneyWithYuan(item.getJfxmje());
                    DebugLog.logDebug(tag, "jfxmmc:" + jfxmmc + "|" + zje2);
                    if (jfxmmc != null && zje2 != null) {
                        TextView txt_org_allowance_label = (TextView) subView.findViewById(R.id.txt_org_allowance_label);
                        TextView txt_org_allowance = (TextView) subView.findViewById(R.id.txt_org_allowance);
                        txt_org_allowance_label.setText(jfxmmc);
                        txt_org_allowance.setText(zje2);
                        item_contioner.addView(subView, lp);
                    }
                }
            }
        }
    }

    private void showTip(String tip) {
        if (tip == null || "".equals(tip)) {
            tipLayout.setVisibility(View.GONE);
            return;
        }
        tipTv.setText("" + tip);
        tipLayout.setVisibility(View.VISIBLE);
    }

    public void loadConfirmData() {
        // When offline, only a toast is shown: no loading indicator and no request.
        if (!SystemUtils.isNetworkAvailable(baseActivity)) {
            ToastUtils2.forActivity(baseActivity).showShort("当前网络不可用");
            return;
        }
        dismissLoading();
        showLoading("数据加载中....");
        String url = BaseApplication.apiRoot + "secure/businessHandle/rgjfCkyj";
        Map<String, String> params = new HashMap<>();
        params.put("piid", piid);
        HttpRequestManager.getInstanceForActivity(baseActivity).postWithTag(baseActivity, false, url, params, new HttpRequestManager.HttpCallback() {
            @Override
            public void onFailure(Call call, Exception e, int id) {
                dismissLoading();
            }

            @Override
            public void onComplete() {
                dismissLoading();
            }

            @Override
            public void onResponse2(String response) {
                dismissLoading();
                Gson gson = new Gson();
                try {
                    // The whole body is parsed straight into a BankBean, unlike the two-step
                    // Response then data parse in Pay29Fragment and BillsInfoFragment.
                    BankBean ret = gson.fromJson(response, BankBean.class);
                    if (ret == null) {
                        return;
                    }
                    String errorCode = ret.getErrorCode();
                    if (errorCode != null && errorCode.equals("0")) {
                        showBankData(ret);
                    } else {
                        // A non-zero errorCode shows the server's errorText as a toast and fills
                        // nothing.
                        ToastUtils2.forActivity(baseActivity).showShort("" + ret.getErrorText());
                    }
                } catch (Exception e1) {
                    // Any parse or display exception ends with a "数据解析异常" toast; a loading
                    // indicator was already dismissed above.
                    e1.printStackTrace();
                    ToastUtils2.forActivity(baseActivity).showShort("数据解析异常");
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
        switch (id) {
            case R.id.btn_confirm_and_pay:// 确认提交
                // The check reads txt_id, so confirmation needs the ID number to have been shown
                // by a successful load.
                String name = txt_id.getText().toString();
                if (name == null || name.equals("")) {
                    ToastUtils2.forActivity(baseActivity).showShort("订单信息加载失败，请返回首页重新加载");
                    return;
                }
                // startAction takes no callback here, so this path shows no loading indicator and
                // does not disable the button.
                businessHandler.startAction(piid, tpid, "gonext");
                break;
            case R.id.iv_cancle:
                // Cancel stays disabled until the goabort callback returns; both callbacks enable
                // it again and close the loading indicator.
                ivCancle.setClickable(false);
                // 取消缴费
                dismissLoading();
                showLoading("数据加载中...");
                //退出缴费状态
                businessHandler.handleAction(piid, tpid, "goabort", new BankPresenter.TaskCallback() {
                    @Override
                    public void onError(Response ret) {
                        dismissLoading();
                        ivCancle.setClickable(true);
                    }

                    @Override
                    public void onSuccess(String param) {
                        dismissLoading();
                        ivCancle.setClickable(true);
                    }
                });
                break;
            case R.id.iv_home:
                // Home ends the host activity directly, without sending goabort.
                baseActivity.finish();
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_confirm_bill_and_pay, container, false);
        ButterKnife.bind(this, rootView);
        label_toolbar_center.setText("确认订单");
        // The presenter is created before any listener is registered, because the confirm and
        // cancel branches call it.
        businessHandler = PaymentBillHelper.create(baseActivity).getPaymentService();
        DebugLog.logDebug(tag, "tpid:" + tpid + "piid:" + piid);
        btn_confirm_and_pay.setOnClickListener(this);
        iv_home.setVisibility(View.VISIBLE);
        ivCancle.setVisibility(View.VISIBLE);
        ivCancle.setOnClickListener(this);
        iv_home.setOnClickListener(this);
        // The summary is requested each time the view is created, so rows are added to a freshly
        // inflated container each time.
        loadConfirmData();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
