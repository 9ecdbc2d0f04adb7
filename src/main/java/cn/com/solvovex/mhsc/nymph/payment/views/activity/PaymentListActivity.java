/*
 * Shows a hospital payment page: a web view displays the order details, and a list lets the user
 * pick a payment method before paying. onCreate reads prid, bee_hosp_id, objectid and
 * bee_hosp_name from the first row of the JSON "para" extra and loads getadvice.html. Once the
 * page finishes loading, loadPayMethods fetches the method list and also pushes the raw response
 * into the page through updateContent. The page reports back through the bridge's onMessage, which
 * stores the text in advices and triggers calculatePayAmount; the pay button opens only when both
 * the amount (amountReady) and the methods are in place. Paying first checks for an unfinished
 * process and either offers to resume it or starts PaymentFlowActivity, whose return reloads the
 * method list.
 */
package cn.com.solvovex.mhsc.nymph.payment.views.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.nymph.payment.handlers.interfaces.MessageCallback;
import cn.com.solvovex.mhsc.nymph.payment.models.PayMethodModel;
import cn.com.solvovex.mhsc.nymph.payment.views.adapter.PayMethodAdapter;
import cn.com.solvovex.mhsc.payment.bridge.PaymentApi;
import cn.com.solvovex.mhsc.payment.bridge.PaymentJsBridge;
import cn.com.solvovex.mhsc.utils.ConfirmDialogHelper;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.utils.log.LogUtils;
import cn.com.solvovex.mhsc.utils.webview.WebViewHelper;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.solvovex.framework.util.DataObject;
import com.solvovex.framework.util.DataStore;
import com.solvovex.framework.util.DataStoreUtil;
import com.tencent.smtt.sdk.WebView;

import java.util.ArrayList;

