/*
 * Shows a searchable, paged list of bus routes and opens a detail screen for the route the user
 * taps. onCreate wires up the views, the pull-to-refresh listener, the item click listener and the
 * search box watcher, then loads the first page. Every load goes through loadBusList. It asks
 * BusRouteQueryApi for the current queryText, pageNum and pageSize, then appends the parsed rows
 * to busList, the same list object the adapter displays. Pulling down or editing the search text
 * resets pageNum to 1 and clears busList before loading, while pulling up fetches the next page
 * without clearing.
 */
package cn.com.solvovex.mhsc.models.bus_query.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.models.bus_query.adapter.BusQueryListAdapter;
import cn.com.solvovex.mhsc.models.bus_query.bean.BusBean;
import cn.com.solvovex.mhsc.models.busquery.api.BusRouteQueryApi;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.utils.text.StringUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.solvovex.framework.util.DataObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;

/**
 * Acts as its own refresh, text-change and item-click listener, so all three kinds of event drive
 * the shared paging fields below.
 */
public class BusQueryListActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener2, TextWatcher, AdapterView.OnItemClickListener {
    private String logTag = "Debug_" + BusQueryListActivity.class.getSimpleName();

    @BindView(R.id.tv_toolbar_left)
    TextView tvToolbarLeft;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.label_toolbar_center)
    TextView labelToolbarCenter;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rl_toobar)
    RelativeLayout rlToobar;
    @BindView(R.id.pfl_bus_list)
    PullToRefreshListView pflBusList;
    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    @BindView(R.id.txt_nodata)
    RelativeLayout txtNodata;
    @BindView(R.id.et_bus_query)
    EditText etBusQuery;

    private BusRouteQueryApi busRequest;//接口请求
    private ArrayList<BusBean> busList;//公交列表
    private BusQueryListAdapter adapter;
    private String queryText;//查询的文本
    private int pageSize = 20;//每页分页数
    /**
     * pageNum only advances after a full page arrives, so it names the next page to request.
     */
    private int pageNum = 1;//当前分页页数

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_bus_query);
        ButterKnife.bind(this);
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // A null or empty title extra falls back to the default "Bus query" heading.
        String title = getIntent().getStringExtra("title");
        if (StringUtils2.isEmptyOrNull(title)) {
            title = "公交查询";
        }
        labelToolbarCenter.setText(title);

        busRequest = new BusRouteQueryApi(this);
        busList = new ArrayList<>();
        adapter = new BusQueryListAdapter(this, busList);
        // The overlay starts visible with a loading message and is hidden once a successful
        // response comes back.
        tvNodata.setText("加载中...");
        txtNodata.setVisibility(View.VISIBLE);
        pflBusList.setAdapter(adapter);
        // BOTH lets pull-down reload and pull-up fetch another page; loadBusList narrows this to
        // pull-down only when a short page shows there is no more data.
        pflBusList.setMode(PullToRefreshBase.Mode.BOTH);
        pflBusList.setOnRefreshListener(this);
        pflBusList.setOnItemClickListener(this);

        etBusQuery.addTextChangedListener(this);
        loadBusList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void loadBusList() {
        // queryText stays null until the user first types, so the initial request is sent with a
        // null search text.
        busRequest.queryBusRoutes(queryText, pageNum, pageSize, new ResponseHandler.ResponseCallback() {
            @Override
            public void onError(Response error) {
                // When rows are already shown, a failed request leaves them in place; only an
                // empty list switches the overlay to the server error message.
                if (busList != null && busList.size() > 0) {
                } else {
                    tvNodata.setText("服务器异常");
                    txtNodata.setVisibility(View.VISIBLE);
                    adapter.notifyDataSetChanged();
                }
                // Each callback ends the refresh animation so the list leaves its refreshing state
                // whatever the outcome.
                pflBusList.onRefreshComplete();
            }

            @Override
            public void onSuccess(Response response, String result) {
                try {
                    // The overlay is hidden before parsing; the empty-result and exception
                    // branches below show it again.
                    txtNodata.setVisibility(View.GONE);
                    DataObject data = DataObject.parseJSON(result);
                    ArrayList<DataObject> stores = data.getDataStore("ds_bus");
                    if (stores != null && stores.size() > 0) {
                        // A page of at least pageSize rows means more may follow. For example, 20
                        // rows with pageSize 20 moves pageNum from 1 to 2 and keeps pull-up
                        // enabled, while 7 rows leave pageNum at 1 and allow only pull-down.
                        if (stores.size() >= pageSize) {
                            pageNum++;
                            pflBusList.setMode(PullToRefreshBase.Mode.BOTH);
                        } else {
                            pflBusList.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                        }

                        // Rows are appended rather than replaced, so earlier pages stay; clearing
                        // is left to the callers that reset pageNum.
                        for (int i = 0; i < stores.size(); i++) {
                            BusBean bus = new BusBean();
                            DataObject newsData = stores.get(i);
                            String name = newsData.getString("busname");
                            String id = newsData.getString("uid");
                            String line = newsData.getString("routesname");

                            bus.setBusLine(line);
                            bus.setBusName(name);
                            bus.setBusId(id);
                            busList.add(bus);
                        }
                    } else {
                        // An empty page after earlier pages keeps the existing rows; only a search
                        // with no rows at all shows "no data".
                        if (busList != null && busList.size() > 0) {
                        } else {
                            tvNodata.setText("暂无数据");
                            txtNodata.setVisibility(View.VISIBLE);
                        }
                    }
                } catch (Exception e) {
                    // Any exception while parsing or reading fields shows the parse-error message;
                    // rows appended before the failure remain in busList.
                    e.printStackTrace();
                    tvNodata.setText("数据解析异常");
                    txtNodata.setVisibility(View.VISIBLE);
                }
                // The adapter is notified after every outcome because busList may have grown.
                adapter.notifyDataSetChanged();
                pflBusList.onRefreshComplete();
            }

            @Override
            public void onCancel() {
                adapter.notifyDataSetChanged();
                pflBusList.onRefreshComplete();
            }
        });
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        pageNum = 1;
        // Clearing and notifying before the request empties the list at once and lets the
        // empty-list branches in loadBusList show their messages.
        if (busList != null && busList.size() > 0) {
            busList.clear();
            adapter.notifyDataSetChanged();
        }
        loadBusList();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // Pull-up reuses the current pageNum, which the previous full page has already advanced.
        loadBusList();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long id) {
        // Position 0 is treated as not belonging to busList, and position i maps to index i - 1.
        // The route name and id are passed to BusDetailActivity as the "name" and "id" extras.
        if (i > 0) {
            BusBean bus = busList.get(i - 1);
            String name = bus.getBusName();
            String busId = bus.getBusId();

            Intent newAct = new Intent();
            newAct.setClass(this, BusDetailActivity.class);
            newAct.putExtra("name", name);
            newAct.putExtra("id", busId);
            startActivity(newAct);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Every edit, including deleting text, starts a new search from page 1 using the whole
        // current text.
        queryText = editable.toString();
        pageNum = 1;
        if (busList != null && busList.size() > 0) {
            busList.clear();
            adapter.notifyDataSetChanged();
        }
        loadBusList();
    }
}
