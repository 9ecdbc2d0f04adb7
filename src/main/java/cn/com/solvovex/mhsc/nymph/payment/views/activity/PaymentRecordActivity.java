/*
 * Shows a paged, month-filtered list of payment and report events fetched through PaymentApi, and
 * opens a detail screen for the tapped row. onCreate sets the month to the current one, picks the
 * record type from the launching intent, then calls loadRecords. The date picker, the type menu
 * and pull-to-refresh each change month, recordType or pageIndex and call loadRecords again.
 * pageIndex, eventList and requestSeq are shared state: a reset clears eventList and sets
 * pageIndex to 1, each non-empty page appends rows and advances pageIndex, and requestSeq drops
 * callbacks for superseded requests. The list's pull mode is set from the size of each returned
 * page.
 */
package cn.com.solvovex.mhsc.nymph.payment.views.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.nymph.analysisReport.view.activity.AnalysisReportActivity;
import cn.com.solvovex.mhsc.nymph.hospitalization.views.activity.HospitalizationDetailActivity;
import cn.com.solvovex.mhsc.nymph.payment.views.adapter.PaymentRecordAdapter;
import cn.com.solvovex.mhsc.nymph.reservation.views.activity.ReservationDetailActivity;
import cn.com.solvovex.mhsc.payment.bridge.PaymentApi;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.utils.prefs.AppPreferences;
import cn.com.solvovex.mhsc.utils.text.StringUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;
import cn.com.solvovex.mhsc.view.bean.EventBean;

import com.bigkoo.pickerview.TimePickerView;
import com.solvovex.framework.util.DataObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

/**
 * 描    述: 交费记录 处方+报告 处方 报告
 * 缴费记录 list展示 点击进入缴费记录详情
 */
public class PaymentRecordActivity extends BaseActivity implements AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener2{

    private String logTag = "Debug_" + PaymentRecordActivity.class.getSimpleName();

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_hosp_name)
    TextView tvHospName;
    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;

    @BindView(R.id.prv_records)
    PullToRefreshListView prvRecords;

    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    @BindView(R.id.layout_no_data)
    RelativeLayout layoutNoData;

    private PaymentApi loader;

    private PaymentRecordAdapter adapter;

    /**
     * Rows shown by adapter, in the order their pages arrived; onItemClick reads it with the list
     * position shifted by one.
     */
    private ArrayList<EventBean> eventList;

    /**
     * One-based number of the next page to request; it advances only after a page with at least
     * one row, so a later loadRecords after an empty or failed page asks for the same page again.
     */
    private int pageIndex = 1;

    /**
     * Number of the latest request; responses to older requests are ignored.
     */
    private int requestSeq = 0;

    /**
     * Rows per page; a returned page shorter than this is taken as the last one.
     */
    private int pageSize = 16;

    private String hospitalId;

    /**
     * Month filter sent to the server in "yyyy-MM" form, zero-padded both by onCreate and by the
     * picker's format.
     */
    private String month;

    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_menu_record)
    TextView tvMenu;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_menu)
    TextView tvMenus;


    /**
     * Bounds of the date picker: startDate is fixed to the first day of January 2017 (Calendar
     * months are zero-based, so startMonth 0 is January) and endDate is the moment onCreate ran.
     */
    private Calendar startDate;
    private Calendar endDate;

    private int startYear, startMonth;


    /**
     * Created on first use by showMenuPopup and reused afterwards; only its content view is
     * rebuilt each time it opens.
     */
    private PopupWindow menuPopup;

    /**
     * Filter choices for the popup, each a map whose "type" becomes recordType and whose "name" is
     * shown in tvMenu; filled once by initMenuItems.
     */
    private ArrayList<HashMap<String, String>> menuItems = new ArrayList<>();

    @BindView(R.id.rl_header)
    RelativeLayout rlHeader;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_payment_record);

        // Binding has to happen before any bound view field is touched below.
        ButterKnife.bind(this);

        ivMenu.setVisibility(View.GONE);

        endDate = Calendar.getInstance();

        startDate = Calendar.getInstance();
        startMonth = 0;
        startYear = 2017;
        startDate.set(startYear, startMonth, 1);

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        tvMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMenuPopup();
            }
        });
        // Matches the default recordType "pay_report", which is also the first menu entry.
        tvMenu.setText("处方+报告");


        initMenuItems();

