/*
 * Shows the appointment picked earlier, read from the intent extras in onCreate, and lets the user
 * either confirm it or go on to registration. The reservation flag in AppPreferences decides which
 * of the two buttons is visible. Confirming sends the details and the logged-in user's cellphone
 * through ReservationApi. On success a dialog repeats the details, and its button broadcasts
 * "reserve_finish" to the ReservationReceiver that onCreate registers and onDestroy unregisters.
 * Each button is made unclickable when pressed and clickable again later, which keeps a second
 * press from sending a duplicate request or launch.
 */
package cn.com.solvovex.mhsc.nymph.reservation.views.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.global.UserLoginStore;
import cn.com.solvovex.mhsc.nymph.reservation.handles.ReservationApi;
import cn.com.solvovex.mhsc.nymph.reservation.handles.ReservationReceiver;
import cn.com.solvovex.mhsc.nymph.reservation.handles.jsbridge.ConfirmJsBridge;
import cn.com.solvovex.mhsc.trustee.ui.TrusteePopup;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.utils.display.DialogUtils;
import cn.com.solvovex.mhsc.utils.prefs.AppPreferences;
import cn.com.solvovex.mhsc.utils.text.StringUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import java.util.Map;

/**
 * 确定预约信息的activity，分为两种类型：预约 或者 预约挂号，预约挂号跳转到挂号页面，预约则在预约成功之后弹出预约的信息
 */
public class SureDateActivity extends BaseActivity implements ConfirmJsBridge.OnConfirmClickListener {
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
    @BindView(R.id.tv_cost)
    TextView tvCost;
    @BindView(R.id.tv_jzrq)
    TextView tvJzrq;
    @BindView(R.id.tv_jzsd)
    TextView tvJzsd;
    @BindView(R.id.btn_query)
    Button btnQuery;
    @BindView(R.id.rl_content)
    ScrollView rlContent;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    @BindView(R.id.txt_nodata)
    RelativeLayout txtNodata;
    @BindView(R.id.tv_has_cancel)
    TextView tvHasCancel;
    @BindView(R.id.btn_go_pay)
    Button btnGoPay;
    @BindView(R.id.tv_czlb)
    TextView tvCzlb;
    @BindView(R.id.tv_notes)
    TextView tvNotes;
    @BindView(R.id.ll_cost)
    LinearLayout llCost;

    /**
     * Registered in onCreate for the "reserve_finish" action and unregistered in onDestroy; the
     * two calls must stay paired, as unregistering a receiver that was never registered throws.
     */
    private ReservationReceiver receiver;
    private String patientName;
    private String deptName;//科室名称
    private String docName;//医生姓名
    private String schDate;//排班日期
    private String hysj;//排班时间
    private String deptId;//科室ID
    private String docId;//医生ID
    private String dayType;//排班类型
    private String cost;//费用
    private String hospName;
    private String rsrcType;
    private String reserveNote;
    /**
     * Held in a field so the dialog's button and key listeners can dismiss it or check whether it
     * is showing.
     */
    private AlertDialog dialog;
    /**
     * Taken from the "bee_hosp_id" extra; sent to the API and, as "hosp_id", to registration.
     */
    private String hospId;

    /**
     * Hands the stored details to the registration screen under its own keys; for example cost
     * goes as "zje" and hospId as "hosp_id". The target is the StartOrderActivity of the
     * registration package, not the one in this package.
     */
    private void startRegistration() {
        Intent in = new Intent();
        in.putExtra("hosp_id", hospId);
        in.putExtra("dept_name", deptName);
        in.putExtra("hospName", hospName);
        in.putExtra("rsrc_type", rsrcType);
        in.putExtra("doc_name", docName);
        in.putExtra("zje", cost);
        in.putExtra("schDate", schDate);
        in.putExtra("dayType", dayType);
        in.putExtra("deptId", deptId);
        in.putExtra("hysj", hysj);
        in.putExtra("docId", docId);
        in.setClass(this, cn.com.solvovex.mhsc.nymph.registration.views.activity.StartOrderActivity.class);
        startActivity(in);
        // startActivity only queues the launch, so the button is enabled again right away; the
        // guard covers the time between the click and this line.
        btnGoPay.setClickable(true);
    }

