/*
 * Shows the details of one reservation, passed in as a JSON string under the "para" extra, then
 * asks the server which actions are still allowed for it. onCreate parses the JSON into fields and
 * labels, sets a default result, and calls loadReservationDetail. That method fetches flags by
 * evId and builds two clickable labels: one opens StartOrderActivity through openStartOrder, the
 * other asks for confirmation and then runs cancelReservation. The txtNodata panel serves as the
 * loading, error and no-data placeholder, and only a successful detail query hides it. A broadcast
 * receiver for "register_finish" is registered in onCreate and unregistered in onDestroy.
 */
package cn.com.solvovex.mhsc.nymph.reservation.views.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.nymph.registration.views.activity.StartOrderActivity;
import cn.com.solvovex.mhsc.nymph.reservation.handles.ReservationApi;
import cn.com.solvovex.mhsc.nymph.reservation.handles.ReservationReceiver;
import cn.com.solvovex.mhsc.utils.MoneyFormatter;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.utils.display.DialogUtils;
import cn.com.solvovex.mhsc.utils.log.Logger2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.solvovex.framework.util.DataObject;

public class ReservationDetailActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_hosp_name)
    TextView tvHospName;
    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    @BindView(R.id.tv_menu)
    TextView tvMenu;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.tv_jzr)
    TextView tvJzr;
    @BindView(R.id.tv_jzks)
    TextView tvJzks;
    @BindView(R.id.tv_jzys)
    TextView tvJzys;
    @BindView(R.id.tv_czlb)
    TextView tvCzlb;
    @BindView(R.id.tv_jzrq)
    TextView tvJzrq;
    @BindView(R.id.tv_jzsd)
    TextView tvJzsd;
    @BindView(R.id.tv_cost)
    TextView tvCost;
    @BindView(R.id.ll_cost)
    LinearLayout llCost;
    @BindView(R.id.btn_query)
    Button btnQuery;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.ll_register)
    LinearLayout llRegister;
    @BindView(R.id.tv_cancel_reserve)
    TextView tvCancelReserve;
    @BindView(R.id.ll_cancel_reserve)
    LinearLayout llCancelReserve;
    @BindView(R.id.ll_cancelorconfirm)
    LinearLayout llCancelorconfirm;
    @BindView(R.id.tv_has_cancel)
    TextView tvHasCancel;
    @BindView(R.id.rl_content)
    LinearLayout rlContent;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    @BindView(R.id.txt_nodata)
    RelativeLayout txtNodata;
    /**
     * Network helper created in onCreate; both the detail query and the cancel call go through it.
     */
    ReservationApi reservationRequest;
    private String paramJson;
    private String objectId;
    private String prId;
    private String hospId;
    private String hospName;
    private String doctorName;
    private String doctorId;
    private String visitDate;
    private String cost;
    private String visitTimeSlot;
    private String rsrcType;
    private String deptName;
    private String deptId;
    /**
     * Registered in onCreate for broadcasts with action "register_finish" and unregistered in
     * onDestroy.
     */
    private ReservationReceiver receiver;
    private String tag = "Debug_" + ReservationDetailActivity.class.getSimpleName();
    private String reserveId;
    /**
     * The result returned to the caller. It is kept as a field so the detail query can change its
     * "flag" extra from 0 to 1 after setResult has already been given it.
     */
    private Intent resultIntent;
    private String evId;
    /**
     * Event id from the "evtId" extra. The value "cancelReserve" makes the page show the
     * already-cancelled notice instead of any action row.
     */
    private String evtId;
    private String dayType;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sure_date_native);
        ButterKnife.bind(this);
        btnQuery.setVisibility(View.GONE);
        reservationRequest = new ReservationApi(this);
        // The placeholder starts out visible with loading text. It stays up until
        // loadReservationDetail succeeds, or its text is replaced by an error message.
        tvNodata.setText("加载中...");
        receiver = new ReservationReceiver(this);
        IntentFilter intentFilter = new IntentFilter("register_finish");
        registerReceiver(receiver, intentFilter);
        txtNodata.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ivMenu.setVisibility(View.GONE);
        resultIntent = new Intent();
        paramJson = getIntent().getStringExtra("para");
        evId = getIntent().getStringExtra("evid");
        evtId = getIntent().getStringExtra("evtId");
        // The default result is code 1 with flag 0, so leaving before the detail query succeeds
        // reports flag 0. evid is echoed back unchanged.
        resultIntent.putExtra("flag", 0);
        resultIntent.putExtra("evid", evId);
        setResult(1, resultIntent);
        try {
            DataObject param = DataObject.parseJSON(paramJson);
            // "" + param.get(...) turns a missing key into the text "null" rather than a null
            // String. For example, a JSON without prid gives prId "null", which is then passed as
            // such to the cancel request.
            objectId = "" + param.get("objectid");
            prId = "" + param.get("prid");
            hospId = "" + param.get("bee_hosp_id");
            hospName = "" + param.get("bee_hosp_name");
            doctorName = param.getString("doctor_name");
            doctorId = param.getString("doctor_id");
            visitTimeSlot = param.getString("hysj");
            rsrcType = param.getString("rsrc_type");
            deptName = param.getString("dept_name");
            dayType = param.getString("day_type");
            visitDate = param.getString("visit_date");
            cost = "" + param.get("cost");
            deptId = "" + param.get("dept_id");
            String name = param.getString("name");
            // reserveId holds the same objectid value as objectId, but read through getString
            // instead of string concatenation.
            reserveId = param.getString("objectid");
            tvHospName.setText(hospName);
            tvJzys.setText(doctorName);
            tvJzks.setText(deptName);
            tvCzlb.setText(rsrcType);
            tvJzr.setText(name);
            tvJzrq.setText(visitDate);
            // Only the label goes through MoneyFormatter.formatMoneyOrZero with a yuan suffix;
            // cost keeps the raw text for StartOrderActivity.
            tvCost.setText(MoneyFormatter.formatMoneyOrZero(cost) + "元");
            tvJzsd.setText(visitTimeSlot);
            // The detail query starts only when parsing and filling every label succeeded. Any
            // exception above skips it and leaves the parse-error placeholder on screen.
            loadReservationDetail();
        } catch (Exception e) {
            e.printStackTrace();
            tvNodata.setText("数据解析异常");
            txtNodata.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Queries the server by evId. On success it decides which action rows to show from the
     * "registered" and "cancelReserved" flags and the evtId extra. Each failure path only writes a
     * message into the placeholder and makes it visible.
     */
    private void loadReservationDetail() {
        reservationRequest.queryReserveView(evId, new ResponseHandler.ResponseCallback() {
            @Override
            public void onError(Response error) {
                tvNodata.setText("服务器异常");
                txtNodata.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(Response response, String data) {
                Logger2.debug(tag, "onSuccess::" + data);
                try {
                    // The flag becomes 1 as soon as the server answers, before parsing, so a
                    // response that later fails to parse still reports flag 1.
                    resultIntent.putExtra("flag", 1);
                    txtNodata.setVisibility(View.GONE);
                    DataObject success = DataObject.parseJSON(data);
                    // The flags are compared as text below, so only an exact "Y" enables an
                    // action. A missing key yields "null" and keeps the action hidden.
                    final String canJz = "" + success.get("registered");
                    final String canReserve = "" + success.get("cancelReserved");
                    String lable = getString(R.string.lable_ghjz);
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(lable);
                    // The label resource must contain the bracketed text. If indexOf returns -1,
                    // the setSpan calls throw IndexOutOfBoundsException, and the catch turns that
                    // into the parse-error placeholder.
                    int startIndex = lable.indexOf("[挂号就诊]");
                    // Context.getColor exists only from API 23; older devices use the deprecated
                    // Resources.getColor.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        spannableStringBuilder.setSpan(new ForegroundColorSpan(getColor(R.color.txt_31b8f9)), startIndex, startIndex + "[挂号就诊]".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else {
                        spannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.txt_31b8f9)), startIndex, startIndex + "[挂号就诊]".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    // The span covers exactly the bracketed text of 6 characters. For example, if
                    // it starts at index 5 the span runs from 5 to 11, so only that part opens the
                    // order screen.
                    spannableStringBuilder.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            openStartOrder();
                        }
                    }, startIndex, startIndex + "[挂号就诊]".length(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvRegister.setText(spannableStringBuilder);
                    // LinkMovementMethod routes taps to the ClickableSpan; without it the text
                    // would show the color but not respond. The pressed-state highlight is set
                    // from the bg_0000 resource.
                    tvRegister.setMovementMethod(LinkMovementMethod.getInstance());
                    tvRegister.setHighlightColor(ContextCompat.getColor(ReservationDetailActivity.this, R.color.bg_0000));
                    lable = getString(R.string.lable_qxyy);
                    spannableStringBuilder = new SpannableStringBuilder(lable);
                    startIndex = lable.indexOf("[取消预约]");
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        spannableStringBuilder.setSpan(new ForegroundColorSpan(getColor(R.color.txt_31b8f9)), startIndex, startIndex + "[取消预约]".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else {
                        spannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.txt_31b8f9)), startIndex, startIndex + "[取消预约]".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }

                    spannableStringBuilder.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            // Confirmation dialog: the positive button dismisses it and calls
                            // cancelReservation, and the negative one only dismisses it.
                            DialogUtils.showCustomDialog(ReservationDetailActivity.this, "", "您确定要取消预约吗", "取消预约", "再考虑一下", false, new DialogUtils.PositiveClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    cancelReservation();
                                }
                            }, new DialogUtils.NegativeClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                        }
                    }, startIndex, startIndex + "[取消预约]".length(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvCancelReserve.setText(spannableStringBuilder);
                    tvCancelReserve.setMovementMethod(LinkMovementMethod.getInstance());
                    tvCancelReserve.setHighlightColor(ContextCompat.getColor(ReservationDetailActivity.this, R.color.bg_0000));


                    // All three rows are hidden first, so every successful response starts from
                    // the same state before the checks switch rows back on. For example,
                    // registered "Y" with cancelReserved "N" shows only the register row, while
                    // evtId "cancelReserve" shows only the cancelled notice whatever the flags
                    // say.
                    tvHasCancel.setVisibility(View.GONE);
                    llRegister.setVisibility(View.GONE);
                    llCancelReserve.setVisibility(View.GONE);
                    if ("cancelReserve".equals(evtId)) {
                        tvHasCancel.setVisibility(View.VISIBLE);

                    } else {
                        if ("Y".equals(canJz)) {
                            llRegister.setVisibility(View.VISIBLE);
                        }
                        if ("Y".equals(canReserve)) {
                            llCancelReserve.setVisibility(View.VISIBLE);
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    // txtNodata was hidden at the start of this block, so it is shown again here
                    // together with the message.
                    tvNodata.setText("解析异常");
                    txtNodata.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onCancel() {
                tvNodata.setText("已取消，请重试");
                txtNodata.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Sends the cancel request with prId, hospId, objectId and evId from the parsed parameters. On
     * success it shows a toast and closes the page. On error it only logs, and a cancelled request
     * does nothing, so in those two cases the page stays open.
     */
    private void cancelReservation() {
        reservationRequest.cancelReserve(prId, hospId, objectId, evId, new ResponseHandler.ResponseCallback() {
            @Override
            public void onError(Response error) {
                Logger2.debug(tag, "onError::" + error);
            }

            @Override
            public void onSuccess(Response response, String data) {
                Logger2.debug(tag, "onSuccess::" + data);
                ToastUtils2.forActivity(ReservationDetailActivity.this).showShort("取消预约成功");
                // Finishing returns whatever resultIntent holds, which is flag 1, since the detail
                // query had to succeed for the cancel link to exist.
                finish();
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Starts StartOrderActivity with the stored reservation fields under that screen's extra keys.
     * The values come from onCreate, so a key missing from the JSON can arrive as the text "null".
     */
    private void openStartOrder() {
        Intent intent = new Intent(ReservationDetailActivity.this, StartOrderActivity.class);
        intent.putExtra("hosp_id", hospId);
        intent.putExtra("hospName", hospName);
        intent.putExtra("zje", cost);
        intent.putExtra("dayType", dayType);
        intent.putExtra("evId", evId);
        intent.putExtra("doc_name", doctorName);
        intent.putExtra("dept_name", deptName);
        intent.putExtra("deptId", deptId);
        intent.putExtra("docId", doctorId);
        intent.putExtra("reserveId", reserveId);
        intent.putExtra("rsrc_type", rsrcType);
        intent.putExtra("hysj", visitTimeSlot);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters only when a receiver was created, since unregisterReceiver throws for a
        // receiver that was never registered.
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
    }
}
