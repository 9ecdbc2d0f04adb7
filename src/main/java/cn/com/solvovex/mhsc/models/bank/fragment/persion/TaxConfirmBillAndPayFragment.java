/*
 * Shows the bill list for the current piid as a confirmation step, and lets the user confirm and
 * pay, abort, or leave. onCreateView binds the views, hides the confirm button, gets a
 * BankPresenter and starts loadBillData. A successful response fills billList and, when it holds
 * at least one bill, shows the button and a RecyclerView of the bills. Confirming checks the first
 * bill's subtitle and then hands the inherited piid and tpid to the presenter with "gonext". The
 * cancel view sends "goabort" and the home view finishes the activity; billList is the state
 * shared between the load callback and the click handler.
 */
package cn.com.solvovex.mhsc.models.bank.fragment.persion;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.models.bank.adpter.TaxConfirmBillAdapter;
import cn.com.solvovex.mhsc.models.bank.bean.TaxJfBase;
import cn.com.solvovex.mhsc.models.payment.BankPresenter;
import cn.com.solvovex.mhsc.models.payment.PaymentBillHelper;
import cn.com.solvovex.mhsc.utils.DialogUtils;
import cn.com.solvovex.mhsc.utils.DebugLog;
import cn.com.solvovex.mhsc.utils.HttpRequestManager;
import cn.com.solvovex.mhsc.utils.SystemUtils;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.view.fragment.BankBaseFragment;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class TaxConfirmBillAndPayFragment extends BankBaseFragment implements View.OnClickListener {

    @BindView(R.id.rv_pay)
    RecyclerView rv_pay;
    @BindView(R.id.btn_confirm_and_pay)
    Button btn_confirm_and_pay;
    @BindView(R.id.label_toolbar_center)
    TextView label_toolbar_center;
    @BindView(R.id.iv_home)
    TextView iv_home;
    @BindView(R.id.iv_cancle)
    TextView ivCancle;
    /**
     * Holds the bills from the last successful load, and onClick reads only its first entry; it
     * stays empty until a response with errorcode "0" arrives.
     */
    List<TaxJfBase.DsBean> billList = new ArrayList<>();
    private BankPresenter payController;
    private String logTag = "Debug_" + TaxConfirmBillAndPayFragment.class.getSimpleName();

    /**
     * Only a non-empty list shows the confirm button and replaces the RecyclerView's layout
     * manager and adapter. An empty list leaves the button hidden as onCreateView set it, so
     * nothing can be confirmed.
     */
    private void showBillList(List<TaxJfBase.DsBean> simpleBillList) {
        if (simpleBillList.size() > 0) {
            btn_confirm_and_pay.setVisibility(View.VISIBLE);
            LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
            TaxConfirmBillAdapter adapter = new TaxConfirmBillAdapter(activity, simpleBillList);
            rv_pay.setLayoutManager(layoutManager);
            rv_pay.setAdapter(adapter);
        }
    }

    public void loadBillData() {
        // Without a network the request is never sent, so the confirm button stays hidden and
        // billList stays empty.
        if (!SystemUtils.isNetworkAvailable(activity)) {
            ToastUtils2.forActivity(activity).showShort("当前网络不可用");
            return;
        }
        // Closes any loading indicator that is still open before opening a new one.
        dismissLoading();
        showLoading("数据加载中....");
        String queryUrl = BaseApplication.apiRoot + "secure/businessHandle/querySwjfYjxx";
        Map<String, String> loadDataPostMap = new HashMap<>();
        // The request carries only the inherited piid, so the bill list returned depends entirely
        // on that value.
        loadDataPostMap.put("piid", piid);
        HttpRequestManager.getInstanceForActivity(activity).postWithTag(activity, false, queryUrl,
                loadDataPostMap, new HttpRequestManager.HttpCallback() {
                    @Override
                    public void onFailure(Call call, Exception e, int id) {
                        dismissLoading();
                        ToastUtils2.forActivity(activity).showShort("数据加载失败，请稍后重试");
                    }

                    @Override
                    public void onResponse2(String response) {
                        dismissLoading();

                        Gson gson = new Gson();
                        try {
                            TaxJfBase bill = gson.fromJson(response, TaxJfBase.class);
                            if (bill != null) {
                                String errorCode = bill.getErrorcode();
                                // Only errorcode "0" counts as success; any other code, including
                                // a missing one, shows the server's errortext in a dialog instead.
                                if (errorCode != null && errorCode.equals("0")) {
                                    // Clearing before addAll keeps billList equal to the latest
                                    // response instead of appending to an earlier load.
                                    billList.clear();
                                    billList.addAll(bill.getDs());

                                    showBillList(bill.getDs());
                                } else {
                                    DialogUtils.createSimpleDialog(activity, bill.getErrortext()).show();
                                }
                            }
                        } catch (Exception e) {
                            // A malformed body throws from Gson or from the bill handling and ends
                            // in a generic parse-error dialog instead of escaping the callback.
                            e.printStackTrace();
                            DialogUtils.createSimpleDialog(activity, "数据解析异常").show();
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Every callback dismisses the loading indicator, so it closes whichever
                        // of them the request manager invokes.
                        dismissLoading();
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_cancle:
                // Cancel is made unclickable until the abort task answers, so a second tap cannot
                // send another "goabort" while one is pending; both callbacks restore it.
                ivCancle.setClickable(false);
                dismissLoading();
                showLoading("数据加载中...");
                payController.submitTaskWithCallback(piid, tpid, "goabort", new BankPresenter.TaskCallback() {

                    @Override
                    public void onSuccess(Response response) {
                        dismissLoading();
                        ivCancle.setClickable(true);
                    }

                    @Override
                    public void onError(String msg) {
                        dismissLoading();
                        ivCancle.setClickable(true);
                    }
                });
                break;
            case R.id.iv_home:
                activity.finish();
                break;
            case R.id.btn_confirm_and_pay:
                btn_confirm_and_pay.setEnabled(false);
                // The payment step needs a loaded bill whose first entry has a non-empty subtitle;
                // a null or empty subtitle stops here with a toast telling the user to return home
                // and reload.
                if (billList.size() > 0) {
                    String errText = billList.get(0).getSubtitle();
                    if (errText == null || errText.equals("")) {
                        ToastUtils2.forActivity(activity).showShort("订单信息加载失败，请返回首页重新加载");
                        return;
                    }
                    //银行流程
                    payController.submitTask(piid, tpid, "gonext");
                }
                break;
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_tax_confirm_bill_and_pay, container, false);
        ButterKnife.bind(this, view);

        label_toolbar_center.setText("确认订单");
        // The presenter is obtained before loadBillData so it is ready for both click paths that
        // use it.
        payController = PaymentBillHelper.create(activity).getPaymentService();
        DebugLog.logDebug(logTag, "tpid:" + tpid + "piid:" + piid);
        btn_confirm_and_pay.setOnClickListener(this);
        // Stays hidden until showBillList has at least one bill to show.
        btn_confirm_and_pay.setVisibility(View.GONE);

        iv_home.setVisibility(View.VISIBLE);
        ivCancle.setVisibility(View.VISIBLE);
        ivCancle.setOnClickListener(this);
        iv_home.setOnClickListener(this);
        //加载数据
        loadBillData();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }
}
