/*
 * Screen listing events for one hospital, whose id and name arrive as intent extras. onCreate
 * binds views, hosts a RecyclerView in the custom scroll container over an EventAdapter, shows a
 * loading message and calls loadEvents. The container's refresh callback and a flagged result from
 * a detail screen call loadEvents again. Tapping an event either starts a detail activity chosen
 * by its evtId, expecting a result, or hands a function event to FunctionDispatcher. A toolbar
 * popup menu is built on first use and reused afterwards.
 */
package cn.com.solvovex.mhsc.nymph.payment.views.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.functiondispatch.FunctionDispatcher;
import cn.com.solvovex.mhsc.nymph.analysisReport.view.activity.AnalysisReportActivity;
import cn.com.solvovex.mhsc.nymph.function.models.FunctionModel;
import cn.com.solvovex.mhsc.nymph.hospitalization.views.activity.HospitalizationDetailActivity;
import cn.com.solvovex.mhsc.nymph.reservation.views.activity.ReservationDetailActivity;
import cn.com.solvovex.mhsc.payment.bridge.PaymentApi;
import cn.com.solvovex.mhsc.utils.RecycleViewDivider;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;
import cn.com.solvovex.mhsc.view.adapter.EventAdapter;
import cn.com.solvovex.mhsc.view.bean.EventBean;
import cn.com.solvovex.mhsc.view.customview.AddScrollChangeListenerScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;

