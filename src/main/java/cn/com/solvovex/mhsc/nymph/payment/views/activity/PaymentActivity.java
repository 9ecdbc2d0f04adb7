/*
 * Shows the orders passed in by intent, lets the user pick which to pay, and makes two server
 * calls before handing off to PaymentFlowActivity. onCreate parses the "para" and "data" extras
 * and fills the orders list that PaymentAdapter renders, with the first order always selected.
 * Each selection change rebuilds selectedOrders and the total shown at the bottom. Tapping the pay
 * button disables it and calls calculatePayment, then createSOrder with the returned "zje", and
 * stores that response's fields on the activity. Next it either starts the payment flow directly
 * or first shows a tip popup when "rzlc" is non-empty; the button is re-enabled on every error,
 * cancel or exception path and as soon as createSOrder succeeds.
 */
package cn.com.solvovex.mhsc.nymph.payment.views.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.nymph.payment.handlers.interfaces.PaymentFinshBroast;
import cn.com.solvovex.mhsc.nymph.payment.models.OrderModel;
import cn.com.solvovex.mhsc.nymph.payment.views.adapter.PaymentAdapter;
import cn.com.solvovex.mhsc.trustee.ui.TrusteePopup;
import cn.com.solvovex.mhsc.payment.bridge.PaymentApi;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.utils.MoneyFormatter;
import cn.com.solvovex.mhsc.utils.display.DialogUtils;
import cn.com.solvovex.mhsc.utils.LogUtils2;
import cn.com.solvovex.mhsc.utils.text.StringUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.solvovex.framework.util.DataObject;
import com.solvovex.framework.util.DataStore;

import java.util.ArrayList;

/**
 * 缴费界面，计算选中订单的费用，并跳转至交费流程
 */
