/*
 * Shows a paged, pull-to-refresh list of recruitment entries fetched by POST with filters taken
 * from the starting intent, and opens CompanyActivity for a tapped entry. onCreate binds views and
 * calls initView, which attaches a loading header, copies the filter extras into fields, installs
 * the pull listeners and makes the first request. loadAdvertises builds the parameters from those
 * fields plus page and count. Its callback parses the JSON, merges entries into the shared
 * advertises list and posts messages to handler, which updates the empty view, notifies the
 * adapter and ends the refresh. page, pullDirection and loadCount are state shared by the pull
 * listeners, the request callback and the handler.
 */
package cn.com.solvovex.mhsc.models.advertises_search.activity;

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
import cn.com.solvovex.mhsc.models.advertises_search.bean.AdvertisesBean;
import cn.com.solvovex.mhsc.models.advertises_search.bean.AdvertisesData;
import cn.com.solvovex.mhsc.models.b.b.AdvertisesAdapter;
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

public class AdvertisesListActivity  extends BaseActivity implements AdapterView.OnItemClickListener{

    @BindView(R.id.iv_back)
    ImageView backIv;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.pullToRef)
    PullToRefreshListView pullToRef;
    @BindView(R.id.llayout_group)
    LinearLayout rgroupllayout;
    @BindView(R.id.label_toolbar_center)
    TextView labelToolbarCenter;
    @BindView(R.id.txt_nodata)
    RelativeLayout nodataRlayout;
    /**
     * The ListView inside pullToRef that carries the loading header.
     */
    private ListView listView;
    private String tag="Debug_"+AdvertisesListActivity.class.getSimpleName();
    private Context context;
    /**
     * Shared by the adapter and the response callback; cleared and refilled when pullDirection is
     * -1, appended to when it is 1, skipping entries whose bh is already present.
     */
    private List<AdvertisesData> advertises;
    private AdvertisesAdapter adapter;
    /**
     * Page number sent as "page", starting at 1; a pull-down resets it to 1 and every response
     * advances it by one.
     */
    private int page=1;
    /**
     * -1 means the next response replaces the list (first load and pull-down); 1 means it is
     * appended (pull-up).
     */
    private int pullDirection=-1;
    private String title="";// 名称
    private String type="";// 工种
    private String cityName="";// 市区名称
    private String startTime ="";// 起始日期
    private String endTime ="";// 截止日期
    private String desc="";// 具体描述
    private String upMoney="";// 最高工资不超过
    private String lowMoney =""; // 最低工资不低于
    private String degree =""; // 学历要求
    private String industry=""; // 行业类别
    private String peopleCount="";
    private String educationReq=""; // 学历要求
    private String scope=""; // 薪酬范围
    private String publishDate=""; // 发布日期

    /**
     * Built with the looper of the thread that creates the activity, so updates posted from the
     * request callbacks run there. Message -1 also shows or hides the no-data view from the list
     * size; 1 and other values only notify the adapter and end the pull, which every message does
     * again at the end.
     */
    private Handler handler = new Handler() {

        public void handleMessage(Message msg) {
            // loadCount is -1 only before anything has counted, and the unconditional increment
            // below moves it past -1, so this branch removes the header on the first message at
            // most.
            if (loadCount == -1) {
                if (listView !=null) {
                    if(progressBar!=null){
                        listView.removeHeaderView(FooterLayout);
                    }
                }
            }
            loadCount++;
            switch (msg.what) {
                case -1:
                    // The no-data view appears only for an empty list; with entries present it is
                    // hidden.
                    if(advertises != null && advertises.size()==0){
                        nodataRlayout.setVisibility(View.VISIBLE);
                    }else{
                        nodataRlayout.setVisibility(View.GONE);
                    }
                    adapter.notifyDataSetChanged();
                    pullToRef.onRefreshComplete();
                    break;
                case 1:
                    adapter.notifyDataSetChanged();
                    pullToRef.onRefreshComplete();
                    break;
                default:
                    break;
            }
            adapter.notifyDataSetChanged();
            pullToRef.onRefreshComplete();
        }
    };
    /**
     * Starts at -1 and is only ever compared with -1; the first pull, handled message or response
     * that removes the header moves it off -1, so later header removals are skipped.
     */
    private int loadCount = -1;
    private ProgressBar progressBar;
    private FrameLayout FooterLayout;

    private void initView() {
        ButterKnife.bind(this);
        backIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        context = getApplicationContext();
        // BOTH enables pull-down and pull-up, which reach onPullDownToRefresh and
        // onPullUpToRefresh below.
        pullToRef.setMode(PullToRefreshBase.Mode.BOTH);
        listView=pullToRef.getRefreshableView();
        advertises = new LinkedList<>();
        LawsListBean lb = new LawsListBean();
        lb.setTitle("关于申报2016年社保的通知");
        lb.setDesc("威社保发[2016] 6号");
        adapter = new AdvertisesAdapter(AdvertisesListActivity.this, advertises);
        // Added as a list header and shown during the first load; the first handler message, first
        // response or first pull removes it.
        FooterLayout = (FrameLayout) LayoutInflater.from(context).inflate(R.layout.header_pull,null,false);
        listView.addHeaderView(FooterLayout);
        pullToRef.setAdapter(adapter);
        progressBar = new ProgressBar(this);

        Intent intent =getIntent();
        if(intent!=null){
            // getStringExtra returns null for a missing key, replacing the "" defaults; the
            // default branch in loadAdvertises skips null or empty values, while the other branch
            // puts every value in the map as it is.
            type = intent.getStringExtra("type");
            title = intent.getStringExtra("title");
            cityName = intent.getStringExtra("cityName");
            startTime = intent.getStringExtra("startTime");
            endTime = intent.getStringExtra("endTime");
            desc = intent.getStringExtra("desc");
            upMoney = intent.getStringExtra("upMoney");
            lowMoney = intent.getStringExtra("lowMoney");
            degree = intent.getStringExtra("degree");
            // These five fields come from the keys hylb, cyns, xlyq, xcfw and fbrq and are sent
            // only in the package-specific branch of loadAdvertises.
            industry = intent.getStringExtra("hylb");
            peopleCount = intent.getStringExtra("cyns");
            educationReq = intent.getStringExtra("xlyq");
            scope = intent.getStringExtra("xcfw");
            publishDate = intent.getStringExtra("fbrq");
        }
        labelToolbarCenter.setText(title);
        pullToRef.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The current date and time becomes the pull view's last-updated label.
                String label = DateUtils.formatDateTime(AdvertisesListActivity.this.context, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                DebugLog.logDebug(tag,"label:"+label);
                // A pull-down restarts from page 1 and marks the next response to replace the
                // list.
                pullDirection=-1;
                page=1;
                try {
                    // Removes the header if it is still attached; any exception is only logged, so
                    // the request below still goes out.
                    listView.removeHeaderView(FooterLayout);
                    loadCount++;
                } catch (Exception e) {
                    e.printStackTrace();
                    DebugLog.logDebug(tag, "Exception:"+e);
                }

                DebugLog.logDebug(tag, "onPullDownToRefresh:"+pullDirection);
                loadAdvertises();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(AdvertisesListActivity.this.context, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                try {
                    listView.removeHeaderView(FooterLayout);
                    loadCount++;
                } catch (Exception e) {
                    e.printStackTrace();
                    DebugLog.logDebug(tag, "Exception:"+e);
                }
                // page is left as the last response advanced it, so a pull-up asks for the
                // following page and appends the result.
                pullDirection = 1;
                DebugLog.logDebug(tag, "onPullUpToRefresh:"+pullDirection);
                loadAdvertises();
            }
        });
        pullToRef.setOnItemClickListener(this);
        // First request, with page 1 and pullDirection -1, so its entries fill the empty list.
        loadAdvertises();

    }

    public synchronized void loadAdvertises() {
        // Without a network, a toast is shown, no request is made and the refresh is completed.
        if (!SystemUtils.isNetworkAvailable(this)) {
            Toast.makeText(this, R.string.network_isnot_available, Toast.LENGTH_SHORT).show();
            handler.sendEmptyMessage(1);
            return;
        }
        // Parameters are collected here and sent together with page and a fixed count of 20 per
        // page.
        Map<String,String> params=new HashMap<>();
        String url= BaseApplication.apiRoot+"common/businessQuery/queryRecruitment";
        // When the package name matches this one, all six filters are put under their keys even if
        // null or empty; for any other package only non-null, non-empty filters are added. For
        // example, with cityName "" and degree "x", only xlyq=x plus page and count are sent.
        if("cn.com.solvovex.mhsc_zibo".equals(getPackageName())){
            params.put("gjz",desc);
            params.put("hylb",industry);
            params.put("cyns",peopleCount);
            params.put("xlyq",educationReq);
            params.put("xcfw",scope);
            params.put("fbrq",publishDate);
        }else{
            if(cityName != null && !"".equals(cityName))
                params.put("sqmc",cityName+"");
            if(degree != null && !"".equals(degree))
                params.put("xlyq",degree);
            if(desc != null && !"".equals(desc))
                params.put("gjz",desc+"");
            if(upMoney != null && !"".equals(upMoney))
                params.put("gzsx",upMoney+"");
            if(lowMoney != null && !"".equals(lowMoney))
                params.put("gzxx",lowMoney+"");
            if(startTime != null && !"".equals(startTime))
                params.put("qssj",startTime+"");
            if(endTime != null && !"".equals(endTime))
                params.put("zzsj",endTime+"");
            if(type != null && !"".equals(type))
                params.put("gz",type+"");
        }

        // page goes out as text, so page 3 is sent as "3".
        params.put("page",page+"");
        params.put("count","20");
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
        HttpRequestManager.getInstanceForActivity(this).postWithTag(this,
                true,
                url,
                params,
                new HttpRequestManager.HttpCallback() {

                    @Override
                    public void onFailure(Call call, Exception e, int reqCode) {
                        // A failed request posts 1 then -1, so the pull ends and the no-data view
                        // reflects the list as it stands.
                        Message msg = Message.obtain();
                        msg.what = 1;
                        handler.sendMessage(msg);
                        Message mes = Message.obtain();
                        mes.what=-1;
                        handler.sendMessage(mes);
                    }

                    @Override
                    public void onResponse2(String response) {
                        // Removes the header on the first response unless the handler or a pull
                        // already took it off.
                        if (loadCount == -1) {
                            if (listView != null && progressBar != null) {
                                listView.removeHeaderView(FooterLayout);
                                loadCount++;
                            }
                        }
                        DebugLog.logDebug(tag,page+"|response:"+response);
                        // Advanced before parsing, so even a response that fails to parse moves
                        // the next pull-up to the following page.
                        page++;
                        try {
                            Gson gson=new Gson();
                            // The entries sit two data levels deep in AdvertisesBean; a missing
                            // level raises an exception that the catch below logs.
                            List<AdvertisesData> newAdvertises= gson.fromJson(response, AdvertisesBean.class).getData().getData();
                            DebugLog.logDebug(tag, newAdvertises+"");
                            // The clear comes after a successful parse, so a pull-down whose
                            // response fails to parse keeps the old entries.
                            if(pullDirection==-1){
                                advertises.clear();
                            }
                            if(newAdvertises!=null && newAdvertises.size()>0){
                                for (int i=0;i<newAdvertises.size();i++){
                                    // Each new entry is compared by bh with every current entry;
                                    // an old entry with a null or empty bh never matches, and a
                                    // new entry with a null bh is always added. For example, with
                                    // "A" and "B" listed, a pull-up returning "B" and "C" appends
                                    // only "C".
                                    boolean isExit=false;
                                    AdvertisesData newInfo=newAdvertises.get(i);
                                    if(newInfo!=null){
                                        String id=newInfo.getBh();
                                        for (int j=0;j<advertises.size();j++){
                                            AdvertisesData oldInfo=advertises.get(j);
                                            String oldId=oldInfo.getBh();

                                            if(oldId!=null && !oldId.equals("")){
                                                if(id!=null && id.equals(oldId)){
                                                    isExit=true;
                                                    break;
                                                }
                                            }

                                        }
                                        if(!isExit){
                                            advertises.add(newInfo);
                                        }
                                    }
                                }
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            DebugLog.logDebug(tag,"onResponse:"+"Exception:"+e);
                            Message msg = Message.obtain();
                            msg.what = 1;
                            handler.sendMessage(msg);

                            Message mes = Message.obtain();
                            mes.what=-1;
                            handler.sendMessage(mes);
                        }
                        // Posted after every response, parsed or not: 1 then -1 refresh the
                        // adapter, end the pull and update the no-data view.
                        Message msg = Message.obtain();
                        msg.what = 1;
                        handler.sendMessage(msg);

                        Message mes = Message.obtain();
                        mes.what=-1;
                        handler.sendMessage(mes);
                    }

                    @Override
                    public void onCancel() {
                        // Cancellation only ends the pull with message 1 and leaves the no-data
                        // view as it was; nothing is posted while adapter or pullToRef is null.
                        if (adapter != null && pullToRef != null) {
                            Message msg = Message.obtain();
                            msg.what = 1;
                            handler.sendMessage(msg);
                        }
                    }

                    @Override
                    public void onComplete() {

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
        DebugLog.logDebug(tag,"positon:"+position);
        // A tap on the loading header, while it is still attached, opens nothing.
        if (view == FooterLayout) {
            return;
        }
        // Subtracting one maps a list position onto advertises, assuming exactly one header row
        // above the entries; the entry's bh goes to CompanyActivity under "bh".
        AdvertisesData info = advertises.get(position-1);
        String advertisesId=info.getBh();
        Intent i=new Intent(this,CompanyActivity.class);
        i.putExtra("bh",advertisesId);
        startActivity(i);
    }
}
