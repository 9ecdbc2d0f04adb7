/*
 * Shows one year of records for a type code as a paged list fetched by HTTP POST. A header row
 * above the list holds up to six column titles, and two arrow buttons step the year back and
 * forward. The creation arguments give the endpoint, the header layout, the titles and the type
 * code. The type code then decides the request's month range, whether the bottom totals layout
 * shows, which of three JSON shapes the reply is read as, and whether a tapped row can open a
 * detail screen. loadData fetches page 1 and replaces the rows; loadMoreData appends the next page
 * after an upward drag that stops at the last row, and loadGeneration lets a newer first-page load
 * make late appends drop themselves.
 */
package cn.com.solvovex.mhsc.models.personal_interests.list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.models.personal_interests.activity.FeeDetailActivity;
import cn.com.solvovex.mhsc.models.personal_interests.adapter.MypastureAdapter2;
import cn.com.solvovex.mhsc.models.personal_interests.bean.FeeDetailBean;
import cn.com.solvovex.mhsc.models.personal_interests.bean.ListBase;
import cn.com.solvovex.mhsc.models.personal_interests.bean.MypastureBase;
import cn.com.solvovex.mhsc.models.personal_interests.bean.MypastureBean;
import cn.com.solvovex.mhsc.models.personal_interests.bean.MypastureData;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.utils.DebugLog;
import cn.com.solvovex.mhsc.utils.HttpRequestManager;
import cn.com.solvovex.mhsc.utils.log.Logger2;
import cn.com.solvovex.mhsc.utils.text.StringUtils2;
import cn.com.solvovex.mhsc.view.fragment.BankBaseFragment;

import com.solvovex.framework.util.DateUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * Acts as its own scroll, touch and click listener, so the list's scroll-end check, the drag
 * direction and the year arrows all share the fields below.
 */