public class PaymentActivity extends BaseActivity implements PaymentAdapter.PaymentItemClickListener, View.OnClickListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rv_payment_list)
    RecyclerView rvPaymentList;
    @BindView(R.id.btn_payment)
    Button btnPayment;
    @BindView(R.id.tv_payment_cost_all)
    TextView tvPaymentCostAll;
    @BindView(R.id.tv_hosp_name)
    TextView tvHospName;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_menu)
    TextView tvMenu;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.tv_cost_label)
    TextView tvCostLabel;
    /**
     * Used only for the verbose log written in onDestroy.
     */
    private String logTag = "Debug_" + PaymentActivity.class.getSimpleName();
    private String prId;
    private String beeHospId;
    /**
     * The same list instance is handed to PaymentAdapter, so adding to it and then notifying the
     * adapter updates the screen; each order's xh equals its position in this list.
     */
    private ArrayList<OrderModel> orders;
    private PaymentAdapter paymentAdapter;
    /**
     * Recomputed from zero by recalculateTotal on every selection change, summed as float.
     */
    private float totalCost;
    /**
     * One row per selected order, holding "objectid" and "zje"; its JSON is sent as the advices
     * for both calculatePayment and createSOrder.
     */
    private DataStore selectedOrders;
    private PaymentApi payHelper;
    private PaymentFinshBroast finishReceiver;
    private String hospName;
    /**
     * Filled from the "yhdm" of each "yhds" row in the createSOrder response and passed on as the
     * "methods" extra.
     */
    private ArrayList<String> payMethods;
    /**
     * These fields keep the createSOrder results on the activity so the popup's pay button,
     * clicked later, can still read them.
     */
    private String selfPayFlag;
    private String personalAccountPaid;
    private String personalAccountBalance;
    private String nonCoveredScope;
    private String patientNo;
    private String medicalCardNo;
    private String payAmount;
    private String insuranceAmount;
    private String subOrderId;
    private PopupWindow tipPopup;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);
        ButterKnife.bind(this);
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ivMenu.setVisibility(View.GONE);
        // Registered for the "pay_finish" action here and unregistered in onDestroy, so the two
        // calls must stay paired.
        finishReceiver = new PaymentFinshBroast(this);
        IntentFilter intentFilter = new IntentFilter("pay_finish");
        this.registerReceiver(finishReceiver, intentFilter);

        // When the activity is recreated from saved state it closes itself instead of rebuilding;
        // finish() does not stop the rest of onCreate from running.
        if (savedInstanceState != null) {
            finish();
        }

        payMethods = new ArrayList<>();
        orders = new ArrayList<>();
        paymentAdapter = new PaymentAdapter(this, orders);
        rvPaymentList.setLayoutManager(new LinearLayoutManager(this));
        rvPaymentList.setAdapter(paymentAdapter);

        // 设置点击事件
        paymentAdapter.setOnItemClickListener(this);

        selectedOrders = new DataStore();

        // Clears any drawables around the menu text before TrusteePopup.refreshTrusteeView updates
        // that view.
        tvMenu.setCompoundDrawables(null, null, null, null);
        TrusteePopup.refreshTrusteeView(tvMenu);

        btnPayment.setOnClickListener(this);
        payHelper = new PaymentApi(this);

        // "para" carries the ids and hospital name reused in every later request; "data" carries
        // the order list JSON parsed by loadOrders.
        String inputStr = getIntent().getStringExtra("para");
        String orderStr = getIntent().getStringExtra("data");
        try {
            DataObject input = DataObject.parseJSON(inputStr);
            prId = input.getString("prid");
            // Concatenating with "" turns an absent value into the text "null" rather than a null
            // reference, so these fields are never null after this point.
            beeHospId = "" + input.get("bee_hosp_id");
            hospName = "" + input.get("bee_hosp_name");
            patientNo = "" + input.get("brbh");
            medicalCardNo = "" + input.get("jzkh");
            tvHospName.setText(hospName);
            loadOrders(orderStr);
        } catch (Exception e) {
            DialogUtils.showErrorDialogOnUiThread(this, "数据解析出错");
            e.printStackTrace();
        }
    }

    // 计算选中项目总费用
    private void recalculateTotal() {
        // Starting from zero and an empty store means deselected orders simply drop out on each
        // rebuild.
        totalCost = 0;
        selectedOrders.clear();
        for (OrderModel order : orders) {
            if (order.isSelected()) {
                try {
                    // A cost that is not a number shows an error dialog and is skipped, while the
                    // loop goes on with the remaining orders.
                    float orderCost = Float.parseFloat(order.getCost());
                    totalCost += orderCost;
                    DataObject newData = new DataObject();
                    newData.put("objectid", order.getOrderId());
                    newData.put("zje", orderCost);
                    selectedOrders.addRow(newData);
                } catch (Exception e) {
                    DialogUtils.showErrorDialogOnUiThread(this, "系统异常");
                    e.printStackTrace();
                }
            }
        }
        // For example, selected costs "12.5" and "7.5" give totalCost 20.0, and the string "20.0"
        // is formatted by MoneyFormatter before " 元" is appended.
        tvPaymentCostAll.setText(MoneyFormatter.formatMoneyOrZero(String.valueOf(totalCost)) + " 元");
    }

    // 根据选中订单计算交费金额
    private void calcPayAmount() throws Exception {
        // The button was disabled by onClick; it is re-enabled in onError and onCancel, while
        // success keeps it disabled until submitPayment's request returns.
        payHelper.calculatePayment(prId, beeHospId, selectedOrders.toJSON(), new ResponseHandler.ResponseCallback() {
            @Override
            public void onError(Response response) {
                btnPayment.setClickable(true);
            }

            @Override
            public void onSuccess(Response response, String successContent) {
                try {
                    DataObject result = DataObject.parseJSON(successContent);
                    // The server-computed total is passed on together with a fresh JSON copy of
                    // the current selection as the advices.
                    String zje = "" + result.get("zje");
                    submitPayment(zje, selectedOrders.toJSON());
                } catch (Exception e) {
                    e.printStackTrace();
                    DialogUtils.showErrorDialogOnUiThread(PaymentActivity.this, "计算交费金额出错");
                    btnPayment.setClickable(true);
                }
            }

            @Override
            public void onCancel() {
                btnPayment.setClickable(true);
            }
        });
    }

    // 计算金额成功后，创建交费订单，随后跳转至交费流程
    private void submitPayment(final String zje, String advices) {
        payHelper.createSOrder(prId, zje, advices, beeHospId, hospName, new ResponseHandler.ResponseCallback() {
            @Override
            public void onError(Response response) {
                btnPayment.setClickable(true);
            }

            @Override
            public void onSuccess(Response response, String successContent) {
                try {
                    // Re-enabled before parsing, so the user can retry even if the response turns
                    // out to be malformed.
                    btnPayment.setClickable(true);
                    DataObject output = DataObject.parseJSON(successContent);
                    // Cleared first so methods from an earlier tap do not pile up.
                    payMethods.clear();
                    DataStore assistCheckRoots = output.getDataStore("yhds");
                    if (assistCheckRoots != null && assistCheckRoots.size() > 0) {
                        for (int i = 0; i < assistCheckRoots.size(); i++) {
                            DataObject assistCheckRoot = (DataObject) assistCheckRoots.get(i);
                            String payMethod = assistCheckRoot.getString("yhdm");
                            payMethods.add(payMethod);
                        }
                    }
                    // Stored on the activity rather than in locals, because the popup path
                    // launches the flow later from these fields.
                    selfPayFlag = "" + output.get("selfpayflag");
                    String tcpcr = output.getString("rzlc");
                    personalAccountPaid = "" + output.get("grzhzf");
                    personalAccountBalance = "" + output.get("grzhye");
                    nonCoveredScope = "" + output.get("bcnrtcfw");
                    payAmount = "" + output.get("zf");
                    insuranceAmount = "" + output.get("ybfdje");
                    subOrderId = "" + output.get("sorderid");
                    // A non-empty "rzlc" text is shown to the user in the popup before the flow
                    // can start; otherwise the flow starts at once. Both paths put the same
                    // extras, so a new extra must be added to both.
                    if (!StringUtils2.isEmptyOrNull(tcpcr)) {
                        showTipPopup(tcpcr, advices, zje);
                    } else {
                        Intent intent = new Intent();
                        intent.setClass(PaymentActivity.this, PaymentFlowActivity.class);
                        intent.putExtra("prid", prId);
                        intent.putExtra("bee_hosp_id", beeHospId);
                        intent.putStringArrayListExtra("methods", payMethods);
                        intent.putExtra("selfpayflag", selfPayFlag);
                        intent.putExtra("advices", advices);
                        intent.putExtra("zje", zje);
                        intent.putExtra("grzhzf", personalAccountPaid);
                        intent.putExtra("grzhye", personalAccountBalance);
                        intent.putExtra("bcnrtcfw", nonCoveredScope);
                        intent.putExtra("brbh", patientNo);
                        intent.putExtra("jzkh", medicalCardNo);
                        intent.putExtra("zf", payAmount);
                        intent.putExtra("ybfdje", insuranceAmount);
                        intent.putExtra("sorderid", subOrderId);
                        intent.putExtra("hospName", hospName);
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    DialogUtils.showErrorDialogOnUiThread(PaymentActivity.this, "数据解析出错");
                    btnPayment.setClickable(true);
                }
            }

            @Override
            public void onCancel() {
                btnPayment.setClickable(true);
            }
        });
    }

    // 加载订单列表
    private void loadOrders(String orderJson) {
        try {
            // An absent or empty "object_list" leaves no orders, and the total is then shown as
            // zero.
            DataObject result = DataObject.parseJSON(orderJson);
            DataStore orderIds = result.getDataStore("object_list");
            if (orderIds != null && orderIds.size() > 0) {
                for (int i = 0; i < orderIds.size(); i++) {
                    DataObject orderDetail = (DataObject) orderIds.get(i);
                    OrderModel orderModel = new OrderModel();
                    // Cost is kept as a string and only parsed to float in recalculateTotal.
                    String cost = "" + orderDetail.get("total_cost");
                    String orderTime = orderDetail.getString("input_date");
                    String department = orderDetail.getString("dept_name");
                    String subTitle = orderDetail.getString("sub_title");
                    String orderId = orderDetail.getString("objectid");

                    orderModel.setTitle(orderDetail.getString("title"));
                    orderModel.setOrderId(orderId);
                    orderModel.setDepartment(department);
                    orderModel.setTime(orderTime);
                    orderModel.setCost(cost);
                    orderModel.setSubTitle(subTitle);

                    // 默认选中第一项
                    if (i == 0) {
                        orderModel.setSelected(true);
                    } else {
                        orderModel.setSelected(false);
                    }
                    // The position is stored so the click handler can find this same object again
                    // in orders.
                    orderModel.setXh(i);
                    orders.add(orderModel);
                }
            }
            // The total is computed only after the whole list is built, then the adapter redraws
            // every row.
            recalculateTotal();
            paymentAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
            DialogUtils.showErrorDialogOnUiThread(PaymentActivity.this, "数据解析出错");
        }
    }

    /**
     * Builds and shows a centered popup with the given text, offering a button that just closes it
     * and one that starts the payment flow with the amount and advices passed in.
     */
    private void showTipPopup(String tipContent, final String adviceStr, final String prePayMoney) {
        // The activity window is dimmed to alpha 0.2 with FLAG_DIM_BEHIND while the popup is open;
        // the dismiss listener undoes this.
        final WindowManager.LayoutParams lp = PaymentActivity.this.getWindow().getAttributes();
        final float ALPHA = 0.2f;
        lp.alpha = ALPHA;
        if (ALPHA == 1) {
            PaymentActivity.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        } else {
            PaymentActivity.this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        PaymentActivity.this.getWindow().setAttributes(lp);
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        int screenHeight = getResources().getDisplayMetrics().heightPixels;
        tipPopup = new PopupWindow(this);

        // Sized to four fifths of the screen each way; on 1080 by 1920 pixels that gives 864 by
        // 1536 with integer division.
        tipPopup.setWidth(screenWidth * 4 / 5);
        tipPopup.setHeight(screenHeight * 4 / 5);

        View customTipView = LayoutInflater.from(this).inflate(R.layout.layout_poup_tip, null);
        TextView tvTipContent = customTipView.findViewById(R.id.tv_content);
        tvTipContent.setText(tipContent);

        Button btnIdCheck = customTipView.findViewById(R.id.btn_identification);
        Button btnPay = customTipView.findViewById(R.id.btn_pay);

        // 认证按钮关闭弹窗，交费按钮直接进入交费流程
        btnIdCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tipPopup != null && tipPopup.isShowing()) {
                    tipPopup.dismiss();
                }
            }
        });

        btnPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Carries the same extras as the direct launch in submitPayment, read from the
                // stored fields plus the advices and amount captured by this popup.
                try {
                    Intent intent = new Intent();
                    intent.setClass(PaymentActivity.this, PaymentFlowActivity.class);
                    intent.putExtra("prid", prId);
                    intent.putExtra("bee_hosp_id", beeHospId);
                    intent.putStringArrayListExtra("methods", payMethods);
                    intent.putExtra("selfpayflag", selfPayFlag);
                    intent.putExtra("advices", adviceStr);
                    intent.putExtra("zje", prePayMoney);
                    intent.putExtra("hospName", hospName);
                    intent.putExtra("grzhzf", personalAccountPaid);
                    intent.putExtra("grzhye", personalAccountBalance);
                    intent.putExtra("bcnrtcfw", nonCoveredScope);
                    intent.putExtra("zf", payAmount);
                    intent.putExtra("sorderid", subOrderId);
                    intent.putExtra("ybfdje", insuranceAmount);
                    intent.putExtra("brbh", patientNo);
                    intent.putExtra("jzkh", medicalCardNo);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    DialogUtils.showErrorDialogOnUiThread(PaymentActivity.this, "系统异常");
                    btnPayment.setClickable(true);
                }
            }
        });
        tipPopup.setContentView(customTipView);
        // Being focusable lets the popup take input, including the back key that dismisses it;
        // outside touches do not dismiss it.
        tipPopup.setFocusable(true);
        tipPopup.setOutsideTouchable(false);

        // 弹窗关闭时恢复窗口透明度
        tipPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores full opacity and clears the dim flag, undoing the dimming applied when
                // the popup opened.
                WindowManager.LayoutParams lp = PaymentActivity.this.getWindow().getAttributes();
                final float ALPHA = 1f;
                lp.alpha = ALPHA;
                if (ALPHA == 1) {
                    PaymentActivity.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

                } else {
                    PaymentActivity.this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                }
                PaymentActivity.this.getWindow().setAttributes(lp);
            }
        });

        Drawable drawable;
        // Context.getDrawable(int) exists only from API 21, so older versions load the drawable
        // through Resources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            drawable = this.getDrawable(R.drawable.bg_poup_tip);
        } else {
            drawable = getResources().getDrawable(R.drawable.bg_poup_tip);
        }
        tipPopup.setBackgroundDrawable(drawable);

        if (tipPopup.isShowing()) {
            tipPopup.dismiss();
        } else {
            // The focused view only supplies the window token; Gravity.CENTER with zero offsets
            // puts the popup in the middle of the screen.
            tipPopup.showAtLocation(getCurrentFocus(), Gravity.CENTER, 0, 0);
        }
    }

    @Override
    public void onPaymentItemClick(OrderModel orderModel) {
        // xh is the order's list position set in loadOrders, so it indexes straight into orders.
        int index = orderModel.getXh();
        // 第一项不可取消选中
        if (index != 0) {
            // Flips the selection, so clicking a selected second order deselects it and the
            // recalculated total drops by its cost.
            orders.get(index).setSelected(!orderModel.isSelected());
            paymentAdapter.notifyItemChanged(index);
        }

        // 重新计算总费用
        recalculateTotal();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_payment) {
            try {
                // Disabled before the request so repeated taps cannot start a second calculation
                // while one is pending; every failure path re-enables it.
                btnPayment.setClickable(false);
                calcPayAmount();
            } catch (Exception e) {
                e.printStackTrace();
                DialogUtils.showErrorDialogOnUiThread(PaymentActivity.this, "系统异常，请重试");
                btnPayment.setClickable(true);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the receiver registered in onCreate.
        unregisterReceiver(finishReceiver);
        LogUtils2.verbose(logTag, "paymentActivity");
    }
}
