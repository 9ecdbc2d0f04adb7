/*
 * Shows an order summary and an order list fetched through CommonApi.queryPaymentOrder, and lets
 * the payment flow go on only after that fetch succeeds. The response is parsed in two steps:
 * first into PaymentOriginBean, then its data string into PaymentOrderInfoBean. The result fills
 * the text views and the orders list behind the adapter. Each callback records its outcome in
 * orderState, and submitPayment reads that state to choose between a toast and passing tpid and
 * piid to the flow manager. setupList must run before a successful callback, because that path
 * uses orderAdapter.
 */
package cn.com.solvovex.mhsc.models_heze.resident_payment.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.models_heze.resident_payment.adapter.PaymentOrderAdapter;
import cn.com.solvovex.mhsc.models_heze.resident_payment.bean.PaymentOrderBean;
import cn.com.solvovex.mhsc.models_heze.resident_payment.bean.PaymentOrderInfoBean;
import cn.com.solvovex.mhsc.models_heze.resident_payment.bean.PaymentOriginBean;
import cn.com.solvovex.mhsc.models_zaozhuang.resident_pension_payment.fragment.PaymentBaseFragment;
import cn.com.solvovex.mhsc.utils.ToastUtils2;

import java.util.ArrayList;

public class ConfirmOrderFragment extends PaymentBaseFragment {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_idcard)
    TextView tvIdcard;
    @BindView(R.id.rv_order)
    RecyclerView rvOrder;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.tv_amount)
    TextView tvAmount;

    private PaymentOrderAdapter orderAdapter;
    /**
     * Created once and only refilled in place, so the reference handed to PaymentOrderAdapter in
     * setupList stays the same object.
     */
    private ArrayList<PaymentOrderBean> orders = new ArrayList<>();

    /**
     * Starts at Loading, so a submit before any callback shows the wait toast; only the callbacks
     * in loadData change it.
     */
    private OrderState orderState = OrderState.Loading;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_jmyiliaojf_ckyj_hz;
    }

    @Override
    protected void setupList() {
        // This placeholder stays on screen when the load fails, because only the success path sets
        // the amount.
        tvAmount.setText("--");
        rvOrder.setNestedScrollingEnabled(false);
        rvOrder.setLayoutManager(new LinearLayoutManager(activity));
        orderAdapter = new PaymentOrderAdapter(activity, orders);
        rvOrder.setAdapter(orderAdapter);
    }

    @Override
    protected String getToolbarTitle() {
        return "居民医疗缴费";
    }


    @Override
    protected void loadData() {
        // 获取订单信息
        CommonApi.queryPaymentOrder(activity, piid, true, new SimpleDealListener() {
            @Override
            public void onError(String str) {
                activity.dialogAlert(str);
                orderState = OrderState.LoadFail;
            }

            @Override
            public void onSuccess(String str) {
                PaymentOriginBean nextBean = JsonBean.fromJson(str, PaymentOriginBean.class);
                if (nextBean != null) {
                    PaymentOrderInfoBean orderInfoBean = JsonBean.fromJson(nextBean.getData(), PaymentOrderInfoBean.class);
                    // An empty order list counts as a failure, just like a null result, so the
                    // user sees the same alert and submitting is blocked.
                    if (orderInfoBean != null && orderInfoBean.getDs() != null && orderInfoBean.getDs().size() > 0) {
                        tvName.setText(orderInfoBean.getXm());
                        tvIdcard.setText(orderInfoBean.getSfzhm());
                        tvTips.setText(orderInfoBean.getTsxx());
                        // The amount text is a fixed prefix character followed by grjnje as
                        // received, with no number formatting.
                        String grjnje = "\uffe5" + orderInfoBean.getGrjnje();
                        tvAmount.setText(grjnje);
                        ArrayList<PaymentOrderBean> dsjfdc = orderInfoBean.getDs();
                        // Clearing before adding keeps a repeated success from doubling the list.
                        orders.clear();
                        orders.addAll(dsjfdc);
                        orderAdapter.notifyDataSetChanged();
                        orderState = OrderState.Loaded;
                    } else {
                        activity.dialogAlert("获取订单信息为空");
                        orderState = OrderState.LoadFail;
                    }
                } else {
                    activity.dialogAlert("获取订单信息为空");
                    orderState = OrderState.LoadFail;
                }
            }
        });
    }

    @Override
    protected void submitPayment() {
        switch (orderState) {
            case Loading:
                ToastUtils2.showShortToastInContext(activity, "正在加载订单请稍候");
                break;
            case LoadFail:
                ToastUtils2.showShortToastInContext(activity, "订单信息异常");
                break;
            case Loaded:
                flowManager.nextTask(tpid, piid);
                break;
            default:
                break;
        }
    }

    private enum OrderState {
        Loading, LoadFail, Loaded
    }
}
