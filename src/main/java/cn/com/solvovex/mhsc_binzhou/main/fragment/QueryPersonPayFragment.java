/*
 * Lets the user pick a start and end year, posts them with a page number to a query endpoint, and
 * shows the returned rows in a ListView through a CameraController adapter. The adapter and the
 * fragment share dataList, whose first element is a header row of captions, so a size of one or
 * less shows the no-data view. loadData starts a fresh query at page 1 and replaces the rows;
 * loadMore fetches the next page when the list comes to rest at its end after an upward drag. The
 * page, loading and totalItemCount fields tie the two loaders to the scroll callbacks.
 */
package cn.com.solvovex.mhsc_binzhou.main.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.utils.AppDateUtils;
import cn.com.solvovex.mhsc.utils.DebugLog;
import cn.com.solvovex.mhsc.utils.HttpRequestManager;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.utils.log.Logger2;
import cn.com.solvovex.mhsc.view.fragment.BankBaseFragment;
import cn.com.solvovex.mhsc_binzhou.R;
import cn.com.solvovex.mhsc_binzhou.main.bean.Ds;
import cn.com.solvovex.mhsc_binzhou.main.bean.Response;

import com.solvovex.framework.util.DateUtil;
import com.fourmob.datetimepicker.date.DatePickerDialog;
import com.google.gson.Gson;
import com.zhy.autolayout.utils.AutoUtils;

import app.ui.widget.list.adapter.table.CameraController;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;

/**
 * Acts as its own scroll, touch, click and text-change listener, so every callback below reads and
 * writes the same fields.
 */
public class QueryPersonPayFragment extends BankBaseFragment implements AbsListView.OnScrollListener, View.OnTouchListener, View.OnClickListener, TextWatcher {
    private String logTag = "Debug_" + QueryPersonPayFragment.class.getSimpleName();
    /**
     * Set again to the same endpoint at the start of each load.
     */
    private String url = "";
    private String emptyValue = "";
    /**
     * One-based page number sent with each request. loadData resets it to 1 and each response
     * increments it, so after the first page arrives, loadMore asks for page 2.
     */
    int page = 1;
    @BindView(R.id.main_weibo_list)
    ListView listView;
    @BindView(R.id.txt_nodata)
    RelativeLayout nodataTxt;
    /**
     * Shared with the adapter, which is built on this same list object, so rows are changed in
     * place and then followed by notifyDataSetChanged. Index 0 holds the header row.
     */
    private List<Ds> dataList;
    /**
     * A copy of dataList.size() taken when a load starts and when it ends. onScrollStateChanged
     * compares the last visible position against it to detect the end of the list.
     */
    private int totalItemCount;
    /**
     * Starts at -1 and goes up by one on every response or failure.
     */
    private int loadCount = -1;
    /**
     * One past the last visible position, as recorded by onScroll.
     */
    private int lastVisibleItem;
    private Context context;
    /**
     * True while a request is in flight; it stops onScrollStateChanged from starting a second
     * loadMore.
     */
    private boolean loading = false;
    private int scrollDirection = 1;
    /**
     * Y coordinate of the last ACTION_DOWN on the list.
     */
    int touchStartY;
    RelativeLayout headerView;
    /**
     * Distance from the touch-down point to the latest move. It is negative when the finger moved
     * up, which drags the content toward its end, and it keeps its last value after the finger
     * lifts.
     */
    int deltaY;
    CameraController adapter;

    @BindView(R.id.tv_query_starttime)
    TextView tvQueryStarttime;
    @BindView(R.id.tv_query_endtime)
    TextView tvQueryEndtime;
    @BindView(R.id.btn_query_submit)
    Button btnQuerySubmit;

    public static QueryPersonPayFragment newInstance() {
        return new QueryPersonPayFragment();
    }

    /**
     * Year strings sent as qsny and zzny. They change only when onCreateView sets the defaults or
     * a validated submit copies them from the text views.
     */
    public String startTime;
    public String endTime;

    public QueryPersonPayFragment() {
        DateUtil.getCurrentYear();
    }

    /**
     * Parses the raw reply a second time and appends its ds entries after the existing rows. It is
     * called only after the reply's errorcode was found to be "0". A missing ds list makes addAll
     * throw, and the caller's catch block turns that into the no-data view.
     */
    private void appendData(String res) {
        Gson gson = new Gson();
        Response response = gson.fromJson(res, Response.class);
        int len = dataList.size();
        dataList.addAll(len, response.getDs());
    }

