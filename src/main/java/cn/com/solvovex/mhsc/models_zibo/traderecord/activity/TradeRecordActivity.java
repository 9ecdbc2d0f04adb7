/*
 * Pages through one of two lists, depending on whether a jshid extra was passed: card transactions
 * in a date range, or the detail lines of one transaction. reload goes back to page 1, increments
 * requestSeq and shows the loading state. load builds the request for the current mode, and when
 * the reply arrives it drops it if a newer reload has started since. A successful page replaces
 * the list when it is page 1 and is appended otherwise, and load-more stays on only while full
 * pages keep coming. Tapping a transaction row starts another instance of this activity in detail
 * mode.
 */
package cn.com.solvovex.mhsc.models_zibo.traderecord.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.library.android.views.multistatelayout.MultiStateLayout;
import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.base.adapter.SimpleAdapter;
import cn.com.solvovex.mhsc.base.adapter.SimpleRvItem;
import cn.com.solvovex.mhsc.callback.ItemClickListener;
import cn.com.solvovex.mhsc.models_zibo.traderecord.bean.GetCardTransRequest;
import cn.com.solvovex.mhsc.models_zibo.traderecord.bean.QueryCardScriptItemRequest;
import cn.com.solvovex.mhsc.models_zibo.traderecord.bean.TradeDetailBean;
import cn.com.solvovex.mhsc.models_zibo.traderecord.bean.TradeListItem;
import cn.com.solvovex.mhsc.models_zibo.traderecord.bean.TradeRecordBean;
import cn.com.solvovex.mhsc.picker.DatePickHelper;
import cn.com.solvovex.mhsc.utils.HttpRequestManager;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;
import cn.com.solvovex.mhsc.view.customview.ElasticLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 淄博社保卡交易记录：卡余额和所选日期内的交易，每页10条，上拉加载下一页；有交易流水号的交易
 * 点明细图标，以交易号(jshid)再打开本界面列出该笔交易的明细(项目、单价、数量、规格、金额)
 */
public class TradeRecordActivity extends BaseActivity implements ItemClickListener<SimpleRvItem> {
    /**
     * Sent to the server as the page size. It is also the threshold load uses to spot the last
     * page.
     */
    private static final int PAGE_SIZE = 10;

    private MultiStateLayout stateLayout;
    private ElasticLayout elasticLayout;
    private TextView balanceTv;
    private TextView startTv;
    private TextView endTv;

