/*
 * Shows one calendar year of card transactions with paging. load() asks the presenter for the
 * first page of the year's date range. The presenter calls back onDataLoaded or onPageLoaded, and
 * both go through show() to fill the shared records store and, on the first page, the balance.
 * Error callbacks end the refresh spinner and show a toast or the failure layout. The arrows
 * change the year and restart from page one.
 */
package cn.com.solvovex.mhsc.models.trade_record.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models.trade_record.adapter.ListAdapter2;
import cn.com.solvovex.mhsc.models.trade_record.presenter.TransactionRecordPresenter;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.solvovex.framework.util.DataObject;
import com.solvovex.framework.util.DateUtil;
import com.solvovex.framework.util.DataStore;

/**
 * Description: 交易记录（按年）：日期、金额、类型、地点，金额可点开交易明细；上拉翻页
 */
public class TradeListActivity extends BaseActivity implements TransactionRecordView, View.OnClickListener {
    private final DataStore records = new DataStore();
    private ListAdapter2 adapter;
    private TransactionRecordPresenter presenter;
    private PullToRefreshListView listView;
    private TextView yearText;
    private int year = DateUtil.getCurrentYear();
    /**
     * The last page that returned rows; pull-up requests page + 1, and show() advances this only
     * when that page is not empty, while a first page resets it to 1.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaction_record_list);
        ((TextView) findViewById(R.id.label_toolbar_center)).setText("交易记录");
        yearText = (TextView) findViewById(R.id.txt_year);
        listView = (PullToRefreshListView) findViewById(R.id.list_view);
        findViewById(R.id.img_left).setOnClickListener(this);
        findViewById(R.id.img_right).setOnClickListener(this);
        adapter = new ListAdapter2(this, records);
        listView.setAdapter(adapter);
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                load();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // For year 2023 this sends 20230101 to 20231231, the same range that load() uses.
                presenter.queryPage(page + 1, 20, year + "0101", year + "1231");
            }
        });
        presenter = new TransactionRecordPresenter(this);
        load();
    }

    private void load() {
        yearText.setText(year + "年");
        // Re-enables pull-up, which show() turns off when a page comes back short.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        presenter.queryRecords(year + "0101", year + "1231");
    }

    @Override
    public void onClick(View v) {
        // 年份不超过今年
        if (v.getId() == R.id.img_left) {
            // Going back has no lower bound; only the right arrow is capped.
            year--;
        } else if (year < DateUtil.getCurrentYear()) {
            year++;
        } else {
            return;
        }
        // Cleared before reloading so the old year's rows don't stay visible while the new request
        // runs.
        records.clear();
        adapter.notifyDataSetChanged();
        load();
    }

    private void show(Object result, boolean firstPage) {
        listView.onRefreshComplete();
        DataStore rows;
        try {
            // A result that is not a DataObject, or one that fails to read, lands in the catch and
            // counts as an empty page.
            DataObject data = (DataObject) result;
            rows = data.getDataStore("ds", new DataStore());
            if (firstPage) {
                ((TextView) findViewById(R.id.txt_sbkye)).setText("￥" + data.getString("sbkye", ""));
                records.clear();
                page = 1;
            } else if (!rows.isEmpty()) {
                page++;
            }
        } catch (Exception e) {
            rows = new DataStore();
        }
        records.addAll(rows);
        // Fewer than 20 rows (the page size) means there is nothing more to load; for example, 7
        // rows leaves only pull-down refresh.
        if (rows.size() < 20) {
            listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        }
        adapter.notifyDataSetChanged();
        findViewById(R.id.layout_no_data).setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
        ((TextView) findViewById(R.id.tv_nodata)).setText("暂无数据");
    }

    @Override
    public void onDataLoaded(Object object) {
        findViewById(R.id.layout_load_fail).setVisibility(View.GONE);
        show(object, true);
    }

    @Override
    public void onPageLoaded(Object object) {
        show(object, false);
    }

    @Override
    public void onRefreshDone(Object tag) {
        listView.onRefreshComplete();
    }

    @Override
    public void onRequestError(Object msg) {
        listView.onRefreshComplete();
        if (msg != null) {
            ToastUtils2.forActivity(this).showShort(msg + "");
        }
    }

    @Override
    public void onLoadFailed(Object msg) {
        listView.onRefreshComplete();
        findViewById(R.id.layout_load_fail).setVisibility(View.VISIBLE);
    }
}
