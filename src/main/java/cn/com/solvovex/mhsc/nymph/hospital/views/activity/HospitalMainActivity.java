/*
 * Shows one hospital's screen: a four-column grid of the functions the hospital offers, loaded
 * once in onCreate, and a list of the user's events there, reloaded on the main thread at once and
 * then every 60 seconds while the screen is resumed. The hospital id and name come from the intent
 * extras "bee_hosp_id" and "bee_hosp_name" and are copied into every FunctionModel built here.
 * Clicking a function, or an event flagged as a function, hands a FunctionModel to
 * FunctionDispatcher. Any other event opens a detail screen chosen by its evtId. The repeating
 * refresh task is replaced in onResume and cancelled in onStop, and the timer itself is cancelled
 * in onDestroy.
 */
package cn.com.solvovex.mhsc.nymph.hospital.views.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.hospital.HospitalQuery;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.nymph.analysisReport.view.activity.AnalysisReportActivity;
import cn.com.solvovex.mhsc.nymph.function.models.FunctionConfig;
import cn.com.solvovex.mhsc.nymph.function.models.FunctionModel;
import cn.com.solvovex.mhsc.nymph.hospital.views.adapter.FunctionAdapter;
import cn.com.solvovex.mhsc.nymph.hospital.views.adapter.FunctionPopupAdapter;
import cn.com.solvovex.mhsc.nymph.hospitalization.views.activity.HospitalizationDetailActivity;
import cn.com.solvovex.mhsc.nymph.payment.views.activity.PaymentDetailActivity;
import cn.com.solvovex.mhsc.nymph.payment.views.activity.PaymentRecordDetailActivity;
import cn.com.solvovex.mhsc.nymph.registration.views.activity.RegisterDetailActivity;
import cn.com.solvovex.mhsc.nymph.reservation.views.activity.ReservationDetailActivity;
import cn.com.solvovex.mhsc.nymph.return_pay.view.activity.ReturnPayActivity;
import cn.com.solvovex.mhsc.nymph.waitting.views.activity.WaittingActivity;
import cn.com.solvovex.mhsc.functiondispatch.FunctionDispatcher;
import cn.com.solvovex.mhsc.payment.bridge.PaymentApi;
import cn.com.solvovex.mhsc.presenter.unfinishedpay.UnfinishedPayPresenter;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.utils.prefs.AppPreferences;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;
import cn.com.solvovex.mhsc.view.adapter.EventAdapter;
import cn.com.solvovex.mhsc.view.bean.EventBean;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.solvovex.framework.util.DataObject;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class HospitalMainActivity extends BaseActivity implements EventAdapter.OnEventItemClickListener,
        AdapterView.OnItemClickListener, FunctionAdapter.OnFunctionItemClickListener {

    private String logTag = "Debug_" + HospitalMainActivity.class.getSimpleName();

    /**
     * These views are assigned by HospitalMainActivity_ViewBinding when ButterKnife.bind runs in
     * onCreate, so they are null before that call.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_hosp_name)
    TextView tvHospName;
    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;

    @BindView(R.id.rv_function)
    RecyclerView rvFunction;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    @BindView(R.id.txt_nodata)
    LinearLayout txtNodata;
    @BindView(R.id.tv_menu)
    TextView tvMenu;
    @BindView(R.id.rv_container)
    RecyclerView rvEvents;
    @BindView(R.id.ll_function)
    LinearLayout llFunction;
    @BindView(R.id.sv_container)
    TwinklingRefreshLayout svContainer;

    /**
     * Read from the "bee_hosp_id" extra and passed to every hospital query and mark call in this
     * screen.
     */
    private String hospitalId;
    private String hospitalName;
    /**
     * Used only in onItemClick, to re-query unfinished orders after a menu pick.
     */
    private UnfinishedPayPresenter eventPresenter;
    /**
     * Used only by loadHospitalData, for its mark call.
     */
    private PaymentApi hospitalPresenter;
    /**
     * A daemon timer, created on the first onResume and reused by later ones until onDestroy
     * cancels it.
     */
    private Timer refreshTimer;
    /**
     * The one current repeating refresh; it is cancelled before it is replaced, so two refreshes
     * never run side by side.
     */
    private TimerTask refreshTask;
    /**
     * Read by list position in onItemClick; each map must hold the keys "id" and "name".
     */
    private ArrayList<Map<String, String>> menuItems;
    /**
     * Null until showMoreFunctionPopuWindow runs; each call of that method builds a new popup and
     * stores it here.
     */
    public PopupWindow functionPopup;
    /**
     * Starts true and gates the scheduling of the refresh in onResume.
     */
    private boolean loaded = true;
    private int screenWidth;
    /**
     * One list shared by the grid adapter and the popup adapter, filled by the function query
     * callback in onCreate.
     */
    private ArrayList<FunctionModel> functionModels;
    /**
     * searchKey and pageNo are reset to "" and "0" after a result carrying flag 1 and after a menu
     * pick.
     */
    private String searchKey = "";
    private String pageNo = "0";
    /**
     * Passed as the "evtIds" argument when function MF1002 is dispatched.
     */
    private String evtIds;
    private HospitalQuery hospitalQuery;
    /**
     * Backs the EventAdapter; each successful loadEvents clears it and refills it.
     */
    private ArrayList<EventBean> events = new ArrayList<>();

    /**
     * Sends markViewedByBeeHospId for hospitalId. All three callbacks are empty, so the outcome is
     * ignored, and an exception while sending is only printed, so the caller still goes on to
     * leave the screen.
     */
    private void loadHospitalData() {
        try {
            hospitalPresenter.markViewedByBeeHospId(hospitalId, new ResponseHandler.ResponseCallback() {
                @Override
                public void onSuccess(Response response, String s) {

                }

                @Override
                public void onError(Response response) {

                }

                @Override
                public void onCancel() {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The request code is not checked, so any returned intent with the int extra "flag" equal to 1
     * resets paging and search. A missing extra defaults to 0, and a null intent changes nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (data != null) {
            int flag = data.getIntExtra("flag", 0);
            if (flag == 1) {
                pageNo = "0";
                searchKey = "";
            }
        }
    }

    /**
     * While the popup is showing, the key only dismisses it and skips the mark call.
     * super.onBackPressed still runs in both cases.
     */
    @Override
    public void onBackPressed() {
        if (functionPopup != null && functionPopup.isShowing()) {
            functionPopup.dismiss();
        } else {
            loadHospitalData();
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_hospital_main);
        // Binding must come before any view field is used below.
        ButterKnife.bind(this);

        hospitalName = getIntent().getStringExtra("bee_hosp_name");
        hospitalId = getIntent().getStringExtra("bee_hosp_id");
        hospitalPresenter = new PaymentApi(this);
        eventPresenter = new UnfinishedPayPresenter(this);
        hospitalQuery = new HospitalQuery(this);
        functionModels = new ArrayList<>();
        // Adapters are built over the still-empty lists, so the async callbacks only need to fill
        // those lists and call notify. The adapter is final so the callback can reach it.
        final FunctionAdapter functionAdapter = new FunctionAdapter(this, functionModels, null);
        functionAdapter.setOnFunctionItemClickListener(this);
        rvFunction.setLayoutManager(new GridLayoutManager(this, 4));
        rvFunction.setAdapter(functionAdapter);
        EventAdapter eventAdapter = new EventAdapter(events, this);
        eventAdapter.setOnEventItemClickListener(this);
        rvEvents.setLayoutManager(new LinearLayoutManager(this));
        rvEvents.setAdapter(eventAdapter);
        // the hospital's functions, each with its icon from FunctionConfig
        hospitalQuery.queryHospitalFunctions(hospitalId, new ResponseHandler.ResponseCallback() {
            @Override
            public void onSuccess(Response response, String s) {
                try {
                    // Each row of the "functions" store becomes one FunctionModel. The catch sits
                    // outside the loop, so a bad row stops the parse but keeps the models added
                    // before it.
                    for (DataObject row : DataObject.parseJSON(s).getDataStore("functions")) {
                        FunctionModel model = JsonBean.fromJson(row.toJSON(), FunctionModel.class);
                        // The position of the id in FunctionConfig.functionId picks the icon at
                        // the same position in functionRes, so the two arrays must stay aligned.
                        // For example, an id at position 2 gets functionRes[2], and an id not
                        // found (index -1) gets icon_hospital_load.
                        int index = Arrays.asList(FunctionConfig.functionId).indexOf(model.getFunctionId());
                        model.setFunctionIconId(index < 0 ? R.mipmap.icon_hospital_load : FunctionConfig.functionRes[index]);
                        model.setHospId(hospitalId);
                        model.setHospName(hospitalName);
                        functionModels.add(model);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Runs even after a parse exception, so any partial list is still shown.
                functionAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Response response) {
            }

            @Override
            public void onCancel() {
            }
        });

        tvHospName.setText(hospitalName);
        ivBack.setVisibility(View.VISIBLE);
        ivMenu.setVisibility(View.GONE);

        // Marks the hospital and finishes without the popup check that onBackPressed makes.
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadHospitalData();
                finish();
            }
        });
    }

    /**
     * cancel stops the timer thread and drops its tasks, and purge clears cancelled entries. Any
     * exception here is swallowed so teardown continues.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            if (refreshTimer != null) {
                refreshTimer.cancel();
                refreshTimer.purge();
            }
        } catch (Exception e) {

        }
    }

    /**
     * Handles a pick in a popup list. It stores the picked entry's id and name in AppPreferences,
     * shows the name in tvMenu, resets paging and search, and asks eventPresenter for unfinished
     * orders with two empty arguments. The position must lie within menuItems.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (functionPopup != null) {
            functionPopup.dismiss();
        }
        AppPreferences.setCurrentId(menuItems.get(position).get("id"));
        AppPreferences.setCurrentName(menuItems.get(position).get("name"));

        tvMenu.setText(menuItems.get(position).get("name"));

        pageNo = "0";
        searchKey = "";
        eventPresenter.queryUnfinishedOrders("", "");
    }

    /**
     * Closes a popup left open when the screen went to the background, and restarts the refresh
     * of the events, at once and then every minute.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (functionPopup != null && functionPopup.isShowing()) {
            functionPopup.dismiss();
        }

        // The timer is built only once, but the task is rebuilt on every resume, because a
        // cancelled TimerTask cannot be scheduled again.
        if (loaded) {
            if (refreshTimer == null) {
                refreshTimer = new Timer(true);
            }
            if (refreshTask != null) {
                refreshTask.cancel();
            }
            refreshTask = new TimerTask() {
                @Override
                public void run() {
                    // The timer calls run on its own background thread; runOnUiThread moves
                    // loadEvents onto the main thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            loadEvents();
                        }
                    });
                }
            };
            // A delay of 0 loads at once, and a period of 60000 ms repeats each minute with fixed
            // delay until onStop cancels the task.
            refreshTimer.schedule(refreshTask, 0, 60000);
        }
    }

    /**
     * The user's events at this hospital, unviewed ones marked, as the other event lists read them.
     */
    private void loadEvents() {
        hospitalQuery.refreshHospitalEvents(hospitalId, new ResponseHandler.ResponseCallback() {
            @Override
            public void onSuccess(Response response, String s) {
                // The list is cleared before parsing, so a parse failure leaves only the rows read
                // before it. An error callback leaves the old events in place.
                events.clear();
                try {
                    for (DataObject row : DataObject.parseJSON(s).getDataStore("ds")) {
                        EventBean bean = new EventBean();
                        bean.setTitle(row.getString("title"));
                        bean.setSubTitle(row.getString("subtitle"));
                        bean.setEvid(row.getString("evid"));
                        bean.setEvtId(row.getString("evt_id"));
                        bean.setStart_time(row.getString("start_time"));
                        // The marker is set unless "viewed" is exactly "1". For example, "0" or a
                        // missing value both mark the event.
                        bean.setHasMarker(!"1".equals(row.getString("viewed")));
                        bean.setIsPay(row.getString("is_pay"));
                        // Only the first "para" object of the first action is kept, as JSON text.
                        // A missing or empty action list, or an empty para store, leaves para
                        // unset.
                        ArrayList<DataObject> actions = row.getDataStore("action_list");
                        if (actions != null && actions.size() > 0 && actions.get(0).getDataStore("para") != null
                                && actions.get(0).getDataStore("para").size() > 0) {
                            bean.setPara(actions.get(0).getDataStore("para").get(0).toJSON());
                        }
                        events.add(bean);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The no-data text shows only when the list ends empty, which includes a parse
                // that failed on its first row.
                tvNodata.setText(events.isEmpty() ? "暂无数据" : "");
                rvEvents.getAdapter().notifyDataSetChanged();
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
     * Cancelling the task stops refreshes while the screen is hidden, and the timer thread stays
     * for the next onResume. purge removes the cancelled task from the timer's queue.
     */
    @Override
    protected void onStop() {
        super.onStop();
        try {
            if (refreshTask != null) {
                refreshTask.cancel();
            }
            if (refreshTimer != null) {
                refreshTimer.purge();
            }
        } catch (Exception ex) {

        }
    }

    @Override
    public void onEventClick(EventBean event) {
        // Function-type events are dispatched like a grid click, with the event title used as the
        // function name.
        if (event.isFunction()) {
            FunctionModel model = new FunctionModel();
            model.setFunctionId(event.getFunctionId());
            model.setFunctionName(event.getTitle());
            model.setHospId(hospitalId);
            model.setHospName(hospitalName);

            FunctionDispatcher.create(this).dispatchFunction(model);
        } else {
            Intent intent = new Intent();
            // Reservation and report events pass para, evid, index and evtId. paymentRecords,
            // hospitalization and queue pass time in place of index, while register and
            // refundSucceed pass only para and evid. For example, evtId "queue" opens
            // WaittingActivity with para, evid and time.
            if ("cancelReserve".equals(event.getEvtId()) || "reserve".equals(event.getEvtId())) {
                intent.setClass(this, ReservationDetailActivity.class);
                intent.putExtra("para", event.getPara());
                intent.putExtra("evid", event.getEvid());
                intent.putExtra("index", event.getIndex());
                intent.putExtra("evtId", event.getEvtId());
            } else if ("mediExamReport".equals(event.getEvtId()) || "analysisReport".equals(event.getEvtId())) {
                intent.setClass(this, AnalysisReportActivity.class);
                intent.putExtra("para", event.getPara());
                intent.putExtra("evid", event.getEvid());
                intent.putExtra("index", event.getIndex());
                intent.putExtra("evtId", event.getEvtId());
            } else if ("paymentRecords".equals(event.getEvtId())) {
                intent = new Intent(this, PaymentRecordDetailActivity.class);
                intent.putExtra("para", event.getPara());
                intent.putExtra("evid", event.getEvid());
                intent.putExtra("time", event.getStart_time());
            } else if ("hospitalization".equals(event.getEvtId())) {
                intent = new Intent(this, HospitalizationDetailActivity.class);
                intent.putExtra("para", event.getPara());
                intent.putExtra("evid", event.getEvid());
                intent.putExtra("time", event.getStart_time());
            } else if ("queue".equals(event.getEvtId())) {
                intent = new Intent(this, WaittingActivity.class);
                intent.putExtra("para", event.getPara());
                intent.putExtra("evid", event.getEvid());
                intent.putExtra("time", event.getStart_time());
            } else if ("register".equals(event.getEvtId())) {
                intent = new Intent(this, RegisterDetailActivity.class);
                intent.putExtra("para", event.getPara());
                intent.putExtra("evid", event.getEvid());
            } else if ("refundSucceed".equals(event.getEvtId())) {
                intent = new Intent(this, ReturnPayActivity.class);
                intent.putExtra("para", event.getPara());
                intent.putExtra("evid", event.getEvid());
            } else {
                // Every other evtId, null included, opens PaymentDetailActivity, which is also
                // given is_pay.
                intent.setClass(this, PaymentDetailActivity.class);
                intent.putExtra("para", event.getPara());
                intent.putExtra("evid", event.getEvid());
                intent.putExtra("index", event.getIndex());
                intent.putExtra("evtId", event.getEvtId());
                intent.putExtra("is_pay", event.getIsPay());
            }

            // Request code 1; onActivityResult reacts to the flag extra, not to this code.
            startActivityForResult(intent, 1);
        }
    }

    /**
     * Builds a fresh popup on each call that lists functionModels, anchored below the given view.
     */
    public void showMoreFunctionPopuWindow(View view) {
        functionPopup = new PopupWindow(HospitalMainActivity.this);
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        // Half the screen width; for example, 1080 px gives 540 px.
        functionPopup.setWidth(screenWidth * 1 / 2);
        functionPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        // Context.getDrawable(int) exists only from API 21, so older devices go through
        // Resources.getDrawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            functionPopup.setBackgroundDrawable(getDrawable(R.drawable.bg_popuwindow));
        } else {
            functionPopup.setBackgroundDrawable(getResources().getDrawable(
                    R.drawable.bg_popuwindow));
        }
        View contentView = View.inflate(this, R.layout.layout_event_popu, null);
        // Applies the autolayout screen scaling to the inflated content, which has no parent.
        AutoUtils.auto(contentView);
        ListView listView = (ListView) contentView.findViewById(R.id.lv_popu);
        FunctionPopupAdapter adapter = new FunctionPopupAdapter(this, functionModels);
        listView.setAdapter(adapter);
        functionPopup.setContentView(contentView);
        functionPopup.setOutsideTouchable(true);// 可触摸弹出框以外的区域
        // A focusable popup takes key events, so the back key reaches it first.
        functionPopup.setFocusable(true);
        // Shifts the popup left by half the anchor width; for example, a 100 px anchor gives an x
        // offset of -50.
        functionPopup.showAsDropDown(view, -view.getWidth() / 2, 0);
        functionPopup.update();
    }

    @Override
    public void onFunctionItemClick(FunctionModel model) {
        FunctionDispatcher dispatcher = FunctionDispatcher.create(this);
        // Only function MF1002 gets an args map, holding the current evtIds, which may be null.
        if ("MF1002".equals(model.getFunctionId())) {
            Map<String, Object> data = new HashMap<>();
            data.put("evtIds", evtIds);
            model.setArgs(data);
        }
        dispatcher.dispatchFunction(model);
    }
}
