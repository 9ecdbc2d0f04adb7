/*
 * Lists credit-card transaction records for one calendar year, 20 per page, fetched by POST from
 * the card transaction endpoint. The year arrows, the initial load and a pull-down all reset to
 * page 1 and replace the list, while a pull-up asks for the next page and appends. Responses are
 * parsed with Gson into records, skipping items whose xflsh is already listed, and an empty list
 * shows a message explaining why. The paths share page, pullDirection and the date range, and the
 * arrows stay disabled while a request runs.
 */
package cn.com.solvovex.mhsc.models.credit_card_record.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models.credit_card_record.bean.CardRecordBean;
import cn.com.solvovex.mhsc.models.credit_card_record.bean.CardRecordData;
import cn.com.solvovex.mhsc.models.employment_policy.child_models.laws_regulations.bean.LawsListBean;
import cn.com.solvovex.mhsc.models.creditcardrecord.adapter.CreditCardRecordAdapter;
import cn.com.solvovex.mhsc.utils.SystemUtils;
import cn.com.solvovex.mhsc.utils.text.StringUtils2;
import cn.com.solvovex.mhsc.utils.HttpRequestManager;
import cn.com.solvovex.mhsc.utils.DebugLog;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 信用卡记录
 */

public class CreditCardRecordActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.label_toolbar_center)
    TextView labelToolbarCenter;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.pullToRef)
    PullToRefreshListView pullToRef;
    @BindView(R.id.llayout_group)
    LinearLayout rgroupllayout;
    @BindView(R.id.txt_nodata)
    RelativeLayout nodataRlayout;
    @BindView(R.id.iv_pre)
    ImageView ivPre;
    @BindView(R.id.iv_next)
    ImageView ivNext;
    @BindView(R.id.tv_year)
    TextView tvYear;
    @BindView(R.id.tv_nodata)
    TextView tvNodata;

    private String logTag = "Debug_" + CreditCardRecordActivity.class.getSimpleName();
    private CreditCardRecordAdapter adapter;
    /**
     * Backing list of the adapter, shared by reference. It stays null until initView, so code that
     * can run before then checks for null.
     */
    private List<CardRecordData> records;
    private Context context;
    /**
     * The next page to request, starting at 1. Every successful response sets it to the page after
     * the one it answered, and a reload resets it to 1.
     */
    private int page = 1;
    /**
     * -1 means the next successful response replaces records (reload), and 1 means it appends
     * (pull-up). Every reload path sets -1 alongside page = 1.
     */
    private int pullDirection = -1;
    /**
     * The calendar year being shown; resetAndLoad derives the label and the date range from it.
     */
    private int year;
    private String type, title;
    /**
     * Start and end of the query range, written as the year's digits followed by 0101 and 1231,
     * which are the year's first and last day.
     */
    private String startDate;
    private String endDate;

    private void initView() {
        ivNext.setOnClickListener(this);
        ivPre.setOnClickListener(this);
        context = getApplicationContext();
        // BOTH enables pull-down for a reload and pull-up for the next page, which are the two
        // listener methods below.
        pullToRef.setMode(PullToRefreshBase.Mode.BOTH);
        ListView listView = pullToRef.getRefreshableView();
        records = new LinkedList<CardRecordData>();
        LawsListBean bean = new LawsListBean();
        bean.setTitle("关于申报2016年社保的通知");
        bean.setDesc("威社保发[2016] 6号");
        adapter = new CreditCardRecordAdapter(this, records);
        pullToRef.setAdapter(adapter);
        //获取类型
        Intent intent = getIntent();
        // Both branches do the same thing, so the type extra does not change the first request;
        // page 1 is loaded in replace mode either way.
        if (intent != null) {
            String type = intent.getStringExtra("type");
            title = intent.getStringExtra("title");
            this.type = type;
            if (type != null) {
                pullDirection = -1;
                page = 1;
                loadData();
            } else {
                pullDirection = -1;
                page = 1;
                loadData();

            }
        }
        labelToolbarCenter.setText(title);
        pullToRef.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The last-updated label shows the current date and time in the system's
                // abbreviated format.
                String label = DateUtils.formatDateTime(context, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                DebugLog.logDebug(logTag, "label:" + label);
                pullDirection = -1;
                page = 1;
                DebugLog.logDebug(logTag, "onPullDownToRefresh:" + pullDirection);
                loadData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(context, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                // page is not touched here because it already holds the page after the last
                // successful response, so a pull-up asks for the next unseen page.
                pullDirection = 1;
                DebugLog.logDebug(logTag, "onPullUpToRefresh:" + pullDirection);
                loadData();
            }
        });
    }

    /**
     * Switches the screen to the year held in year and loads its first page. The arrows are made
     * unclickable here and are re-enabled by every request callback and by the no-network return
     * in loadData, so the year cannot change again until this request ends.
     */
    private void resetAndLoad() {
        tvYear.setText("" + year);
        startDate = year + "0101";
        endDate = year + "1231";
        ivPre.setClickable(false);
        ivNext.setClickable(false);
        page = 1;
        pullDirection = -1;
        // On the first call from onCreate, initView has not run yet, so records is null and there
        // is nothing to clear.
        if (records != null) {
            this.records.clear();
            adapter.notifyDataSetChanged();
        }
        loadData();

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.iv_next:
                year++;
                resetAndLoad();
                break;
            case R.id.iv_pre:
                year--;
                resetAndLoad();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_credit_card_record);
        ButterKnife.bind(this);
        year = Calendar.getInstance().get(Calendar.YEAR);
        // resetAndLoad runs before initView, so the date range is set before initView starts its
        // own page-1 load.
        resetAndLoad();
        initView();
    }

    /**
     * 加载数据
     */
    public void loadData() {
        // Without a network no request is sent, and the arrows and the refresh indicator are
        // released so the screen is not left waiting.
        if (!SystemUtils.isNetworkAvailable(CreditCardRecordActivity.this)) {
            Toast.makeText(CreditCardRecordActivity.this, R.string.network_isnot_available, Toast.LENGTH_SHORT).show();
            ivPre.setClickable(true);
            ivNext.setClickable(true);
            if (pullToRef != null) {
                pullToRef.onRefreshComplete();
            }
            return;
        }
        this.onFinish();
        this.onLoading("数据加载中...");
        String url = BaseApplication.apiRoot + "secure/businessQuery/getCardTrans";
        //请求参数
        Map<String, String> map = new HashMap<String, String>();
        // requestPage keeps the page this request asked for, so the success branch advances from
        // it even if page changed in the meantime. For example, a response to page 2 sets page to
        // 3.
        final int requestPage = page;
        map.put("page", page + "");
        map.put("count", 20 + "");
        map.put("qsrq", startDate);//起始日期
        map.put("zzrq", endDate);//终止日期
        HttpRequestManager httpUtils = HttpRequestManager.getInstanceForActivity(this);
        httpUtils.postWithTag(this, true,
                url, map,
                new HttpRequestManager.HttpCallback() {
                    @Override
                    public void onFailure(Call call, Exception e, int code) {
                        ivPre.setClickable(true);
                        ivNext.setClickable(true);
                        CreditCardRecordActivity.this.onFinish();
                        DebugLog.logDebug(logTag, "onErrorStartLoginActivity");
                        if (pullToRef != null) {
                            pullToRef.onRefreshComplete();
                        }
                        // The failure message appears only when nothing is listed; rows already
                        // loaded stay visible and the empty view is hidden.
                        if (records != null && records.size() == 0) {
                            tvNodata.setText("服务器异常");
                            nodataRlayout.setVisibility(View.VISIBLE);
                        } else {
                            nodataRlayout.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onComplete() {
                        ivPre.setClickable(true);
                        ivNext.setClickable(true);
                        CreditCardRecordActivity.this.onFinish();
                    }

                    @Override
                    public void onResponse2(String response) {
                        // Default text kept when parsing throws; the branches below replace it
                        // with the no-data text or a server message when they apply.
                        String msg = "系统异常";
                        ivPre.setClickable(true);
                        ivNext.setClickable(true);
                        CreditCardRecordActivity.this.onFinish();
                        DebugLog.logDebug("Debug_HttpUtils", page + "|response:" + response);
                        try {
                            Gson gson = new Gson();
                            CardRecordBean bean = gson.fromJson(response, CardRecordBean.class);
                            String code = bean.getErrorCode();
                            // An errorCode of "0" marks success; any other code, including null,
                            // goes to the error branch.
                            if ("0".equals(code)) {
                                // If the response lacks the data object, this throws and the catch
                                // below handles it, leaving page unchanged.
                                List<CardRecordData> list = bean.getData().getData();
                                // Only a successful response moves page past the page it answered.
                                page = requestPage + 1;
                                DebugLog.logDebug(logTag, list + "");
                                // Replace mode clears only after a successful response, so a
                                // failed reload leaves the earlier rows in place.
                                if (pullDirection == -1) {
                                    records.clear();
                                }
                                if (list != null && list.size() > 0) {
                                    for (int i = 0; i < list.size(); i++) {
                                        CardRecordData itemx = list.get(i);
                                        String xflsh = "";
                                        // Null items in the page are skipped.
                                        if (itemx != null) {
                                            xflsh = itemx.getXflsh();
                                            //判断是否存在
                                            boolean isContains = false;
                                            // An incoming item is skipped when a listed record has
                                            // the same non-empty xflsh, while records with a null
                                            // or empty xflsh never match. Items added earlier from
                                            // this same page are checked too. For example, with A
                                            // and B listed, a page of B, C, C adds only one C.
                                            for (int j = 0; j < records.size(); j++) {
                                                CardRecordData itemx2 = records.get(j);
                                                String xflsh2 = itemx2.getXflsh();
                                                if (xflsh2 != null && !xflsh2.equals("")) {
                                                    if (xflsh != null && xflsh.equals(xflsh2)) {
                                                        //存在
                                                        isContains = true;
                                                        break;
                                                    }
                                                }

                                            }
                                            if (!isContains) {
                                                //不存在
                                                records.add(itemx);
                                            }
                                            adapter.notifyDataSetChanged();
                                            pullToRef.onRefreshComplete();
                                        }
                                    }

                                } else {
                                    // An empty page still advances page, and in replace mode
                                    // records was just cleared, so the empty view shows the
                                    // no-data text.
                                    adapter.notifyDataSetChanged();
                                    pullToRef.onRefreshComplete();
                                    msg = "暂无数据";
                                }
                            } else {
                                // A non-success code uses the server's errorText when present and
                                // the server-error text otherwise; page and records are left
                                // untouched.
                                msg = "服务器异常";
                                if (!StringUtils2.isEmptyOrNull(bean.getErrorText())) {
                                    msg = bean.getErrorText();
                                }
                                ivPre.setClickable(true);
                                ivNext.setClickable(true);
                                CreditCardRecordActivity.this.onFinish();
                                DebugLog.logDebug(logTag, "onErrorStartLoginActivity");
                                if (pullToRef != null) {
                                    pullToRef.onRefreshComplete();
                                }
                            }

                        } catch (Exception e) {
                            // Parse failures and missing fields land here with msg still holding
                            // the default system-error text.
                            e.printStackTrace();
                            DebugLog.logDebug(logTag, "onResponse:Exception:" + e);
                            pullToRef.onRefreshComplete();
                        }
                        // The message is shown only when no record is listed, whichever branch
                        // ran.
                        if (records != null && records.size() == 0) {
                            tvNodata.setText(msg);
                            nodataRlayout.setVisibility(View.VISIBLE);
                        } else {
                            nodataRlayout.setVisibility(View.GONE);
                        }

                    }

                    @Override
                    public void onCancel() {
                        // A cancelled request releases the arrows and the refresh indicator like
                        // the other callbacks, without changing page or records.
                        ivPre.setClickable(true);
                        ivNext.setClickable(true);
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                        if (pullToRef != null) {
                            pullToRef.onRefreshComplete();
                        }
                    }
                });

    }

}
