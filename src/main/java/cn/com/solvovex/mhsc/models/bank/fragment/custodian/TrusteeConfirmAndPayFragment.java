/*
 * Shows a confirmation screen for one order and lets the user pay or abort it. onCreateView binds
 * the views, hides rows that depend on tpid, wires the toolbar, then posts piid to the orderTgryjf
 * endpoint and fills the holder fields, total and a per-item list from the parsed reply. The pay
 * button sends gonext and the toolbar cancel sends goabort for the same piid and tpid through the
 * BankPresenter created in onCreateView; each disables its view until the callback returns. Pay
 * first checks the displayed id number, so a failed load leaves paying blocked with a toast.
 * onCreate must run first, since the loader and adapter use activity.
 */
package cn.com.solvovex.mhsc.models.bank.fragment.custodian;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.global.Flavor;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.models.bank.adpter.CategoryAdapter;
import cn.com.solvovex.mhsc.models.bank.bean.CategoryEntity;
import cn.com.solvovex.mhsc.models.bank.bean.TrusteeOrderInfo;
import cn.com.solvovex.mhsc.models.payment.BankPresenter;
import cn.com.solvovex.mhsc.models.payment.PaymentBillHelper;
import cn.com.solvovex.mhsc.utils.HttpRequestManager;
import cn.com.solvovex.mhsc.utils.MoneyFormatter;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.utils.log.Logger2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;
import cn.com.solvovex.mhsc.view.customview.ScrollNestedListView;
import cn.com.solvovex.mhsc.view.fragment.BankBaseFragment;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * Confirmation page for a trustee payment order: loads the order by piid, shows the holder, base
 * value, total and per-item rows, then sends "gonext" on pay or "goabort" on cancel. piid,
 * tpid and hostActivity are inherited, not set here.
 */
public class TrusteeConfirmAndPayFragment extends BankBaseFragment implements View.OnClickListener {

    public static final String TAG = TrusteeConfirmAndPayFragment.class.getSimpleName();
    @BindView(R.id.btn_pay)
    Button btn_pay;
    @BindView(R.id.list_view_details)
    ScrollNestedListView listView;
    @BindView(R.id.txt_name)
    TextView txt_name;
    @BindView(R.id.txt_id_number)
    TextView txt_id_number;
    @BindView(R.id.txt_base_value)
    TextView txt_baseValue;
    @BindView(R.id.txt_money)
    TextView txt_money;
    @BindView(R.id.tip_layout)
    LinearLayout tipLayout;
    @BindView(R.id.txt_tip)
    TextView txtTip;
    @BindView(R.id.tv_previous)
    TextView previousTv;
    @BindView(R.id.ll_count)
    LinearLayout countLl;

    /**
     * Raw detail rows from the last parsed order; they are replaced on each load that reaches the
     * detail step and are then copied into categoryList.
     */
    List<TrusteeOrderInfo.XZXX> orderDetails;
    /**
     * Display rows for CategoryAdapter; the list is created lazily and cleared before each refill,
     * so repeated loads do not append duplicates.
     */
    List<CategoryEntity> categoryList;

    String name;
    String idNumber;
    String baseValue;
    String totalMoney;

    /**
     * Obtained in onCreateView from PaymentBillHelper and null before that, so the click handlers
     * rely on the view having been created.
     */
    private BankPresenter orderService;
    private Unbinder unbinder;
    CategoryAdapter adapter;

    /**
     * Host activity cast in onCreate; a host that is not a BaseActivity throws ClassCastException
     * there.
     */
    BaseActivity activity;

    private void initViews() {
        btn_pay.setOnClickListener(this);
        // The tip stays hidden until a loaded order supplies non-empty tip text.
        tipLayout.setVisibility(View.GONE);
        // For either of these two tpid values the count row stays hidden for the whole life of the
        // view.
        if ("zbytgryjfckyj".equals(tpid) || "zbtgryjfckyj".equals(tpid)){
            countLl.setVisibility(View.GONE);
        }
    }

    private void setupListAdapter() {
        // Builds a new adapter over the shared categoryList on each successful load, replacing any
        // earlier adapter.
        adapter = new CategoryAdapter(activity, categoryList, tpid);
        listView.setAdapter(adapter);
    }

