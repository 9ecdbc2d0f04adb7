/*
 * Shows the deposit records of one hospital stay and lets the user pay a new deposit. onCreate
 * reads the stay identifiers and the running total from the launching intent, registers a
 * HospitalizationRecevier for the depost_finish action, and loads the records through
 * HospitalizationPayService. Pressing pay first asks UnfinishedPayPresenter for unfinished orders;
 * its onNoUnfinished callback validates the amount and calls openPayPage, which requests the
 * deposit order and opens PayDepositActivity. A success broadcast reaches onDepositBack, which
 * adds the entered amount to the total and reloads the list. depositAmount survives recreation
 * under the key zje.
 */
package cn.com.solvovex.mhsc.nymph.hospitalization.views.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.global.UserLoginStore;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.nymph.hospitalization.handles.HospitalizationPayService;
import cn.com.solvovex.mhsc.nymph.hospitalization.handles.HospitalizationRecevier;
import cn.com.solvovex.mhsc.payment.AmountValidator;
import cn.com.solvovex.mhsc.presenter.unfinishedpay.UnfinishedPayPresenter;
import cn.com.solvovex.mhsc.utils.AppDateUtils;
import cn.com.solvovex.mhsc.utils.MoneyFormatter;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.utils.display.DialogUtils;
import cn.com.solvovex.mhsc.utils.text.StringUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.solvovex.framework.util.DataObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * description: 住院缴纳预存款界面
 */