    /**
     * Does the same parse-and-append as appendData and is used by loadMore, so the next page
     * follows the rows already shown.
     */
    private void appendMoreData(String res) throws JSONException {
        Gson gson = new Gson();
        Response response = gson.fromJson(res, Response.class);
        int len = dataList.size();
        dataList.addAll(len, response.getDs());
    }

    /**
     * Builds the caption row from six of the seven fields and puts it at index 0. Nothing is added
     * while dataList is still null, which is the case before onCreateView runs.
     */
    private void addHeaderRow() {
        Ds headerDs = new Ds();
        headerDs.setJfje("缴费金额");
        headerDs.setJfjs("缴费基数");
        headerDs.setLx("利息");
        headerDs.setQsny("起止年月");
        headerDs.setXzbzmc("险种");
        headerDs.setZnj("滞纳金");
        if (dataList != null)
            dataList.add(0, headerDs);
    }

    /**
     * Parses both texts with the pattern yyyy and rejects the range only when the end year is
     * earlier. A start of N with an end of N-1 shows a toast and returns false, while equal years
     * pass.
     */
    private boolean validateDateRange() {
        String endTimeString = tvQueryEndtime.getText().toString();
        String startString = tvQueryStarttime.getText().toString();
        if (endTimeString == null && "".equals(endTimeString)) {
            Toast.makeText(mActivity, "请选择终止时间", Toast.LENGTH_SHORT).show();
            return false;
        } else if (startString == null && "".equals(startString)) {
            Toast.makeText(mActivity, "请选择起始时间", Toast.LENGTH_SHORT).show();
            return false;
        }
        Date startdate = AppDateUtils.parseDate(startString, "yyyy");
        Date endDate = AppDateUtils.parseDate(endTimeString, "yyyy");
        if (endDate.getTime() < startdate.getTime()) {
            Toast.makeText(mActivity, "终止时间不能小于起始时间", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;

    }

    /**
     * The year fields open a picker. The button validates first and copies the shown years into
     * startTime and endTime before calling loadData, so the request uses what the user sees.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_query_endtime:
                showDatePicker(tvQueryEndtime);
                break;
            case R.id.tv_query_starttime:
                showDatePicker(tvQueryStarttime);
                break;
            case R.id.btn_query_submit:
                if (validateDateRange()) {
                    startTime = tvQueryStarttime.getText().toString();
                    endTime = tvQueryEndtime.getText().toString();
                    loadData();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Opens the picker preset to today's date and keeps only the chosen year, written as plain
     * digits; month and day are dropped. Writing to the end-year view fires the range check in
     * onTextChanged.
     */
    private void showDatePicker(final TextView tv) {
        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePickerDialog dialog, int year, int monthOfYear, int dayOfMonth) {
                tv.setText("" + year);
            }
        }, Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH), Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        datePickerDialog.setCloseOnSingleTapDay(false);
        datePickerDialog.setVibrate(true);
        datePickerDialog.show(mActivity.getSupportFragmentManager(), "DatePicker");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Binding must come before the listeners are set, and dataList must exist before the adapter
     * wraps it. The header row and first load run last, so the list and the default years are
     * already in place.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_query_person_pay, container, false);
        ButterKnife.bind(this, view);
        AutoUtils.auto(view);
        tvQueryEndtime.setOnClickListener(this);
        tvQueryStarttime.setOnClickListener(this);
        btnQuerySubmit.setOnClickListener(this);
        // loadData passes this context to postWithTag.
        context = mActivity;
        LayoutInflater inflater1 = LayoutInflater.from(context);
        headerView = (RelativeLayout) inflater1
                .inflate(R.layout.head_pull_center, null, false);
        dataList = new LinkedList<Ds>();
        totalItemCount = dataList.size();
        adapter = new CameraController(context, dataList);
        listView.setAdapter(adapter);
        listView.setOnScrollListener(this);
        listView.setOnTouchListener(this);
        // Both years default to the previous year. If the current year formats as N, endTime first
        // holds N, and then startTime and endTime both become N-1.
        endTime = AppDateUtils.formatDate(new Date(), "yyyy");
        int year = Integer.parseInt(endTime) - 1;
        startTime = "" + year;
        endTime = "" + startTime;
        tvQueryStarttime.setText(startTime);
        tvQueryEndtime.setText(endTime);
        // Added after setText, so the default text does not trigger the range check. Only the
        // end-year view is watched.
        tvQueryEndtime.addTextChangedListener(this);
        addHeaderRow();
        loadData();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        lastVisibleItem = firstVisibleItem + visibleItemCount;
        Logger2.verbose(logTag, "firstVisibleItem:" + firstVisibleItem + "|" + visibleItemCount + "|" + totalItemCount);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        Logger2.verbose(logTag, "detalY:" + deltaY);
        if (lastVisibleItem == totalItemCount && scrollState == SCROLL_STATE_IDLE && !loading
                && deltaY < 0) {
            loadMore();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String endTimeString = tvQueryEndtime.getText().toString();
        String startString = tvQueryStarttime.getText().toString();
        Date startdate = AppDateUtils.parseDate(startString, "yyyy");
        Date endDate = AppDateUtils.parseDate(endTimeString, "yyyy");
        if (endDate.getTime() < startdate.getTime()) {
            Toast.makeText(mActivity, "终止时间不能小于起始时间", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (v.getId()) {
            case R.id.main_weibo_list:
                switch (event.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                        // 用当前坐标去减上一次按下的坐标,得到偏移量以判断是向下还是向下滑动
                        deltaY = (int) (event.getY() - touchStartY);
                        break;
                    case MotionEvent.ACTION_DOWN:
                        // 得到按下的坐标
                        touchStartY = (int) event.getY();
                        break;
                    case MotionEvent.ACTION_UP:
                        break;
                }
                break;

            default:
                break;
        }

        return false;
    }

    /**
     * Starts a new query at page 1 with 20 rows per page. qsny and zzny are sent only when both
     * years are set.
     */
    public void loadData() {
        url = BaseApplication.secureApiRoot + "businessQuery/getPerdeclLxZnj";
        page = 1;
        Logger2.verbose(logTag, "getData:" + startTime + "|" + endTime);
        // Set before the request so the end-of-list check cannot start loadMore in the meantime.
        loading = true;
        totalItemCount = dataList.size();

        final Map<String, String> params = new HashMap<String, String>();
        params.put("page", "" + page);
        params.put("count", "20");
        if (startTime != null && endTime != null) {
            params.put("qsny", startTime);
            params.put("zzny", endTime);
        }
        Logger2.verbose(logTag, params + "url_base:" + url);
        if (mActivity != null) {
            HttpRequestManager.getInstanceForActivity(mActivity).postWithTag(context, false, url, params, new HttpRequestManager.HttpCallback() {
                @Override
                public void onFailure(Call call, Exception e, int id) {
                    // On failure the rows already shown stay; only the no-data view and the
                    // counters are updated.
                    if (dataList.size() <= 1) {
                        nodataTxt.setVisibility(View.VISIBLE);
                    } else {
                        nodataTxt.setVisibility(View.GONE);
                    }
                    Logger2.verbose(logTag, "onErrorStartLoginActivity");
                    totalItemCount = dataList.size();
                    loading = false;
                    if (loadCount == -1 && listView != null) {
                    }
                    loadCount++;
                }


                @Override
                public void onComplete() {
                    loading = false;
                }

                @Override
                public void onResponse2(String response) {
                    Logger2.verbose(logTag, "response:" + response);
                    loadCount++;
                    loading = false;
                    // Incremented before the reply is checked, so the next loadMore asks for the
                    // following page even if this reply carried an error.
                    page++;

                    // The old rows are removed and the header is added back before parsing. A new
                    // query therefore replaces the previous results instead of adding to them, and
                    // a failed parse leaves just the header.
                    if (dataList != null) {
                        dataList.clear();
                        addHeaderRow();
                    }
                    try {
                        Gson gson = new Gson();
                        Response res = gson.fromJson(response, Response.class);
                        DebugLog.logDebug("Debug_dealResponse", "response:" + res);
                        if (res != null) {
                            if (res.getErrorcode() != null && !"".equals(res.getErrorcode())) {
                                // Only an errorcode of "0" appends rows. Any other non-empty code
                                // shows errortext and the no-data view, and a null or empty code
                                // adds nothing.
                                if (res.getErrorcode().equals("0")) {
                                    appendData(response);
                                    Logger2.verbose(logTag, "errorcode:0");
                                } else {
                                    Logger2.verbose(logTag, "errorcode:other");

                                    ToastUtils2.forActivity(mActivity).showShort(res.getErrortext());
                                    nodataTxt.setVisibility(View.VISIBLE);
                                }
                            }
                        } else {
                            nodataTxt.setVisibility(View.VISIBLE);
                            DebugLog.logDebug("Debug_dealResponse", "res:" + res);
                        }
                    } catch (Exception e) {
                        nodataTxt.setVisibility(View.VISIBLE);
                        e.printStackTrace();
                    }

                    totalItemCount = dataList.size();
                    // A size of 1 means only the header row remains, so the no-data view is shown.
                    if (dataList.size() <= 1) {
                        nodataTxt.setVisibility(View.VISIBLE);
                    } else {
                        nodataTxt.setVisibility(View.GONE);

                    }
                    if (adapter != null)
                        adapter.notifyDataSetChanged();
                }

                @Override
                public void onCancel() {
                    // Cancellation changes no rows; it only brings the no-data view and the
                    // adapter up to date.
                    if (dataList.size() <= 1) {
                        nodataTxt.setVisibility(View.VISIBLE);
                    } else {
                        nodataTxt.setVisibility(View.GONE);

                    }
                    if (adapter != null)
                        adapter.notifyDataSetChanged();
                }
            });
        } else {
            Logger2.verbose(logTag, "mActivity:null" + url);
        }

    }

    /**
     * Requests the page number left by the last response, with the same year range, so pages
     * follow on from what loadData fetched.
     */
    public void loadMore() {
        loading = true;
        totalItemCount = dataList.size();
        url = BaseApplication.secureApiRoot + "businessQuery/getPerdeclLxZnj";
        Logger2.verbose(logTag, "url:" + url + endTime + "|" + startTime);
        final Map<String, String> params = new HashMap<String, String>();
        params.put("page", "" + page);
        params.put("count", "20");
        if (startTime != null && endTime != null) {
            params.put("qsny", startTime);
            params.put("zzny", endTime);
        }
        Logger2.verbose(logTag, params + "url_base:" + url);
        if (mActivity != null) {
            HttpRequestManager.getInstanceForActivity(mActivity).postWithTag(this, true, url, params, new HttpRequestManager.HttpCallback() {
                @Override
                public void onFailure(Call call, Exception e, int id) {
                    if (dataList.size() <= 1) {
                        nodataTxt.setVisibility(View.VISIBLE);
                    } else {
                        nodataTxt.setVisibility(View.GONE);
                    }
                    Logger2.verbose(logTag, "onErrorStartLoginActivity");

                    totalItemCount = dataList.size();
                    loading = false;
                    if (loadCount == -1 && listView != null) {
                    }
                    loadCount++;
                }


                @Override
                public void onComplete() {
                    loading = false;
                }

                @Override
                public void onResponse2(String response) {
                    if (loadCount == -1 && listView != null) {
                    }
                    loadCount++;
                    loading = false;
                    // Advanced even when the reply carries an error code, so that page is not
                    // requested again.
                    page++;

                    Logger2.verbose(logTag, url + "\r\n|response:" + response);
                    Logger2.verbose("Debug_MyResisentFragmen6105:up_down:", scrollDirection + "|list:");

                    // The list is rebuilt from the header only when scrollDirection is -1;
                    // otherwise the new page is appended below the existing rows.
                    if (scrollDirection == -1) {
                        dataList.clear();
                        addHeaderRow();
                    }
                    try {
                        Gson gson = new Gson();
                        Response res = gson.fromJson(response, Response.class);
                        DebugLog.logDebug("Debug_dealResponse", "response:" + res);
                        if (res != null) {
                            if (res.getErrorcode() != null && !"".equals(res.getErrorcode())) {
                                if (res.getErrorcode().equals("0")) {
                                    appendMoreData(response);
                                } else {
                                    // Unlike in loadData, an error here leaves the no-data view to
                                    // the size check below.
                                    Logger2.verbose(logTag, "errorcode:other");

                                    ToastUtils2.forActivity(mActivity).showShort(res.getErrortext());
                                }
                            }
                        } else {
                            DebugLog.logDebug("Debug_dealResponse", "res:" + res);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Logger2.verbose(logTag, "null2:");
                    }

                    // Updated so the next end-of-list check compares against the longer list.
                    totalItemCount = dataList.size();
                    if (adapter != null) {
                        Logger2.verbose("Debug_MyResisentFragmen6105---->", "adapter:" + adapter);
                        adapter.notifyDataSetChanged();
                    }

                    if (dataList.size() <= 1) {
                        nodataTxt.setVisibility(View.VISIBLE);
                    } else {
                        nodataTxt.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onCancel() {
                    if (dataList.size() <= 1) {
                        nodataTxt.setVisibility(View.VISIBLE);
                    } else {
                        nodataTxt.setVisibility(View.GONE);

                    }
                    if (adapter != null)
                        adapter.notifyDataSetChanged();

                }
            });
        }
    }
}
