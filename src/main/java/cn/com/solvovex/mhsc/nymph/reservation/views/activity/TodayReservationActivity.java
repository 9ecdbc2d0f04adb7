/*
 * Shows today's reservations at one hospital and starts registration for one of them. onCreate
 * reads the hospital id, the hospital name and an evIds JSON list from the intent. It then sets up
 * the toolbar, an adapter over a shared list and a receiver for the "register_finish" broadcast,
 * and calls loadReservations, which asks ReservationApi for the rows and refills the list. Tapping
 * a row goes through onGotoRegister, the unfinished-pay presenter and onNoUnfinished into
 * StartOrderActivity. removeSelectedAndRefresh drops the chosen evid from evIds and queries again.
 */
package cn.com.solvovex.mhsc.nymph.reservation.views.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.global.UserLoginStore;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.nymph.registration.views.activity.ChoseDepartmentActivity;
import cn.com.solvovex.mhsc.nymph.registration.views.activity.StartOrderActivity;
import cn.com.solvovex.mhsc.nymph.reservation.handles.ReservationApi;
import cn.com.solvovex.mhsc.nymph.reservation.handles.ReservationReceiver;
import cn.com.solvovex.mhsc.nymph.reservation.models.TodayReservationModel;
import cn.com.solvovex.mhsc.nymph.reservation.views.adapter.TodayReservationAdapter;
import cn.com.solvovex.mhsc.presenter.unfinishedpay.UnfinishedPayPresenter;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.utils.prefs.AppPreferences;
import cn.com.solvovex.mhsc.utils.text.StringUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.solvovex.framework.util.DataObject;
import com.solvovex.framework.util.DataStore;
import com.solvovex.framework.util.DataStoreUtil;

import java.util.ArrayList;

/**
 * Serves as the adapter's row listener, the click listener for the back and register views, and
 * the presenter's callback when no unpaid order exists.
 */
public class TodayReservationActivity extends BaseActivity implements TodayReservationAdapter.OnGotoRegisterClickListener, View.OnClickListener, UnfinishedPayPresenter.OnNoUnfinishedListener {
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
    @BindView(R.id.rv_reservations)
    RecyclerView rvReservations;
    @BindView(R.id.btn_register)
    Button btnRegister;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    @BindView(R.id.txt_nodata)
    RelativeLayout txtNodata;
    /**
     * JSON array of rows, each with an "evid" key. It is sent as-is to the query and trimmed by
     * removeSelectedAndRefresh.
     */
    private String evIds;
    /**
     * Set only in onNoUnfinished, when registration actually starts. While it is empty or null,
     * removeSelectedAndRefresh removes nothing.
     */
    private String selectedEvId;
    /**
     * Same list instance the adapter reads, so it is cleared and refilled in place, never
     * replaced.
     */
    private ArrayList<TodayReservationModel> reservations;
    private TodayReservationAdapter adapter;
    /**
     * Row picked in onGotoRegister and read later in onNoUnfinished. It is null until a row is
     * tapped.
     */
    private TodayReservationModel selectedReservation;
    private String hospId;
    private String hospName;

    private ReservationApi reservationRequester;
    private ReservationReceiver receiver;
    private UnfinishedPayPresenter presenter;

