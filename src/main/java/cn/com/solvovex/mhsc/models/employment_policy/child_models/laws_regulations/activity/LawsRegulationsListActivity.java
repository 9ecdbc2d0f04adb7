/*
 * Shows a paged, pull-to-refresh list of articles for one category id, fetched by POST from the
 * getArticleList endpoint, and opens a tapped article in an image screen or a web screen. initView
 * reads the launching intent, picks the first category id and starts loadList. After that, pull
 * gestures, tab changes and list taps drive further loads and navigation. The loadList callback
 * parses the JSON, merges new articles into lawsList while skipping repeated article ids, and
 * refreshes the adapter. The fields page, pullDirection, classId and loadCount are shared between
 * these triggers and the callback, so each trigger sets them before calling loadList.
 */
package cn.com.solvovex.mhsc.models.employment_policy.child_models.laws_regulations.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.models.employment_policy.child_models.laws_regulations.bean.DataListBean;
import cn.com.solvovex.mhsc.models.employment_policy.child_models.laws_regulations.bean.LawsListBean;
import cn.com.solvovex.mhsc.models.laws_regulations.adapter.LawsListAdapter;
import cn.com.solvovex.mhsc.models.social_security.activity.SISpaceActivity;
import cn.com.solvovex.mhsc.models.web.WebActivity;
import cn.com.solvovex.mhsc.utils.DebugLog;
import cn.com.solvovex.mhsc.utils.HttpRequestManager;
import cn.com.solvovex.mhsc.utils.LogUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * The activity is its own radio-group and item-click listener, so tab switches arrive in
 * onCheckedChanged and row taps arrive in onItemClick.
 */
public class LawsRegulationsListActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, AdapterView.OnItemClickListener {
    private String logTag = "Debug_" + LawsRegulationsListActivity.class.getSimpleName();
    @BindView(R.id.label_toolbar_center)
    TextView labelToolbarCenter;
    @BindView(R.id.lawsPullToRef)
    PullToRefreshListView lawsPullToRef;