public class PaymentListActivity extends BaseActivity implements View.OnClickListener,
        PayMethodAdapter.PayMethodClickListener, MessageCallback {


    /**
     * Log tag, e.g. "Debug_PaymentListActivity".
     */
    private String tag = "Debug_" + PaymentListActivity.class.getSimpleName();
    /**
     * Latest message text from the web page, set in onMessage; sent unchanged to calculatePayment
     * and forwarded to PaymentFlowActivity when a new flow starts.
     */
    private String advices;
    /**
     * Total as a string, taken from the "zje" field of the calculation response; reset to "0"
     * whenever calculation fails, so the shown cost falls back to 0元.
     */
    private String payAmount="0";
    /**
     * Set only by calculatePayAmount's success and cancel branches; loadPayMethods reads it so
     * that a method list arriving first does not enable paying early.
     */
    private boolean amountReady;//缴费金额已算出



    /**
     * Defaults to the first loaded method's id and changes on list clicks; passed as method_id
     * when a new flow starts.
     */
    private String methodId;//缴费方式
    /**
     * Only assigned in onPayMethodClick; nothing else in this class reads it.
     */
    private String methodName;//当前的缴费方式名称


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_home)
    TextView ivHome;
    @BindView(R.id.label_toolbar_center)
    TextView labelToolbarCenter;
    @BindView(R.id.iv_cancle)
    TextView ivCancle;
    @BindView(R.id.toolbar_bank)
    Toolbar toolbarBank;
    @BindView(R.id.rl_toobar)
    RelativeLayout rlToobar;
    @BindView(R.id.wv_detail)
    WebView wvDetail;
    @BindView(R.id.tv_cost_label)
    TextView tvCostLabel;
    @BindView(R.id.tv_reimbursement_label)
    TextView tvReimbursementLabel;
    @BindView(R.id.tv_reimbursement)
    TextView tvReimbursement;
    @BindView(R.id.tv_numleft_label)
    TextView tvNumleftLabel;
    @BindView(R.id.tv_numleft)
    TextView tvNumleft;
    @BindView(R.id.rv_pay_container)
    RecyclerView rvPayContainer;
    @BindView(R.id.tv_self_label)
    TextView tvSelfLabel;
    @BindView(R.id.tv_cost)
    TextView tvCost;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.iv_pay_icon)
    ImageView ivPayIcon;
    @BindView(R.id.tv_pay_method)
    TextView tvPayMethod;
    @BindView(R.id.btn_pay)
    LinearLayout btnPay;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.tv_txt)
    TextView tvTxt;
    @BindView(R.id.txt_nodata)
    LinearLayout txtNodata;

    /**
     * Shared with payMethodAdapter; it is cleared and refilled in place rather than replaced, so
     * the adapter keeps seeing the same instance.
     */
    private ArrayList<PayMethodModel> payMethods;
    private PayMethodAdapter payMethodAdapter;

    /**
     * Used for the amount calculation and the method query; startPaymentProcess builds its own
     * PaymentApi instead.
     */
    private PaymentApi presenter;
    private WebViewHelper webViewHelper;



    /**
     * Values read from the "para" JSON in onCreate; param keeps the raw string for the resume
     * dialog. If parsing fails they stay null.
     */
    private String param,prid, beeHospId, objectId, beeHospName;

    //******************************* 计算消息中的缴费金额 S *****************************************/
    private void calculatePayAmount() {

        // Paying is blocked while the request runs so a stale amount cannot be submitted;
        // amountReady is cleared for the same reason, because loadPayMethods consults it.
        setPayButton("计算缴费额...", R.color.deepgray);
        btnPay.setClickable(false);
        amountReady = false;

        presenter.calculatePayment(prid, beeHospId, advices, new ResponseHandler.ResponseCallback() {
            @Override
            public void onError(Response response) {
                // On error the shown cost drops to 0元, the button text turns grey and clicks are
                // blocked.
                payAmount="0";
                setAmountText(payAmount,tvCost);
                setPayButton("去缴费", R.color.deepgray);
                btnPay.setClickable(false);
            }

            @Override
            public void onSuccess(Response data, String responseStr) {
                try {
                    DataObject jsonObj = DataObject.parseJSON(responseStr);
                    // zje is the total; num is shown in brackets next to it, e.g. num 3 is
                    // displayed as "(3)".
                    payAmount=""+jsonObj.get("zje");//总费用金额
                    String cfh=""+jsonObj.get("num");
                    tvNum.setText("("+cfh+")");

                    setAmountText(payAmount,tvCost);
                    setPayButton("去缴费", R.color.colorPrimary);
                    btnPay.setClickable(true);
                    amountReady = true;
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(PaymentListActivity.this, "缴费金额计算失败，请重试", Toast.LENGTH_LONG).show();
                    payAmount="0";
                    setAmountText(payAmount,tvCost);
                    setPayButton("去缴费", R.color.deepgray);
                    btnPay.setClickable(false);
                }
            }

            @Override
            public void onCancel() {
                // Cancel keeps whatever payAmount was last set (initially "0") and still enables
                // paying, as the toast tells the user.
                Toast.makeText(PaymentListActivity.this, "缴费金额计算已取消，现按照显示的金额进行缴费", Toast.LENGTH_LONG).show();

                setPayButton("去缴费", R.color.colorPrimary);
                btnPay.setClickable(true);
                amountReady = true;
            }
        });

    }
    //******************************* 计算消息中的缴费金额 E *****************************************/


    /**
     * 获取支付方式列表
     */
    private void loadPayMethods() {

        // Queries the payment methods for this prid, hospital and objectid; called after the page
        // loads and again after PaymentFlowActivity returns.
        presenter.queryJfsqdListByObject(prid, beeHospId, objectId, new ResponseHandler.ResponseCallback() {
            @Override
            public void onError(Response data) {
                tvTxt.setText("服务器异常");
                txtNodata.setVisibility(View.VISIBLE);
                btnPay.setClickable(false);
            }

            @Override
            public void onSuccess(Response data, String responseStr) {
                // The raw response goes to the page's updateContent function before parsing, so
                // the page is updated even if reading the methods below fails.
                String jscode = "javascript:updateContent(" + responseStr + ")";
                webViewHelper.runScript(jscode);

                txtNodata.setVisibility(View.GONE);
                try {
                    // Clearing before refilling keeps a reload after onActivityResult from
                    // appending duplicates.
                    if (payMethods != null && payMethods.size() > 0) {
                        payMethods.clear();
                    }
                    DataObject object = DataObject.parseJSON(responseStr);
                    DataStore store = object.getDataStore("methods");
                    if (store != null && store.size() > 0) {
                        for (int i = 0; i < store.size(); i++) {
                            DataObject inner = store.getRow(i);
                            String id = inner.getString("method_id");
                            String name = inner.getString("method_name");
                            PayMethodModel payMethod = new PayMethodModel();
                            // Only the ids "Alipay" and "WeChat" get an icon here; other ids keep
                            // the model's default icon id.
                            if ("Alipay".equals(id)) {
                                payMethod.setIconId(R.mipmap.icon_zfb);
                            } else if ("WeChat".equals(id)) {
                                payMethod.setIconId(R.mipmap.icon_wx);
                            }
                            payMethod.setmId(id);
                            payMethod.setMethodName(name);
                            payMethods.add(payMethod);
                        }
                        payMethodAdapter.notifyDataSetChanged();//通知适配器
                        // The first row becomes the default method. Paying stays blocked unless
                        // the amount is already ready; if the methods arrive before the page's
                        // message, calculatePayAmount's success enables the button later.
                        ivPayIcon.setImageResource(payMethods.get(0).getIconId());
                        methodId = payMethods.get(0).getmId();//默认缴费方式
                        btnPay.setClickable(amountReady);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(PaymentListActivity.this, "获取支付方式出错，请重试", Toast.LENGTH_LONG).show();
                    btnPay.setClickable(false);
                }
            }

            @Override
            public void onCancel() {
                // Cancel shows the placeholder with a retry message and blocks paying.
                tvTxt.setText("数据获取已取消，请重试");
                txtNodata.setVisibility(View.VISIBLE);
                btnPay.setClickable(false);
            }
        });

    }


    /**
     * Checks for an unfinished "adpay" process for this prid and objectid before paying; para is
     * used only when resuming one.
     */
    private void startPaymentProcess(String para) {
        try {
            //判断该账户是否有其他未完成的流程
            PaymentApi paymentApi = new PaymentApi(PaymentListActivity.this);

            paymentApi.hasRunningProcess("adpay", prid, objectId, new ResponseHandler.ResponseCallback() {
                @Override
                public void onSuccess(Response data, String responseStr) {
                    try {
                        DataObject output = DataObject.parseJSON(responseStr);
                        // hasRunningProcess is compared as text, so only a value printing as "1"
                        // counts as running; any other value starts a new flow.
                        if ("1".equals("" + output.get("hasRunningProcess"))) {
                            String piid = output.getString("piid");
                            showUnhandledBillsDialog(piid, para);
                        } else {//启动一个新的流程
                            // A new flow gets the individual fields, including the current amount
                            // and method, rather than the raw para string.
                            Intent intent = new Intent(PaymentListActivity.this, PaymentFlowActivity.class);
                            intent.putExtra("prid",prid);
                            intent.putExtra("bee_hosp_id",beeHospId);
                            intent.putExtra("advices",advices);
                            intent.putExtra("zje",payAmount);
                            intent.putExtra("method_id",methodId);

                            // Request code 1; onActivityResult does not check it and reloads in
                            // every case.
                            startActivityForResult(intent,1);
                        }
                    } catch (Exception e) {


                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(Response data) {

                }

                @Override
                public void onCancel() {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_payment);
        ButterKnife.bind(this);

        // The loading placeholder stays visible until loadPayMethods hides it.
        tvTxt.setText("加载中...");
        txtNodata.setVisibility(View.VISIBLE);

        ivBack.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(this);//返回

        btnPay.setOnClickListener(this);//缴费
        // The button becomes clickable once loadPayMethods has found at least one method and the
        // amount has been computed.
        btnPay.setClickable(false);//上面显示完支付金额才可以缴费


        param=getIntent().getStringExtra("para");
        LogUtils.verbose(tag,"param::"+param);

        try {
            // para is a JSON array and only its first row is used. objectid is read with get and
            // turned into text by concatenation, unlike the string getters used for the other
            // keys.
            DataStore dataStore= DataStoreUtil.parseJSON(param);
            DataObject dataObject=dataStore.getRow(0);
            prid=dataObject.getString("prid");
            beeHospId=dataObject.getString("bee_hosp_id");
            objectId=""+dataObject.get("objectid");
            beeHospName=dataObject.getString("bee_hosp_name","");
        } catch (Exception e) {
            e.printStackTrace();
        }


        labelToolbarCenter.setText(beeHospName);


        presenter = new PaymentApi(PaymentListActivity.this);
        webViewHelper = WebViewHelper.create(PaymentListActivity.this);
        // Page URL is the hospital base URL plus getadvice.html.
        String url = BaseApplication.hospitalThirdUrl + "getadvice.html";
        PaymentJsBridge paymentJsBridge = new PaymentJsBridge();
        // Through the bridge, this activity receives the page's messages in onMessage.
        paymentJsBridge.setOnCalculatePaymentListener(this);
        webViewHelper.setup(wvDetail, paymentJsBridge, url);
        // loadPayMethods waits for the page to finish loading because its success path runs
        // updateContent inside that page.
        webViewHelper.setOnWebLoadFinshListener(new WebViewHelper.WebLoadFinishListener() {
            @Override
            public void onLoadFinished() {//网页加载完成后加载支付方式
                loadPayMethods();
            }

        });

        // Creates payMethods and the adapter, which loadPayMethods' success path fills.
        initPayMethodList();
    }


    private void initPayMethodList() {
        payMethods=new ArrayList<>();
        payMethodAdapter=new PayMethodAdapter(PaymentListActivity.this,payMethods);
        rvPayContainer.setAdapter(payMethodAdapter);
        rvPayContainer.setLayoutManager(new LinearLayoutManager(PaymentListActivity.this));
        payMethodAdapter.setOnPayMethodClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // The button is disabled before starting so repeated taps cannot launch two checks;
            // onActivityResult re-enables it.
            case R.id.btn_pay:{//缴费
                btnPay.setClickable(false);
                pay();
                break;
            }
        }
    }

    //支付
    private void pay() {
        startPaymentProcess(param);
    }

    /**
     * 设置缴费金额的文字
     */
    private void setAmountText(String payAmount, TextView textView) {
        // Appends the unit and colours only that character, e.g. "12.5" becomes "12.5元",
        // indexOf("元") is 4, and the span covers 4 to 5.
        payAmount = payAmount + "元";
        SpannableStringBuilder builder = new SpannableStringBuilder(payAmount);
        // Context.getColor needs API 23 (M); older versions use the Resources method.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(getColor(R.color.blackthree));
            builder.setSpan(colorSpan, payAmount.indexOf("元"), payAmount.indexOf("元") + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        } else {
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.blackthree));
            builder.setSpan(colorSpan, payAmount.indexOf("元"), payAmount.indexOf("元") + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }
        textView.setText(builder);

    }


    /**
     * 设置去缴费时的状态信息
     */
    private void setPayButton(String msg, int color) {
        tvPayMethod.setText(msg);
        // Same API split as setAmountText; color must be a colour resource id, not a colour value.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            tvPayMethod.setTextColor(getColor(color));
        } else {
            tvPayMethod.setTextColor(getResources().getColor(color));
        }
    }


    /**
     * Resuming passes the original para, the running piid and type "pay" to PaymentFlowActivity;
     * denying does nothing, so the pay button keeps the state onClick gave it.
     */
    private void showUnhandledBillsDialog(final String piid, final String para) {
        String msg = getString(R.string.string_unhandled_bills);
        ConfirmDialogHelper.getInstance(this)
                .showConfirmDialog("缴费提醒"
                        , msg
                        , "确定"
                        , "取消"
                        , new ConfirmDialogHelper.ConfirmListener() {
                            @Override
                            public void onConfirm() {
                                final Intent intent = new Intent();
                                intent.setClass(PaymentListActivity.this, PaymentFlowActivity.class);
                                intent.putExtra("title","医院名称");
                                intent.putExtra("para", para);
                                intent.putExtra("piid",piid);
                                intent.putExtra("type", "pay");
                                startActivityForResult(intent,1);
                            }

                            @Override
                            public void onDeny() {

                            }

                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return from PaymentFlowActivity, whatever the result code, re-enables paying and
        // reloads the methods, which also re-sends the response to the page.
        btnPay.setClickable(true);
        loadPayMethods();//重新加载缴费列表
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The web view is destroyed explicitly and the reference dropped.
        if (wvDetail != null) {
            wvDetail.destroy();
            wvDetail = null;
        }
    }

    @Override
    public void onMessage(String message) {//通知有新消息
        this.advices=message;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                calculatePayAmount();//计算缴费金额
            }
        });

    }

    @Override
    public void onPayMethodClick(PayMethodModel payMethod) {
        // Marks exactly the items whose id equals the clicked one as selected; if two items shared
        // an id, both would show as selected.
        methodName=payMethod.getMethodName();
        methodId=payMethod.getmId();//支付方式id
        ivPayIcon.setImageResource(payMethod.getIconId());
        ivPayIcon.invalidate();

        for(int i=0;i<payMethods.size();i++){
            if(payMethod.getmId().equals(payMethods.get(i).getmId())){
                payMethods.get(i).setSelected(true);
            }else{
                payMethods.get(i).setSelected(false);
            }
        }
        payMethodAdapter.notifyDataSetChanged();
    }



}
