/*
 * Shows the details of one visit event and leads from unpaid items into payment. onCreate parses
 * the JSON passed as "para", fills the header and calls loadDetail. loadDetail's response picks
 * one of three renderings by advice_type: a wrapped herbal text block, a cost-item text block, or
 * a RecyclerView list built from eventModels. Pressing btnPay asks UnfinishedPayPresenter to check
 * for unfinished orders, and its onNoUnfinished callback starts loadObjectList. For several
 * documents that opens PaymentActivity; for exactly one it chains requestTotalFee and
 * requestPayOrder, then opens PaymentFlowActivity directly or from a tip popup, passing shared
 * fields such as prid, hospId, payMethods and the amounts.
 */
package cn.com.solvovex.mhsc.nymph.payment.views.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.nymph.payment.handlers.interfaces.PaymentFinshBroast;
import cn.com.solvovex.mhsc.nymph.payment.models.EventDetailModel;
import cn.com.solvovex.mhsc.nymph.payment.views.adapter.PayMentDetailAdapter;
import cn.com.solvovex.mhsc.payment.bridge.PaymentApi;
import cn.com.solvovex.mhsc.trustee.ui.TrusteePopup;
import cn.com.solvovex.mhsc.presenter.unfinishedpay.UnfinishedPayPresenter;
import cn.com.solvovex.mhsc.utils.AppDateUtils;
import cn.com.solvovex.mhsc.utils.MoneyFormatter;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.utils.display.DialogUtils;
import cn.com.solvovex.mhsc.utils.log.Logger2;
import cn.com.solvovex.mhsc.utils.text.StringUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.solvovex.framework.util.DataObject;
import com.solvovex.framework.util.DataStore;

import java.util.ArrayList;

/**
 * Acts as the click listener only for btnPay, and as the presenter's no-unfinished listener so the
 * payment chain can resume once that check passes.
 */
public class PaymentDetailActivity extends BaseActivity implements View.OnClickListener, UnfinishedPayPresenter.OnNoUnfinishedListener {
    /**
     * Used only by the verbose log call in onDestroy.
     */
    private String logTag = "Debug_" + PaymentDetailActivity.class.getSimpleName();