//      tvDate 显示当前时间
        Calendar cal = Calendar.getInstance(Locale.CHINA);
        currentYear = cal.get(Calendar.YEAR);
        years = new ArrayList<>();
        months = new ArrayList<>();

        // Fills 101 years centred on the current one, then months 1 to 12.
        for (int i = (currentYear - 50); i <= currentYear + 50; i++) {
            years.add(i);
        }

        for (int i = 0; i < 12; i++) {
            months.add(i + 1);
        }

        currentMonth = cal.get(Calendar.MONTH);


        // Calendar.MONTH is zero-based, so one is added; for example MONTH 2 gives 3, month
        // becomes currentYear + "-03", and the label shows 3 without padding.
        int _temp = currentMonth + 1;

        String monStr = String.valueOf(_temp);
        if (_temp <= 9) {
            month = currentYear + "-0" + _temp;
        } else {
            month = currentYear + "-" + _temp;
        }

        tvDate.setText(currentYear + "年" + monStr + "月");

        tvDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePicker();
            }
        });


        hospitalId = getIntent().getStringExtra("hospitalId");
        recordClass = getIntent().getStringExtra("type");
        // A non-empty "type" extra switches the screen to online payment records with a fixed
        // recordType and the filter menu hidden; otherwise the menu is shown and the combined
        // prescription-and-report type is used.
        if (!StringUtils2.isEmptyOrNull(recordClass)) {
            tvHospName.setText("线上交费记录");
            tvMenu.setVisibility(View.GONE);
            recordType = "paymentRecords";
        } else {
            tvHospName.setText("健康档案");
            recordType = "pay_report";
            tvMenu.setVisibility(View.VISIBLE);
        }
        // The hospital's short name from preferences is shown only when a hospitalId was passed;
        // hospitalId is sent with every request either way.
        if (!StringUtils2.isEmptyOrNull(hospitalId)) {
            String name = AppPreferences.getHospShort();
            tvLeft.setText(name);
            tvLeft.setVisibility(View.VISIBLE);
        }

        // Pulling starts disabled and the no-data view shows until the first page, requested at
        // the end of onCreate, arrives.
        tvNodata.setText("暂无数据");
        layoutNoData.setVisibility(View.VISIBLE);

        loader = new PaymentApi(this);
        eventList = new ArrayList<>();
        adapter = new PaymentRecordAdapter(eventList, this);
        prvRecords.setAdapter(adapter);
        prvRecords.setMode(PullToRefreshBase.Mode.DISABLED);
        prvRecords.setOnItemClickListener(this);
        prvRecords.setOnRefreshListener(this);
        // Loads page 1 for the current month and record type.
        loadRecords();
    }

    /**
     * The order of these entries sets their positions in the popup list, and the popup's click
     * handler uses those positions as indexes into menuItems.
     */
    private void initMenuItems() {
        HashMap<String, String> map = new HashMap<>();
        map.put("type", "pay_report");
        map.put("name", "处方+报告");
        menuItems.add(map);

        map = new HashMap<>();
        map.put("type", "pay");
        map.put("name", "处方");
        menuItems.add(map);

        map = new HashMap<>();
        map.put("type", "report");
        map.put("name", "报告");
        menuItems.add(map);
    }

    private ArrayList<Integer> years;
    private ArrayList<Integer> months;
    private int currentYear;
    private int currentMonth;
    private String recordType = "pay_report";
    private String recordClass;

    /**
     * Builds a year-and-month picker limited to startDate through endDate and opens it on the
     * current date; choosing a month updates the label and the month filter, clears the list and
     * reloads from page 1.
     */
    private void showDatePicker() {
        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月");
                tvDate.setText(format.format(date));

                SimpleDateFormat formatMon = new SimpleDateFormat("yyyy-MM");
                month = formatMon.format(date);
                // Resetting before loadRecords makes the new month start at page 1 with an empty
                // list instead of appending to the previous month's rows.
                pageIndex = 1;
                eventList.clear();
                adapter.notifyDataSetChanged();
                loadRecords();
            }
        }).setType(new boolean[]{true, true, false, false, false, false})
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setContentSize(18)
                .setRangDate(startDate, endDate)
                .build();

        Calendar calendar = Calendar.getInstance();
        pvTime.setDate(calendar);//弹出选择器时重新设置为当前时间
        pvTime.show();
    }

    private void showMenuPopup() {
        int screenWidth = getWindowManager().getDefaultDisplay().getWidth();
        if (menuPopup == null) {
            menuPopup = new PopupWindow(this);
            // Integer arithmetic gives five twelfths of the screen width; for example 1080 px
            // gives 450 px.
            menuPopup.setWidth((screenWidth * 5) / 12);
            menuPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            menuPopup.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_popuwindow));
        }
        View view = View.inflate(this, R.layout.layout_event_popu, null);
        ListView lvPopu = (ListView) view.findViewById(R.id.lv_popu);
        // This local adapter shadows the field, which is why the click handler below refreshes the
        // record list through PaymentRecordActivity.this.adapter.
        ListAdapter adapter = new SimpleAdapter(this,
                menuItems,
                R.layout.item_record_menu,
                new String[]{"name"},
                new int[]{R.id.tv_title});
        lvPopu.setAdapter(adapter);
        lvPopu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                tvMenu.setText(menuItems.get(position).get("name"));
                recordType = menuItems.get(position).get("type");

                if (menuPopup != null && menuPopup.isShowing()) {
                    menuPopup.dismiss();
                }

                // Like a month change, a new filter restarts at page 1 with an empty list before
                // loading.
                pageIndex=1;
                if(eventList!=null&&eventList.size()>0){
                    eventList.clear();
                    PaymentRecordActivity.this.adapter.notifyDataSetChanged();
                }

                loadRecords();
            }
        });
        menuPopup.setContentView(view);
        menuPopup.setOutsideTouchable(true);
        menuPopup.setFocusable(true);
        // The x offset is screenWidth minus the popup width minus 20; with 1080 px and 450 px it
        // is 610, so a header starting at the screen's left edge leaves the popup ending 20 px
        // short of the right edge.
        menuPopup.showAsDropDown(rlHeader, screenWidth - menuPopup.getWidth() - 20, 0);
        menuPopup.update();
    }

    @Override
    public void onBackPressed() {
        if (menuPopup != null && menuPopup.isShowing()) {
            menuPopup.dismiss();
        }
        super.onBackPressed();
    }

    /**
     * Requests page pageIndex of recordType records for hospitalId and month. Each call takes a
     * new sequence number, and onError and onSuccess return at once when a later call has been
     * made, so a slow response for an old month or filter cannot add rows to the new list.
     * onCancel only ends the refresh indicator.
     */
    private void loadRecords() {

        final int seq = ++requestSeq;
        loader.getPayRecordList(hospitalId, month, recordType, pageIndex, pageSize, new ResponseHandler.ResponseCallback() {
            @Override
            public void onError(Response response) {

                if (seq != requestSeq) {
                    return;
                }

                // Stops the pull indicator whichever pull started this request.
                prvRecords.onRefreshComplete();

                // Only a failed first page replaces the list with the server error message; a
                // failed later page keeps the rows already shown.
                if (pageIndex <= 1) {
                    tvNodata.setText("服务器异常");
                    layoutNoData.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onSuccess(Response response, String result) {

                if (seq != requestSeq) {
                    return;
                }

                prvRecords.onRefreshComplete();

                try {

                    // Hidden up front; the empty-list and exception branches below show it again
                    // with their own text.
                    layoutNoData.setVisibility(View.GONE);

                    DataObject obj = DataObject.parseJSON(result);
                    //--到达服务器加载数据
                    ArrayList<DataObject> list = obj.getDataStore("vds");
                    if (list != null && list.size() > 0) {

                        // With pageSize 16: a first page of 10 rows disables pulling entirely, a
                        // later page of 10 leaves only pull-down, and a full page of 16 enables
                        // both directions so pull-up can fetch the next page.
                        if (pageIndex == 1 && list.size() < pageSize) {
                            prvRecords.setMode(PullToRefreshBase.Mode.DISABLED);
                        } else if (list.size() < pageSize) {
                            prvRecords.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                        } else {
                            prvRecords.setMode(PullToRefreshBase.Mode.BOTH);
                        }

                        for (int i = 0; i < list.size(); i++) {

                            DataObject emr = list.get(i);
                            String hospName = emr.getString("hosp_title");
                            String subTitle = emr.getString("subtitle");
                            String code = emr.getString("evt_id");
                            String time = emr.getString("start_time");
                            String evid = emr.getString("evid");

                            EventBean bean = new EventBean();
                            bean.setTitle(hospName);
                            bean.setSubTitle(subTitle);
                            bean.setEvid(evid);
                            bean.setEvtId(code);
                            bean.setStart_time(time);

                            // para comes only from the first "para" entry of the first action and
                            // is serialized to JSON; a record without either leaves para unset.
                            ArrayList<DataObject> dsActionList = emr.getDataStore("action_list");
                            if(dsActionList!=null&&dsActionList.size()>0){
                                DataObject action = dsActionList.get(0);
                                ArrayList<DataObject> dsPara = action.getDataStore("para");
                                if( dsPara!=null&&dsPara.size()>0){
                                    DataObject para = dsPara.get(0);
                                    bean.setPara(para.toJSON());
                                }
                            }

                            eventList.add(bean);
                        }

                        // Advanced only here, so the next pull-up asks for the page after the one
                        // just appended.
                        pageIndex = pageIndex + 1;
                    } else {

                        // An empty later page marks the end, so pull-up is turned off; an empty
                        // first page shows the no-data message instead.
                        if (pageIndex > 1) {
                            prvRecords.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                        } else {
                            tvNodata.setText("暂无数据");
                            layoutNoData.setVisibility(View.VISIBLE);
                        }
                    }

                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    // Any parse or field error shows a system error message; rows appended before
                    // the error stay in eventList.
                    e.printStackTrace();
                    tvNodata.setText("系统异常");
                    layoutNoData.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onCancel() {
                prvRecords.onRefreshComplete();
            }
        });
    }

    /**
     * Position 0 is the header that PullToRefreshListView adds to its list, so position 1 maps to
     * eventList index 0. The event id picks a type number and the type picks the target screen; an
     * event id not listed in the first switch leaves type -1, and the intent built first, carrying
     * only para and time, is started.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (position > 0) {


            EventBean map = eventList.get(position - 1);
            Intent intent = new Intent(this, PaymentRecordDetailActivity.class);
            intent.putExtra("para", map.getPara());
            intent.putExtra("time", map.getStart_time());

            int type = -1;
            switch (map.getEvtId()) {
                case "unpaid":
                    //未交费
                    type = 1;
                    break;
                case "dispenseMed":
                    //dispenseMed----确定取药
                    type = 2;

                    break;
                case "refundSucceed":
                    //refundSucceed-----退费完成
                    type = 3;

                    break;
                case "paySuccess":
                    //paySuccess-----交费成功
                    type = 4;
                    break;
                case "analysisReport":
                    //检验报告  analysisReport
                    type = 5;
                    break;
                case "mediExamReport":
                    //检查报告  mediExamReport
                    type = 0;
                    break;
                case "reserve":
                    //门诊 预约   reserve
                    type = 6;
                    break;
                case "cancelReserve":
                    //门诊预约 回退
                    type = 7;
                    break;
                case "paymentRecords":
                    //线上交费记录
                    type = 8;
                    break;
                case "hospitalization":
                    //住院详情
                    type = 9;
                    break;
            }
            // Types 8 and 9 replace the intent, so only para, evid and time reach their screens;
            // the other cases reuse it through setClass, keeping its time extra and adding evid,
            // index and evtId.
            switch (type) {
                case 8:

                    intent = new Intent(this, PaymentRecordDetailActivity.class);

                    intent.putExtra("para", map.getPara());
                    intent.putExtra("evid", map.getEvid());
                    intent.putExtra("time", map.getStart_time());

                    break;
                case 4:
                case 3:
                case 2:
                case 1:
                    intent.setClass(this, PaymentDetailActivity.class);
                    intent.putExtra("para", map.getPara());
                    intent.putExtra("evid", map.getEvid());
                    intent.putExtra("index", map.getIndex());
                    intent.putExtra("evtId",map.getEvtId());
                    break;
                case 9:
                    intent = new Intent(this, HospitalizationDetailActivity.class);
                    intent.putExtra("para", map.getPara());
                    intent.putExtra("evid", map.getEvid());
                    intent.putExtra("time", map.getStart_time());
                    break;
                case 0:
                case 5:
                    intent.setClass(this, AnalysisReportActivity.class);
                    intent.putExtra("para", map.getPara());
                    intent.putExtra("evid", map.getEvid());
                    intent.putExtra("index", map.getIndex());
                    intent.putExtra("evtId",map.getEvtId());
                    break;
                case 7:
                case 6:
                    intent.setClass(this, ReservationDetailActivity.class);
                    intent.putExtra("para", map.getPara());
                    intent.putExtra("evid", map.getEvid());
                    intent.putExtra("index", map.getIndex());
                    intent.putExtra("evtId",map.getEvtId());
                    break;
            }

            startActivity(intent);
        }
    }


    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Pull-down discards the loaded rows and reloads from page 1.
        pageIndex = 1;
        eventList.clear();
        adapter.notifyDataSetChanged();
        loadRecords();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // Requests the current pageIndex, which the last non-empty page already advanced.
        loadRecords();
    }
}
