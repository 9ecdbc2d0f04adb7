/*
 * Shows the summary of one hospital stay and takes deposit top-ups. onCreate parses the JSON in
 * the "para" extra into the id fields, and loadDetail then fetches the stay's info, total fee and
 * paid deposit through HospitalizationPayService. Pressing pay first asks UnfinishedPayPresenter
 * about unfinished orders. Only its onNoUnfinished callback validates the typed amount and calls
 * startPayment, which requests a recharge order and opens PayDepositActivity. A broadcast with
 * action depost_finish, delivered through HospitalizationRecevier, reloads the detail after a
 * successful deposit. The two detail links open the deposit history and the daily fee list with
 * the same ids.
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
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.global.UserLoginStore;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.nymph.hospitalization.handles.HospitalizationPayService;
import cn.com.solvovex.mhsc.nymph.hospitalization.handles.HospitalizationRecevier;
import cn.com.solvovex.mhsc.payment.AmountValidator;
import cn.com.solvovex.mhsc.presenter.unfinishedpay.UnfinishedPayPresenter;
import cn.com.solvovex.mhsc.utils.MoneyFormatter;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.utils.display.DialogUtils;
import cn.com.solvovex.mhsc.utils.text.StringUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.solvovex.framework.util.DataObject;

import java.util.ArrayList;

public class HospitalizationDetailActivity extends BaseActivity implements View.OnClickListener, HospitalizationRecevier.DepositBackListener, UnfinishedPayPresenter.OnNoUnfinishedListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_hosp_name)
    TextView tvHospName;
    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.tv_basic_info)
    TextView tvBasicInfo;
    @BindView(R.id.tv_med_info)
    TextView tvMedInfo;
    @BindView(R.id.tv_cost_info)
    TextView tvCostInfo;
    @BindView(R.id.tv_cost_detail)
    TextView tvCostDetail;
    @BindView(R.id.tv_deposit_info)
    TextView tvDepositInfo;
    @BindView(R.id.tv_deposit_detail)
    TextView tvDepositDetail;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    @BindView(R.id.txt_nodata)
    RelativeLayout txtNodata;
    @BindView(R.id.btn_pay)
    Button btnPay;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.et_pay)
    EditText etPay;
    @BindView(R.id.ll_base_info)
    LinearLayout llBaseInfo;
    @BindView(R.id.ll_med_info)
    LinearLayout llMedInfo;
    @BindView(R.id.ll_cost_info)
    LinearLayout llCostInfo;


    private String logTag = "Debug_" + HospitalizationDetailActivity.class.getSimpleName();
    private HospitalizationPayService handle;
    /**
     * prId, beeHospId, objectId and hospName are all filled from the para extra in onCreate. They
     * are sent with every request and every page launched from here.
     */
    private String prId;
    private String beeHospId;
    private String objectId;
    private String hospName;
    /**
     * Set only when loadDetail succeeds, so it stays null until then. It is forwarded unchanged as
     * all_cost.
     */
    private String prePay;
    /**
     * When this equals cy, onCreate hides the bottom bar with the amount field and the pay button.
     */
    private String status;
    private HospitalizationRecevier receiver;
    /**
     * Filled from zyh by loadDetail and used by both the recharge request and the deposit history
     * page. It is null before the first successful load.
     */
    private String inpatientNo;
    private UnfinishedPayPresenter presenter;
    /**
     * Read from the evid extra, separately from para. It is forwarded to the detail request, the
     * recharge request and the deposit history page.
     */
    private String evId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hospitalization_detail_nymph);
        ButterKnife.bind(this);

        // Created before anything that loads, because loadDetail and startPayment both go through
        // it.
        handle = new HospitalizationPayService(this);

        ivMenu.setVisibility(View.GONE);
        ivBack.setOnClickListener(this);
        tvDepositDetail.setOnClickListener(this);
        tvCostDetail.setOnClickListener(this);

        // The listener must be set before any pay click, since the presenter reaches
        // onNoUnfinished only through it.
        presenter = new UnfinishedPayPresenter(this);
        presenter.setNoUnfinishedListener(this);

        btnPay.setOnClickListener(this);

        // The overlay shows a loading text until the first loadDetail callback hides it or
        // replaces the text.
        tvNodata.setText("加载中..");
        txtNodata.setVisibility(View.VISIBLE);

        // Registered once per creation and unregistered in onDestroy. The two calls must stay
        // paired.
        receiver = new HospitalizationRecevier();
        IntentFilter filter = new IntentFilter();
        filter.addAction("depost_finish");
        registerReceiver(receiver, filter);
        receiver.setOnDepositBackListener(this);

        // Result code 1 with flag 0 is set up front, so the caller gets this result however the
        // activity finishes unless something later replaces it.
        Intent intent = new Intent();
        intent.putExtra("flag", 0);
        setResult(1, intent);

        etPay.setText("");

        // para must hold JSON. If parsing or any lookup throws, the catch shows a toast,
        // loadDetail never runs, and the loading overlay stays on screen.
        String para = getIntent().getStringExtra("para");
        evId = getIntent().getStringExtra("evid");
        try {
            DataObject dataObject = DataObject.parseJSON(para);
            // Concatenating with "" turns each value into a String, so a null result becomes the
            // four-letter text null.
            hospName = dataObject.get("bee_hosp_name") + "";
            prId = dataObject.get("prid") + "";
            String name = dataObject.getString("name");
            tvHospName.setText(name);
            objectId = dataObject.get("objectid") + "";

            beeHospId = dataObject.get("bee_hosp_id") + "";
            status = dataObject.getString("status");

            if ("cy".equals(status)) {
                llBottom.setVisibility(View.GONE);
            } else {
                llBottom.setVisibility(View.VISIBLE);
            }

            loadDetail();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "系统异常", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Requests the stay's base info with the four ids and fills the screen. It runs at startup and
     * again after a successful deposit broadcast, and each success also empties the amount field.
     */
    private void loadDetail() {
        handle.getInHospBaseMsg(prId, beeHospId, objectId, evId, new ResponseHandler.ResponseCallback() {
            @Override
            public void onError(Response errorResponse) {
                tvNodata.setText("服务器异常");
                txtNodata.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(Response response, String parsedData) {
                try {
                    // Resets the overlay text before hiding the overlay, so a later error shows
                    // its own message rather than a stale one.
                    tvNodata.setText("加载中..");
                    txtNodata.setVisibility(View.GONE);
                    DataObject dataObject = DataObject.parseJSON(parsedData);
                    String feeAmount = dataObject.get("fee_amount") + "";
                    prePay = dataObject.get("pre_pay") + "";
                    String bedInfo = dataObject.get("be_in_hosp_info") + "";
                    inpatientNo = dataObject.get("zyh") + "";

                    // An empty value hides the whole basic-info block instead of showing a blank
                    // row.
                    if (StringUtils2.isEmptyOrNull(bedInfo)) {
                        llBaseInfo.setVisibility(View.GONE);
                    } else {
                        tvBasicInfo.setText(bedInfo);
                        llBaseInfo.setVisibility(View.VISIBLE);
                    }

                    // Both totals go through formatMoneyOrZero. Each text ends with a prompt that
                    // is followed on screen by the separate clickable detail link view.
                    tvCostInfo.setText("当前总费用" + MoneyFormatter.formatMoneyOrZero(feeAmount) + "元, 点击 ");
                    tvDepositInfo.setText("当前已交押金" + MoneyFormatter.formatMoneyOrZero(prePay) + "元,点击 ");

                } catch (Exception e) {
                    e.printStackTrace();
                    tvNodata.setText("系统异常");
                    txtNodata.setVisibility(View.VISIBLE);
                }

                // This sits outside the try block, so the amount field is cleared even when
                // parsing fails.
                etPay.setText("");
            }

            @Override
            public void onCancel() {
                tvNodata.setText("已取消，请重试");
                txtNodata.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Creates a recharge order for cost, using the stay's ids plus the id card and name stored for
     * the logged-in user. On success it hands the order to PayDepositActivity.
     */
    private void startPayment(final String cost) {

        UserLoginStore userLoginStore = new UserLoginStore(this);

        String idcard = userLoginStore.getIdcard();
        String name = userLoginStore.getName();

        handle.depositRecharge(evId, prId, beeHospId, objectId, hospName, idcard, name, cost, inpatientNo, new ResponseHandler.ResponseCallback() {
            @Override
            public void onError(Response errorResponse) {

            }

            @Override
            public void onSuccess(Response response, String parsedData) {


                try {
                    DataObject dataObject = DataObject.parseJSON(parsedData);
                    ArrayList<DataObject> yhds = dataObject.getDataStore("yhds");
                    String selfpayflag = dataObject.get("selfpayflag") + "";
                    String sorderId = dataObject.get("sorderid") + "";
                    Intent intent = new Intent();
                    intent.setClass(HospitalizationDetailActivity.this, PayDepositActivity.class);

                    // Only the first entry of yhds is used, and its yhdm is passed on. A missing
                    // or empty list shows an error dialog and opens no page.
                    if (yhds != null && yhds.size() > 0) {
                        DataObject yhdDo = yhds.get(0);
                        String yhdm = yhdDo.getString("yhdm");
                        intent.putExtra("yhdm", yhdm);
                        intent.putExtra("hosp_name", hospName);
                        intent.putExtra("cost", cost);
                        intent.putExtra("selfpayflag", selfpayflag);
                        intent.putExtra("prid", prId);
                        intent.putExtra("sorderid", sorderId);
                        // Started without expecting a result. This screen refreshes only when
                        // onDepositBack is called.
                        startActivity(intent);
                    } else {
                        DialogUtils.showErrorDialogOnUiThread(HospitalizationDetailActivity.this, "获取支付方式失败");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    DialogUtils.showErrorDialogOnUiThread(HospitalizationDetailActivity.this, "系统异常");
                }
            }

            @Override
            public void onCancel() {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerReceiver in onCreate.
        unregisterReceiver(receiver);
    }

    @Override
    public void onDepositBack(boolean isSuccess) {
        if (isSuccess) {
            etPay.setText("");
            loadDetail();
        }
    }

    @Override
    public void onNoUnfinished() {
        String cost = etPay.getText().toString();
        AmountValidator validator = new AmountValidator(this);
        if (validator.validate(cost, "请输入交纳金额")) {
            startPayment(cost);
        }
    }

    @Override
    public void onClick(View v) {
        // One Intent is created for every click, but only the two branches that open a page fill
        // it.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Forwards prePay as all_cost and inpatientNo as zyh. Both are null if loadDetail has
            // not yet succeeded.
            case R.id.tv_deposit_detail:
                intent.setClass(HospitalizationDetailActivity.this, HospitalizationDepositActivity.class);
                intent.putExtra("bee_hosp_id", beeHospId);
                intent.putExtra("bee_hosp_name", hospName);
                intent.putExtra("objectid", objectId);
                intent.putExtra("prid", prId);
                intent.putExtra("zyh", inpatientNo);
                intent.putExtra("status", status);
                intent.putExtra("evid", evId);
                intent.putExtra("all_cost", prePay);
                startActivity(intent);
                break;
            case R.id.tv_cost_detail:
                intent.setClass(HospitalizationDetailActivity.this, HospitalizationPaymentDetailActivity.class);
                intent.putExtra("bee_hosp_id", beeHospId);
                intent.putExtra("bee_hosp_name", hospName);
                intent.putExtra("prid", prId);
                intent.putExtra("objectid", objectId);
                startActivity(intent);
                break;
            case R.id.btn_pay:
                // The button does not pay directly: it runs the unfinished-order query with two
                // empty arguments, and payment continues in onNoUnfinished.
                presenter.queryUnfinishedOrders("", "");
                break;
            default:
                break;
        }
    }
}
