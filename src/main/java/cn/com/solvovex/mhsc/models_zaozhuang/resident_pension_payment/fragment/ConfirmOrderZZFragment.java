/*
 * Shows the order to confirm for the current payment step. After the base fragment inflates the
 * layout, setupList builds the order list; loadData then fetches the orders for piid and fills in
 * the name, the ID number and the list rows. Tapping the pay button moves the flow to the next
 * task without sending anything more. The order list is shared by reference with the adapter, so
 * it is changed in place and the adapter is notified afterwards.
 */
package cn.com.solvovex.mhsc.models_zaozhuang.resident_pension_payment.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.models_zaozhuang.resident_pension_payment.adapter.PaymentOrderRvAdapter;
import cn.com.solvovex.mhsc.models_zaozhuang.resident_pension_payment.bean.PaymentOrderBean;
import cn.com.solvovex.mhsc.models_zaozhuang.resident_pension_payment.bean.PaymentOrderDataBean;
import cn.com.solvovex.mhsc.models_zaozhuang.resident_pension_payment.bean.PaymentOrderOriginBean;

import java.util.ArrayList;

public class ConfirmOrderZZFragment extends PaymentBaseFragment{
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_idcard)
    TextView tvIdcard;
    @BindView(R.id.rv_order)
    RecyclerView rvOrder;

    /**
     * Passed by reference to the adapter in initRecyclerView, so it must be changed in place
     * rather than reassigned, or the adapter would keep showing the old list.
     */
    private ArrayList<PaymentOrderBean> orders=new ArrayList<>();
    private PaymentOrderRvAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_confirm_order_zz;
    }

    @Override
    protected String getToolbarTitle() {
        return "确认订单";
    }

    private void initRecyclerView() {
        adapter = new PaymentOrderRvAdapter(activity,orders);
        rvOrder.setNestedScrollingEnabled(false);
        rvOrder.setLayoutManager(new LinearLayoutManager(activity));
        rvOrder.setAdapter(adapter);
    }

    @Override
    protected void setupList() {
        initRecyclerView();
    }

    @Override
    protected void loadData() {
        CommonApi.fetchPaymentOrders(activity, piid, true, new SimpleDealListener() {
            @Override
            public void onError(String message) {
                activity.dialogAlert(message);
            }

            @Override
            public void onSuccess(String json) {
                // The response is parsed twice: first the outer envelope, then its data part into
                // the order bean.
                PaymentOrderDataBean data = JsonBean.fromJson(JsonBean.fromJson(json, PaymentOrderOriginBean.class).getData(), PaymentOrderDataBean.class);
                if (data != null) {
                    tvName.setText(data.getXm());
                    tvIdcard.setText(data.getSfzhm());
                    ArrayList<PaymentOrderBean> list=data.getDs();
                    // A null or empty list leaves the orders shown earlier untouched rather than
                    // clearing them.
                    if(list!=null&&list.size()>0){
                        orders.clear();
                        orders.addAll(list);
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    @Override
    protected void submitPayment() {
        flowManager.nextTask(tpid, piid);
    }
}