    /**
     * Sends the phone number, the hospital id, the current user id from preferences and evIds. All
     * three callbacks make the register button clickable again, since onCreate blocked it.
     */
    private void loadReservations(String evIds) {
        String userSn = AppPreferences.getCurrentId();
        String mobile = new UserLoginStore(this).getCellphone();
        reservationRequester.queryDayReserveList(mobile, hospId, userSn, evIds, new ResponseHandler.ResponseCallback() {
            @Override
            public void onError(Response ret) {
                // An empty or null error text falls back to a generic server-error message. The
                // no-data panel stays visible and shows that text.
                if (StringUtils2.isEmptyOrNull(ret.getErrorText())) {
                    tvNodata.setText("服务器异常");
                } else {
                    tvNodata.setText(ret.getErrorText());
                }
                tvLeft.setVisibility(View.VISIBLE);
                btnRegister.setClickable(true);
            }

            @Override
            public void onSuccess(Response response, String data) {
                try {
                    // Cleared before parsing so that a reload replaces the earlier rows rather
                    // than appending to them.
                    if (reservations != null) {
                        reservations.clear();
                    }
                    DataObject dataObject = DataObject.parseJSON(data);
                    DataStore ds = dataObject.getDataStore("ds");
                    if (ds != null && ds.size() > 0) {
                        for (int i = 0; i < ds.size(); i++) {
                            DataObject rowObj = ds.getRow(i);
                            String evId = rowObj.getString("evid");
                            // "para" holds a nested JSON string. Appending "" turns whatever get
                            // returns, null included, into text before it is parsed again.
                            String paraStr = rowObj.get("para") + "";
                            DataObject para = DataObject.parseJSON(paraStr);
                            String reserve_id = para.get("objectid") + "";
                            String doc_name = para.getString("doctor_name");
                            String doc_id = para.getString("doctor_id");
                            String time = para.getString("hysj");//预约时间
                            String jzType = para.getString("rsrc_type");
                            String kh_dept = para.getString("dept_name");
                            String dayType = para.getString("day_type");
                            String reg_date = para.getString("visit_date");
                            // cost and dept_id go through the same concatenation, so they reach
                            // the model as strings even when stored as numbers.
                            String cost = para.get("cost") + "";
                            String dept_id = para.get("dept_id") + "";

                            TodayReservationModel model = new TodayReservationModel();
                            model.setDoc_name(doc_name);
                            model.setDept_name(kh_dept);
                            model.setDeptId(dept_id);
                            model.setDayType(dayType);
                            model.setCost(cost);
                            model.setTime(time);
                            model.setObjectId(reserve_id);
                            model.setRsrctype(jzType);
                            model.setDocId(doc_id);
                            model.setEv_id(evId);
                            model.setSchDate(reg_date);
                            reservations.add(model);
                        }
                    }
                    // Hidden even when ds is missing or empty, so an empty result shows an empty
                    // list rather than the no-data panel.
                    txtNodata.setVisibility(View.GONE);
                    btnRegister.setClickable(true);
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    tvNodata.setText("数据解析异常");
                    tvLeft.setVisibility(View.VISIBLE);
                    btnRegister.setClickable(true);
                    e.printStackTrace();
                }
            }

            @Override
            public void onCancel() {
                // A cancelled request leaves a retry hint in the no-data panel.
                tvNodata.setText("数据获取已取消，请重试");
                tvLeft.setVisibility(View.VISIBLE);
                btnRegister.setClickable(true);
            }
        });
    }

    /**
     * Precondition: selectedReservation was set by onGotoRegister. The row's values are copied
     * into extras for StartOrderActivity, together with the hospital id and name.
     */
    @Override
    public void onNoUnfinished() {
        Intent intent = new Intent(this, StartOrderActivity.class);
        intent.putExtra("hosp_id", hospId);
        intent.putExtra("hospName", hospName);
        intent.putExtra("zje", selectedReservation.getCost());
        // Remembered so that a later removeSelectedAndRefresh call drops this evid.
        selectedEvId = selectedReservation.getEv_id();
        intent.putExtra("dayType", selectedReservation.getDayType());
        intent.putExtra("ev_id", selectedReservation.getEv_id());
        intent.putExtra("doc_name", selectedReservation.getDoc_name());
        intent.putExtra("dept_name", selectedReservation.getDept_name());
        intent.putExtra("deptId", selectedReservation.getDeptId());
        intent.putExtra("reserveId", selectedReservation.getObjectId());
        intent.putExtra("docId", selectedReservation.getDocId());
        intent.putExtra("reg_date", selectedReservation.getReg_date());
        intent.putExtra("rsrc_type", selectedReservation.getRsrctype());
        intent.putExtra("hysj", selectedReservation.getTime());
        startActivity(intent);
    }