    /**
     * Builds the success dialog from layout_show_info and fills it with the same values as the
     * screen; its views are locals that hide the bound fields of the same names.
     */
    private void showReserveSuccessDialog() {
        // A light alert theme is set explicitly on Lollipop and later; older versions use the
        // default dialog theme.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            dialog = new AlertDialog.Builder(this, R.style.Theme_AppCompat_Light_Dialog_Alert).create();
        } else {
            dialog = new AlertDialog.Builder(this).create();
        }
        View view = LayoutInflater.from(this).inflate(R.layout.layout_show_info, null);
        TextView tvJzr = (TextView) view.findViewById(R.id.tv_jzr);//就诊人
        TextView tvJzks = (TextView) view.findViewById(R.id.tv_jzks);//就诊科室
        TextView tvJzys = (TextView) view.findViewById(R.id.tv_jzys);//就诊医生
        TextView tvCzlb = (TextView) view.findViewById(R.id.tv_czlb);//出诊类别
        TextView tvJzrq = (TextView) view.findViewById(R.id.tv_jzrq);//就诊日期
        TextView tvJzsd = (TextView) view.findViewById(R.id.tv_jzsd);//就诊时段
        TextView tvCost = (TextView) view.findViewById(R.id.tv_cost);
        LinearLayout llCost = (LinearLayout) view.findViewById(R.id.ll_cost);
        Button btnQuery = (Button) view.findViewById(R.id.btn_query);
        tvCzlb.setText(rsrcType);
        tvJzr.setText(patientName);
        tvJzks.setText(deptName);
        // A null or empty cost hides the cost row, though its text is still set on the hidden row.
        if (StringUtils2.isEmptyOrNull(cost)) {
            llCost.setVisibility(View.GONE);
        }
        tvCost.setText(cost + "元");
        tvJzys.setText(docName);
        tvJzrq.setText(schDate);
        tvJzsd.setText(hysj);
        btnQuery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent in = new Intent("reserve_finish");
                sendBroadcast(in);
                // The local btnQuery hides the field, so the outer instance is named to re-enable
                // the screen's confirm button, which stayed disabled after the successful request.
                SureDateActivity.this.btnQuery.setClickable(true);
            }
        });
        dialog.setView(view);
        // Window features must be requested before the dialog shows its content, so this comes
        // before show().
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background leaves only the inflated layout visible.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        DialogUtils.centerDialog(dialog);
        dialog.show();
        // Back key events are consumed while the dialog is up, with a toast as a reminder, so the
        // dialog closes only through its button. The down and up events of one press both match,
        // so one press may show the toast twice.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (SureDateActivity.this.dialog.isShowing()) {
                        Toast.makeText(SureDateActivity.this, "预约成功，请确认预约信息", Toast.LENGTH_SHORT).show();
                    }
                    return true;
                }
                return false;
            }
        });
    }


    /**
     * The cellphone comes from the stored login. On success the confirm button stays disabled
     * until the dialog's button is pressed. On error or cancel it is enabled right away so the
     * user can retry.
     */
    @Override
    public void onConfirmClick() {
        UserLoginStore store = new UserLoginStore(this);
        String cellphone = store.getCellphone();
        new ReservationApi(this).confirmAppointment(hospId, deptName, docName, schDate, hysj, deptId, rsrcType, docId
                , cellphone, dayType, cost, new ResponseHandler.ResponseCallback() {
                    @Override
                    public void onSuccess(cn.com.solvovex.mhsc.model.Response response, String str) {
                        showReserveSuccessDialog();
                    }

                    @Override
                    public void onError(cn.com.solvovex.mhsc.model.Response response) {
                        btnQuery.setClickable(true);
                    }

                    @Override
                    public void onCancel() {
                        btnQuery.setClickable(true);
                    }
                });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sure_date_reserve);
        ButterKnife.bind(this);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ivMenu.setVisibility(View.GONE);
        receiver = new ReservationReceiver(this);
        IntentFilter filter = new IntentFilter("reserve_finish");
        registerReceiver(receiver, filter);
        // Picking someone in the popup stores them as the current person in AppPreferences and
        // updates both the menu text and the patient shown on screen.
        final TrusteePopup trusteePopup = new TrusteePopup(this, tvMenu);
        trusteePopup.setOnTrusteeItemClickListener(new TrusteePopup.TrusteeSelectListener() {
            @Override
            public void onTrusteeSelected(Map<String, String> stringStringMap) {
                tvMenu.setText(stringStringMap.get("name"));
                AppPreferences.setCurrentName(stringStringMap.get("name"));
                AppPreferences.setCurrentId(stringStringMap.get("id"));
                //刷新
                tvJzr.setText(stringStringMap.get("name"));
            }
        });
        tvMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                trusteePopup.showPopup(tvMenu);
            }
        });
        patientName = getIntent().getStringExtra("userName");
        deptName = getIntent().getStringExtra("dept_name");
        // Flag 1 shows the "预约" mode with the confirm button; any other value, 0 for example,
        // shows "预约挂号" with the go-pay button instead.
        int reservationFlag = AppPreferences.getReservationFlag();
        if (1 == reservationFlag) {
            tvHospName.setText("预约");
            btnQuery.setVisibility(View.VISIBLE);
            btnGoPay.setVisibility(View.GONE);
        } else {
            tvHospName.setText("预约挂号");
            btnQuery.setVisibility(View.GONE);
            btnGoPay.setVisibility(View.VISIBLE);
        }
        tvLeft.setText(AppPreferences.getHospShort());
        tvLeft.setVisibility(View.VISIBLE);
        docName = getIntent().getStringExtra("doc_name");
        hospName = getIntent().getStringExtra("bee_hosp_name");
        cost = getIntent().getStringExtra("cost");
        dayType = getIntent().getStringExtra("day_type");
        schDate = getIntent().getStringExtra("sch_date");
        hysj = getIntent().getStringExtra("hysj");
        deptId = getIntent().getStringExtra("dept_id");
        docId = getIntent().getStringExtra("doc_id");
        rsrcType = getIntent().getStringExtra("rsrc_type");
        reserveNote = getIntent().getStringExtra("reserve_note");
        hospId = getIntent().getStringExtra("bee_hosp_id");
        tvCzlb.setText(rsrcType);
        // The notes row appears only when the note is non-empty.
        if (StringUtils2.isEmptyOrNull(reserveNote)) {
            tvNotes.setVisibility(View.GONE);
        } else {
            tvNotes.setText(reserveNote);
            tvNotes.setVisibility(View.VISIBLE);
        }
        tvJzr.setText(patientName);
        tvJzks.setText(deptName);
        // Same rule as in the dialog: a missing cost hides the cost row.
        if (StringUtils2.isEmptyOrNull(cost)) {
            llCost.setVisibility(View.GONE);
        }
        tvCost.setText(cost + "元");
        tvJzys.setText(docName);
        tvJzrq.setText(schDate);
        tvJzsd.setText(hysj);
        btnQuery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabling blocks a second confirm while the request is running. It is re-enabled
                // from the success dialog, or when the request fails or is cancelled.
                btnQuery.setClickable(false);
                onConfirmClick();
            }
        });
        btnGoPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabled before launching so a quick second tap does not start registration
                // twice.
                btnGoPay.setClickable(false);
                startRegistration();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(receiver);
    }
}
