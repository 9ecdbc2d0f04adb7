/*
 * Shows one calendar year of trade records in a pull-to-refresh list, fetched 20 rows per page.
 * initViews sets the title, wires the year arrows and pull gestures, builds the presenter with
 * this activity as its view, and then calls requestData. Results come back through the
 * TradeListView callbacks. onFirstPageLoaded replaces the rows in recordStore and sets pageIndex
 * to 1, while onMoreLoaded appends rows and advances pageIndex. Every request path calls
 * setDateRange first, so currentYear alone decides the startDate and endDate sent to the
 * presenter.
 */
package cn.com.solvovex.mhsc.models_dongying.trade_record.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.constents.AllFunction;
import cn.com.solvovex.mhsc.constents.Commonfunction;
import cn.com.solvovex.mhsc.constents.Constant;
import cn.com.solvovex.mhsc.constents.ConstantRuningFunction;
import cn.com.solvovex.mhsc.tradelist.adapter.TradeRecordAdapter;
import cn.com.solvovex.mhsc.tradelist.presenter.TradeListPresenter;
import cn.com.solvovex.mhsc.utils.DebugLog;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.utils.log.Logger2;
import cn.com.solvovex.mhsc.utils.text.StringUtils2;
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
 * 按年份分页显示的交易记录列表界面
 */

public class TradeListActivity extends BaseActivity implements TradeListView, View.OnClickListener {
    private static final String TAG = "Debug_" + TradeListActivity.class.getSimpleName();
    @BindView(R.id.list_view)
    PullToRefreshListView listView;
    @BindView(R.id.img_left)
    ImageView leftImg;
    @BindView(R.id.layout_load_fail)
    RelativeLayout loadFailLayout;
    @BindView(R.id.layout_no_data)
    RelativeLayout noDataLayout;
    @BindView(R.id.img_right)
    ImageView rightImg;
    @BindView(R.id.txt_year)
    TextView tvYear;
    @BindView(R.id.txt_sbkye)
    TextView txt_sbkye;
    @BindView(R.id.label_toolbar_center)
    TextView mTv_center;
    @BindView(R.id.layout_bottom)
    LinearLayout layoutBottom;
    @BindView(R.id.tv_load_fail)
    TextView mTv_loadFail;
    @BindView(R.id.tv_nodata)
    TextView mTv_nodata;
    @BindView(R.id.iv)
    ImageView mIv_nodata;
    @BindView(R.id.iv_load_fail)
    ImageView mIv_loadfail;
    /**
     * Rows shown by recordAdapter, which is built over this same instance; it is cleared and
     * refilled in place so the adapter keeps seeing the current rows.
     */
    private DataStore recordStore;
    private TradeRecordAdapter recordAdapter;
    private TradeListPresenter presenter;
    /**
     * True until the first onFirstPageLoaded call; only that call writes sbkye, so switching years
     * keeps the first value shown.
     */
    private boolean firstLoad = true;
    /**
     * 0 before any page arrives; onFirstPageLoaded sets it to 1 and each non-empty onMoreLoaded
     * adds 1.
     */
    private int pageIndex = 0;// 当前数据列表已经到了第几页，每一页是20条数据
    /**
     * Starts at the current year; the right arrow never moves it past that year, and the left
     * arrow has no lower bound.
     */
    private int currentYear = DateUtil.getCurrentYear(); // 当前年份
    private String startDate;
    private String endDate;

    //设置请求日期段
    private void setDateRange() {
        startDate = currentYear + "0101";
        endDate = currentYear + "1231";
    }

    @Override
    public void onRefreshFinished(Object result) {
        // Only stops the refresh indicator; the result is ignored.
        listView.onRefreshComplete();
    }

    @Override
    public void onError(Object result) {
        listView.onRefreshComplete();
        // "" + result turns any object into text for the toast, and a null result shows no toast.
        if (result != null)
            ToastUtils2.forActivity(TradeListActivity.this).showShort("" + result);
    }

