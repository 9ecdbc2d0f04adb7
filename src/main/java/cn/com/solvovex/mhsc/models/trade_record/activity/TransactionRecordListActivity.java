/*
 * Shows a pull-to-refresh list of card transaction records for one calendar year, which the user
 * changes with the left and right arrows. initViews wires the presenter, a DataStore shared with
 * ItemAdapter, and the pull listeners, then requests the first page. loadFirstPage and
 * loadNextPage send the presenter a request bounded by startDate and endDate. Results come back
 * through the TransactionRecordView callbacks. onDataLoaded replaces the rows and sets pageIndex
 * to 1, while onPageLoaded appends rows and advances pageIndex. A short page (under 20 rows) turns
 * off pull-up paging until loadFirstPage turns it back on.
 */
package cn.com.solvovex.mhsc.models.trade_record.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.constents.AllFunction;
import cn.com.solvovex.mhsc.constents.Commonfunction;
import cn.com.solvovex.mhsc.constents.Constant;
import cn.com.solvovex.mhsc.constents.ConstantRuningFunction;
import cn.com.solvovex.mhsc.models.trade_record.adapter.ItemAdapter;
import cn.com.solvovex.mhsc.models.trade_record.presenter.TransactionRecordPresenter;
import cn.com.solvovex.mhsc.utils.DebugLog;
import cn.com.solvovex.mhsc.utils.LogUtils2;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.solvovex.framework.util.DataObject;
import com.solvovex.framework.util.DataStore;
import com.solvovex.framework.util.DateUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Description: 社保卡交易记录
 */
public class TransactionRecordListActivity extends BaseActivity implements TransactionRecordView, View.OnClickListener {
    private static final String debugTag = "Debug_" + TransactionRecordListActivity.class.getSimpleName();
    private TransactionRecordPresenter recordLoader;

    /**
     * Holds the displayed rows. The adapter is built on this same instance, so rows are cleared or
     * added in place and then notifyDataSetChanged redraws the list.
     */
    private DataStore recordStore;
    private ItemAdapter recordAdapter;
    @BindView(R.id.label_toolbar_center)
    TextView labelToolbarCenter;//toolbar标题
    @BindView(R.id.iv_back)
    ImageView backIv;//返回按钮

    @BindView(R.id.list_view)
    PullToRefreshListView listView;
    @BindView(R.id.layout_load_fail)
    RelativeLayout loadFailLayout;
    @BindView(R.id.layout_no_data)
    RelativeLayout noDataLayout;
    @BindView(R.id.img_left)
    ImageView leftImg;
    @BindView(R.id.img_right)
    ImageView rightImg;
    @BindView(R.id.txt_year)
    TextView tvYear;
    @BindView(R.id.txt_sbkye)
    TextView txt_sbkye;
    /**
     * Both dates are built from year by updateDateRange as the year followed by a fixed month-day
     * suffix.
     */
    private String startDate;
    private String endDate;
    /**
     * Only the first onDataLoaded sets the balance text; it is cleared after that call.
     */
    private boolean firstLoad = true;
    /**
     * Counts the pages loaded so far. It is reset to 1 by each first-page load and advanced only
     * by a non-empty next page.
     */
    private int pageIndex = 0;
    /**
     * Starts at the current year. The right arrow never lets it go past the current year.
     */
    private int year = DateUtil.getCurrentYear();

    /**
     * Called before every request so a year change made by the arrows takes effect; a year Y
     * yields Y+"0101" and Y+"1231".
     */
    private void updateDateRange() {
        startDate = year + "0101";
        endDate = year + "1231";
    }

    @Override
    public void onRefreshDone(Object tag) {
        listView.onRefreshComplete();
    }

    @Override
    public void onRequestError(Object obj) {
        // Stops the pull indicator, then shows the message as a short toast only when one is
        // given.
        listView.onRefreshComplete();
        if (obj != null) {
            ToastUtils2.forActivity(this).showShort(obj + "");
        }
    }