    @Override
    public void onGotoRegister(TodayReservationModel model) {
        // Stored first because the presenter reports back through onNoUnfinished, which reads this
        // field.
        selectedReservation = model;
        //先查询未缴费订单，没有时回调 onNoUnfinished
        presenter.queryUnfinishedOrders("","");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Opens department selection for the same hospital and closes this screen, so Back
            // does not return here.
            case R.id.btn_register:
                Intent intent = new Intent();
                intent.setClass(this, ChoseDepartmentActivity.class);
                intent.putExtra("hospitalId", hospId);
                intent.putExtra("hospitalName", hospName);
                startActivity(intent);
                finish();
                break;
            case R.id.iv_back:
                //返回
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_today_reservation);
        // Fills the @BindView fields. Every view access below depends on this call.
        ButterKnife.bind(this);
        hospId = getIntent().getStringExtra("hospitalId");
        hospName = getIntent().getStringExtra("hospitalName");
        presenter = new UnfinishedPayPresenter(this);
        presenter.setNoUnfinishedListener(this);
        tvLeft.setText(AppPreferences.getHospShort());
        tvNodata.setText("加载中...");
        tvLeft.setVisibility(View.VISIBLE);
        // Stays blocked until loadReservations reports success, error or cancel.
        btnRegister.setClickable(false);
        tvMenu.setText(AppPreferences.getCurrentName());
        // Passing all nulls removes any icons from the menu text.
        tvMenu.setCompoundDrawables(null, null, null, null);
        tvMenu.setVisibility(View.VISIBLE);
        tvHospName.setText("今日预约");
        ivBack.setOnClickListener(this);
        ivMenu.setVisibility(View.GONE);
        // Result code 1 with flag=1 is set up front, so the caller gets it however this screen
        // closes. Nothing later in this class changes it.
        Intent intent = new Intent();
        intent.putExtra("flag", 1);
        txtNodata.setVisibility(View.VISIBLE);
        setResult(1, intent);

        // Registered here and unregistered in onDestroy. The filter matches only the
        // "register_finish" action.
        receiver = new ReservationReceiver(this);
        IntentFilter filter = new IntentFilter("register_finish");
        registerReceiver(receiver, filter);

        // The list and adapter must exist before loadReservations runs, because its success
        // callback fills this list and notifies the adapter.
        reservations = new ArrayList<>();
        adapter = new TodayReservationAdapter(reservations);
        rvReservations.setAdapter(adapter);
        adapter.setOnGotoRegisterClickListener(this);
        btnRegister.setOnClickListener(this);
        rvReservations.setLayoutManager(new LinearLayoutManager(this));
        // Created before loadReservations, which uses it.
        reservationRequester = new ReservationApi(this);
        evIds = getIntent().getStringExtra("evIds");
        loadReservations(evIds);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters only if onCreate got as far as creating the receiver.
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
    }

    /**
     * Parses evIds, removes the row whose evid equals selectedEvId, writes the rest back and
     * queries again. For example, rows with evid A and B and selectedEvId A leave only B, and the
     * next query sends just B. If parsing fails, the error is logged and the unchanged evIds is
     * reloaded. With no selection, the same list is simply reloaded.
     */
    public void removeSelectedAndRefresh() {
        if (!StringUtils2.isEmptyOrNull(selectedEvId)) {
            try {
                DataStore ds = DataStoreUtil.parseJSON(evIds);
                for (int i = 0; i < ds.size(); i++) {
                    String evId = ds.get(i).getString("evid");
                    if (selectedEvId.equals(evId)) {
                        //匹配到已经选中
                        ds.remove(i);
                    }
                }
                // finish only schedules the close, so the method still writes evIds back and runs
                // one more query.
                if (ds.size() <= 0) {
                    finish();
                }
                evIds = ds.toJSON();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        loadReservations(evIds);
    }
}