    @BindView(R.id.tv_doc_name_label)
    TextView tvDocNameLabel;
    @BindView(R.id.tv_doc_name)
    TextView tvDocName;
    @BindView(R.id.tv_cost)
    TextView tvCost;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_dept)
    TextView tvDept;
    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_menu)
    TextView tvMenu;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.tv_sfxm_value)
    TextView tvSfxmValue;

    @BindView(R.id.tv_sfxm_label)
    TextView tvSfxmLabel;
    @BindView(R.id.tv_hosp_name)
    TextView tvHospName;
    @BindView(R.id.rv_payment_list)
    RecyclerView rvPaymentList;
    @BindView(R.id.rl_header)
    RelativeLayout rlHeader;

    @BindView(R.id.ll_cost_info)
    LinearLayout llCostInfo;

    @BindView(R.id.ll_jyjc)
    LinearLayout llJyjc;
    @BindView(R.id.ll_bottpm)
    LinearLayout llBottpm;
    @BindView(R.id.tv_doc_name_label1)
    TextView tvDocNameLabel1;
    @BindView(R.id.tv_doc_name1)
    TextView tvDocName1;
    @BindView(R.id.tv_cost1)
    TextView tvCost1;
    @BindView(R.id.tv_jyxm_label)
    TextView tvJyxmLabel;
    @BindView(R.id.tv_jyxm_value)
    TextView tvJyxmValue;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.rl_unpay)
    RelativeLayout rlUnpay;
    @BindView(R.id.ll_payed)
    LinearLayout llPayed;
    @BindView(R.id.tv_sign)
    TextView tvSign;

    /**
     * Its clickability is turned off by requestTotalFee and turned back on by the callbacks of
     * requestTotalFee and requestPayOrder, which blocks repeat taps while a fee request is in
     * flight.
     */
    @BindView(R.id.btn_pay)
    Button btnPay; //btn_pay
    /**
     * The same list instance is given to the adapter in onCreate, so models that showPaymentList
     * appends show up after loadDetail calls notifyDataSetChanged.
     */
    private ArrayList<EventDetailModel> eventModels;
    private PayMentDetailAdapter adapter;

    @BindView(R.id.tv_notes)
    TextView tvNotes;

    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    @BindView(R.id.txt_nodata)
    RelativeLayout txtNodata;


    @BindView(R.id.rl_herbal)
    RelativeLayout rlHerbal;
    /**
     * Filled in onCreate as "" + value from the parsed para JSON, so a null value becomes the text
     * "null" rather than a null reference.
     */
    private String prid, objectId, patientCode, hospId, medicalCardNo, para, hospName;
    /**
     * Set as the result in onCreate with flag 0; loadDetail's success handler later writes flag 1
     * and the index into this same Intent object.
     */
    private Intent resultIntent;
    private PaymentFinshBroast finishReceiver;
    private PaymentApi paymentService;
    /**
     * Holds one row per document, with objectid and zje, built by loadObjectList; its toJSON
     * output is the body sent to both calculatePayment and createSOrder.
     */
    private DataStore paymentStore;
    /**
     * Filled from the yhdm value of each entry in the createSOrder response's yhds list and
     * forwarded as the "methods" extra.
     */
    private ArrayList<String> payMethods;
    /**
     * Copied from the createSOrder response in requestPayOrder and forwarded unchanged as extras
     * to PaymentFlowActivity.
     */
    private String selfPayFlag, personalAccountPay, personalBalance, personalPay, insuranceCoverage, insuranceDeduction, sOrderId;
    /**
     * Read from the "index" extra, defaulting to 0, and echoed back in resultIntent once the
     * detail loads.
     */
    private int selectedIndex;
    private UnfinishedPayPresenter presenter;
    /**
     * Used only to delay the herbal text wrapping by 200 ms.
     */
    private Handler handler;
    /**
     * Shared scratch buffer; showHerbalItems and showCostItems each reset it with setLength(0)
     * before writing, and the delayed runnable in showHerbalItems reads it later.
     */
    private StringBuffer textBuffer;


    @BindView(R.id.tv_herbal)
    TextView tvHerbal;

    /**
     * Joins herbal items so wrapTextBySeparator knows where lines may break; showCostItems
     * reassigns this field to "、", and later reads of separator see that value.
     */
    private String separator = "&&&";

    @BindView(R.id.tv_herbal_num)
    TextView tvHerbalNum;
    @BindView(R.id.tv_herbal_usage)
    TextView tvHerbalUsage;
    /**
     * Only the value "1" shows the unpaid block for an "unpaid" event; any other value, including
     * null, shows the paid block marked expired.
     */
    private String isPay;

    /**
     * 传入事件ID查询就诊流程单据
     */
    private void loadObjectList(String hospid, String eventId, String appyno) {
        // Asks for the documents under an event. On success, exactly one document leads straight
        // to fee calculation, while several are handed to PaymentActivity as the raw response. The
        // appyno argument is sent as the third query value.
        paymentService.queryJfsqdList(hospid, eventId, appyno, new ResponseHandler.ResponseCallback() {
            /**
             * 成功则返回字符串数据，若成功否则回调错误信息
             */
            @Override
            public void onSuccess(Response mResponse, String callString) {
                try {
                    // The response must carry an "object_list" array; a parse failure lands in the
                    // outer catch and shows a parse error dialog.
                    DataObject responseStore = DataObject.parseJSON(callString);
                    ArrayList<DataObject> objectList = responseStore.getDataStore("object_list");
                    // Cleared on every successful response, so pressing pay again does not add to
                    // rows from an earlier response.
                    paymentStore.clear();
                    if (objectList != null && objectList.size() > 0) {
                        for (int i = 0; i < objectList.size(); i++) {
                            DataObject dataStore = new DataObject();
                            String objeId = objectList.get(i).getString("objectid");
                            // The "" + prefix turns total_cost into a string whatever type the
                            // parser returned; a missing value becomes "null".
                            String zJe = "" + objectList.get(i).get("total_cost");
                            dataStore.put("objectid", objeId);
                            dataStore.put("zje", zJe);
                            paymentStore.addRow(dataStore);
                        }

                        // With one document, the fee is computed from paymentStore at once; for
                        // example, a list of three rows instead forwards para and the whole
                        // response string to PaymentActivity.
                        if (objectList.size() == 1) {
                            try {
                                requestTotalFee();
                            } catch (Exception e) {
                                e.printStackTrace();
                                DialogUtils.showErrorDialogOnUiThread(PaymentDetailActivity.this, "信息异常，请稍后再试");
                            }
                        } else {
                            Intent intent = new Intent(PaymentDetailActivity.this, PaymentActivity.class);
                            intent.putExtra("para", para);
                            intent.putExtra("data", callString);
                            startActivity(intent);
                        }
                    } else {
                        // A missing or empty object_list ends here with an error dialog and no
                        // navigation.
                        DialogUtils.showErrorDialogOnUiThread(PaymentDetailActivity.this, "信息异常，请稍后再试");
                    }
                } catch (Exception e) {
                    DialogUtils.showErrorDialogOnUiThread(PaymentDetailActivity.this, "数据解析出错");
                    e.printStackTrace();
                }
            }

            /**
             * 失败回调错误信息
             */
            @Override
            public void onError(Response mResponse) {

            }

            @Override
            public void onCancel() {

            }
        });

    }


    private PopupWindow tipPopup;

    /**
     * Opens a dimmed, centred popup that shows showText with two buttons. One only closes the
     * popup; the other opens PaymentFlowActivity with advices and zje as passed in, plus the
     * fields requestPayOrder stored.
     */
    private void showPaymentTip(String showText, String advices, String zje) {
        // The window alpha is set to 0.2 while the popup shows; the dismiss listener below sets it
        // back to 1.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.2f;
        if (0.2f == 1) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        getWindow().setAttributes(lp);

        // The popup is sized from the screen, not from this activity's layout.
        final int width = getResources().getDisplayMetrics().widthPixels;
        final int height = getResources().getDisplayMetrics().heightPixels;
        tipPopup = new PopupWindow(PaymentDetailActivity.this);
        // Integer math multiplies before dividing, so a 1080-pixel wide screen gives 1080 * 4 / 5
        // = 864 pixels.
        tipPopup.setWidth(width * 4 / 5);
        tipPopup.setHeight(height * 4 / 5);
        View contentView = LayoutInflater.from(PaymentDetailActivity.this).inflate(R.layout.layout_poup_tip, null);
        TextView tvTip = contentView.findViewById(R.id.tv_content);
        tvTip.setText(showText);
        // This button only dismisses the popup and leaves the dim to the dismiss listener.
        Button btnIdentification = contentView.findViewById(R.id.btn_identification);
        Button btnPay = contentView.findViewById(R.id.btn_pay);

        // The null and isShowing checks keep a repeat tap from dismissing a popup that is already
        // gone.
        btnIdentification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (tipPopup != null && tipPopup.isShowing()) {
                    tipPopup.dismiss();
                }
            }
        });

        // This listener uses the popup's own button, found by the same id as the field btnPay, not
        // the activity's btnPay.
        btnPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup button is disabled while the Intent is built and started, then
                // re-enabled on both the normal and the error path.
                btnPay.setClickable(false);
                try {
                    // The advices and zje extras come from this method's arguments; every other
                    // extra comes from fields filled by requestPayOrder.
                    Intent intent = new Intent();
                    intent.setClass(PaymentDetailActivity.this, PaymentFlowActivity.class);
                    intent.putExtra("prid", prid);
                    intent.putExtra("bee_hosp_id", hospId);
                    intent.putStringArrayListExtra("methods", payMethods);
                    intent.putExtra("selfpayflag", selfPayFlag);
                    intent.putExtra("advices", advices);
                    intent.putExtra("zje", zje);
                    intent.putExtra("hospName", hospName);
                    intent.putExtra("grzhzf", personalAccountPay);
                    intent.putExtra("grzhye", personalBalance);
                    intent.putExtra("bcnrtcfw", insuranceCoverage);
                    intent.putExtra("zf", personalPay);
                    intent.putExtra("sorderid", sOrderId);
                    intent.putExtra("ybfdje", insuranceDeduction);
                    startActivity(intent);
                    btnPay.setClickable(true);


                } catch (Exception e) {
                    DialogUtils.showErrorDialogOnUiThread(PaymentDetailActivity.this, "系统异常");
                    e.printStackTrace();
                    btnPay.setClickable(true);
                }
            }
        });
        // setFocusable(true) lets the popup take input focus, and setOutsideTouchable(false) keeps
        // taps outside it from dismissing it.
        tipPopup.setContentView(contentView);
        tipPopup.setFocusable(true);
        tipPopup.setOutsideTouchable(false);
        tipPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores full window alpha and clears the dim flag, which undoes the settings
                // made when the popup opened.
                WindowManager.LayoutParams lp = PaymentDetailActivity.this.getWindow().getAttributes();
                lp.alpha = 1F;
                if (1F == 1) {
                    PaymentDetailActivity.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                } else {
                    PaymentDetailActivity.this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                }
                PaymentDetailActivity.this.getWindow().setAttributes(lp);

            }
        });

        // Context.getDrawable(int) needs API 21 or later; older devices go through
        // Resources.getDrawable.
        Drawable backgroundDrawable = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            backgroundDrawable = this.getDrawable(R.drawable.bg_poup_tip);
        } else {
            backgroundDrawable = this.getResources().getDrawable(R.drawable.bg_poup_tip);
        }


        tipPopup.setBackgroundDrawable(backgroundDrawable);

        // tipPopup was just created above and is not yet showing, so this reaches the
        // showAtLocation branch.
        if (tipPopup.isShowing()) {
            tipPopup.dismiss();
        } else {
            // The currently focused view only supplies the window to attach to; Gravity.CENTER
            // with zero offsets centres the popup on screen.
            tipPopup.showAtLocation(this.getCurrentFocus(), Gravity.CENTER, 0, 0);
        }
    }


    /**
     * Called back by UnfinishedPayPresenter after the check started in onClick finds no unfinished
     * orders. The field objectId is passed as the event id and prid as the appyno argument.
     */
    @Override
    public void onNoUnfinished() {
        loadObjectList(hospId, objectId, prid);
    }

    /**
     * Only btnPay registers this activity as its listener; the pay flow always begins with the
     * unfinished-order check, using an empty second argument.
     */
    @Override
    public void onClick(View v) {
        presenter.queryUnfinishedOrders(hospId, "");
    }

    /**
     * Sets up views, result, broadcast receiver and presenter, then reads the launch Intent,
     * chooses the status block and starts loadDetail.
     */
    @SuppressWarnings("ConstantConditions")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_detail);
        ButterKnife.bind(this);
        tvNotes.setVisibility(View.GONE);
        // finish() only requests closing; the rest of onCreate still runs, so the receiver is
        // still registered and onDestroy can unregister it.
        if (savedInstanceState != null) {
            finish();
        }

        // Until loadDetail succeeds, the caller gets result code 1 with flag 0.
        resultIntent = new Intent();
        resultIntent.putExtra("flag", 0);
        setResult(1, resultIntent);
        ivMenu.setVisibility(View.GONE);

        // Created on the main thread, so runnables posted to it run on the UI thread.
        handler = new Handler();
        paymentService = new PaymentApi(this);
        // The receiver listens for the "pay_finish" action and is given this activity; it must
        // stay registered until the unregister call in onDestroy.
        finishReceiver = new PaymentFinshBroast(this);
        IntentFilter filter = new IntentFilter("pay_finish");
        registerReceiver(finishReceiver, filter);
        paymentStore = new DataStore();
        ivBack.setVisibility(View.VISIBLE);
        payMethods = new ArrayList<>();


        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The loading message stays visible until loadDetail's callback hides it or replaces it
        // with an error or empty message.
        tvNodata.setText("加载中...");
        txtNodata.setVisibility(View.VISIBLE);
        eventModels = new ArrayList<>();
        // Starts empty; rows appear only through showPaymentList and the later
        // notifyDataSetChanged.
        adapter = new PayMentDetailAdapter(this, eventModels);
        rvPaymentList.setLayoutManager(new LinearLayoutManager(this));
        rvPaymentList.setAdapter(adapter);
        // Kept as a field because loadObjectList forwards this same string to PaymentActivity.
        para = getIntent().getStringExtra("para");
        tvHospName.setVisibility(View.VISIBLE);

        // Removes tvMenu's compound drawables before it is passed to
        // TrusteePopup.refreshTrusteeView.
        tvMenu.setCompoundDrawables(null, null, null, null);
        TrusteePopup.refreshTrusteeView(tvMenu);


        textBuffer = new StringBuffer();

        // The presenter gets this activity as its listener, so onNoUnfinished is how control comes
        // back after the check.
        presenter = new UnfinishedPayPresenter(this);
        presenter.setNoUnfinishedListener(this);

        // Passed on to loadDetail as the event id for the detail request.
        String eventId = getIntent().getStringExtra("evid");

        isPay = getIntent().getStringExtra("is_pay");

        // A switch on a String needs a non-null value, so a launch Intent without "evtId" throws a
        // NullPointerException here.
        String event = getIntent().getStringExtra("evtId");
        switch (event) {
            // For "unpaid", is_pay decides between the pay area and the paid area marked expired.
            case "unpaid":
                if ("1".equals(isPay)) {
                    rlUnpay.setVisibility(View.VISIBLE);
                    llPayed.setVisibility(View.GONE);
                } else {
                    tvSign.setText("已过期");
                    rlUnpay.setVisibility(View.GONE);
                    llPayed.setVisibility(View.VISIBLE);

                }

                break;
            // Each known status sets its sign text; an unknown value keeps tvSign's existing text
            // but still shows the paid block.
            default:
                switch (event) {
                    case "paySuccess":
                        tvSign.setText("已交费");
                        break;
                    case "mediExamReport":
                        tvSign.setText("未拿报告");
                        break;
                    case "dispenseMed":
                        tvSign.setText("已取药");
                        break;
                    case "refundSucceed":
                        tvSign.setText("已退款");
                        break;
                }
                rlUnpay.setVisibility(View.GONE);
                llPayed.setVisibility(View.VISIBLE);
                break;


        }

        // Read here only so it can be echoed back in resultIntent later.
        selectedIndex = getIntent().getIntExtra("index", 0);


        // Wires the activity's onClick to the pay button; the pay popup's own button is wired
        // separately.
        btnPay.setOnClickListener(this);


        // A parse failure is only logged: no request is made, and the loading message stays
        // visible.
        try {

            DataObject signStore = DataObject.parseJSON(para);
            objectId = "" + signStore.get("objectid");
            patientCode = "" + signStore.get("brbh");
            medicalCardNo = "" + signStore.get("jzkh");
            prid = "" + signStore.get("prid");
            hospId = "" + signStore.get("bee_hosp_id");
            // When hints is not empty or null by StringUtils2's test, the notes view that was
            // hidden above is shown with that text.
            String notes = "" + signStore.get("hints");

            if (!StringUtils2.isEmptyOrNull(notes)) {
                tvNotes.setText(notes);
                tvNotes.setVisibility(View.VISIBLE);
            }


            hospName = "" + signStore.get("bee_hosp_name");
            tvHospName.setText(hospName);
            // Started last, after patientCode and medicalCardNo are set, because loadDetail reads
            // those fields.
            loadDetail(eventId, hospId, objectId, prid);

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Greedy line wrapping: items split on the separator are packed onto lines by measured pixel
     * width, a separator is kept between items on the same line, and a "\n" replaces it at a
     * break. Text with no separator is returned unchanged.
     */
    private String wrapTextBySeparator(TextView tv, String ori) {

        if (ori.contains(separator)) {
            StringBuffer resultBuffer = new StringBuffer();
            Paint paint = tv.getPaint();
            // Before the view has been laid out, getWidth() returns 0, so every non-empty item
            // fails the fit test and lands on its own line.
            float tvWidth = tv.getWidth() - tv.getPaddingLeft() - tv.getPaddingRight();

            StringBuffer temp = new StringBuffer();
            // String.split takes a regular expression; both "&&&" and "、" hold no special
            // characters, so they split literally.
            String[] items = ori.split(separator);
            for (int i = 0; i < items.length; i++) {
                // Trace with a width of 100, separator width 10, A = 40 and B = 60: A gives a temp
                // width of 50 (state 1) and a result of "A&&&". B gives 120 (state 3), so the last
                // separator becomes "\n", i is decremented, and B is retried to give "A\nB&&&".
                String str = items[i];

                //如果str自身都已经超过宽了,比如特别长的字符创
                if (paint.measureText(str) <= tvWidth) {
                    //第一个可以都超不过
                    temp.append(str);
                    // The trailing separator is measured too, so an item fits a line only if it
                    // still fits with a separator after it.
                    temp.append(separator);
                    // temp holds the items on the current line so far; its full measured width
                    // picks the state.
                    int state = compareTextWidth(temp.toString(), paint, tvWidth);
                    switch (state) {
                        // The line still has room, so the item and its separator are kept and temp
                        // carries over.
                        case 1: {
                            //继续
                            resultBuffer.append(str);
                            resultBuffer.append(separator);
                            break;
                        }
                        // An exact fit ends the line after this item, and temp restarts empty for
                        // the next line.
                        case 2: {
                            //continue\n
                            resultBuffer.append(str + "\n");
                            temp.setLength(0);
                            break;
                        }
                        // Overflow: if the item is alone on the line it ends the line by itself;
                        // otherwise the line is broken before it.
                        case 3: {
                            //check,remove :i--
                            if (temp.length() == str.length() + separator.length()) {
                                // The item fits on its own but not with a separator, so it is
                                // placed alone and ended with a newline.
                                resultBuffer.append(str + "\n");
                                temp.setLength(0);
                                break;
                            }
                            // temp holds more than this item only after state-1 appends, so
                            // resultBuffer ends with a separator here; that separator becomes the
                            // line break.
                            resultBuffer.replace(resultBuffer.lastIndexOf(separator), resultBuffer.length(), "\n");
                            temp.setLength(0);
                            // Retries the same item on a fresh line. It fits alone, so the retry
                            // ends in state 1, 2 or the first branch of state 3, and it cannot
                            // loop.
                            i--;
                            break;
                        }
                    }
                } else {
                    // An item wider than the view gets a line of its own: any pending separator is
                    // dropped and the item is wrapped in newlines.
                    if (resultBuffer.toString().endsWith(separator)) {
                        resultBuffer.replace(resultBuffer.lastIndexOf(separator), resultBuffer.length(), "");
                    }
                    resultBuffer.append("\n");
                    resultBuffer.append(str);
                    resultBuffer.append("\n");
                    temp.setLength(0);
                }

            }
            // A final state-1 item leaves a trailing separator in the result; showHerbalItems
            // colours each separator white.
            return resultBuffer.toString();
        } else {
            return ori;
        }
    }

    /**
     * 发起总费用计算请求
     */
    private void requestTotalFee() throws Exception {
        // Disables pay before the request; the callbacks below turn it back on, except on success,
        // where requestPayOrder's callbacks do that. On success the response's zje and the same
        // paymentStore JSON are passed on to requestPayOrder.
        btnPay.setClickable(false);
        paymentService.calculatePayment(prid, hospId, paymentStore.toJSON(), new ResponseHandler.ResponseCallback() {
            @Override
            public void onSuccess(Response mResponse, String callString) {
                try {
                    DataObject dataStore = DataObject.parseJSON(callString);
                    String zje = "" + dataStore.get("zje");
                    //发起就诊流程请求
                    requestPayOrder(zje, paymentStore.toJSON());
                } catch (Exception e) {
                    e.printStackTrace();
                    DialogUtils.showErrorDialogOnUiThread(PaymentDetailActivity.this, "计算交费金额出错");

                    btnPay.setClickable(true);
                }
            }

            @Override
            public void onError(Response mResponse) {
                btnPay.setClickable(true);

            }

            @Override
            public void onCancel() {
                btnPay.setClickable(true);

            }
        });

    }


    /**
     * request the fee
     */
    private void requestPayOrder(String zje, String jsonValue) {
        // Creates the order from the computed zje and the document JSON, then keeps the pay
        // methods and amounts from the response. A non-empty rzlc text goes through
        // showPaymentTip; otherwise PaymentFlowActivity opens directly with the same data plus
        // jzkh and brbh.
        paymentService.createSOrder(prid, zje, jsonValue, hospId, hospName, new ResponseHandler.ResponseCallback() {
            @Override
            public void onSuccess(Response mResponse, String callString) {
                try {
                    // The button is re-enabled first, so it is usable again whichever path the
                    // response takes.
                    btnPay.setClickable(true);
                    DataObject dataStore = DataObject.parseJSON(callString);
                    ArrayList<DataObject> yhdss = dataStore.getDataStore("yhds");
                    // Cleared before refilling, so a second order does not repeat methods; a
                    // missing or empty yhds leaves the list empty.
                    payMethods.clear();
                    if (yhdss != null && yhdss.size() > 0) {
                        for (int i = 0; i < yhdss.size(); i++) {
                            String yhdm = yhdss.get(i).getString("yhdm");
                            payMethods.add(yhdm);
                        }
                    }

                    selfPayFlag = "" + dataStore.get("selfpayflag");

                    String showText = dataStore.getString("rzlc");
                    personalAccountPay = "" + dataStore.get("grzhzf");
                    personalBalance = "" + dataStore.get("grzhye");
                    insuranceCoverage = "" + dataStore.get("bcnrtcfw");
                    personalPay = "" + dataStore.get("zf");
                    insuranceDeduction = "" + dataStore.get("ybfdje");
                    sOrderId = "" + dataStore.get("sorderid");
                    // rzlc decides the path: when it has text, that text is shown in the popup,
                    // and navigation waits for the popup's pay button.
                    if (!StringUtils2.isEmptyOrNull(showText)) {
                        showPaymentTip(showText, jsonValue, zje);
                    } else {
                        Intent intent = new Intent();
                        intent.setClass(PaymentDetailActivity.this, PaymentFlowActivity.class);
                        intent.putExtra("prid", prid);
                        intent.putExtra("bee_hosp_id", hospId);

                        intent.putStringArrayListExtra("methods", payMethods);

                        intent.putExtra("selfpayflag", selfPayFlag);
                        intent.putExtra("advices", jsonValue);
                        intent.putExtra("zje", zje);
                        intent.putExtra("grzhzf", personalAccountPay);
                        intent.putExtra("grzhye", personalBalance);
                        intent.putExtra("bcnrtcfw", insuranceCoverage);
                        intent.putExtra("jzkh", medicalCardNo);
                        intent.putExtra("brbh", patientCode);
                        intent.putExtra("zf", personalPay);
                        intent.putExtra("ybfdje", insuranceDeduction);
                        intent.putExtra("sorderid", sOrderId);
                        intent.putExtra("hospName", hospName);
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    DialogUtils.showErrorDialogOnUiThread(PaymentDetailActivity.this, "数据解析出错");
                    e.printStackTrace();
                    btnPay.setClickable(true);
                }
            }

            @Override
            public void onError(Response mResponse) {
                btnPay.setClickable(true);
            }

            @Override
            public void onCancel() {
                btnPay.setClickable(true);
            }
        });
    }


    /**
     * recovery data to the tvText
     */
    private void showHerbalItems(DataStore records, int num) throws Exception {
        // Shows the herbal layout and builds the text "name quantity unit" for each record, joined
        // by the separator. The quantity is itemnum divided by num, so itemnum 30 with num 3 shows
        // "10", and itemnum 10 with num 4 shows "2.5".
        tvHerbal.setVisibility(View.VISIBLE);
        llJyjc.setVisibility(View.GONE);
        rvPaymentList.setVisibility(View.GONE);
        rlHerbal.setVisibility(View.VISIBLE);

        // Reset so text from an earlier call is not kept.
        textBuffer.setLength(0);
        for (int i = 0; i < records.size(); i++) {
            DataObject dataStore = records.get(i);
            // nums is a double, so nums / num is floating-point division; a num of 0 gives
            // Infinity, and formatNumber renders that as "Infinity".
            double nums = dataStore.getDouble("itemnum");
            String itemName = dataStore.getString("itemname");
            String dw = dataStore.getString("dw");
            textBuffer.append(itemName);
            textBuffer.append(" ");
            textBuffer.append(formatNumber(Double.valueOf(nums / num)));
            textBuffer.append(" ");
            textBuffer.append(dw);
            textBuffer.append(separator);

        }
        // Removes the last separator. loadDetail calls this only with a non-empty list, so a
        // separator is always present here.
        textBuffer.replace(textBuffer.lastIndexOf(separator), textBuffer.length(), "");

        // The 200 ms delay gives tvHerbal, just made visible, time to be laid out, so
        // wrapTextBySeparator measures against a real width instead of 0.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Reads textBuffer when the runnable fires, so a reset of the buffer in the
                // meantime would change what is shown.
                String newText = wrapTextBySeparator(tvHerbal, textBuffer.toString());
                int index = newText.indexOf(separator);

                // Every separator that wrapping kept on a line gets a white foreground span; the
                // text itself is not changed.
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(newText);
                while (index != -1) {
                    // Context.getColor needs API 23 or later; older devices use
                    // Resources.getColor.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        spannableStringBuilder.setSpan(new ForegroundColorSpan(PaymentDetailActivity.this.getColor(R.color.white)), index, index + separator.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    } else {
                        spannableStringBuilder.setSpan(new ForegroundColorSpan(PaymentDetailActivity.this.getResources().getColor(R.color.white)), index, index + separator.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                    // Searching from index + 1 finds the next separator after the current one.
                    index = newText.indexOf(separator, index + 1);
                }
                tvHerbal.setText(spannableStringBuilder);
            }
        }, 200);
    }


    /**
     * Shows the cost-item layout. tvSfxmValue gets a "####" prefix in white, then "name (price 元)"
     * for each record joined by "、"; a null or empty list hides llCostInfo instead.
     */
    private void showCostItems(DataStore records) throws Exception {
        tvHerbal.setVisibility(View.GONE);
        llJyjc.setVisibility(View.VISIBLE);
        rvPaymentList.setVisibility(View.GONE);
        rlHerbal.setVisibility(View.VISIBLE);
        llCostInfo.setVisibility(View.VISIBLE);

        if (records != null && records.size() > 0) {
            textBuffer.setLength(0);
            // The tag sits at index 0 and is later given a white span; the text keeps its
            // characters.
            String tag = "####";
            textBuffer.append(tag);
            // Reassigns the shared field, so any later use of separator in this activity,
            // including wrapTextBySeparator, works with "、".
            separator = "、";
            for (int i = 0; i < records.size(); i++) {
                DataObject dataStore = records.get(i);
                String price = dataStore.getString("itemunitprice");
                String itemName = dataStore.getString("itemname");
                textBuffer.append(itemName);
                textBuffer.append(" (");
                textBuffer.append(MoneyFormatter.formatMoneyOrZero(price));
                textBuffer.append(" 元)");
                textBuffer.append(separator);

            }

            // Drops the last "、"; the size check above guarantees at least one is present.
            textBuffer = textBuffer.replace(textBuffer.lastIndexOf(separator), textBuffer.length(), "");


            //tag  color
            int index = textBuffer.indexOf(tag);
            // indexOf finds the tag at position 0, so the span covers the first four characters.
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(textBuffer.toString());

            ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.white));

            spannableStringBuilder.setSpan(colorSpan, index, index + tag.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


            tvSfxmValue.setText(spannableStringBuilder);
        } else {
            llCostInfo.setVisibility(View.GONE);
        }
    }


    /**
     * Shows the list layout and appends one EventDetailModel per record to eventModels, without
     * clearing it first. The adapter is refreshed by loadDetail after this returns.
     */
    private void showPaymentList(DataStore records) throws Exception {
        rvPaymentList.setVisibility(View.VISIBLE);
        tvHerbal.setVisibility(View.GONE);
        rlHerbal.setVisibility(View.GONE);
        llJyjc.setVisibility(View.GONE);

        // Each price line takes one of two forms, chosen by whether unit price times quantity
        // equals the total.
        for (int i = 0; i < records.size(); i++) {
            DataObject dataStore = records.get(i);
            double danj = dataStore.getDouble("itemunitprice");
            double num = dataStore.getDouble("itemnum");
            double money = dataStore.getDouble("totalamount");
            String itemName = dataStore.getString("itemname");
            String usage = dataStore.getString("yf");
            String dw = dataStore.getString("dw");
            String itemSpec = dataStore.getString("itemspec");


            EventDetailModel eventDetailModel = new EventDetailModel();

            eventDetailModel.setItem_name(itemName);

            eventDetailModel.setItem_spec(itemSpec);


            StringBuffer buffer = new StringBuffer();
            // This is an exact double comparison. Unit price 2.5 with quantity 4 and total 10
            // matches, giving the "price × quantity = total" text; unit price 0.1 with quantity 3
            // gives 0.30000000000000004 against 0.3, so the total-only text is used.
            if (danj * num == money) {
                String danjStr = MoneyFormatter.formatMoneyOrZero(String.valueOf(formatNumber(Double.valueOf(danj))));
                String moneyStr = MoneyFormatter.formatMoneyOrZero(String.valueOf(formatNumber(Double.valueOf(money))));
                buffer.append(danjStr);
                buffer.append(" (元) *");
                buffer.append(formatNumber(Double.valueOf(num)));
                buffer.append(" (");
                buffer.append(dw);
                buffer.append(") =");
                buffer.append(moneyStr);
                buffer.append(" 元");
            } else {
                // When the product differs from totalamount, only the formatted total is shown.
                String moneyStr = MoneyFormatter.formatMoneyOrZero(String.valueOf(formatNumber(Double.valueOf(money))));
                buffer.append("总计：");
                buffer.append(moneyStr);
                buffer.append(" 元");
            }


            eventDetailModel.setPrice(buffer.toString());
            eventDetailModel.setUsage(usage);

            eventModels.add(eventDetailModel);
        }
    }


    /**
     * For example, 3.0 gives "3.0", which splits on the dot to "3"; 2.5 is not whole and stays
     * "2.5".
     */
    private String formatNumber(Double num) {
        // whole numbers are shown without the decimal part
        if (num % 1 == 0) {
            String[] values = Double.toString(num).split("\\.");
            return values[0];
        } else {
            return Double.toString(num);
        }
    }

    /**
     * Fetches the event detail and fills the header: doctor, cost, date and department. It then
     * renders the items according to advice_type and marks the result with flag 1 and the index.
     * Errors and cancellation are shown through the no-data text.
     */
    private void loadDetail(final String eventId, final String hospid, final String objectid, final String prid) {
        paymentService.getPersonEventInfo(eventId, patientCode, medicalCardNo, prid, objectid, hospid, new ResponseHandler.ResponseCallback() {
            /**
             * 成功则返回字符串数据，若成功否则回调错误信息
             */
            @Override
            public void onSuccess(Response mResponse, String callString) {
                try {

                    // Any exception from here on, including a parse failure, ends in the catch
                    // below with the system-error text.
                    DataObject signStore = DataObject.parseJSON(callString);
                    String doctName = "" + signStore.get("doc_name");
                    String cost = "" + signStore.get("total_cost");
                    String date = signStore.getString("kdsj");
                    String dept = signStore.getString("dept_name");
                    String type = signStore.getString("advice_type");

                    tvDocName.setText(doctName);
                    // The date is converted from the "yyyy-MM-dd hh:mm:ss" pattern to a
                    // year-month-day display pattern.
                    tvDate.setText(AppDateUtils.convertDateFormat(date, "yyyy-MM-dd hh:mm:ss", "yyyy年MM月dd日"));
                    tvCost.setText(MoneyFormatter.formatMoneyOrZero(cost) + "元");
                    tvDept.setText(dept);
                    tvDocName1.setText(doctName);
                    tvCost1.setText(MoneyFormatter.formatMoneyOrZero(cost) + "元");
                    DataStore itemList = signStore.getDataStore("item_list");

                    // Rendering runs only for a non-empty item_list; otherwise the empty-data
                    // message is shown.
                    if (itemList != null && itemList.size() > 0) {
                        StringBuffer resultBuffer = new StringBuffer();

                        // A null advice_type with items present makes this switch throw, which the
                        // catch turns into the error message. A type not listed renders nothing
                        // but still hides the no-data view.
                        switch (type) {
                            case "cy":
                                //文本
                                String yongfa = signStore.getString("yf");


                                StringBuffer tempBuffer = new StringBuffer();
                                // zcycffs is shown as the count and also divides each item's
                                // quantity in showHerbalItems.
                                int num = signStore.getInt("zcycffs");
                                tempBuffer.append("共: ");
                                tempBuffer.append(num);
                                tempBuffer.append(" 付");
                                tvHerbalNum.setText(String.valueOf(tempBuffer));

                                tempBuffer.setLength(0);
                                tempBuffer.append("医嘱用法: ").append(yongfa);

                                tvHerbalUsage.setText(String.valueOf(tempBuffer));
                                showHerbalItems(itemList, num);
                                break;

                            // These three types all share the per-item list rendering.
                            case "xy":
                            case "zl":
                            case "qt":
                                showPaymentList(itemList);
                                break;

                            case "jy":
                                //检验项目
                                String jcxm = signStore.getString("jyxm");

                                // tvHerbalNum and tvHerbalUsage are reused here to label and show
                                // the executing department.
                                String exeDept = signStore.getString("exe_dept_name");
                                tvHerbalNum.setText("执行科室:");

                                tvHerbalUsage.setText(exeDept);
                                resultBuffer.setLength(0);
                                // The "####" tag is coloured white ahead of the jyxm text, the
                                // same as in showCostItems; then showCostItems fills the price
                                // list.
                                String tag = "####";
                                resultBuffer.append(tag);
                                resultBuffer.append(jcxm);
                                int index = resultBuffer.indexOf(tag);

                                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(resultBuffer.toString());

                                ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(PaymentDetailActivity.this, R.color.white));

                                spannableStringBuilder.setSpan(colorSpan, index, index + tag.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                tvJyxmLabel.setText(getString(R.string.label_jyxm));
                                tvJyxmValue.setText(spannableStringBuilder);

                                showCostItems(itemList);
                                break;
                            // Same layout as the case above, but it reads jcmdbw and uses the
                            // label_jcxm_detail label.
                            case "jc":
                                //检查项目
                                String jcxm1 = signStore.getString("jcmdbw");
                                String exeDept1 = signStore.getString("exe_dept_name");
                                tvHerbalNum.setText("执行科室:");
                                tvHerbalUsage.setText(exeDept1);

                                tvJyxmLabel.setText(getString(R.string.label_jcxm_detail));

                                resultBuffer.setLength(0);
                                String tag2 = "####";
                                resultBuffer.append(tag2);
                                resultBuffer.append(jcxm1);
                                int index1 = resultBuffer.indexOf(tag2);
                                SpannableStringBuilder spannableStringBuilder2 = new SpannableStringBuilder(resultBuffer.toString());

                                ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(ContextCompat.getColor(PaymentDetailActivity.this, R.color.white));

                                spannableStringBuilder2.setSpan(colorSpan2, index1, index1 + tag2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                                tvJyxmLabel.setText(getString(R.string.label_jcxm_detail));
                                tvJyxmValue.setText(spannableStringBuilder2);

                                showCostItems(itemList);
                                break;
                        }
                    } else {
                        // An empty or missing item_list leaves the layout as set up and shows the
                        // empty-data message.
                        tvNodata.setText("暂无数据");
                        txtNodata.setVisibility(View.VISIBLE);
                    }

                    // Written after any successful parse, even when there are no items, so the
                    // caller sees flag 1.
                    resultIntent.putExtra("flag", 1);
                    resultIntent.putExtra("index", selectedIndex);

                    // The no-data view is hidden only when items were rendered.
                    if (itemList != null && itemList.size() > 0) {
                        txtNodata.setVisibility(View.GONE);
                    }
                    // Needed after showPaymentList appends to the shared list; for the other
                    // layouts the list is hidden and unchanged.
                    adapter.notifyDataSetChanged();

                } catch (Exception e) {
                    // Parse or rendering errors replace the loading message with the system-error
                    // text.
                    e.printStackTrace();
                    tvNodata.setText("系统异常");
                    txtNodata.setVisibility(View.VISIBLE);
                }
            }

            /**
             * 失败回调错误信息
             */
            @Override
            public void onError(Response mResponse) {
                // A failed request shows a server-error message in place of the loading text.
                tvNodata.setText("服务器异常");
                txtNodata.setVisibility(View.VISIBLE);
            }

            @Override
            public void onCancel() {
                // Cancellation shows a retry message in the same no-data view.
                tvNodata.setText("数据获取已取消，请重试");
                txtNodata.setVisibility(View.VISIBLE);

            }
        });
    }

    /**
     * Returns 1 when the text is narrower than the view, 2 when it is exactly as wide, and 3 when
     * it is wider; wrapTextBySeparator branches on these three codes.
     */
    private int compareTextWidth(String text, Paint paint, float tvWidth) {
        if (paint.measureText(text) < tvWidth) {
            //需要继续
            return 1;
        } else if (paint.measureText(text) == tvWidth) {
            //继续换行
            return 2;
        } else {
            //>0 文字的宽度比tv的宽度长， > 时，检查
            return 3;
        }
    }

    /**
     * Unregisters the receiver that onCreate registered on every path, including the saved-state
     * path that calls finish().
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(finishReceiver);
        Logger2.verbose(logTag, "payDetail");
    }
}