public class PayEventActivity extends BaseActivity implements EventAdapter.OnEventItemClickListener,
        AddScrollChangeListenerScrollView.OnRefreshScrollViewListener {
    private String tag = "Debug_" + PayEventActivity.class.getSimpleName();

    /**
     * Both values are read from the launching intent in onCreate and copied into the FunctionModel
     * when a function event is tapped.
     */
    private String hospId;
    private String hospName;
    private EventAdapter adapter;
    /**
     * Created empty in onCreate and passed to the EventAdapter constructor.
     */
    private ArrayList<EventBean> events;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_hosp_name)
    TextView tvHospName;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolBar;
    /**
     * Not bound by ButterKnife: it lives in the separately inflated container layout and is looked
     * up there in onCreate.
     */
    RecyclerView recyclerView;
    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    /**
     * Created on the first showPopupMenu call and reused afterwards. onBackPressed and the menu
     * click check it for null before using it.
     */
    private PopupWindow popupWindow;
    /**
     * Created in onCreate and cancelled in onDestroy.
     */
    private Timer timer;
    @BindView(R.id.sv_container)
    AddScrollChangeListenerScrollView svContainer;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    @BindView(R.id.txt_nodata)
    LinearLayout txtNodata;

    /**
     * Builds the popup only once, sizing it to five twelfths of the screen width; on a
     * 1080-pixel-wide display that is 1080 * 5 / 12 = 450. On every call it rebuilds the three-row
     * list and shows the popup below the toolbar.
     */
    private void showPopupMenu() {
        int screenWidth = getWindowManager().getDefaultDisplay().getWidth();

        if (popupWindow == null) {
            popupWindow = new PopupWindow(this);
            popupWindow.setWidth(screenWidth * 5 / 12);
            popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_popuwindow));
        }

        // Each row map's keys match the from array given to SimpleAdapter, so "title" fills
        // tv_title and "icon" fills iv_logo. All three rows use the same icon.
        List<Map<String, Object>> data = new ArrayList<>();
        Map<String, Object> map1 = new HashMap<>();
        map1.put("title", "预约");
        map1.put("icon", R.mipmap.icon_jyzs);
        data.add(map1);
        Map<String, Object> map2 = new HashMap<>();
        map2.put("title", "挂号");
        map2.put("icon", R.mipmap.icon_jyzs);
        data.add(map2);
        Map<String, Object> map3 = new HashMap<>();
        map3.put("title", "找医院");
        map3.put("icon", R.mipmap.icon_jyzs);
        data.add(map3);

        final View view = View.inflate(this, R.layout.layout_event_popu, null);
        final ListView lv = (ListView) view.findViewById(R.id.lv_popu);
        //ListView数据源
        final SimpleAdapter adapter = new SimpleAdapter(this, data, R.layout.item_popu, new String[]{"title", "icon"}, new int[]{R.id.tv_title, R.id.iv_logo});
        lv.setAdapter(adapter);

        popupWindow.setContentView(view);

        // Together with the background drawable set at creation, these let a tap outside the popup
        // dismiss it.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        // The x offset is screen width minus popup width minus 20. With 1080 and 450 that is 610,
        // so the popup ends 20 px short of the anchor's right side when the toolbar spans the
        // screen.
        popupWindow.showAsDropDown(rlToolBar, screenWidth - popupWindow.getWidth() - 20, 0);
        popupWindow.update();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A returned intent whose "flag" extra is 1 triggers a reload. A null intent, a missing
        // flag or any other value leaves the list unchanged. The request and result codes are not
        // checked.
        if (data != null) {
            if (data.getIntExtra("flag", 0) == 1) {
                loadEvents(false);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open popup, and only falls through to the default behaviour when no
        // popup is showing.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_event);
        ButterKnife.bind(this);
        // The back icon is shown and finishes the screen. The menu icon is hidden, though its
        // click listener would toggle the popup.
        ivBack.setVisibility(View.VISIBLE);
        ivMenu.setVisibility(View.GONE);

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PayEventActivity.this.finish();
            }
        });
        ivMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                } else {
                    showPopupMenu();
                }
            }
        });

        // The event list has its own layout, which the custom scroll view hosts through
        // setupContent, so recyclerView must be found in contentView.
        View contentView = View.inflate(this, R.layout.layout_event_container, null);
        recyclerView = (RecyclerView) contentView.findViewById(R.id.rv_events);
        timer = new Timer();
        svContainer.setupContent(this, contentView);
        RecycleViewDivider recycleViewDivider = new RecycleViewDivider(this, R.color.divider_dde6e3, 2);
        recyclerView.addItemDecoration(recycleViewDivider);
        events = new ArrayList<>();
        svContainer.setOnRefreshScrollViewListener(this);
        adapter = new EventAdapter(events, this);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter.setOnEventItemClickListener(this);
        // Nested scrolling is turned off so the list does not take scroll gestures from the
        // enclosing scroll view.
        recyclerView.setNestedScrollingEnabled(false);

        // Either extra may be absent, which leaves the field null.
        hospName = getIntent().getStringExtra("bee_hosp_name");
        tvHospName.setText(hospName);
        hospId = getIntent().getStringExtra("bee_hosp_id");

        new PaymentApi(this);

        // The no-data panel is reused to show a loading message before the first loadEvents call.
        tvNodata.setText("加载中...");
        txtNodata.setVisibility(View.VISIBLE);

        // true marks the initial load; the refresh callback and returning results pass false.
        loadEvents(true);
    }

    @Override
    protected void onDestroy() {
        // Cancels the timer created in onCreate before the activity is torn down.
        timer.cancel();
        super.onDestroy();
    }

    /**
     * svContainer calls this, because onCreate registered the activity as its refresh listener.
     */
    @Override
    public void onRefresh() {
        loadEvents(false);
    }

    private void loadEvents(boolean first) {

    }

    /**
     * Non-function events open a detail screen picked by evtId. reserve and cancelReserve go to
     * reservation detail, mediExamReport and analysisReport to the analysis report, paymentRecords
     * to payment record detail, and hospitalization to hospitalization detail. Anything else,
     * including a null evtId, goes to payment detail. For example, evtId "analysisReport" starts
     * AnalysisReportActivity with the para, evid, index and evtId extras.
     */
    @Override
    public void onEventClick(EventBean eventBean) {
        if (!eventBean.isFunction()) {
            Intent intent = new Intent();
            // Calling equals on the string literal keeps a null evtId from throwing, so such an
            // event falls to the last branch.
            if ("cancelReserve".equals(eventBean.getEvtId()) || "reserve".equals(eventBean.getEvtId())) {
                intent.setClass(this, ReservationDetailActivity.class);
                intent.putExtra("para", eventBean.getPara());
                intent.putExtra("evid", eventBean.getEvid());
                intent.putExtra("index", eventBean.getIndex());
                intent.putExtra("evtId", eventBean.getEvtId());
            } else if ("mediExamReport".equals(eventBean.getEvtId()) || "analysisReport".equals(eventBean.getEvtId())) {
                intent.setClass(this, AnalysisReportActivity.class);
                intent.putExtra("para", eventBean.getPara());
                intent.putExtra("evid", eventBean.getEvid());
                intent.putExtra("index", eventBean.getIndex());
                intent.putExtra("evtId", eventBean.getEvtId());
            } else if ("paymentRecords".equals(eventBean.getEvtId())) {
                // This branch and the hospitalization branch send the event's start time as "time"
                // instead of index and evtId.
                intent = new Intent(this, PaymentRecordDetailActivity.class);
                intent.putExtra("para", eventBean.getPara());
                intent.putExtra("evid", eventBean.getEvid());
                intent.putExtra("time", eventBean.getStart_time());
            } else if ("hospitalization".equals(eventBean.getEvtId())) {
                intent = new Intent(this, HospitalizationDetailActivity.class);
                intent.putExtra("para", eventBean.getPara());
                intent.putExtra("evid", eventBean.getEvid());
                intent.putExtra("time", eventBean.getStart_time());
            } else {
                intent.setClass(this, PaymentDetailActivity.class);
                intent.putExtra("para", eventBean.getPara());
                intent.putExtra("evid", eventBean.getEvid());
                intent.putExtra("index", eventBean.getIndex());
                intent.putExtra("evtId", eventBean.getEvtId());
            }
            // Request code 1; onActivityResult reloads the list when the returned intent carries
            // flag 1.
            startActivityForResult(intent, 1);
        } else {
            // Function events carry a function id and a title instead of detail extras. The
            // current hospital id and name are added so the dispatcher receives that context.
            FunctionModel mFunctionModel = new FunctionModel();
            mFunctionModel.setFunctionId(eventBean.getFunctionId());
            mFunctionModel.setFunctionName(eventBean.getTitle());
            mFunctionModel.setHospId(hospId);
            mFunctionModel.setHospName(hospName);
            FunctionDispatcher.create(this).dispatchFunction(mFunctionModel);
        }
    }
}