public class MyResisentFragmen371721 extends BankBaseFragment implements AbsListView.OnScrollListener, View.OnTouchListener, View.OnClickListener {
    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.txt_year)
    TextView txtYear;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.llayout_contioner)
    LinearLayout contionerLlayout;
    @BindView(R.id.main_weibo_list)
    ListView listView;
    RelativeLayout headerLayout;//头布局
    MypastureAdapter2 adapter;
    @BindView(R.id.txt_nodata)
    RelativeLayout  nodataTxt;
    private boolean loading = false;//表明是否已处于加载状态，如果是，不再加载
    /**
     * Rows the adapter draws; every change to it is followed by notifyDataSetChanged, and each row
     * is tagged with typeCode before it is added.
     */
    private List<MypastureBase> dataList;
    /**
     * Emptied only when a first-page reply arrives, while more-pages replies add to it.
     */
    private List<FeeDetailBean> detailList = new ArrayList<>();


    private String logTag = "Debug_" + MyResisentFragmen371721.class.getSimpleName();

    private Context context;


    /**
     * Header layout resource parsed from the param2 string; it is also given to the adapter as its
     * default layout, and it stays 0 if param2 is not an integer.
     */
    private int itemLayoutId;
    /**
     * Header column texts from the names argument, placed by position; only the first six are
     * shown.
     */
    private ArrayList<String> titles;


    @BindView(R.id.layout_bottom)
    LinearLayout layout_bottom;//底部成合计布局
    /**
     * Endpoint from param1, posted to by both loaders.
     */
    private String baseUrl = "";
    /**
     * Next page to request: loadData sends 1 and every reply it handles adds one, so the first
     * loadMoreData asks for page 2.
     */
    int pageNo = 1;
    /**
     * loadMoreData captures this value and drops its reply if a later loadData has changed it.
     */
    private int loadGeneration = 0;//每次重新加载第一页时递增

    /**
     * Starts at -1 and goes up by one on each reply or failure of either loader.
     */
    private int requestCount = -1;//请求
    /**
     * Only a value of -1 makes a more-pages reply replace the rows instead of appending them.
     */
    private int loadDirection = 1;//加载方式
    /**
     * Year whose twelve months are requested for the codes updateDateRange lists; each arrow tap
     * moves it by one.
     */
    private int currentYear = DateUtil.getCurrentYear();
    /**
     * Set from the type argument, which may be null; it drives header styling, the totals layout,
     * the month range, the parsing branch and the detail lookup.
     */
    private String typeCode = "";
    /**
     * Set from outside and sent as qsny and zzny only when both are non-null; onCreateView strips
     * their dots, so a value written as yyyy.MM goes out as yyyyMM.
     */
    public String startMonth;
    public String endMonth;
    /**
     * Sent as rydjid when not null.
     */
    public String personId;

    public MyResisentFragmen371721() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment MyResisentFragmen371721.
     */
    public static MyResisentFragmen371721 newInstance(String param1, String param2, ArrayList<String> names, String type) {
        // Packs the four values into the bundle that readArguments reads in onCreate; param2 must
        // be the layout id written as a decimal string, since it goes through Integer.parseInt.
        MyResisentFragmen371721 fragment = new MyResisentFragmen371721();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        args.putStringArrayList("names", names);
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read before onCreateView because view setup needs itemLayoutId, titles and
        // typeCode.
        readArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_my_resisent, container, false);
        // Binding must happen first: every view field used below is filled by this call.
        ButterKnife.bind(this, view);
        // Dots are removed here, before the first request; for the codes updateDateRange lists
        // both values are later overwritten anyway.
        if (startMonth != null) {
            startMonth = startMonth.replace(".", "");
        }
        if (endMonth != null) {
            endMonth = endMonth.replace(".", "");
        }
        imgLeft.setOnClickListener(this);
        imgRight.setOnClickListener(this);
        // The host activity serves as the context for inflation, colours, toasts and starting the
        // detail screen.
        context = mActivity;
        headerLayout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.head_pull_center, null, false);
        dataList = new LinkedList<>();
        // Starts at 0, so the scroll-end check compares against an empty list until a reply
        // arrives.
        lastItemCount = dataList.size();
        adapter = new MypastureAdapter2(context, dataList);
        // The adapter reports row taps through this handler; a message with what 110 opens the
        // detail screen.
        adapter.setHandler(messageHandler);
        adapter.setDefaultLayoutId(itemLayoutId);
        listView.setAdapter(adapter);
        listView.setOnScrollListener(this);
        listView.setOnTouchListener(this);
        // The header is built and the first load started only after the adapter is attached, so
        // the load's callbacks find an adapter to notify.
        initHeader();
        showBottomLayoutIfNeeded();
        loadData();
        txtYear.setText(currentYear + "年");
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Shows the bottom totals layout for the thirteen listed codes, the same set updateDateRange
     * uses; for every other code the visibility from the layout XML is left as it is.
     */
    private void showBottomLayoutIfNeeded() {
        if (!StringUtils2.isEmptyOrNull(typeCode)) {
            switch (typeCode) {
                case "1012":
                case "1014":
                case "1032":
                case "1034":
                case "1042":
                case "1044":
                case "1052":
                case "1054":
                case "1022":
                case "1024":
                case "1063":
                case "1073":
                case "1082":
                    layout_bottom.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    /**
     * For the thirteen listed codes the range becomes the whole of currentYear: a year Y gives
     * startMonth "Y01" and endMonth "Y12". Other codes keep the months set from outside. Both
     * loaders call this first, so a year changed by the arrows reaches the next request.
     */
    private void updateDateRange() {
        if (!StringUtils2.isEmptyOrNull(typeCode)) {
            switch (typeCode) {
                case "1012":
                case "1014":
                case "1032":
                case "1034":
                case "1042":
                case "1044":
                case "1052":
                case "1054":
                case "1022":
                case "1024":
                case "1063":
                case "1073":
                case "1082":
                    startMonth=currentYear+"01";
                    endMonth=currentYear+"12";
                    break;
            }
        }
    }

    /**
     * Reads the bundle written by newInstance. The parse of param2 comes first in the try block,
     * so a non-numeric value also skips the names and type reads, leaving titles null and typeCode
     * unchanged.
     */
    private void readArguments() {
        if (getArguments() != null) {
            baseUrl = getArguments().getString("param1");
            try {
                itemLayoutId = Integer.parseInt(getArguments().getString("param2"));
                titles = new ArrayList<>();
                ArrayList<String> name = getArguments().getStringArrayList("names");
                // With no names argument titles stays an empty list, and the header cells keep
                // their layout text.
                if (name != null) {
                    titles.clear();
                    titles.addAll(name);
                }
                typeCode = getArguments().getString("type");

            } catch (Exception e) {
                e.printStackTrace();
                Logger2.verbose(logTag, "Exception:" + e);
            }
        }
    }

    /**
     * Inflates the resource named by itemLayoutId and installs it as the header row.
     */
    private void initHeader() {
        layout = (RelativeLayout) LayoutInflater.from(context).inflate(itemLayoutId, null, false);
        Logger2.verbose(logTag, "layout:" + layout);
        showLayout(layout);
    }

    /**
     * Header row inflated by initHeader; it becomes the only child of contionerLlayout.
     */
    RelativeLayout layout = null;
    String tipText = "";

    /**
     * Order matters: the row must be added to contionerLlayout before findHeaderViews searches
     * that container for its cells and dividers.
     */
    private void showLayout(RelativeLayout layout) {
        setHeaderView(layout);
        bindHeaderTexts(findHeaderViews(contionerLlayout), typeCode);

    }

    /**
     * Paints all six cells white on the primary colour with white dividers, then fills them from
     * titles by index. For example, four titles fill txt_1 to txt_4, and a seventh title would be
     * ignored. A null type code returns before any styling.
     */
    private void bindHeaderTexts(HeaderViews headerViews, String urlType) {
        Logger2.verbose("debug_adapter", "initView" + urlType);
        if (urlType == null) {
            return;
        }
        headerViews.text1.setTextColor(context.getResources().getColor(R.color.white));
        headerViews.text1.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
        headerViews.text2.setTextColor(context.getResources().getColor(R.color.white));
        headerViews.text2.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
        headerViews.text3.setTextColor(context.getResources().getColor(R.color.white));
        headerViews.text3.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
        headerViews.text4.setTextColor(context.getResources().getColor(R.color.white));
        headerViews.text4.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
        headerViews.text5.setTextColor(context.getResources().getColor(R.color.white));
        headerViews.text5.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
        headerViews.text6.setTextColor(context.getResources().getColor(R.color.white));
        headerViews.text6.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
        headerViews.divider1.setBackgroundColor(context.getResources().getColor(R.color.white));
        headerViews.divider2.setBackgroundColor(context.getResources().getColor(R.color.white));
        headerViews.divider3.setBackgroundColor(context.getResources().getColor(R.color.white));
        headerViews.divider4.setBackgroundColor(context.getResources().getColor(R.color.white));
        headerViews.divider5.setBackgroundColor(context.getResources().getColor(R.color.white));
        headerViews.divider6.setBackgroundColor(context.getResources().getColor(R.color.white));

        if (titles != null) {
            for (int i = 0; i < titles.size(); i++) {
                switch (i) {
                    case 0:
                        headerViews.text1.setText(titles.get(i));
                        break;
                    case 1:
                        headerViews.text2.setText(titles.get(i));
                        break;
                    case 2:
                        headerViews.text3.setText(titles.get(i));
                        break;
                    case 3:
                        headerViews.text4.setText(titles.get(i));
                        break;
                    case 4:
                        headerViews.text5.setText(titles.get(i));
                        break;
                    case 5:
                        headerViews.text6.setText(titles.get(i));
                        break;
                }
            }
        }
    }


    /**
     * Runs on the thread that created the fragment; only what 110 is acted on, and its obj must be
     * the tapped MypastureBase.
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 110) {
                openFeeDetail(msg);
            }
        }
    };


    /**
     * Y of the last ACTION_DOWN and the offset of the latest ACTION_MOVE from it; a negative
     * offset means the finger moved up, the only direction that lets onScrollStateChanged load
     * more.
     */
    int touchDownY, touchDeltaY;

    /**
     * Each arrow moves currentYear by one, empties the shown rows at once so the old year's rows
     * vanish, and reloads page 1; loadData turns the new year into the month range.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_left:
                currentYear--;
                txtYear.setText(currentYear + "年");
                if (dataList != null) {
                    dataList.clear();
                    adapter.notifyDataSetChanged();
                }
                loadData();
                break;
            case R.id.img_right:
                currentYear++;
                txtYear.setText(currentYear + "年");
                if (dataList != null) {
                    dataList.clear();
                    adapter.notifyDataSetChanged();
                }
                loadData();
                break;
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Position just past the last visible row: firstVisibleItem 15 with 5 visible gives 20.
        lastVisibleIndex = firstVisibleItem + visibleItemCount;
        Logger2.verbose(logTag, "firstVisibleItem:" + firstVisibleItem + "|" + visibleItemCount + "|" + totalItemCount);
    }

    /**
     * 最后一个可见项之后的位置
     */
    private int lastVisibleIndex;
    /**
     * listView中原有item的数量
     */
    private int lastItemCount;

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        Logger2.verbose(logTag, "detalY:" + touchDeltaY);
        // Loads more only when scrolling has stopped, no request is running, and the row count
        // from the last load has been reached. For example, lastVisibleIndex 20 with lastItemCount
        // 20 passes. touchDeltaY keeps the last gesture's value, so only an upward drag triggers a
        // load.
        if (lastVisibleIndex == lastItemCount && scrollState == SCROLL_STATE_IDLE && loading == false) {
            if (touchDeltaY < 0) {
                loadMoreData();//上拉加载更多
            }

        }
    }

    /**
     * Records drag positions for the list only; returning false leaves the event to the ListView,
     * so it still scrolls.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (v.getId()) {
            case R.id.main_weibo_list:
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        touchDownY = (int) event.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        touchDeltaY = (int) (event.getY() - touchDownY);
                        break;
                }
                break;
            default:
                break;
        }
        return false;
    }

    /**
     * 加载第一页数据并显示在listview中
     */
    public void loadData() {
        // The range is refreshed from currentYear before it is copied into the request.
        updateDateRange();
        pageNo = 1;
        // Any loadMoreData reply still in flight now sees a different generation and discards
        // itself, so a page from an older year cannot be appended after this reload.
        loadGeneration++;
        Logger2.verbose(logTag, "getData:" + startMonth + "|" + endMonth);
        // While loading is true, onScrollStateChanged will not start loadMoreData; the callbacks
        // set it back to false.
        loading = true;
        //这里记录现有的item个数
        lastItemCount = dataList.size();
        final String url = baseUrl;
        Logger2.verbose(logTag, "url:" + url + endMonth + "|" + startMonth + "|rydjid:" + personId);
        // Page size is fixed at 20 rows, and both loaders send the same filters.
        Map<String, String> params = new HashMap<>();
        params.put("page", pageNo + "");
        params.put("count", 20 + "");
        if (personId != null) {
            params.put("rydjid", personId);
        }
        if (startMonth != null && endMonth != null) {
            params.put("qsny", startMonth);
            params.put("zzny", endMonth);
        }
        Logger2.verbose(logTag, params + "url_base:" + baseUrl);
        // Without an attached activity no request is sent and only a log line is written.
        if (mActivity != null) {
            HttpRequestManager.getInstanceForActivity(mActivity).postWithTag(
                    context,
                    false,
                    baseUrl,
                    params,
                    new HttpRequestManager.HttpCallback() {
                        // Shows the no-data view whatever rows are already shown, and clears
                        // loading so a later scroll can try again.
                        @Override
                        public void onFailure(Call call, Exception e, int id) {
                            nodataTxt.setVisibility(View.VISIBLE);
                            Logger2.verbose(logTag, "onErrorStartLoginActivity");
                            lastItemCount = dataList.size();
                            loading = false;
                            if (requestCount == -1) {
                                if (listView != null) {
                                    RelativeLayout header = headerLayout;
                                }
                            }
                            requestCount++;
                        }

                        // Clears loading as well, in case neither reply nor failure callback did.
                        @Override
                        public void onComplete() {
                            loading = false;
                        }

                        // A first-page reply replaces the rows: dataList and detailList are
                        // emptied before parsing, so detail rows from earlier replies cannot match
                        // a new tap. Only errorCode "0" reaches parseResponse; any other non-empty
                        // code, a null parse result or an exception shows the no-data view.
                        @Override
                        public void onResponse2(String response) {
                            Logger2.verbose(logTag, "response:" + response);
                            if (requestCount == -1) {
                                if (listView != null) {
                                    RelativeLayout header = headerLayout;
                                }
                            }
                            requestCount++;
                            loading = false;
                            // pageNo goes from 1 to 2 before parsing, even when the body carries
                            // an error code.
                            pageNo++;
                            Logger2.verbose("Debug_MyResisentFragmen", baseUrl + "\r\n" + "|response:" + response);
                            if (dataList != null) {
                                dataList.clear();
                                detailList.clear();
                            }
                            try {
                                Gson gson = new Gson();
                                Response res = gson.fromJson(response, Response.class);
                                DebugLog.logDebug("Debug_dealResponse", "response:" + res);
                                if (res != null) {
                                    // A null or empty errorCode skips parsing and leaves the
                                    // no-data view as it was, with the rows already emptied.
                                    if (res.getErrorCode() != null && !res.getErrorCode().equals("")) {
                                        if (res.getErrorCode().equals("0")) {
                                            parseResponse(response);
                                            Logger2.verbose(logTag, "errorcode:0");
                                        } else {
                                            nodataTxt.setVisibility(View.VISIBLE);
                                            Logger2.verbose(logTag, "errorcode:other");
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
                            // Resyncs the scroll-end count with the rows now shown.
                            lastItemCount = dataList.size();
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                        }

                        // A cancelled first-page request shows the no-data view and redraws
                        // whatever rows remain.
                        @Override
                        public void onCancel() {
                            nodataTxt.setVisibility(View.VISIBLE);
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                        }
                    });
        } else {
            Logger2.verbose(logTag, "mActivity:null" + baseUrl);
        }
    }

    /**
     * Reads one of three reply shapes, chosen by typeCode. For 1061, 1062, 1071 and 1081 the data
     * member holds summary rows ds_hz and detail rows ds_mx. For 1063, 1073, 1054, 1014, 1024,
     * 1044 and 1034 the rows are a top-level ds array. For every other code the rows sit at
     * data.data. Exceptions are caught, and the count, adapter and no-data view are then updated
     * from whatever rows were added before the error.
     */
    private void parseResponse(String response) {
        try {
            Logger2.verbose("Debug_MyResisentFragmen", "urlType:" + typeCode);
            Gson gson = new Gson();
            // JSONObject.getString returns the data member as text, so a nested object comes back
            // as its JSON and is decoded again by parseListBase.
            if ("1062".equals(typeCode) || "1061".equals(typeCode) || "1071".equals(typeCode) || "1081".equals(typeCode)) {
                JSONObject ob=new JSONObject(response);
                String data=ob.getString("data");
                Logger2.verbose("Debug_MyResisentFragmen", "urlType:" + typeCode);
                parseListBase(data);
            } else if ("1063".equals(typeCode)||"1073".equals(typeCode)||"1054".equals(typeCode)||"1014".equals(typeCode)||"1024".equals(typeCode)||"1044".equals(typeCode)||"1034".equals(typeCode)) {
                Logger2.verbose("Debug_MyResisentFragmen", "urlType:" + typeCode);

                parseDsList(response,gson);
            } else {

                Logger2.verbose("Debug_MyResisentFragmen", "urlType::" + typeCode + response);

                // Codes not named above, such as 1012, 1032 or 1082, take this branch; an empty or
                // missing data.data list adds nothing.
                MypastureBean bri = gson.fromJson(response, MypastureBean.class);
                if (bri != null) {
                    List<MypastureBase> data;
                    MypastureData trans = bri.getData();
                    if (trans != null) {
                        data = trans.getData();
                        Logger2.verbose("Debug_MyResisentFragmen", "data1:" + data);
                        if (data != null && data.size() > 0) {
                            MypastureBase mb=new MypastureBase();
                            addItems(data,mb);
                        }
                        Logger2.verbose("Debug_MyResisentFragmen", "datax:" + dataList);
                    } else {
                        Logger2.verbose("Debug_MyResisentFragmen", "null1:");
                    }
                } else {
                    Logger2.verbose("Debug_MyResisentFragmen", "null3:");
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            Logger2.verbose("Debug_MyResisentFragmen", "null2:");
        }

        // Resyncs the scroll-end count so the next check compares against the new row total.
        lastItemCount = dataList.size();
        if (adapter != null) {
            Logger2.verbose("Debug_MyResisentFragmen---->", "adapter:" + adapter);

            adapter.notifyDataSetChanged();
        }
        // The no-data view depends only on the final row count, not on which branch ran.
        if(dataList.size()==0){
            nodataTxt.setVisibility(View.VISIBLE);
        }else{
            nodataTxt.setVisibility(View.GONE);
        }

    }

    /**
     * Tags each incoming row with typeCode and appends it to dataList in reply order; the incoming
     * objects themselves are added.
     */
    private void addItems(List<MypastureBase> data,MypastureBase mb) {

        mb.setType(typeCode);
        Logger2.verbose(logTag, "data1:" + data);
        int i = 0;
        for (; i < data.size(); i++) {
            MypastureBase md = data.get(i);
            md.setType(typeCode);
            dataList.add(md);
        }
    }

    /**
     * Appends the ds_hz summary rows to dataList and the ds_mx detail rows to detailList. ds_hz is
     * walked without a null check, so a reply lacking it throws into the caller's catch block,
     * after any ds_mx rows have been stored.
     */
    private void parseListBase(String response) {
        Gson gson = new Gson();
        List<MypastureBase> list = new ArrayList<>();
        ListBase bri = gson.fromJson(response, ListBase.class);
        list = bri.getDs_hz();
        // The detail rows of every loaded page are kept for openFeeDetail, which matches them to
        // a tapped summary row by jflsid.
        if (bri.getDs_mx() != null) {
            detailList.addAll(bri.getDs_mx());
        }

        int i = 0;
        for (; i < list.size(); i++) {
            MypastureBase md = list.get(i);
            md.setType(typeCode);
            dataList.add(md);
        }
    }

    /**
     * Builds a new MypastureBase for each ds entry, copying ten fields and the type code; a null
     * reply or a missing ds array adds nothing.
     */
    private void parseDsList(String response,Gson gson) {
        MypastureBean bri = gson.fromJson(response, MypastureBean.class);
        if (bri != null) {
            List<MypastureBean.Ds> list = bri.getDs();
            if (list != null) {
                for (int i = 0; i < list.size(); i++) {
                    MypastureBean.Ds tmp = list.get(i);
                    String ffny = tmp.getFfny();
                    String syjt = tmp.getSyjt();
                    String syylf = tmp.getSyylf();
                    String jssj = tmp.getJssj();
                    String tclb = tmp.getTclb();
                    String zfje = tmp.getZfje();
                    String bxje = tmp.getBxje();
                    String fyze = tmp.getFyze();
                    String yymc = tmp.getYymc();
                    String ffje = tmp.getFfje();
                    MypastureBase ml = new MypastureBase();
                    ml.setType(typeCode);
                    ml.setFfny(ffny);
                    ml.setSyjt(syjt);
                    ml.setSyylf(syylf);
                    ml.setJssj(jssj);
                    ml.setTclb(tclb);
                    ml.setZfje(zfje);
                    ml.setBxje(bxje);
                    ml.setFyze(fyze);
                    ml.setYymc(yymc);
                    ml.setFfje(ffje);
                    dataList.add(ml);

                }
            }
        }
    }

    /**
     * Holds the six header cells and their six dividers, found by findHeaderViews and styled by
     * bindHeaderTexts.
     */
    class HeaderViews {
        public TextView text1, text2, text3, text4, text5, text6;
        public View divider1, divider2, divider3, divider4, divider5, divider6;
    }

    /**
     * Looks the twelve views up by id anywhere inside v; an id absent from the inflated header
     * leaves that slot null.
     */
    public HeaderViews findHeaderViews(View v) {
        HeaderViews headerViews = new HeaderViews();
        headerViews.text1 = (TextView) v.findViewById(R.id.txt_1);
        headerViews.text2 = (TextView) v.findViewById(R.id.txt_2);
        headerViews.text3 = (TextView) v.findViewById(R.id.txt_3);
        headerViews.text4 = (TextView) v.findViewById(R.id.txt_4);
        headerViews.text5 = (TextView) v.findViewById(R.id.txt_5);
        headerViews.text6 = (TextView) v.findViewById(R.id.txt_6);
        headerViews.divider1 = v.findViewById(R.id.view_1);
        headerViews.divider2 = v.findViewById(R.id.view_2);
        headerViews.divider3 = v.findViewById(R.id.view_3);
        headerViews.divider4 = v.findViewById(R.id.view_4);
        headerViews.divider5 = v.findViewById(R.id.view_5);
        headerViews.divider6 = v.findViewById(R.id.view_6);
        return headerViews;
    }

    /**
     * Replaces whatever contionerLlayout holds with the header row, giving the row the container's
     * own LayoutParams object.
     */
    private void setHeaderView(RelativeLayout layout) {
        try {
            contionerLlayout.removeAllViews();
        } catch (Exception e) {
            e.printStackTrace();
            Logger2.verbose(logTag, "addHeaderView:Exception:" + e);
        }
        ViewGroup.LayoutParams params = contionerLlayout.getLayoutParams();
        ViewGroup.LayoutParams params2 = layout.getLayoutParams();
        contionerLlayout.addView(layout, params);
    }

    /**
     * For codes 1061, 1062, 1071 and 1081, compares the tapped row's jflsid with each stored
     * detail row's jflsid. It sends every match to FeeDetailActivity as a parcelable list,
     * together with an amount. detailList is filled only by parseListBase, which runs only for
     * those four codes, so for other codes the search finds nothing and the no-details toast
     * shows.
     */
    private void openFeeDetail(Message msg) {
        ArrayList<FeeDetailBean> list = new ArrayList<>();
        MypastureBase base = (MypastureBase) msg.obj;
        String id="";
        switch (typeCode){
            case "1061":
                id=base.getJflsid();
                break;
            case "1062":
                id=base.getJflsid();
                break;
            case "1071":
                id=base.getJflsid();
                break;
            case "1081":
                id=base.getJflsid();
                break;
        }
        // A tapped row without jflsid stops here with a toast and opens nothing.
        if (id == null) {
            Toast.makeText(context, "没有对应的详情，ID为null", Toast.LENGTH_SHORT).show();
            return;
        }
        // Detail rows without jflsid are skipped; several rows sharing the tapped id are all
        // passed on.
        for (FeeDetailBean tmp : detailList) {
            String tmp_id="";
            switch (typeCode){
                case "1061":
                    tmp_id=tmp.getJflsid();
                    break;
                case "1062":
                    tmp_id=tmp.getJflsid();
                    break;
                case "1071":
                    tmp_id=tmp.getJflsid();
                    break;
                case "1081":
                    tmp_id=tmp.getJflsid();
                    break;
            }

            if(tmp_id!=null){
                if(id.equals(tmp_id)){
                    list.add(tmp);
                }
            }
        }
        if (list.size() != 0) {
            Intent intent = new Intent(context, FeeDetailActivity.class);
            intent.putParcelableArrayListExtra("detailList", list);
            // The amount sent is zje, except jfe for 1081; the 1071 branch also picks zje.
            String money=base.getZje();
            if(typeCode.equals("1081")){
                money=base.getJfe();
            }else if(typeCode.equals("1071")){
                money=base.getZje();
            }
            intent.putExtra("money", money);
            context.startActivity(intent);
        } else {
            ToastUtils2.forActivity(mActivity).showShort("没有对应的详情");
        }
    }

    /**
     * 开始加载更多
     */
    public void loadMoreData() {
        // Requests page pageNo with the same filters as loadData and appends the reply to the rows
        // already shown; detailList is not emptied, so detail rows from every loaded page stay
        // matchable.
        updateDateRange();
        // Captured now so that a reply arriving after a newer loadData can recognise itself as
        // stale.
        final int generation = loadGeneration;
        loading = true;
        //这里记录现有的item个数
        lastItemCount = dataList.size();
        final String url = baseUrl;
        Logger2.verbose(logTag, "url:" + url + endMonth + "|" + startMonth);
        Map<String, String> params = new HashMap<>();
        params.put("page", pageNo + "");
        params.put("count", 20 + "");
        if (personId != null) {
            params.put("rydjid", personId);
        }
        if (startMonth != null && endMonth != null) {
            params.put("qsny", startMonth);
            params.put("zzny", endMonth);
        }

        Logger2.verbose(logTag, params + "url_base:" + baseUrl);
        if (mActivity != null) {
            HttpRequestManager.getInstanceForActivity(mActivity).postWithTag(
                    this,
                    true,
                    baseUrl,
                    params,
                    new HttpRequestManager.HttpCallback() {
                        // Keeps the rows already shown and sets the no-data view from their count.
                        @Override
                        public void onFailure(Call call, Exception e, int id) {
                            if (dataList.size() == 0) {
                                nodataTxt.setVisibility(View.VISIBLE);
                            } else {
                                nodataTxt.setVisibility(View.GONE);
                            }
                            Logger2.verbose(logTag, "onErrorStartLoginActivity");
                            lastItemCount = dataList.size();
                            loading = false;
                            if (requestCount == -1) {
                                if (listView != null) {
                                    RelativeLayout header = headerLayout;
                                }
                            }
                            requestCount++;
                        }

                        @Override
                        public void onComplete() {
                            loading = false;
                        }

                        @Override
                        public void onResponse2(String response) {
                            // A stale reply returns before touching pageNo, the rows or
                            // detailList.
                            if (generation != loadGeneration) {
                                return;
                            }
                            if (requestCount == -1) {
                                if (listView != null) {
                                    RelativeLayout header = headerLayout;
                                }
                            }
                            requestCount++;
                            loading = false;
                            // Each appended page moves the counter on, for example from 2 to 3.
                            pageNo++;
                            Logger2.verbose("Debug_MyResisentFragmen", baseUrl + "\r\n" + "|response:" + response);
                            Logger2.verbose("Debug_MyResisentFragmen:up_down:", loadDirection + "|list:");

                            if (loadDirection == -1) {
                                dataList.clear();
                            }

                            try {
                                Gson gson = new Gson();
                                // Uses the same three reply shapes as parseResponse. The no-data
                                // settings inside the branches are overridden by the row-count
                                // check after parsing.
                                if ("1062".equals(typeCode) || "1061".equals(typeCode) || "1071".equals(typeCode) || "1081".equals(typeCode)) {
                                    Logger2.verbose("Debug_MyResisentFragmen", "urlType:" + typeCode);
                                    JSONObject ob=new JSONObject(response);
                                    String data=ob.getString("data");
                                    parseListBase(data);
                                } else if ("1073".equals(typeCode) || "1063".equals(typeCode) || "1054".equals(typeCode) || "1014".equals(typeCode) || "1024".equals(typeCode) || "1044".equals(typeCode)|| "1034".equals(typeCode)) {
                                    Logger2.verbose("Debug_MyResisentFragmen", "urlType:" + typeCode);

                                    parseDsList(response,gson);
                                } else {

                                    Logger2.verbose("Debug_MyResisentFragmen", "urlType::" + typeCode + response);

                                    MypastureBean bri = gson.fromJson(response, MypastureBean.class);
                                    if (bri != null) {
                                        List<MypastureBase> data;
                                        MypastureData trans = bri.getData();
                                        if (trans != null) {
                                            data = trans.getData();
                                            Logger2.verbose("Debug_MyResisentFragmen", "data1:" + data);
                                            if (data != null && data.size() > 0) {
                                                MypastureBase mb=new MypastureBase();
                                                addItems(data,mb);
                                            }else{
                                                nodataTxt.setVisibility(View.VISIBLE);
                                            }
                                            Logger2.verbose("Debug_MyResisentFragmen", "datax:" + dataList);
                                        } else {
                                            nodataTxt.setVisibility(View.VISIBLE);
                                            Logger2.verbose("Debug_MyResisentFragmen", "null1:");
                                        }
                                    } else {
                                        nodataTxt.setVisibility(View.VISIBLE);
                                        Logger2.verbose("Debug_MyResisentFragmen", "null3:");
                                    }
                                }

                            } catch (Exception e) {
                                nodataTxt.setVisibility(View.VISIBLE);
                                e.printStackTrace();
                                Logger2.verbose("Debug_MyResisentFragmen", "null2:");
                            }

                            // Resyncs the scroll-end count, so a further upward drag at the new
                            // end requests the following page.
                            lastItemCount = dataList.size();
                            if (adapter != null) {
                                Logger2.verbose("Debug_MyResisentFragmen---->", "adapter:" + adapter);

                                adapter.notifyDataSetChanged();
                            }
                            if (dataList.size() == 0) {
                                nodataTxt.setVisibility(View.VISIBLE);
                            } else {
                                nodataTxt.setVisibility(View.GONE);
                            }

                        }

                        // A cancelled more-pages request keeps the shown rows and sets the no-data
                        // view from their count.
                        @Override
                        public void onCancel() {
                            if (dataList.size() == 0) {
                                nodataTxt.setVisibility(View.VISIBLE);
                            } else {
                                nodataTxt.setVisibility(View.GONE);
                            }
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                        }
                    });
        }
    }


}
