/*
 * Shows a paged list of recruitment postings fetched from the server, filtered by search values
 * passed in the starting Intent, and opens a company detail screen for a tapped row. initView
 * binds the views, reads the filters, wires pull-down (reload page 1) and pull-up (next page),
 * then starts the first request. requestRecruitList posts the filters with page and count, and its
 * callback merges the parsed rows into advertisesList, skipping rows whose bh is already there.
 * The callback then posts messages to handler, which refreshes the adapter, ends the refresh
 * animation and shows or hides the empty view. page, pullDirection and removeHeaderCount are the
 * state these steps share.
 */
package cn.com.solvovex.mhsc.models_binzhou.recruit_info.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models.b.b.AdvertisesAdapter;
import cn.com.solvovex.mhsc.models.advertises_search.activity.AdvertisesListActivity;
import cn.com.solvovex.mhsc.models.advertises_search.bean.AdvertisesBean;
import cn.com.solvovex.mhsc.models.advertises_search.bean.AdvertisesData;
import cn.com.solvovex.mhsc.models.employment_policy.child_models.laws_regulations.bean.LawsListBean;
import cn.com.solvovex.mhsc.utils.DebugLog;
import cn.com.solvovex.mhsc.utils.HttpRequestManager;
import cn.com.solvovex.mhsc.utils.SystemUtils;
import cn.com.solvovex.mhsc.utils.log.Logger2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class RecruitResultListActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    @BindView(R.id.iv_back)
    ImageView backIv;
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
    private Context context;
    private ListView listView;              //可刷新的listview  即上述的pullToRef
    /**
     * Backing list handed to the adapter; it is cleared and refilled in place, so the adapter
     * keeps seeing the same object.
     */
    private List<AdvertisesData> advertisesList;
    private AdvertisesAdapter adapter;
    private ProgressBar progressBar;
    /**
     * Placeholder header shown until the first response, the first handler message or the first
     * pull, whichever removes it first.
     */
    private FrameLayout headerLayout;
    private String tag = "Debug_" + AdvertisesListActivity.class.getSimpleName();
    /**
     * Next page to request, starting at 1; reset to 1 on pull-down, raised after each response and
     * lowered again if parsing fails.
     */
    private int page = 1;
    /**
     * -1 means the next response replaces the list, 1 means it is appended; starting at -1 makes
     * the first load a replace.
     */
    private int pullDirection = -1;
    /**
     * These filters are read from the Intent; null or empty ones are left out of the request.
     */
    private String title = "";
    private String type = "";
    private String keyword = "";
    private String upMoney = "";
    private String lowMoney = "";
    private String education = "";

    /**
     * Built as a field while the activity is constructed, so it runs on the main thread; the HTTP
     * callbacks reach the views only through it.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // Only the first message that finds the counter at -1 removes the header; the counter
            // then keeps rising, so this branch runs at most once.
            if (removeHeaderCount == -1) {
                if (listView != null && progressBar != null) {
                    listView.removeHeaderView(headerLayout);
                }
            }
            removeHeaderCount++;

            switch (msg.what) {
                // Shows the empty view only when the list exists and has no rows; otherwise it is
                // hidden.
                case -1://无数据
                    if (advertisesList != null && advertisesList.size() == 0) {
                        //无数据
                        nodataRlayout.setVisibility(View.VISIBLE);
                    }else {
                        nodataRlayout.setVisibility(View.GONE);
                    }
                    adapter.notifyDataSetChanged();
                    pullToRef.onRefreshComplete();
                    break;

                case 1://更新UI
                    adapter.notifyDataSetChanged();
                    pullToRef.onRefreshComplete();
                    break;

                default:
                    break;
            }
            // Runs for every message, including the default case, so any message refreshes the
            // list and ends the refresh animation.
            adapter.notifyDataSetChanged();
            pullToRef.onRefreshComplete();
        }
    };
    /**
     * -1 means the placeholder header is still attached; only that value is tested, and every
     * later removal attempt or message just increments it.
     */
    private int removeHeaderCount = -1;

    private void initView() {
        ButterKnife.bind(this);
        backIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        context = getApplicationContext();
        // BOTH turns on the pull-down and pull-up callbacks registered below.
        pullToRef.setMode(PullToRefreshBase.Mode.BOTH);       //设置可滑动的方向为双向

        listView = pullToRef.getRefreshableView();    //设置ListView为刷新获取到的view
        advertisesList = new LinkedList<>();

        /**以下是处理listview刷新时所作的一些视图  如后台请求数据成功后在handler里从pullToRef中移除其中的headView*/
        LawsListBean bean = new LawsListBean();
        bean.setTitle("关于申报2016年社保的通知");
        bean.setDesc("威社保发[2016] 6号");
        // The adapter is given advertisesList itself, which is why later code mutates that list
        // and then calls notifyDataSetChanged.
        adapter = new AdvertisesAdapter(RecruitResultListActivity.this, advertisesList);

        headerLayout = (FrameLayout) LayoutInflater.from(context).inflate(R.layout.header_pull, null, false);
        // The header is added before the adapter is set, so it appears while the first request is
        // running.
        listView.addHeaderView(headerLayout);
        pullToRef.setAdapter(adapter);


        progressBar = new ProgressBar(RecruitResultListActivity.this);

        /**
         * 获取传递参数
         */
        Intent intent = getIntent();
        // getStringExtra yields null for any missing key; requestRecruitList skips null filters.
        if (intent != null) {
            type = intent.getStringExtra("type");//岗位
            title = intent.getStringExtra("title");//Toolbar标题
            keyword = intent.getStringExtra("keyword");//关键字
            upMoney = intent.getStringExtra("upMoney");//最高工资
            lowMoney = intent.getStringExtra("lowMoney");//最低工资
            education = intent.getStringExtra("education");//学历要求

        }
        labelToolbarCenter.setText(title);

        pullToRef.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(context, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);


                DebugLog.logDebug(tag, "label:" + label);
                // Pull-down sets replace mode and page 1, so the response replaces all rows with
                // the first page.
                pullDirection = -1;
                page = 1;
                // Wrapped in try so a failure while removing the header cannot stop the request
                // below.
                try {
                    listView.removeHeaderView(headerLayout);
                    removeHeaderCount++;
                } catch (Exception e) {
                    e.printStackTrace();
                    DebugLog.logDebug(tag, "Exception:" + e);
                }

                DebugLog.logDebug(tag, "onPullDownToRefresh:" + pullDirection);
                requestRecruitList();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(context, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                try {
                    listView.removeHeaderView(headerLayout);
                    removeHeaderCount++;
                } catch (Exception e) {
                    e.printStackTrace();
                    DebugLog.logDebug(tag, "Exception:" + e);
                }
                // Pull-up keeps page as is; it already points past the last page that was
                // received.
                pullDirection = 1;
                DebugLog.logDebug(tag, "onPullUpToRefresh:" + pullDirection);
                requestRecruitList();
            }
        });
        pullToRef.setOnItemClickListener(this);
        // First load runs with page 1 and pullDirection -1, so it replaces the empty list.
        requestRecruitList();
    }

    /**
     * 获取招聘list
     */
    public synchronized void requestRecruitList() {
        // When offline, no request is sent; message 1 still ends a pull in progress.
        if (!SystemUtils.isNetworkAvailable(RecruitResultListActivity.this)) {
            Toast.makeText(RecruitResultListActivity.this, R.string.network_isnot_available,
                    Toast.LENGTH_SHORT).show();
            handler.sendEmptyMessage(1);
            return;
        }
        String url = BaseApplication.apiRoot + "common/businessQuery/queryRecruitment";

        final Map<String, String> params = new HashMap<String, String>();
        /**
         * xlyq;//学历要求
         gjz;//关键字
         gzsx;//工资上限
         gzxx;//工资下限
         gz;//岗位
         page;//查询页数
         count;//页面显示条数
         */
        if (education != null && !education.equals("")) {
            params.put("xlyq", education);
        }

        if (keyword != null && !keyword.equals("")) {
            params.put("gjz", "" + keyword);

        }
        if (upMoney != null && !upMoney.equals("")) {
            params.put("gzsx", "" + upMoney);
        }
        if (lowMoney != null && !lowMoney.equals("")) {
            params.put("gzxx", "" + lowMoney);
        }
        if (type != null && !type.equals("")) {
            params.put("gz", "" + type);
        }
        params.put("page", "" + page);
        // Page size is fixed at 20 rows.
        params.put("count", "20");


        Logger2.debug(tag, "sqmc" + params.get("sqmc"));
        Logger2.debug(tag, "gjz" + params.get("gjz"));
        Logger2.debug(tag, "gzsx" + params.get("gzsx"));
        Logger2.debug(tag, "gzxx" + params.get("gzxx"));
        Logger2.debug(tag, "qssj" + params.get("qssj"));
        Logger2.debug(tag, "zzsj" + params.get("zzsj"));
        Logger2.debug(tag, "gz" + params.get("gz"));
        Logger2.debug(tag, "page" + params.get("page"));
        Logger2.debug(tag, "count" + params.get("count"));
        Logger2.debug(tag, "xlyq" + params.get("xlyq"));


        HttpRequestManager.getInstanceForActivity(this).postWithTag(this, true, url, params,
                new HttpRequestManager.HttpCallback() {
                    @Override
                    public void onFailure(Call call, Exception e, int statusCode) {
                        // Failure leaves page unchanged, so the next pull-up asks for the same
                        // page; messages 1 then -1 end the refresh and show the empty view if
                        // there are no rows.
                        Message msg = Message.obtain();
                        msg.what = 1;
                        handler.sendMessage(msg);
                        Message msg2 = Message.obtain();
                        msg2.what = -1;
                        handler.sendMessage(msg2);
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onResponse2(String response) {
                        // Same one-time header removal as in handler, done here so the header goes
                        // away as soon as data arrives.
                        if (removeHeaderCount == -1) {
                            if (listView != null && progressBar != null) {
                                listView.removeHeaderView(headerLayout);
                                removeHeaderCount++;
                            }
                        }
                        DebugLog.logDebug(tag, page + "|response:" + response);
                        // page is advanced before parsing and reverted in catch; for example, a
                        // bad reply to page 3 leaves page at 3 again.
                        page++;
                        try {
                            Gson gson = new Gson();
                            AdvertisesBean temp = gson.fromJson(response, AdvertisesBean.class);
                            // A null body or null data throws here and is handled by the catch as
                            // a failed load, leaving the list untouched.
                            List<AdvertisesData> list = temp.getData().getData();
                            DebugLog.logDebug(tag, "" + list);
                            // The list is cleared only after the JSON parsed, so a failed reload
                            // keeps the old rows on screen.
                            if (pullDirection == -1) {
                                advertisesList.clear();
                            }

                            if (list != null && list.size() > 0) {
                                for (int i = 0; i < list.size(); i++) {
                                    AdvertisesData bean = list.get(i);
                                    if (bean != null) {
                                        String bh = bean.getBh();
                                        boolean flag = false;
                                        // Each new row is compared against every row already in
                                        // the list; a match needs equal non-empty bh values.
                                        // Example: with "A" present, incoming "A" is skipped but a
                                        // row with null bh is always added.
                                        for (int j = 0; j < advertisesList.size(); j++) {
                                            String bh2 = advertisesList.get(j).getBh();
                                            if (bh2 != null && !bh2.equals("") && bh != null && bh.equals(bh2)) {
                                                flag = true;
                                                break;
                                            }
                                        }
                                        if (!flag) {
                                            advertisesList.add(bean);
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            DebugLog.logDebug(tag, "onResponse:Exception:" + e);
                            page--;
                            Toast.makeText(RecruitResultListActivity.this, "数据加载失败",
                                    Toast.LENGTH_SHORT).show();
                            Message msg = Message.obtain();
                            msg.what = 1;
                            handler.sendMessage(msg);
                            Message msg2 = Message.obtain();
                            msg2.what = -1;
                            handler.sendMessage(msg2);
                        }
                        // These run after the catch block too, so every response ends with
                        // messages 1 and -1.
                        Message msg = Message.obtain();
                        msg.what = 1;
                        handler.sendMessage(msg);
                        Message msg2 = Message.obtain();
                        msg2.what = -1;
                        handler.sendMessage(msg2);

                    }

                    @Override
                    public void onCancel() {
                        // A cancelled request only ends the refresh animation; the list and page
                        // are unchanged.
                        if (adapter != null && pullToRef != null) {
                            Message msg = Message.obtain();
                            msg.what = 1;
                            handler.sendMessage(msg);
                        }
                    }
                });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advertises_list);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        DebugLog.logDebug(tag, "positon:" + position);
        // Position is shifted by one, so list row 1 maps to advertisesList index 0; that row's bh
        // is passed to CompanyInfoActivity under the key "bh".
        String bh = advertisesList.get(position - 1).getBh();
        Intent intent = new Intent(RecruitResultListActivity.this, CompanyInfoActivity.class);
        intent.putExtra("bh",bh);
        startActivity(intent);
    }
}