    @Override
    public void onPageLoaded(Object tag) {
        listView.onRefreshComplete();

        // The response is expected to be a DataObject whose "ds" entry holds the rows of this
        // page.
        DataObject dataObject = (DataObject) tag;
        ArrayList<DataObject> dsObjects = null;
        try {
            dsObjects = dataObject.getDataStore("ds");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // If "ds" could not be read, nothing changes, including pageIndex.
        if (dsObjects == null) {
            return;
        }
        // A page smaller than the page size of 20 is taken as the last one. For example, 7 rows
        // switches to pull-down only, so pull-up stops requesting more.
        if (dsObjects.size() < 20) {
            listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        }
        if (dsObjects.size() > 0) {
            try {
                for (DataObject obj : dsObjects) {
                    recordStore.addRow(obj);
                }
                recordAdapter.notifyDataSetChanged();
                // Advanced only after a non-empty page is appended, so an empty page leaves the
                // next request at the same page number.
                pageIndex++;
            } catch (Exception e) {
                LogUtils2.Logger2.debug(debugTag, "exception occurred while refresh list");
            }
        }
    }

    @Override
    public void onLoadFailed(Object msg) {
        listView.onRefreshComplete();
        // Hides both the list and the no-data view and shows only the load-failure view.
        mIv_loadfail.setVisibility(View.VISIBLE);//设置图标
        listView.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);
        loadFailLayout.setVisibility(View.VISIBLE);
        // Tapping the failure view reloads the first page and hides that view again. Each failure
        // installs a fresh listener.
        loadFailLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadFirstPage();
                loadFailLayout.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaction_record_list);
        // Views must be bound before initViews, which reads and configures them.
        ButterKnife.bind(this);
        initViews();
    }

    @BindView(R.id.tv_nodata)
    TextView mTv_nodata;
    @BindView(R.id.iv)
    ImageView mIv_nodata;
    @BindView(R.id.iv_load_fail)
    ImageView mIv_loadfail;

    public void initViews() {
        String fid = getIntent().getStringExtra("fid");
        String stringExtra = getIntent().getStringExtra("title");
        for (int i = 0; i < ConstantRuningFunction.allfunctionList.size(); i++) {
            AllFunction allFunction = ConstantRuningFunction.allfunctionList.get(i);
            DebugLog.logDebug(debugTag, "initGrid:allFunction:" + allFunction);
            if (allFunction.getSegid() != null) {
                switch (allFunction.getSegid()) {
                    case "3701S004":
                        DebugLog.logDebug(debugTag, "initGrid:allFunction:S006");
                        List<Commonfunction> commonfunctions = allFunction.getSegment();
                        if (commonfunctions != null) {
                            List<Commonfunction> commonfunctionList = new LinkedList<>();
                            for (int m = 0; m < commonfunctions.size(); m++) {
                                Commonfunction commonfunction = commonfunctions.get(m);
                                DebugLog.logDebug(debugTag, "initGrid:allFunction:commonfunction:" + commonfunction);
                                if (commonfunction != null) {
                                    String id = commonfunction.getId();
                                    String sxh = commonfunction.getSxh();
                                    for (int j = 0; j < Constant.FUNCTION_IDS.length; j++) {
                                        if (id != null && id.equals(fid)) {
                                            String name = commonfunction.getName();

                                            break;
                                        }
                                    }
                                }
                            }
                        }
                        break;

                }
            }
        }
        labelToolbarCenter.setText("社保卡交易记录");
        backIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });//返回按钮点击事件
        mIv_nodata.setVisibility(View.VISIBLE);//设置图标
        // Sets the date range before the first request and before the year label is shown.
        updateDateRange();
        tvYear.setText(year + "年");
        leftImg.setOnClickListener(this);
        rightImg.setOnClickListener(this);
        // The presenter receives this activity as its view and reports results through the
        // callbacks here.
        recordLoader = new TransactionRecordPresenter(this);
        recordStore = new DataStore();
        // Shares recordStore with the adapter, which is why the rest of the class clears the store
        // rather than replacing it.
        recordAdapter = new ItemAdapter(this, recordStore);
        // BOTH lets pull-down reload the first page and pull-up load the next page.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Dismisses the pull indicator about 5 ms after the gesture, whether or not a
                // response has arrived.
                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        listView.onRefreshComplete();
                    }
                }, 5);
                loadFirstPage();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        listView.onRefreshComplete();
                    }
                }, 5);
                loadNextPage();
            }
        });
        listView.setAdapter(recordAdapter);
        loadFirstPage();
    }

    @Override
    public void onDataLoaded(Object tag) {
        listView.onRefreshComplete();
        DataObject dataObject = (DataObject) tag;
        String tips = "";
        ArrayList<DataObject> dsObjects = null;
        String tsxx = "";
        // If reading any key fails, dsObjects stays null, and the row loop below ends up with an
        // empty store.
        try {
            tips = dataObject.getString("wkts");
            dsObjects = dataObject.getDataStore("ds");
            tsxx = dataObject.getString("tsxx");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The balance from "sbkye" is shown with a ￥ prefix only on the first response. Later
        // reloads, including other years, leave it as is.
        if (this.firstLoad) {
            if (dataObject != null) {
                double sbkye;
                try {
                    sbkye = dataObject.getDouble("sbkye");
                    if (this.txt_sbkye != null) {
                        this.txt_sbkye.setText("￥" + sbkye);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        this.firstLoad = false;
        // Cleared in place so the adapter keeps pointing at the same store.
        if (recordStore != null) {
            recordStore.clear();
        } else {
            recordStore = new DataStore();
        }
        try {
            // A null row list throws here and is caught, which leads to the no-data view below.
            for (DataObject obj : dsObjects) {
                recordStore.addRow(obj);
            }
        } catch (Exception e) {
            LogUtils2.Logger2.debug(debugTag, "Exception occurred while add DataObjects to list");
        }
        recordAdapter.notifyDataSetChanged();
        // The next pull-up therefore asks for page 2.
        pageIndex = 1;

        int allRecordsSize = recordStore.size();
        if (allRecordsSize > 0) {
            // For example, 12 rows disables pull-up. With 20 or more rows, the BOTH mode set by
            // loadFirstPage stays.
            if (allRecordsSize < 20) {
                listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            }
            listView.setVisibility(View.VISIBLE);
            noDataLayout.setVisibility(View.GONE);
            loadFailLayout.setVisibility(View.GONE);
        }else {
            listView.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.VISIBLE);
            mTv_nodata.setText("暂无数据");
            loadFailLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Requests the page after pageIndex, with page size 20, within the current year's range.
     */
    public void loadNextPage() {
        updateDateRange();
        noDataLayout.setVisibility(View.GONE);
        loadFailLayout.setVisibility(View.GONE);
        recordLoader.queryPage(pageIndex + 1, 20, startDate, endDate);
    }

    public void loadFirstPage() {
        updateDateRange();
        // Restores pull-up, which an earlier short page may have turned off.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        noDataLayout.setVisibility(View.GONE);
        loadFailLayout.setVisibility(View.GONE);
        recordLoader.queryRecords(startDate, endDate);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_left:
                // The left arrow has no lower limit on the year.
                this.year--;
                tvYear.setText(this.year + "年");
                // Empties the list right away so the previous year's rows are not shown while the
                // new year loads.
                if (this.recordStore != null && this.listView != null && this.recordAdapter != null) {
                    this.recordStore.clear();
                    this.recordAdapter.notifyDataSetChanged();
                }
                loadFirstPage();
                break;
            case R.id.img_right:
                // Increments first, then checks the limit. Going past the current year snaps back
                // to it without reloading.
                this.year++;
                int currentYear = DateUtil.getCurrentYear();
                if (this.year <= currentYear) {
                    tvYear.setText(this.year + "年");
                    if (this.recordStore != null && this.listView != null && this.recordAdapter != null) {
                        this.recordStore.clear();
                        this.recordAdapter.notifyDataSetChanged();
                    }
                    loadFirstPage();
                } else {
                    this.year = currentYear;
                }
                break;
            default:
                break;
        }
    }
}