    private Context context;
    private List<LawsListBean> lawsList;
    private LawsListAdapter adapter;
    /**
     * Sent as the classid parameter. It is set from the type extra, or from the city, province or
     * country name when there is no type or when a tab is chosen.
     */
    private String classId;
    private String title;
    private String provinceName;
    private String countryName;
    private String cityName;
    /**
     * Page number for the next request. It is reset to 1 before a fresh load and incremented after
     * every response, so a pull-up asks for the following page; for example, once page 1 arrives
     * it becomes 2.
     */
    private int page = 1;
    // 标记是下拉还是上来
    private int pullDirection = -1;
    private ListView listView;
    @BindView(R.id.txt_nodata)
    RelativeLayout nodataRlayout;
    /**
     * Shown above the rows while a tab's first load is pending. The first response or failure
     * removes it, and each tab change adds it back.
     */
    RelativeLayout headerView;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.llayout_group)
    LinearLayout rgroupllayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    //判断是否需要显示按钮
    private boolean showGroup = false;
    /**
     * Raw type extra, which may be null. It is kept apart from classId because onItemClick
     * compares it to choose the detail screen.
     */
    String type = "";
    /**
     * Stays -1 until the first callback after start or after a tab change. Each response or
     * failure adds one, and the header is removed only while the value is still -1.
     */
    private int loadCount = -1;

    private void initView() {
        ButterKnife.bind(this);
        context = getApplicationContext();
        LayoutInflater mInflater = LayoutInflater.from(context);
        headerView = (RelativeLayout) mInflater.inflate(R.layout.head_pull_center, null, false);
        //设置模式
        lawsPullToRef.setMode(PullToRefreshBase.Mode.BOTH);
        listView = lawsPullToRef.getRefreshableView();
        // The header is added before setAdapter is called below, which older ListView versions
        // require for header views.
        listView.addHeaderView(headerView);
        // This list is shared with the adapter. It is changed in place and the adapter is
        // notified; it is never replaced.
        lawsList = new LinkedList<LawsListBean>();
        LawsListBean listBean = new LawsListBean();
        listBean.setTitle("关于申报2016年社保的通知");
        listBean.setDesc("威社保发[2016] 6号");
        adapter = new LawsListAdapter(this, lawsList);
        lawsPullToRef.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        Intent intent = getIntent();
        if (intent != null) {
            type = intent.getStringExtra("type");
            title = intent.getStringExtra("title");
            cityName = intent.getStringExtra("shi");
            provinceName = intent.getStringExtra("sheng");
            countryName = intent.getStringExtra("quanguo");
            // A non-null type becomes the category id. Otherwise the "shi" extra (cityName) is
            // used, so the city tab's list is the default.
            if (type != null) {
                classId = type;
                pullDirection = -1;
                page = 1;
                loadList();
            } else {
                classId = cityName;
                pullDirection = -1;
                page = 1;
                loadList();
            }
           // Read after the first load has started. It only decides whether the city, province and
           // country tabs are visible.
           showGroup = intent.getBooleanExtra("showGroup", false);
        }
        if (showGroup) {
            rgroupllayout.setVisibility(View.VISIBLE);
        } else {
            rgroupllayout.setVisibility(View.GONE);
        }
        radioGroup.setOnCheckedChangeListener(this);
        labelToolbarCenter.setText(title);
        // Pull-down restarts at page 1 and replaces the list. Pull-up leaves page as it is, so the
        // next page is fetched and appended.
        lawsPullToRef.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(context, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                DebugLog.logDebug(logTag, "label:" + label);
                pullDirection = -1;
                page = 1;
                DebugLog.logDebug(logTag, "onPullDownToRefresh:" + pullDirection);
                // Drops the header if the tab's first load has not answered yet.
                if (loadCount == -1 && listView != null && headerView != null) {
                    listView.removeHeaderView(headerView);
                }
                loadList();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(context, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                // page is not touched here, so the request uses the number the last response
                // advanced it to.
                pullDirection = 1;
                DebugLog.logDebug(logTag, "onPullUpToRefresh:" + pullDirection);
                if (loadCount == -1 && listView != null && headerView != null) {
                    listView.removeHeaderView(headerView);
                }
                loadList();
            }
        });
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Stops any running indicator, empties the list, then rebuilds the header and adapter.
        // loadCount is set back to -1 so the next callback removes the header again.
        lawsPullToRef.onRefreshComplete();
        if (listView != null) {
            listView.removeHeaderView(headerView);
            loadCount = -1;
        }
        lawsList.clear();
        adapter.notifyDataSetChanged();
        if (listView != null) {
            // The adapter is detached first so the header can be added back before it is
            // reattached.
            listView.setAdapter(null);
            listView.addHeaderView(headerView);
            lawsPullToRef.setAdapter(adapter);
            loadCount = -1;
        }
        // Each tab loads page 1 with its own name as classid. Any other id leaves the list empty
        // and sends no request.
        switch (checkedId) {
            case R.id.rb_city:
                classId = cityName;
                pullDirection = -1;
                page = 1;
                loadList();
                break;
            case R.id.rb_province:
                classId = provinceName;
                pullDirection = -1;
                page = 1;
                loadList();
                break;
            case R.id.rb_country:
                classId = countryName;
                pullDirection = -1;
                page = 1;
                loadList();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_laws_regulations_list);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        DebugLog.logDebug(logTag, "onItemClick:" + position);
        // lawsList is read at position minus one, so row positions are taken to run one ahead of
        // the list entries.
        LawsListBean lawsListBean = lawsList.get(position - 1);
        String url = lawsListBean.getUrl();
        String upImg = lawsListBean.getUploadfiles();
        // Only the type values "7" and "11" open SISpaceActivity, passing the upload-files field
        // as "pic". Any other type opens WebActivity with the url, and a null url does nothing.
        if ("7".equals(type) || "11".equals(type)) {
            //加载图片页面
            LogUtils2.verbose(logTag, "加载图片页面");
            Intent activity = new Intent(this, SISpaceActivity.class);
            activity.putExtra("pic", upImg);
            activity.putExtra("title", title);
            startActivity(activity);
        } else {
            if (url != null) {
                Intent activity = new Intent(this, WebActivity.class);
                activity.putExtra("url", url);
                activity.putExtra("title", title);
                startActivity(activity);
            }
        }

    }

    /**
     * Posts classid, page and a fixed count of 20, using whatever the fields hold at call time.
     * The callback, not this method, advances page and fills lawsList.
     */
    public void loadList() {
        String url = BaseApplication.apiRoot + "common/articale/getArticleList/";
        DebugLog.logDebug(logTag, "url:" + url + "?classid=" + classId + "|page=" + page);
        Map<String, String> params =
                new HashMap<>();//请求参数
        params.put("classid", classId);
        params.put("page", page + "");
        params.put("count", "20");
        HttpRequestManager.getInstanceForActivity(LawsRegulationsListActivity.this).postWithTag(
                LawsRegulationsListActivity.this,
                true, url,
                params, new HttpRequestManager.HttpCallback() {

                    @Override
                    public void onResponse2(String response) {
                        if (loadCount == -1 && listView != null && headerView != null) {
                            listView.removeHeaderView(headerView);
                        }
                        // loadCount and page go up on every response, including empty and error
                        // replies. A failure raises loadCount but not page.
                        loadCount++;
                        DebugLog.logDebug(logTag, page + "|response:" + response);
                        page++;
                        if (response != null) {
                            try {
                                if (!"".equals(response.trim())) {
                                    Gson gson = new Gson();
                                    cn.com.solvovex.mhsc.model.Response mresponse = gson.fromJson(response, Response.class);
                                    DebugLog.logDebug(logTag, "response1:" + response);
                                    // Only an errorCode of "0" with a non-blank data string is
                                    // parsed. Any other reply leaves lawsList as it was.
                                    if (mresponse != null && mresponse.getErrorCode() != null && mresponse.getErrorCode().equals("0")) {
                                        DebugLog.logDebug(logTag, "data:" + mresponse.getData().trim());
                                        if (mresponse.getData() != null && !"".equals(mresponse.getData().trim())) {
                                            // data holds a JSON array as text, so it is wrapped in
                                            // an object so that Gson can fill DataListBean's data
                                            // list.
                                            DataListBean articleBean = gson.fromJson("{data:" + mresponse.getData() + "}", DataListBean.class);
                                            DebugLog.logDebug(logTag, "dataListBean:" + articleBean);
                                            if (articleBean != null) {
                                                List<DataListBean.DataBean> data = articleBean.getData();
                                                DebugLog.logDebug(logTag, "up_down:" + pullDirection);
                                                // A pull-down or tab load clears the old rows only
                                                // after a payload has parsed, so a refresh that gets
                                                // no usable data keeps the old rows on screen.
                                                if (pullDirection == -1 && lawsList != null) {
                                                    lawsList.clear();
                                                }
                                                if (data != null && data.size() > 0) {
                                                    for (int i = 0; i < data.size(); i++) {
                                                        DataListBean.DataBean dataBean = data.get(i);
                                                        // Linear scan: an item is skipped when its article
                                                        // id equals a non-empty id already in the list. This
                                                        // also drops repeats within one page, because
                                                        // earlier items from the same page are already
                                                        // added. An item with a null id is always added.
                                                        boolean hasData = false;
                                                        if (dataBean != null) {
                                                            String resultId = dataBean.getArticleid();
                                                            int j = 0;
                                                            while (j < lawsList.size()) {
                                                                String curId = lawsList.get(j).getArticleid();
                                                                if (curId != null && !curId.equals("")) {
                                                                    if (resultId != null && resultId.equals(curId)) {
                                                                        hasData = true;
                                                                        break;
                                                                    }
                                                                }
                                                                j++;
                                                            }
                                                            if (hasData == false) {
                                                                // prefixion is mapped to desc; the other fields copy
                                                                // across under the same names.
                                                                LawsListBean lawsBean = new LawsListBean();
                                                                lawsBean.setTitle(data.get(i).getTitle());
                                                                lawsBean.setDesc(data.get(i).getPrefixion());
                                                                lawsBean.setArticleid(data.get(i).getArticleid());
                                                                lawsBean.setUpdatetime(data.get(i).getUpdatetime());
                                                                lawsBean.setUrl(data.get(i).getUrl());
                                                                lawsBean.setUploadfiles(data.get(i).getUploadfiles());
                                                                lawsList.add(lawsBean);
                                                            }
                                                        }
                                                    }
                                                }
                                                // The refresh indicator is stopped here when a payload
                                                // parsed, in the catch on exception, and again after
                                                // every response below.
                                                adapter.notifyDataSetChanged();
                                                lawsPullToRef.onRefreshComplete();
                                            }
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                // A parse exception stops the merge part-way. The indicator is
                                // stopped, and the empty view is updated below as usual.
                                e.printStackTrace();
                                DebugLog.logDebug(logTag, "onResponse:Exception:" + e);
                                lawsPullToRef.onRefreshComplete();
                            }
                        }
                        lawsPullToRef.onRefreshComplete();
                        // The empty view follows the list size after every response, so an error
                        // reply on a freshly cleared tab shows it.
                        if (lawsList != null && lawsList.size() == 0) {
                            nodataRlayout.setVisibility(View.VISIBLE);
                        } else {
                            nodataRlayout.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailure(Call call, Exception e, int id) {
                        // Same as the response path, except page stays unchanged, so the next
                        // pull-up asks for the same page again.
                        if (loadCount == -1 && listView != null && headerView != null) {
                            listView.removeHeaderView(headerView);
                        }
                        loadCount++;
                        DebugLog.logDebug(logTag, "onError:" + e);
                        lawsPullToRef.onRefreshComplete();
                        if (lawsList != null && lawsList.size() == 0) {
                            nodataRlayout.setVisibility(View.VISIBLE);
                        } else {
                            nodataRlayout.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onCancel() {
                        // Cancellation only refreshes the adapter. The refresh indicator and the
                        // empty view are left as they are.
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
    }

}