    //初始化标题栏
    private void initToolbar(View view){
        final TextView homeView = (TextView) view.findViewById(R.id.iv_home);
        final TextView cancelView = (TextView) view.findViewById(R.id.iv_cancle);
        TextView centerView = (TextView) view.findViewById(R.id.label_toolbar_center);
        homeView.setVisibility(View.VISIBLE);
        cancelView.setVisibility(View.VISIBLE);
        centerView.setText("确认信息");

        homeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Home only finishes the host activity; nothing is sent to the server.
                hostActivity.finish();
            }
        });

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The view stays unclickable until the goabort callback fires, which blocks
                // duplicate cancel requests; both callbacks re-enable it.
                cancelView.setClickable(false);
                dismissLoading();
                showLoading("数据加载中....");
                orderService.performAction(piid, tpid, "goabort", new BankPresenter.TaskCallback() {
                    @Override
                    public void onSuccess(Response response) {
                        dismissLoading();
                        cancelView.setClickable(true);
                    }

                    @Override
                    public void onFailure(String msg) {
                        dismissLoading();
                        cancelView.setClickable(true);
                    }
                });
            }
        });
        // The previous link shows only when Flavor.ziBo.match() is true and tpid is zbtgryjfckyj;
        // every other combination hides it.
        if (Flavor.ziBo.match()) {
            if ("zbtgryjfckyj".equals(tpid)) {
                previousTv.setVisibility(View.VISIBLE);
            } else {
                previousTv.setVisibility(View.GONE);
            }
        } else {
            previousTv.setVisibility(View.GONE);
        }
        previousTv.setOnClickListener(this);
    }

    public void loadOrderInfo() {
        HashMap<String, String> requestParam = new HashMap<>();
        requestParam.put("piid", piid);
        // The order is fetched by piid alone; tpid only changes how the reply is displayed.
        String url = BaseApplication.apiRoot + "secure/businessHandle/orderTgryjf";

        dismissLoading();
        showLoading("数据加载中....");
        // Every outcome callback dismisses the loading dialog. onCancel only refreshes an existing
        // adapter and shows no toast.
        HttpRequestManager.getInstanceForActivity(activity).postWithTag(activity, false, url, requestParam, new HttpRequestManager.HttpCallback() {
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
                try {
                    //数据解析
                    response = response.trim();
                    Logger2.verbose(TAG, "response " + response);
                    if (response != null && !"".equals(response.trim())) {
                        Gson gson = new Gson();
                        Response ret = gson.fromJson(response, Response.class);
                        Logger2.verbose(TAG, "ret " + ret);
                        // A reply that parses to null or has no error code skips to the generic
                        // failure toast at the end.
                        if (ret != null && ret.getErrorCode()!=null) {
                            // Any code other than "0" shows the server's error text and returns
                            // without the generic toast.
                            if (!ret.getErrorCode().equals("0")) {
                                Toast.makeText(activity, "获取订单信息失败:\r\n" + ret.getErrorText(), Toast.LENGTH_SHORT).show();
                                return;
                            }
                            String data = ret.getData();
                            Logger2.verbose(TAG, "data " + data);
                            // The data field holds a JSON string, so it is parsed a second time
                            // into the order.
                            TrusteeOrderInfo orderInfo = gson.fromJson(data, TrusteeOrderInfo.class);
                            String tsxx = orderInfo.getTsxx();
                            // The tip layout is shown only for non-empty tip text; otherwise it is
                            // hidden again.
                            if (txtTip != null
                                    && tsxx != null
                                    && !"".equals(tsxx)) {
                                txtTip.setText(tsxx);
                                tipLayout.setVisibility(View.VISIBLE);
                            } else {
                                tipLayout.setVisibility(View.GONE);
                            }
                            name = orderInfo.getName();
                            idNumber = orderInfo.getSfzhm();
                            // For zbtgryjfckyj the base value is shown unformatted and the
                            // baseValue field is left unchanged; other tpids show and store the
                            // formatted amount.
                            if ("zbtgryjfckyj".equals(tpid)) {
                                txt_baseValue.setText(orderInfo.getJfjs());
                            } else {
                                baseValue = MoneyFormatter.formatMoneyOrZero(orderInfo.getJfjs());
                                txt_baseValue.setText(baseValue);
                            }
                            totalMoney = MoneyFormatter.formatMoneyOrZero(orderInfo.getHj());
                            orderDetails = orderInfo.getDetail();

                            txt_name.setText(name);
                            txt_id_number.setText(idNumber);
                            txt_money.setText(totalMoney);

                            if (categoryList == null) {
                                categoryList = new ArrayList<>();
                            }
                            categoryList.clear();

                            // A null detail list throws here and ends in the generic toast through
                            // the catch. For example, three detail rows give three entries, each
                            // with its unit, personal and total amounts passed through
                            // formatMoneyOrZero.
                            for (int i = 0; i < orderDetails.size(); i++) {
                                CategoryEntity entity = new CategoryEntity();
                                TrusteeOrderInfo.XZXX detail = orderDetails.get(i);
                                entity.setXzmc(detail.getXzmc());
                                entity.setRatio(detail.getJfbl());
                                entity.setQsny(detail.getQsny());
                                entity.setZzny(detail.getZzny());
                                entity.setDwjfe(MoneyFormatter.formatMoneyOrZero(detail.getDwjfe()));
                                entity.setGrjfe(MoneyFormatter.formatMoneyOrZero(detail.getGrjfe()));
                                entity.setMoney(MoneyFormatter.formatMoneyOrZero(detail.getJe()));
                                Logger2.verbose(TAG, "CategoryEntity:" + entity);
                                categoryList.add(entity);
                            }
                            // Only a non-empty list counts as success. An order with zero detail
                            // rows still gets its header fields filled but ends with the failure
                            // toast.
                            if (categoryList != null && categoryList.size() != 0) {
                                setupListAdapter();
                                return;
                            }
                        }
                    }
                } catch (Exception e) {
                    Logger2.debug(TAG, "产生异常" + e.toString());
                }
                // Reached by every path that did not return on an error code or a filled list,
                // including any caught exception.
                Toast.makeText(activity, "未能获取到订单信息", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancel() {
                // Before the first successful load the adapter is null and nothing happens.
                BaseAdapter currentAdapter = adapter;
                if (currentAdapter != null) {
                    currentAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_previous:
                // goprevious goes through navigate rather than performAction, so no loading dialog
                // is shown and no callback runs here.
                orderService.navigate(piid, tpid, "goprevious");
                break;
            case R.id.btn_pay:
                //判断订单是否获取到
                String id_number = txt_id_number.getText().toString();
                if (id_number == null || id_number.equals("")) {
                    ToastUtils2.forActivity(hostActivity).showShort("订单信息加载失败，请返回首页重新加载");
                    return;
                }
                // Disabled until gonext reports back; the callbacks null-check btn_pay because the
                // view may have been unbound by then.
                btn_pay.setClickable(false);
                dismissLoading();
                showLoading("数据加载中....");
                orderService.performAction(piid, tpid, "gonext", new BankPresenter.TaskCallback() {
                    @Override
                    public void onSuccess(Response response) {
                        dismissLoading();
                        if (btn_pay != null) {
                            btn_pay.setClickable(true);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        dismissLoading();
                        if (btn_pay != null) {
                            btn_pay.setClickable(true);
                        }
                    }
                });
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = (BaseActivity) getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_confirm_bill_detail, container, false);
        // Binding must come before initViews, initToolbar and loadOrderInfo, which all use the
        // bound fields.
        unbinder = ButterKnife.bind(this, v);
        // Created before the toolbar listeners and the click handler that call it.
        orderService = PaymentBillHelper.create(hostActivity).getPaymentService();
        initViews();
        initToolbar(v);
        loadOrderInfo();
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            // After this the bound fields are null, which is why the pay callbacks check btn_pay
            // before using it.
            unbinder.unbind();
            unbinder = null;
        }
    }
    public void setListener(ConfirmListener listener) {
    }

    public interface ConfirmListener {
    }
}