    private final List<SimpleRvItem> items = new ArrayList<>();
    private SimpleAdapter adapter;
    /**
     * Next page to request, counting from 1. It moves forward only after a successful reply.
     */
    private int pageNo = 1;
    /**
     * Each reload increments this counter, and every callback compares it with the value it
     * captured, so replies from an earlier query are dropped. Load-more calls do not change it, so
     * their replies still count.
     */
    private int requestSeq;
    /**
     * 明细时的交易号，交易记录时为空
     */
    private String jshid;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trade_record_zb);
        jshid = getIntent().getStringExtra("jshid");
        ((TextView) findViewById(R.id.label_toolbar_center)).setText(jshid == null ? "社保卡交易记录" : "交易明细");
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        stateLayout = (MultiStateLayout) findViewById(R.id.layout_state);
        elasticLayout = (ElasticLayout) findViewById(R.id.layout_elastic);
        balanceTv = (TextView) findViewById(R.id.tv_balance);
        startTv = (TextView) findViewById(R.id.tv_start_date);
        endTv = (TextView) findViewById(R.id.tv_end_date);

        adapter = new SimpleAdapter(items);
        adapter.setClickListener(this);
        RecyclerView rv = (RecyclerView) findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
        // Starts in mode 0, the same mode load sets after a short last page. load switches to 2
        // after a full page.
        elasticLayout.setRefreshMode(0);
        elasticLayout.setRefreshListener(new ElasticLayout.RefreshListener() {
            @Override
            public void onLoadMore() {
                load();
            }

            @Override
            public void onRefresh() {
            }
        });

        if (jshid == null) {
            // 默认查近一年
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            Calendar calendar = Calendar.getInstance();
            // The end date is today and the start date is the same day one year earlier, both
            // written as yyyy-MM-dd.
            endTv.setText(format.format(calendar.getTime()));
            calendar.add(Calendar.YEAR, -1);
            startTv.setText(format.format(calendar.getTime()));
            View.OnClickListener pickDate = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The picker writes into whichever date view was tapped. Nothing is queried
                    // until btn_query is pressed.
                    DatePickHelper.showDatePicker(TradeRecordActivity.this, (TextView) v);
                }
            };
            startTv.setOnClickListener(pickDate);
            endTv.setOnClickListener(pickDate);
            findViewById(R.id.btn_query).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    reload();
                }
            });
        } else {
            // Detail mode hides the header. load does not read the date views in this mode.
            findViewById(R.id.layout_header).setVisibility(View.GONE);
        }
        reload();
    }

    private void reload() {
        pageNo = 1;
        requestSeq++;
        stateLayout.showLoading();
        load();
    }

    private void load() {
        // Captured before the request, so the callback can tell whether a reload has started
        // since.
        final int seq = requestSeq;
        JsonBean request;
        String path;
        if (jshid == null) {
            // The dashes are removed from the dates, so yyyy-MM-dd is sent as yyyyMMdd.
            request = new GetCardTransRequest(startTv.getText().toString().replace("-", ""),
                    endTv.getText().toString().replace("-", ""), pageNo, PAGE_SIZE);
            path = "secure/businessQuery/getCardTrans";
        } else {
            request = new QueryCardScriptItemRequest(jshid, pageNo, PAGE_SIZE);
            path = "secure/businessQuery/queryCardScriptItem";
        }
        HttpRequestManager.getInstanceForActivity(this).post(BaseApplication.apiRoot + path, request.toHashMap(), new SimpleDealListener() {
            @Override
            public void onError(String msg) {
                // A reply from an older query is ignored entirely, and its spinner is left to the
                // newer request.
                if (seq != requestSeq)
                    return;
                elasticLayout.stopRefreshing();
                // 首页失败换成错误提示可重试，加载更多失败保留已有的行
                if (pageNo == 1) {
                    stateLayout.showError(msg, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            reload();
                        }
                    });
                } else {
                    ToastUtils2.showShortToastInContext(TradeRecordActivity.this, msg);
                }
            }

            @Override
            public void onSuccess(String json) {
                if (seq != requestSeq)
                    return;
                elasticLayout.stopRefreshing();
                List<? extends SimpleRvItem> page;
                if (jshid == null) {
                    TradeRecordBean bean = JsonBean.fromJson(json, TradeRecordBean.class);
                    if (bean == null) {
                        // A reply that cannot be parsed goes through onError, which shows the
                        // error view on page 1 and a toast on later pages.
                        onError("数据错误");
                        return;
                    }
                    // The balance is updated from every transaction page, not just the first.
                    balanceTv.setText(bean.getSbkye());
                    page = bean.getDs();
                } else {
                    TradeDetailBean bean = JsonBean.fromJson(json, TradeDetailBean.class);
                    if (bean == null) {
                        onError("数据错误");
                        return;
                    }
                    page = bean.getDs();
                }
                if (pageNo == 1) {
                    items.clear();
                }
                // Example: 25 records arrive as pages of 10, 10 and 5; after the 5-row page the
                // mode becomes 0 and no more loads happen. With exactly 20 records, mode stays 2
                // after page 2, and one more request gets an empty page that sets it to 0.
                items.addAll(page);
                // 不足一页即最后一页
                elasticLayout.setRefreshMode(page.size() < PAGE_SIZE ? 0 : 2);
                if (items.isEmpty()) {
                    stateLayout.showEmpty(jshid == null ? "所选时间内没有交易记录" : "暂无明细");
                } else {
                    stateLayout.showContent();
                }
                // Incremented only on success, so a failed load-more asks for the same page next
                // time.
                pageNo++;
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 只有带流水号的交易行可点(TradeListItem.needClick)，点的是明细图标
     */
    @Override
    public void onItemCLick(SimpleRvItem item, int position) {
        // Item types other than TradeListItem are ignored.
        if (item instanceof TradeListItem) {
            Intent intent = new Intent(this, TradeRecordActivity.class);
            // The new instance reads this jshid in onCreate and opens in detail mode.
            intent.putExtra("jshid", ((TradeListItem) item).getData().getJshid());
            startActivity(intent);
        }
    }
}