    @Override
    public void onMoreLoaded(Object result) {
        listView.onRefreshComplete();
        // result is assumed to be a DataObject; when "ds" is missing or can't be read, the list is
        // left unchanged.
        DataObject res = (DataObject) result;
        ArrayList ds = null;
        try {
            ds = res.getDataStore("ds");
        } catch (Exception e) {
            e.printStackTrace();
            ds = null;
        }
        if (ds == null) {
            return;
        }
        // A page shorter than 20 rows is taken as the last page, so pull-up is turned off. For
        // example, 13 rows switch the mode, while 20 rows keep BOTH. requestData turns pull-up
        // back on.
        if (ds.size() < 20) {
            listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        }
        // pageIndex advances only for a non-empty page. If a row cast throws partway through, the
        // rows added so far stay, but pageIndex does not advance.
        if (ds.size() > 0) {
            try {
                for (Object obj : ds) {
                    recordStore.addRow((DataObject) obj);
                }
                recordAdapter.notifyDataSetChanged();
                pageIndex++;
            } catch (Exception e) {
                Logger2.debug(TAG, "exception occurred while refresh list");
            }
        }
    }

    @Override
    public void onLoadFailed(Object result) {
        listView.onRefreshComplete();
        //数据加载失败
        if ("cn.com.solvovex.mhsc_jinan".equals(BaseApplication.getInstance().currentPackageName())) {
            if (result != null) {
                mTv_loadFail.setText("" + result);
            }
        } else {
            mIv_loadfail.setVisibility(View.VISIBLE);
        }
        listView.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);
        loadFailLayout.setVisibility(View.VISIBLE);
        // The listener is set again on each failure; a tap reloads the first page of currentYear.
        loadFailLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestData();
                loadFailLayout.setVisibility(View.GONE);
            }
        });
    }

    public void initViews() {
        String packageName2 = getPackageName();
        //获取fid
        String fid = getIntent().getStringExtra("fid");
        //获取title
        String title = getIntent().getStringExtra("title");

        // 在功能配置中查找与fid对应的功能名称作为标题
        for (int i1 = 0; i1 < ConstantRuningFunction.allfunctionList.size(); i1++) {
            AllFunction allFunction = ConstantRuningFunction.allfunctionList.get(i1);
            DebugLog.logDebug(TAG, "initGrid:allFunction:" + allFunction);
            if (allFunction.getSegid() != null) {
                String segid = allFunction.getSegid();
                switch (segid) {
                    case "3701S004":
                        DebugLog.logDebug(TAG, "initGrid:allFunction:S006");
                        List<Commonfunction> segment = allFunction.getSegment();
                        if (segment != null) {
                            LinkedList<Object> arrayList = new LinkedList<>();
                            for (int i = 0; i < segment.size(); i++) {
                                Commonfunction commonfunction = segment.get(i);
                                DebugLog.logDebug(TAG, "initGrid:allFunction:commonfunction:" + commonfunction);
                                if (commonfunction == null) {
                                    continue;
                                }
                                String id = commonfunction.getId();
                                String sxh = commonfunction.getSxh();
                                for (int j = 0; j < Constant.functionIds.length; j++) {
                                    if (id != null && id.equals(fid)) {
                                        title = commonfunction.getName();
                                        break;
                                    }
                                }
                            }
                        }
                        break;
                }
            }


        }

        // A null or empty title leaves the toolbar text set by the layout.
        if (!StringUtils2.isEmptyOrNull(title)) {
            mTv_center.setText(title);
        }

        String packageNameSafe = getPackageNameSafe();
        mIv_nodata.setVisibility(View.VISIBLE);
        setDateRange();
        tvYear.setText(currentYear + "年");
        leftImg.setOnClickListener(TradeListActivity.this);
        rightImg.setOnClickListener(TradeListActivity.this);
        presenter = new TradeListPresenter(this);
        recordStore = new DataStore();
        recordAdapter = new TradeRecordAdapter(TradeListActivity.this, recordStore);
        //设置刷新模式
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        //设置刷新的回调接口
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            // 下拉刷新
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Posting after 5 ms hides the indicator almost at once instead of waiting for the
                // response; the result callbacks call onRefreshComplete again, which is harmless.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        listView.onRefreshComplete();
                    }
                }, 5);
                requestData();
            }

            // 上拉加载
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        listView.onRefreshComplete();
                    }
                }, 5);
                loadMore();
            }
        });

        // The adapter is attached before requestData, so the first results land in a list that is
        // already bound.
        listView.setAdapter(recordAdapter);
        requestData();


    }

    @Override
    public void onFirstPageLoaded(Object result) {
        listView.onRefreshComplete();
        DataObject res = (DataObject) result;
        double sbkye;
        ArrayList ds;
        String wkts = "";
        // wkts is read before ds, so if reading wkts throws, ds stays null even when present.
        // Iterating a null ds then throws at the loop, which is caught there, and the empty store
        // leads to the no-data view.
        try {
            wkts = res.getString("wkts");
            ds = res.getDataStore("ds");
        } catch (Exception e) {
            e.printStackTrace();
            ds = null;
        }
        if (firstLoad && res != null) {
            try {
                // sbkye is printed as a double after the ￥ sign; for example, 12.5 shows as
                // "￥12.5".
                sbkye = res.getDouble("sbkye");
                if (txt_sbkye != null) {
                    txt_sbkye.setText("￥" + sbkye);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Cleared even when reading sbkye failed, so the balance is never retried on later loads.
        firstLoad = false;
        if (recordStore != null) {
            recordStore.clear();
        } else {
            recordStore = new DataStore();
        }
        try {
            for (Object obj : ds) {
                recordStore.addRow((DataObject) obj);
            }
        } catch (Exception e) {
            Logger2.debug(TAG, "Exception occurred while add DataObjects to list");
        }
        recordAdapter.notifyDataSetChanged();
        // A full first page always counts as page 1, so the next loadMore asks for page 2.
        pageIndex = 1;
        int size = recordStore.size();
        // An empty result hides the list and shows the no-data layout. The one package name shows
        // the server's wkts text there, and other packages show a fixed message.
        if (size <= 0) {
            listView.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.VISIBLE);
            if ("cn.com.solvovex.mhsc_jinan".equals(BaseApplication.getInstance().currentPackageName())) {
                mTv_nodata.setText(wkts);
            } else {
                mTv_nodata.setText("暂无数据");
            }
            loadFailLayout.setVisibility(View.GONE);
        } else {
            // The same rule as in onMoreLoaded: a first page under 20 rows means there is nothing
            // more to load.
            if (size < 20) {
                listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            }
            listView.setVisibility(View.VISIBLE);
            noDataLayout.setVisibility(View.GONE);
            loadFailLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Returns null if getPackageName throws, instead of passing the exception on.
     */
    public String getPackageNameSafe() {
        String string1 = null;
        try {
            string1 = getPackageName();
        } catch (Exception e) {

        }
        return string1;
    }

    public void loadMore() {
        setDateRange();
        noDataLayout.setVisibility(View.GONE);
        loadFailLayout.setVisibility(View.GONE);
        // Asks for the page after pageIndex within the same year; for example, pageIndex 1
        // requests page 2 with 20 rows.
        presenter.loadPage(pageIndex + 1, 20, startDate, endDate);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_left:
                // The rows are cleared at once, so the previous year's records are not shown while
                // the new year's request is pending.
                currentYear -= 1;
                tvYear.setText(currentYear + "年");
                if (recordStore != null && listView != null && recordAdapter != null) {
                    recordStore.clear();
                    recordAdapter.notifyDataSetChanged();
                }
                requestData();
                break;
            case R.id.img_right:
                // The year is incremented first and then clamped. At the current year, the
                // increment is undone and the break skips the label update and the request.
                currentYear += 1;
                int maxYear = DateUtil.getCurrentYear();
                // 不允许翻到今年之后
                if (currentYear > maxYear) {
                    currentYear = maxYear;
                    break;
                }
                tvYear.setText(currentYear + "年");
                if (recordStore != null && listView != null && recordAdapter != null) {
                    recordStore.clear();
                    recordAdapter.notifyDataSetChanged();
                }
                requestData();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding needs the inflated layout and must come before initViews, which uses the bound
        // views.
        setContentView(R.layout.activity_record_list_dy);
        ButterKnife.bind(this);
        initViews();
    }

    // 获取最新数据
    public void requestData() {
        setDateRange();
        // The mode is reset to BOTH because a short page of the previous query may have turned
        // pull-up off.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        noDataLayout.setVisibility(View.GONE);
        loadFailLayout.setVisibility(View.GONE);
        presenter.refresh(startDate, endDate);
    }

}