public class HospitalizationDepositActivity extends BaseActivity implements View.OnClickListener,
        HospitalizationRecevier.DepositBackListener, UnfinishedPayPresenter.OnNoUnfinishedListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_hosp_name)
    TextView tvHospName;
    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.tv_all_cost)
    TextView tvAllCost;
    @BindView(R.id.pfl_payment_detail_list)
    PullToRefreshListView pflPaymentDetailList;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    @BindView(R.id.txt_nodata)
    RelativeLayout txtNodata;
    @BindView(R.id.btn_pay)
    Button btnPay;
    @BindView(R.id.et_pay)
    EditText etPay;
    @BindView(R.id.ll_header)
    LinearLayout llHeader;
    @BindView(R.id.ll_bottom_pay)
    LinearLayout llBottomPay;

    /**
     * Checks for unfinished orders before a new deposit is allowed; this activity is registered as
     * its OnNoUnfinishedListener.
     */
    private UnfinishedPayPresenter paymentPresenter;


    private SimpleAdapter listAdapter;
    /**
     * Backing list of listAdapter. It is assigned once in onCreate and then only changed in place,
     * so the adapter always sees this same list.
     */
    private ArrayList<Map<String, String>> depositRecords;
    private HospitalizationPayService hospitalizationService;
    private HospitalizationRecevier depositReceiver;

    private String beeHospId;
    private String hospName;
    /**
     * Both objectId and objectid are read from the objectid extra. objectId goes to the record
     * query and objectid goes to depositRecharge.
     */
    private String objectId;

    /**
     * Running total as text, starting from the all_cost extra. It has to parse as a double for the
     * additions in onDepositBack and in the restore path to take effect.
     */
    private String allCost;
    private String objectid;
    private String evid;
    private String prid;
    private String zyh;
    /**
     * Amount deposited since launch, as text (new total minus the all_cost extra). It is null
     * before any deposit and "-1" once the user leaves by back.
     */
    private String depositAmount;

    private String tag = "Debug_" + HospitalizationDepositActivity.class.getSimpleName();

    /**
     * Replaces the list with the server's recharge_list. Old rows are cleared first so a reload
     * never duplicates them. An empty or missing list shows 暂无数据 with the header hidden, and any
     * parse error shows 系统异常. The amount field is cleared after every successful reply, including
     * when parsing fails.
     */
    private void loadDepositRecords() {

        hospitalizationService.getPrePayRecord(prid, beeHospId, objectId, new ResponseHandler.ResponseCallback() {

            @Override
            public void onSuccess(Response response, String responseText) {
                try {
                    if (depositRecords != null && depositRecords.size() > 0) {
                        depositRecords.clear();
                        listAdapter.notifyDataSetChanged();
                    }

                    txtNodata.setVisibility(View.GONE);
                    llHeader.setVisibility(View.VISIBLE);

                    DataObject dataObject = DataObject.parseJSON(responseText);

                    ArrayList dataStore = dataObject.getDataStore("recharge_list");
                    if (dataStore == null || dataStore.size() <= 0) {
                        llHeader.setVisibility(View.GONE);
                        tvNodata.setText("暂无数据");
                        txtNodata.setVisibility(View.VISIBLE);
                    } else {
                        for (int i = 0; i < dataStore.size(); i++) {
                            DataObject recordObj = (DataObject) dataStore.get(i);

                            // Concatenation with "" turns a null value into the text "null"
                            // instead of throwing. The date is then converted to the yyyy年MM月dd日
                            // HH:mm pattern, and the amount gets the 元 suffix.
                            String cost = recordObj.get("amount") + "";
                            String day = recordObj.get("rechargedate") + "";
                            Map<String, String> maprecord = new HashMap<>();
                            day = AppDateUtils.convertDate(day,"yyyy年MM月dd日 HH:mm");
                            maprecord.put("date", day);
                            maprecord.put("cost", MoneyFormatter.formatMoneyOrZero(cost) + " 元");
                            depositRecords.add(maprecord);
                        }
                    }
                    listAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                    tvNodata.setText("系统异常");
                    llHeader.setVisibility(View.GONE);
                    txtNodata.setVisibility(View.VISIBLE);
                }
                // Runs outside the try block, so the field is emptied after each successful load,
                // including the reload that follows a deposit.
                etPay.setText("");
            }

            @Override
            public void onError(Response response) {
                // On a server error only the message view changes; the header keeps its current
                // visibility.
                tvNodata.setText("服务器异常");
                txtNodata.setVisibility(View.VISIBLE);
            }

            @Override
            public void onCancel() {
                llHeader.setVisibility(View.GONE);
                tvNodata.setText("数据获取已取消，请重试");
                txtNodata.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Creates the deposit order using the logged-in user's ID number and name from UserLoginStore.
     * On success it opens PayDepositActivity with the returned sorderid and selfpayflag plus the
     * first payment entry's yhdm.
     */
    private void openPayPage(String authMoney) {

        UserLoginStore userStore = new UserLoginStore(HospitalizationDepositActivity.this);
        String sfzhm = userStore.getIdcard();
        String xm = userStore.getName();

        // A final copy, so the anonymous callback can pass it as the cost extra.
        final String amount = authMoney;
        hospitalizationService.depositRecharge(evid, prid, beeHospId, objectid, hospName,
                sfzhm, xm, amount, zyh, new
                        ResponseHandler.ResponseCallback() {
                            @Override
                            public void onSuccess(Response response, String responseText) {

                                try {

                                    DataObject dataObject = DataObject.parseJSON(responseText);
                                    ArrayList<DataObject> payment_list = dataObject.getDataStore
                                            ("yhds");
                                    String selfPayFlag = dataObject.get("selfpayflag") + "";
                                    String sorderid = dataObject.get("sorderid") + "";

                                    Intent payIntent = new Intent();
                                    payIntent.setClass(HospitalizationDepositActivity.this,
                                            PayDepositActivity.class);

                                    // Without at least one yhds entry there is no yhdm to pass, so
                                    // an error dialog is shown and the pay page is not opened.
                                    if (payment_list == null || payment_list.size() <= 0) {
                                        DialogUtils.showErrorDialogOnUiThread
                                                (HospitalizationDepositActivity.this, "获取" +
                                                        "支付方式失败");
                                        return;
                                    }

                                    // Only the first entry is used; with two entries, for example,
                                    // the second entry's yhdm is ignored.
                                    DataObject dataObject1 = (DataObject) payment_list.get(0);
                                    String yhdm = dataObject1.getString("yhdm");

                                    payIntent.putExtra("yhdm", yhdm);
                                    payIntent.putExtra("hosp_name", hospName);
                                    payIntent.putExtra("cost", amount);
                                    payIntent.putExtra("selfpayflag", selfPayFlag);
                                    payIntent.putExtra("prid", prid);
                                    payIntent.putExtra("sorderid", sorderid);
                                    startActivity(payIntent);

                                } catch (Exception e) {
                                    e.printStackTrace();
                                    DialogUtils.showErrorDialogOnUiThread
                                            (HospitalizationDepositActivity.this, "系统异常");
                                }
                            }

                            @Override
                            public void onError(Response response) {

                            }

                            @Override
                            public void onCancel() {

                            }
                        });
    }

    /**
     * On success, adds the amount still shown in etPay to the total. Example: allCost "100", a
     * field value of "50" and an all_cost extra of "100" give allCost "150.0" and depositAmount
     * "50.0". An empty or unparsable field throws and is caught, leaving the total unchanged. A
     * missing all_cost extra throws only after allCost and the label were updated. A failure
     * result does nothing.
     */
    @Override
    public void onDepositBack(boolean isSuccess) {
        if (isSuccess) {
            double newAllCost;
            try {
                double preCost = Double.valueOf(allCost);
                double depositValue = Double.valueOf(etPay.getText().toString());
                newAllCost = preCost + depositValue;
                allCost = String.valueOf(newAllCost);
                tvAllCost.setText(MoneyFormatter.formatMoneyOrZero(allCost) + " 元");
                depositAmount = String.valueOf(newAllCost - Double.valueOf(getIntent().getStringExtra("all_cost")));
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Cleared only after the amount was read above; clearing it first would make the parse
            // fail.
            etPay.setText("");
            loadDepositRecords();
        }
    }

    /**
     * Called by the presenter when no unfinished order is found. The amount is validated with
     * 请输入交纳金额 as the prompt, and only an amount that passes goes to openPayPage.
     */
    @Override
    public void onNoUnfinished() {
        // 没有未完成的订单
        String amount = etPay.getText().toString();
        AmountValidator validator = new AmountValidator(this);
        boolean isValidatePass = validator.validate(amount, "请输入交纳金额");
        if (isValidatePass) {
            openPayPage(amount);
        }
    }

    @Override
    public void onBackPressed() {
        // "-1" marks that the user left. If state is saved after this, the restore path treats it
        // the same as no deposit.
        depositAmount = "-1";
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                depositAmount = "-1";
                finish();
                break;

            case R.id.btn_pay:
                // Empty strings are passed for both arguments. The payment itself starts only from
                // onNoUnfinished.
                paymentPresenter.queryUnfinishedOrders("", "");
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hospitalization_deposit);

        ButterKnife.bind(this);
        hospitalizationService = new HospitalizationPayService(this);

        ivMenu.setVisibility(View.GONE);
        ivBack.setOnClickListener(this);
        btnPay.setOnClickListener(this);

        paymentPresenter = new UnfinishedPayPresenter(this);
        paymentPresenter.setNoUnfinishedListener(this);
        prid = getIntent().getStringExtra("prid");
        zyh = getIntent().getStringExtra("zyh");
        evid = getIntent().getStringExtra("evid");
        allCost = getIntent().getStringExtra("all_cost");
        objectid = getIntent().getStringExtra("objectid");

        String status = getIntent().getStringExtra("status");
        // equals is called on the literal, so a missing status extra leaves the bottom bar
        // visible.
        if ("cy".equals(status)) {
            llBottom.setVisibility(View.GONE);
        } else {
            llBottom.setVisibility(View.VISIBLE);
        }

        // On recreation allCost was just reset from the intent, so the saved amount is added back.
        // Example: all_cost "100" and a saved "50.0" give "150.0". A null, empty or "-1" value
        // shows the intent total as it is, and an unparsable value leaves the label as the layout
        // sets it.
        if (savedInstanceState != null) {
            String preParamValue = savedInstanceState.getString("zje");
            if (StringUtils2.isEmptyOrNull(preParamValue) || "-1".equals(preParamValue)) {
                tvAllCost.setText(MoneyFormatter.formatMoneyOrZero(allCost) + " 元");
            } else {
                try {
                    double preCost = Double.valueOf(allCost);
                    double depositValue = Double.valueOf(preParamValue);
                    double newAllCost = preCost + depositValue;
                    allCost = String.valueOf(newAllCost);
                    depositAmount = preParamValue;
                    tvAllCost.setText(MoneyFormatter.formatMoneyOrZero(allCost) + " 元");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            tvAllCost.setText(MoneyFormatter.formatMoneyOrZero(allCost) + " 元");
        }

        // Listens for the depost_finish action that onDepositBack depends on; onDestroy
        // unregisters it, matching this registration.
        depositReceiver = new HospitalizationRecevier();
        IntentFilter filter = new IntentFilter("depost_finish");
        registerReceiver(depositReceiver, filter);
        depositReceiver.setOnDepositBackListener(this);

        // Loading state, shown until loadDepositRecords gets an answer.
        llHeader.setVisibility(View.GONE);
        tvNodata.setText("加载中...");
        txtNodata.setVisibility(View.VISIBLE);

        beeHospId = getIntent().getStringExtra("bee_hosp_id");
        hospName = getIntent().getStringExtra("bee_hosp_name");
        objectId = getIntent().getStringExtra("objectid");

        tvHospName.setText("押金交纳记录");

        // The adapter has to exist before loadDepositRecords, because its callbacks notify it.
        // With pull-to-refresh disabled, reloads come only from onCreate and onDepositBack.
        depositRecords = new ArrayList<>();
        listAdapter = new SimpleAdapter(this, depositRecords, R.layout.item_payment_deposit,
                new String[]{"date", "cost"}, new int[]{R.id.tv_date, R.id.tv_cost});
        pflPaymentDetailList.setAdapter(listAdapter);
        pflPaymentDetailList.setMode(PullToRefreshBase.Mode.DISABLED);
        loadDepositRecords();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver call in onCreate.
        unregisterReceiver(depositReceiver);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores depositAmount for the restore path in onCreate; if no deposit happened, null is
        // stored.
        outState.putString("zje", depositAmount);
    }
}
